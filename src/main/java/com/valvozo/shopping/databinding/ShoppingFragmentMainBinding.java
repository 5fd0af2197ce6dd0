/*
 * Holds the views of the shopping_fragment_main layout, rooted in a ConstraintLayout: a title bar,
 * a tab strip, a pager, a background image and a one-key login area. bind resolves each child by
 * id in field order and throws on the first one absent, so a returned instance never holds a null
 * field. container is not a separate child but the root itself, so root and container name one
 * object.
 */
package com.valvozo.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.coorchice.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.valvozo.business.view.title.TitleView;
import com.valvozo.shopping.R;

public final class ShoppingFragmentMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SuperTextView btnOneKeyLogin;

  /**
   * Same object as root; bind takes it from the root view instead of an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView ivTabDown;

  @NonNull
  public final ConstraintLayout layoutOneKeyLogin;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Copies the references without checks; bind passes the root view as both rootView and
   * container.
   */
  public ShoppingFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView btnOneKeyLogin, @NonNull ConstraintLayout container,
      @NonNull ImageView imageBackground, @NonNull ImageView ivTabDown,
      @NonNull ConstraintLayout layoutOneKeyLogin, @NonNull LinearLayout layoutTab,
      @NonNull TabLayout tab, @NonNull TitleView titleView, @NonNull ViewPager2 viewpager) {
    this.root = rootView;
    this.btnOneKeyLogin = btnOneKeyLogin;
    this.container = container;
    this.imageBackground = imageBackground;
    this.ivTabDown = ivTabDown;
    this.layoutOneKeyLogin = layoutOneKeyLogin;
    this.layoutTab = layoutTab;
    this.tab = tab;
    this.titleView = titleView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShoppingFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; attaching happens through addView, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shopping_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingFragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out past the return with id left at the failed lookup; if only tab
    // is missing, the five lookups before it succeed and the message names tab.
    missingId: {
      id = R.id.btnOneKeyLogin;
      SuperTextView btnOneKeyLogin = rootView.findViewById(id);
      if (btnOneKeyLogin == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException here, after btnOneKeyLogin is found but before
      // the remaining ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imageBackground;
      ImageView imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.iv_tab_down;
      ImageView ivTabDown = rootView.findViewById(id);
      if (ivTabDown == null) {
        break missingId;
      }

      id = R.id.layoutOneKeyLogin;
      ConstraintLayout layoutOneKeyLogin = rootView.findViewById(id);
      if (layoutOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      LinearLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ShoppingFragmentMainBinding((ConstraintLayout) rootView, btnOneKeyLogin, container,
          imageBackground, ivTabDown, layoutOneKeyLogin, layoutTab, tab, titleView, viewpager);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
