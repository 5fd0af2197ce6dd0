/*
 * Binds the valvozo_fragment_orders_base layout by finding four included sub-layouts under its
 * ConstraintLayout root and wrapping each in its own binding class. bind looks each one up by ID
 * and immediately calls that class's bind on it, so the result exposes nested bindings rather than
 * raw views, and building it also checks the children each nested binding needs.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

public final class ValvozoFragmentOrdersBaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ValvozoFragmentOrdersFilterBinding valvozoFragmentOrdersFilter;

  @NonNull
  public final ValvozoFragmentOrdersPrivacyNoticeBinding valvozoOrdersPrivacyNoticeLayout;

  @NonNull
  public final ValvozoFragmentOrdersRangeBinding valvozoOrdersSearchRange;

  @NonNull
  public final ValvozoFragmentOrdersTitleBinding valvozoOrdersTitleLayout;

  public ValvozoFragmentOrdersBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ValvozoFragmentOrdersFilterBinding valvozoFragmentOrdersFilter,
      @NonNull ValvozoFragmentOrdersPrivacyNoticeBinding valvozoOrdersPrivacyNoticeLayout,
      @NonNull ValvozoFragmentOrdersRangeBinding valvozoOrdersSearchRange,
      @NonNull ValvozoFragmentOrdersTitleBinding valvozoOrdersTitleLayout) {
    this.rootView = rootView;
    this.valvozoFragmentOrdersFilter = valvozoFragmentOrdersFilter;
    this.valvozoOrdersPrivacyNoticeLayout = valvozoOrdersPrivacyNoticeLayout;
    this.valvozoOrdersSearchRange = valvozoOrdersSearchRange;
    this.valvozoOrdersTitleLayout = valvozoOrdersTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentOrdersBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentOrdersBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root; when
    // attachToParent is true the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.valvozo_fragment_orders_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentOrdersBaseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break reports the first included layout missing
    // from the root, in the order filter, privacy notice, search range, title.
    missingId: {
      id = R.id.valvozo_fragment_orders_filter;
      View filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }
      // A failure inside the nested bind throws its own exception naming the missing inner view;
      // it is not caught here, so it propagates out of this bind unchanged.
      ValvozoFragmentOrdersFilterBinding filterBinding = ValvozoFragmentOrdersFilterBinding.bind(filter);

      id = R.id.valvozo_orders_privacy_notice_layout;
      View privacyNotice = rootView.findViewById(id);
      if (privacyNotice == null) {
        break missingId;
      }
      ValvozoFragmentOrdersPrivacyNoticeBinding privacyNoticeBinding = ValvozoFragmentOrdersPrivacyNoticeBinding.bind(privacyNotice);

      id = R.id.valvozo_orders_search_range;
      View searchRange = rootView.findViewById(id);
      if (searchRange == null) {
        break missingId;
      }
      ValvozoFragmentOrdersRangeBinding searchRangeBinding = ValvozoFragmentOrdersRangeBinding.bind(searchRange);

      id = R.id.valvozo_orders_title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      ValvozoFragmentOrdersTitleBinding titleLayoutBinding = ValvozoFragmentOrdersTitleBinding.bind(titleLayout);

      // The nested bindings are passed in the same order as the constructor parameters; the root
      // must be a ConstraintLayout or the cast fails.
      return new ValvozoFragmentOrdersBaseBinding((ConstraintLayout) rootView, filterBinding,
          privacyNoticeBinding, searchRangeBinding, titleLayoutBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
