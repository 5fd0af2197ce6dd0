/*
 * Provides a page title bar's title text and its right-hand action button along with the bar's
 * root. inflate builds the bar from its layout, optionally attaches it to a container, and hands
 * it to bind. bind finds the action button and then the title by id before the constructor stores
 * them.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_layout_item_fragment_title, a page's title bar: the title text and the action button on the right.
 */
public final class ValvozoLayoutItemFragmentTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView manageBtn;

  @NonNull
  public final TextView titleView;

  public ValvozoLayoutItemFragmentTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView manageBtn, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.manageBtn = manageBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoLayoutItemFragmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the bar's root gets no layout parameters and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoLayoutItemFragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the bar's root for bind; when attachToParent
    // is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.valvozo_layout_item_fragment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoLayoutItemFragmentTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // manage_btn is checked before title_view, so with both absent the error names manage_btn.
      id = R.id.manage_btn;
      TextView manageBtn = rootView.findViewById(id);
      if (manageBtn == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the bar's top element to be a LinearLayout; it runs only after both
      // lookups returned non-null views.
      return new ValvozoLayoutItemFragmentTitleBinding((LinearLayout) rootView, manageBtn, titleView);
    }
    // id holds the first id whose lookup failed, and its resource name goes into the message, so a
    // broken layout is reported by entry name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
