/*
 * Gives typed access to the views of the valvozo_fragment_task_income_record layout: gold and
 * money figures with their labels, exchange and withdraw buttons, a marquee rate row, a divider, a
 * spacer, a title bar, and a TabLayout over a ViewPager. Inflating yields a root that is not
 * attached, and bind searches it for thirteen children by id in a fixed sequence. The binding is
 * constructed only after every lookup has returned a view, so none of its public final fields is
 * null. Otherwise bind throws with the resource name of the first id that failed.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.coorchice.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.valvozo.R;
import com.valvozo.module.main.me.notice.MarqueeTextView;
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;

public final class ValvozoFragmentTaskIncomeRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView exchange;

  /**
   * Found under valvozo_task_exchange_rate, the same id the exchange binding uses for its rate
   * view.
   */
  @NonNull
  public final MarqueeTextView rate;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final TextView golds;

  @NonNull
  public final TextView goldsTitle;

  /**
   * A plain View held for the valvozo_task_income_devider id; no narrower type is checked.
   */
  @NonNull
  public final View incomeDivider;

  /**
   * The tab strip and the pager are bound as separate fields, and this binding does nothing to
   * link them.
   */
  @NonNull
  public final TabLayout incomeTab;

  @NonNull
  public final ViewPager incomeViewpager;

  /**
   * A Space draws nothing, but it is still a required lookup here, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Space middleSpace;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView moneyTitle;

  @NonNull
  public final SuperTextView withdraw;

  /**
   * Read from toake_task_income_title, the only id in this binding outside the valvozo_ prefix.
   */
  @NonNull
  public final LeftBackCenterTextTitleView incomeTitle;

  /**
   * Takes the fourteen views in field order and stores them unchecked; bind is what ensures each
   * one is non-null.
   */
  public ValvozoFragmentTaskIncomeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView exchange, @NonNull MarqueeTextView rate,
      @NonNull LinearLayout rateLayout, @NonNull TextView golds, @NonNull TextView goldsTitle,
      @NonNull View incomeDivider, @NonNull TabLayout incomeTab,
      @NonNull ViewPager incomeViewpager, @NonNull Space middleSpace, @NonNull TextView money,
      @NonNull TextView moneyTitle, @NonNull SuperTextView withdraw,
      @NonNull LeftBackCenterTextTitleView incomeTitle) {
    this.rootView = rootView;
    this.exchange = exchange;
    this.rate = rate;
    this.rateLayout = rateLayout;
    this.golds = golds;
    this.goldsTitle = goldsTitle;
    this.incomeDivider = incomeDivider;
    this.incomeTab = incomeTab;
    this.incomeViewpager = incomeViewpager;
    this.middleSpace = middleSpace;
    this.money = money;
    this.moneyTitle = moneyTitle;
    this.withdraw = withdraw;
    this.incomeTitle = incomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentTaskIncomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentTaskIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the root is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.valvozo_fragment_task_income_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentTaskIncomeRecordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block is left at the first missing view, so a layout lacking both money and
    // withdraw reports only money, because money is looked up first.
    missingId: {
      id = R.id.valvozo_task_exchange;
      SuperTextView exchange = rootView.findViewById(id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.valvozo_task_exchange_rate;
      MarqueeTextView rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.valvozo_task_exchange_rate_layout;
      LinearLayout rateLayout = rootView.findViewById(id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_task_golds;
      TextView golds = rootView.findViewById(id);
      if (golds == null) {
        break missingId;
      }

      id = R.id.valvozo_task_golds_title;
      TextView goldsTitle = rootView.findViewById(id);
      if (goldsTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_task_income_devider;
      View incomeDivider = rootView.findViewById(id);
      if (incomeDivider == null) {
        break missingId;
      }

      id = R.id.valvozo_task_income_tab;
      TabLayout incomeTab = rootView.findViewById(id);
      if (incomeTab == null) {
        break missingId;
      }

      id = R.id.valvozo_task_income_viewpager;
      ViewPager incomeViewpager = rootView.findViewById(id);
      if (incomeViewpager == null) {
        break missingId;
      }

      id = R.id.valvozo_task_middle_space;
      Space middleSpace = rootView.findViewById(id);
      if (middleSpace == null) {
        break missingId;
      }

      id = R.id.valvozo_task_money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.valvozo_task_money_title;
      TextView moneyTitle = rootView.findViewById(id);
      if (moneyTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_task_withdraw;
      SuperTextView withdraw = rootView.findViewById(id);
      if (withdraw == null) {
        break missingId;
      }

      id = R.id.toake_task_income_title;
      LeftBackCenterTextTitleView incomeTitle = rootView.findViewById(id);
      if (incomeTitle == null) {
        break missingId;
      }

      // All thirteen lookups passed; the root is cast to ConstraintLayout, so binding a root of
      // another type throws ClassCastException.
      return new ValvozoFragmentTaskIncomeRecordBinding((ConstraintLayout) rootView, exchange, rate,
          rateLayout, golds, goldsTitle, incomeDivider, incomeTab, incomeViewpager, middleSpace,
          money, moneyTitle, withdraw, incomeTitle);
    }
    // id still holds the value set just before the failed lookup, and it is turned into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
