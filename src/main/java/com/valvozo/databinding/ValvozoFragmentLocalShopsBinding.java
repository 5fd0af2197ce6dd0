/*
 * Binds the local shops layout to a typed holder whose final fields give direct access to its
 * permission prompt, search row, tabs, pager and city text. The inflate overloads create the view
 * tree and pass its root to bind. Bind checks each required view in turn and either constructs the
 * holder or throws with the resource name of the first one not found.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.coorchice.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.valvozo.R;

/**
 * Holds typed references to the required views of the valvozo_fragment_local_shops layout. An
 * instance only comes from bind after all seven children and the root were found.
 */
public final class ValvozoFragmentLocalShopsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the view it receives to be a ConstraintLayout, since it
   * casts to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout valvozoLocalShopsNoPermission;

  @NonNull
  public final SuperTextView valvozoLocalShopsPermissionBtn;

  @NonNull
  public final TextView valvozoLocalShopsSearch;

  @NonNull
  public final LinearLayout valvozoLocalShopsSearchLayout;

  @NonNull
  public final TabLayout valvozoLocalShopsTab;

  @NonNull
  public final ViewPager valvozoLocalShopsViewpager;

  @NonNull
  public final TextView toakeLocalShopsCity;

  /**
   * Takes the views as given without checking them; only bind guarantees that none is null.
   */
  public ValvozoFragmentLocalShopsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout valvozoLocalShopsNoPermission,
      @NonNull SuperTextView valvozoLocalShopsPermissionBtn, @NonNull TextView valvozoLocalShopsSearch,
      @NonNull LinearLayout valvozoLocalShopsSearchLayout, @NonNull TabLayout valvozoLocalShopsTab,
      @NonNull ViewPager valvozoLocalShopsViewpager, @NonNull TextView toakeLocalShopsCity) {
    this.rootView = rootView;
    this.valvozoLocalShopsNoPermission = valvozoLocalShopsNoPermission;
    this.valvozoLocalShopsPermissionBtn = valvozoLocalShopsPermissionBtn;
    this.valvozoLocalShopsSearch = valvozoLocalShopsSearch;
    this.valvozoLocalShopsSearchLayout = valvozoLocalShopsSearchLayout;
    this.valvozoLocalShopsTab = valvozoLocalShopsTab;
    this.valvozoLocalShopsViewpager = valvozoLocalShopsViewpager;
    this.toakeLocalShopsCity = toakeLocalShopsCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentLocalShopsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentLocalShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added next, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.valvozo_fragment_local_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentLocalShopsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the id of the first missing one is reported.
    int id;
    // A break from this labeled block leaves id set to the lookup that failed; falling through to
    // the return means all seven views were found.
    missingId: {
      id = R.id.valvozo_local_shops_no_permission;
      LinearLayout valvozoLocalShopsNoPermission = rootView.findViewById(id);
      if (valvozoLocalShopsNoPermission == null) {
        break missingId;
      }

      id = R.id.valvozo_local_shops_permission_btn;
      SuperTextView valvozoLocalShopsPermissionBtn = rootView.findViewById(id);
      if (valvozoLocalShopsPermissionBtn == null) {
        break missingId;
      }

      id = R.id.valvozo_local_shops_search;
      TextView valvozoLocalShopsSearch = rootView.findViewById(id);
      if (valvozoLocalShopsSearch == null) {
        break missingId;
      }

      id = R.id.valvozo_local_shops_search_layout;
      LinearLayout valvozoLocalShopsSearchLayout = rootView.findViewById(id);
      if (valvozoLocalShopsSearchLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_local_shops_tab;
      TabLayout valvozoLocalShopsTab = rootView.findViewById(id);
      if (valvozoLocalShopsTab == null) {
        break missingId;
      }

      id = R.id.valvozo_local_shops_viewpager;
      ViewPager valvozoLocalShopsViewpager = rootView.findViewById(id);
      if (valvozoLocalShopsViewpager == null) {
        break missingId;
      }

      // Looked up last, so its id is reported only when the six views before it were all present.
      id = R.id.toake_local_shops_city;
      TextView toakeLocalShopsCity = rootView.findViewById(id);
      if (toakeLocalShopsCity == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with a ClassCastException, not
      // the missing-view message.
      return new ValvozoFragmentLocalShopsBinding((ConstraintLayout) rootView,
          valvozoLocalShopsNoPermission, valvozoLocalShopsPermissionBtn, valvozoLocalShopsSearch,
          valvozoLocalShopsSearchLayout, valvozoLocalShopsTab, valvozoLocalShopsViewpager,
          toakeLocalShopsCity);
    }
    // Resolves id to its full name, for example ...:id/valvozo_local_shops_tab when the
    // no-permission, button, search and search layout views exist but the tab does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
