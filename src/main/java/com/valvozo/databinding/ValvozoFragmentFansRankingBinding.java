/*
 * Binds the fans ranking fragment layout to typed fields. inflate builds the view tree from
 * R.layout.valvozo_fragment_fans_ranking and hands its root to bind, which finds each required
 * child by id and passes them all to the constructor. The three filter rows are includes, so each
 * is wrapped in its own ValvozoLayoutItemFansRankingFilterBinding rather than stored as a bare
 * view. Every field is final and set once, so one binding always refers to the views of one
 * inflated tree. A missing child stops binding with a NullPointerException that names its
 * resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvozo.R;
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;

public final class ValvozoFragmentFansRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView rankingActive;

  @NonNull
  public final TextView rankingCommission;

  @NonNull
  public final LinearLayout rankingEmpty;

  @NonNull
  public final TextView rankingFilter;

  /**
   * Binding for the first included filter row; the row's inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ValvozoLayoutItemFansRankingFilterBinding rankingFilterItem1;

  @NonNull
  public final ValvozoLayoutItemFansRankingFilterBinding rankingFilterItem2;

  @NonNull
  public final ValvozoLayoutItemFansRankingFilterBinding rankingFilterItem3;

  @NonNull
  public final LinearLayout rankingFilterLayout;

  @NonNull
  public final RecyclerView rankingRecycler;

  @NonNull
  public final SmartRefreshLayout rankingRefresh;

  @NonNull
  public final TextView rankingSeven;

  @NonNull
  public final TextView rankingTips;

  @NonNull
  public final LeftBackCenterTextTitleView rankingTitle;

  /**
   * Looked up under R.id.toake_ranking_devider, whose prefix differs from every other id here, so
   * a rename of layout ids has to keep this lookup in step.
   */
  @NonNull
  public final View rankingDivider;

  /**
   * Assigns the views exactly as given, with no checks of its own; bind is the path that proves
   * each argument non-null before calling it.
   */
  public ValvozoFragmentFansRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rankingActive, @NonNull TextView rankingCommission,
      @NonNull LinearLayout rankingEmpty, @NonNull TextView rankingFilter,
      @NonNull ValvozoLayoutItemFansRankingFilterBinding rankingFilterItem1,
      @NonNull ValvozoLayoutItemFansRankingFilterBinding rankingFilterItem2,
      @NonNull ValvozoLayoutItemFansRankingFilterBinding rankingFilterItem3,
      @NonNull LinearLayout rankingFilterLayout, @NonNull RecyclerView rankingRecycler,
      @NonNull SmartRefreshLayout rankingRefresh, @NonNull TextView rankingSeven,
      @NonNull TextView rankingTips, @NonNull LeftBackCenterTextTitleView rankingTitle,
      @NonNull View rankingDivider) {
    this.rootView = rootView;
    this.rankingActive = rankingActive;
    this.rankingCommission = rankingCommission;
    this.rankingEmpty = rankingEmpty;
    this.rankingFilter = rankingFilter;
    this.rankingFilterItem1 = rankingFilterItem1;
    this.rankingFilterItem2 = rankingFilterItem2;
    this.rankingFilterItem3 = rankingFilterItem3;
    this.rankingFilterLayout = rankingFilterLayout;
    this.rankingRecycler = rankingRecycler;
    this.rankingRefresh = rankingRefresh;
    this.rankingSeven = rankingSeven;
    this.rankingTips = rankingTips;
    this.rankingTitle = rankingTitle;
    this.rankingDivider = rankingDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout, the view to place in the host's
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentFansRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentFansRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent, while the actual add is left to the branch below.
    View root = inflater.inflate(R.layout.valvozo_fragment_fans_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a missing-view error still leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentFansRankingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first null; if the commission view and the tips
    // view are both missing, only valvozo_ranking_commission is reported.
    missingId: {
      id = R.id.valvozo_ranking_active;
      TextView rankingActive = rootView.findViewById(id);
      if (rankingActive == null) {
        break missingId;
      }

      id = R.id.valvozo_ranking_commission;
      TextView rankingCommission = rootView.findViewById(id);
      if (rankingCommission == null) {
        break missingId;
      }

      id = R.id.valvozo_ranking_empty;
      LinearLayout rankingEmpty = rootView.findViewById(id);
      if (rankingEmpty == null) {
        break missingId;
      }

      id = R.id.valvozo_ranking_filter;
      TextView rankingFilter = rootView.findViewById(id);
      if (rankingFilter == null) {
        break missingId;
      }

      id = R.id.valvozo_ranking_filter1;
      View rankingFilterItem1 = rootView.findViewById(id);
      if (rankingFilterItem1 == null) {
        break missingId;
      }
      // Binding the include at once means an error from inside the first filter row surfaces
      // before any later id is checked.
      ValvozoLayoutItemFansRankingFilterBinding binding_rankingFilterItem1 = ValvozoLayoutItemFansRankingFilterBinding.bind(rankingFilterItem1);

      id = R.id.valvozo_ranking_filter2;
      View rankingFilterItem2 = rootView.findViewById(id);
      if (rankingFilterItem2 == null) {
        break missingId;
      }
      ValvozoLayoutItemFansRankingFilterBinding binding_rankingFilterItem2 = ValvozoLayoutItemFansRankingFilterBinding.bind(rankingFilterItem2);

      id = R.id.valvozo_ranking_filter3;
      View rankingFilterItem3 = rootView.findViewById(id);
      if (rankingFilterItem3 == null) {
        break missingId;
      }
      ValvozoLayoutItemFansRankingFilterBinding binding_rankingFilterItem3 = ValvozoLayoutItemFansRankingFilterBinding.bind(rankingFilterItem3);

      id = R.id.valvozo_ranking_filter_layout;
      LinearLayout rankingFilterLayout = rootView.findViewById(id);
      if (rankingFilterLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_ranking_recycler;
      RecyclerView rankingRecycler = rootView.findViewById(id);
      if (rankingRecycler == null) {
        break missingId;
      }

      id = R.id.valvozo_ranking_refresh;
      SmartRefreshLayout rankingRefresh = rootView.findViewById(id);
      if (rankingRefresh == null) {
        break missingId;
      }

      id = R.id.valvozo_ranking_seven;
      TextView rankingSeven = rootView.findViewById(id);
      if (rankingSeven == null) {
        break missingId;
      }

      id = R.id.valvozo_ranking_tips;
      TextView rankingTips = rootView.findViewById(id);
      if (rankingTips == null) {
        break missingId;
      }

      id = R.id.valvozo_ranking_title;
      LeftBackCenterTextTitleView rankingTitle = rootView.findViewById(id);
      if (rankingTitle == null) {
        break missingId;
      }

      id = R.id.toake_ranking_devider;
      View rankingDivider = rootView.findViewById(id);
      if (rankingDivider == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      return new ValvozoFragmentFansRankingBinding((ConstraintLayout) rootView, rankingActive,
          rankingCommission, rankingEmpty, rankingFilter, binding_rankingFilterItem1,
          binding_rankingFilterItem2, binding_rankingFilterItem3, rankingFilterLayout,
          rankingRecycler, rankingRefresh, rankingSeven, rankingTips, rankingTitle,
          rankingDivider);
    }
    // Only reached through a break, so id holds the last id assigned; getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
