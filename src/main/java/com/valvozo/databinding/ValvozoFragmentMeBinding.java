/*
 * Gives code typed references to the views of one inflated screen layout. Control enters through
 * inflate, which builds the view tree from the layout resource and can add it to a parent, or
 * through bind when the tree already exists. Both routes end in bind, which finds each view by ID
 * under the given root and passes them all to the constructor. The result is a fixed holder: every
 * field is final and set once, and getRoot exposes the outer CoordinatorLayout. If the layout
 * lacks any expected ID, bind throws instead of returning a partly filled object.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.valvozo.R;
import com.valvozo.module.main.me.notice.MarqueeTextView;
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2;

/**
 * Holds typed references to the views of R.layout.valvozo_fragment_me. They are looked up once in
 * bind, so callers never repeat findViewById or cast. Every field is non-null whenever the
 * instance comes from bind or inflate.
 */
public final class ValvozoFragmentMeBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind gets it by casting the view it was given, so it is the same
   * object the caller passed in, not a child found by ID.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Declared as LinearLayout, while adInteractive1 and adInteractive2 are ConstraintLayouts. bind
   * assigns each lookup to its declared type, so changing a tag in the XML without changing the
   * field here makes bind fail with a ClassCastException.
   */
  @NonNull
  public final LinearLayout adInteractive;

  @NonNull
  public final ConstraintLayout adInteractive1;

  @NonNull
  public final ConstraintLayout adInteractive2;

  /**
   * CycleViewPager2 comes from an external library. The XML element at this ID must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CycleViewPager2 banner;

  @NonNull
  public final TextView estimateLastMonth;

  @NonNull
  public final TextView estimateLastMonthTitle;

  @NonNull
  public final TextView estimateThisMonth;

  @NonNull
  public final TextView estimateThisMonthTitle;

  @NonNull
  public final TextView estimateToday;

  @NonNull
  public final TextView estimateTodayTitle;

  @NonNull
  public final TextView estimateYesterday;

  @NonNull
  public final TextView estimateYesterdayTitle;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView fansRanking;

  @NonNull
  public final TextView favorites;

  @NonNull
  public final TextView funTitle;

  @NonNull
  public final TextView guide;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconMask;

  @NonNull
  public final TextView income;

  /**
   * Kept as a plain View, so only View-level members such as visibility or click listeners are
   * reachable through it, whatever subclass the XML uses.
   */
  @NonNull
  public final View incomeClickArea;

  @NonNull
  public final TextView inputeInvite;

  @NonNull
  public final TextView invite;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final TextView invitecode;

  @NonNull
  public final TextView invitecodeCopy;

  @NonNull
  public final ImageView invitecodeHide;

  @NonNull
  public final TextView lifeLevel;

  @NonNull
  public final TextView material;

  @NonNull
  public final TextView member;

  /**
   * A Space takes room in the layout but draws nothing. Holding it here gives access to its
   * position or size only.
   */
  @NonNull
  public final Space middle;

  @NonNull
  public final TextView miniprog;

  @NonNull
  public final ConstraintLayout moneyLayout;

  @NonNull
  public final TextView myorders;

  @NonNull
  public final TextView nikename;

  /**
   * Typed as MarqueeTextView, so callers reach its own methods without a cast. The XML element at
   * this ID must be that class.
   */
  @NonNull
  public final MarqueeTextView notice;

  @NonNull
  public final ImageView noticeClose;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView passwordApply;

  @NonNull
  public final TextView questions;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView settleTotal;

  @NonNull
  public final TextView settleTotalTitle;

  @NonNull
  public final TextView tljAreaDesc;

  @NonNull
  public final TextView tljAreaMoney;

  @NonNull
  public final TextView tljAreaTitle;

  @NonNull
  public final ImageView tljImg;

  @NonNull
  public final TextView tljInviteDesc;

  @NonNull
  public final TextView tljInviteTitle;

  @NonNull
  public final ConstraintLayout tljLayout;

  @NonNull
  public final ConstraintLayout tljOpen;

  @NonNull
  public final TextView tljOpenBtn;

  @NonNull
  public final TextView tljOpenDesc;

  /**
   * A plain View, like tljUsedDevider, tljUsedLeft and tljUsedRight. For these, bind checks only
   * that a view with the ID exists, not which subclass it is.
   */
  @NonNull
  public final View tljOpenDevider;

  @NonNull
  public final TextView tljOpenMine;

  @NonNull
  public final TextView tljOpenMoney;

  @NonNull
  public final TextView tljOpenTitle;

  @NonNull
  public final ConstraintLayout tljUsed;

  @NonNull
  public final View tljUsedDevider;

  @NonNull
  public final View tljUsedLeft;

  @NonNull
  public final View tljUsedRight;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar. The two are unrelated classes, so
   * the layout must declare the AppCompat one or bind fails on the cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolsTitle;

  /**
   * SuperTextView, like withdrawBtn, comes from a third-party library. It is typed here so its own
   * API is callable without a cast.
   */
  @NonNull
  public final SuperTextView total;

  @NonNull
  public final TextView tutor;

  @NonNull
  public final ImageView userInfo;

  @NonNull
  public final TextView vip;

  @NonNull
  public final TextView withdrawAmount;

  @NonNull
  public final SuperTextView withdrawBtn;

  @NonNull
  public final View withdrawClickArea;

  @NonNull
  public final ConstraintLayout withdrawLayout;

  @NonNull
  public final TextView withdrawRule;

  @NonNull
  public final TextView withdrawTx;

  @NonNull
  public final TextView yjzl;

  public ValvozoFragmentMeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout adInteractive, @NonNull ConstraintLayout adInteractive1,
      @NonNull ConstraintLayout adInteractive2, @NonNull CycleViewPager2 banner,
      @NonNull TextView estimateLastMonth, @NonNull TextView estimateLastMonthTitle,
      @NonNull TextView estimateThisMonth, @NonNull TextView estimateThisMonthTitle,
      @NonNull TextView estimateToday, @NonNull TextView estimateTodayTitle,
      @NonNull TextView estimateYesterday, @NonNull TextView estimateYesterdayTitle,
      @NonNull TextView fans, @NonNull TextView fansRanking, @NonNull TextView favorites,
      @NonNull TextView funTitle, @NonNull TextView guide, @NonNull ImageView icon,
      @NonNull ImageView iconMask, @NonNull TextView income, @NonNull View incomeClickArea,
      @NonNull TextView inputeInvite, @NonNull TextView invite,
      @NonNull LinearLayout inviteLayout, @NonNull TextView invitecode,
      @NonNull TextView invitecodeCopy, @NonNull ImageView invitecodeHide,
      @NonNull TextView lifeLevel, @NonNull TextView material, @NonNull TextView member,
      @NonNull Space middle, @NonNull TextView miniprog,
      @NonNull ConstraintLayout moneyLayout, @NonNull TextView myorders,
      @NonNull TextView nikename, @NonNull MarqueeTextView notice,
      @NonNull ImageView noticeClose, @NonNull LinearLayout noticeLayout,
      @NonNull TextView passwordApply, @NonNull TextView questions, @NonNull TextView rule,
      @NonNull TextView search, @NonNull TextView service, @NonNull TextView settleTotal,
      @NonNull TextView settleTotalTitle, @NonNull TextView tljAreaDesc,
      @NonNull TextView tljAreaMoney, @NonNull TextView tljAreaTitle,
      @NonNull ImageView tljImg, @NonNull TextView tljInviteDesc,
      @NonNull TextView tljInviteTitle, @NonNull ConstraintLayout tljLayout,
      @NonNull ConstraintLayout tljOpen, @NonNull TextView tljOpenBtn,
      @NonNull TextView tljOpenDesc, @NonNull View tljOpenDevider,
      @NonNull TextView tljOpenMine, @NonNull TextView tljOpenMoney,
      @NonNull TextView tljOpenTitle, @NonNull ConstraintLayout tljUsed,
      @NonNull View tljUsedDevider, @NonNull View tljUsedLeft, @NonNull View tljUsedRight,
      @NonNull Toolbar toolbar, @NonNull TextView toolsTitle, @NonNull SuperTextView total,
      @NonNull TextView tutor, @NonNull ImageView userInfo, @NonNull TextView vip,
      @NonNull TextView withdrawAmount, @NonNull SuperTextView withdrawBtn,
      @NonNull View withdrawClickArea, @NonNull ConstraintLayout withdrawLayout,
      @NonNull TextView withdrawRule, @NonNull TextView withdrawTx, @NonNull TextView yjzl) {
    this.rootView = rootView;
    this.adInteractive = adInteractive;
    this.adInteractive1 = adInteractive1;
    this.adInteractive2 = adInteractive2;
    this.banner = banner;
    this.estimateLastMonth = estimateLastMonth;
    this.estimateLastMonthTitle = estimateLastMonthTitle;
    this.estimateThisMonth = estimateThisMonth;
    this.estimateThisMonthTitle = estimateThisMonthTitle;
    this.estimateToday = estimateToday;
    this.estimateTodayTitle = estimateTodayTitle;
    this.estimateYesterday = estimateYesterday;
    this.estimateYesterdayTitle = estimateYesterdayTitle;
    this.fans = fans;
    this.fansRanking = fansRanking;
    this.favorites = favorites;
    this.funTitle = funTitle;
    this.guide = guide;
    this.icon = icon;
    this.iconMask = iconMask;
    this.income = income;
    this.incomeClickArea = incomeClickArea;
    this.inputeInvite = inputeInvite;
    this.invite = invite;
    this.inviteLayout = inviteLayout;
    this.invitecode = invitecode;
    this.invitecodeCopy = invitecodeCopy;
    this.invitecodeHide = invitecodeHide;
    this.lifeLevel = lifeLevel;
    this.material = material;
    this.member = member;
    this.middle = middle;
    this.miniprog = miniprog;
    this.moneyLayout = moneyLayout;
    this.myorders = myorders;
    this.nikename = nikename;
    this.notice = notice;
    this.noticeClose = noticeClose;
    this.noticeLayout = noticeLayout;
    this.passwordApply = passwordApply;
    this.questions = questions;
    this.rule = rule;
    this.search = search;
    this.service = service;
    this.settleTotal = settleTotal;
    this.settleTotalTitle = settleTotalTitle;
    this.tljAreaDesc = tljAreaDesc;
    this.tljAreaMoney = tljAreaMoney;
    this.tljAreaTitle = tljAreaTitle;
    this.tljImg = tljImg;
    this.tljInviteDesc = tljInviteDesc;
    this.tljInviteTitle = tljInviteTitle;
    this.tljLayout = tljLayout;
    this.tljOpen = tljOpen;
    this.tljOpenBtn = tljOpenBtn;
    this.tljOpenDesc = tljOpenDesc;
    this.tljOpenDevider = tljOpenDevider;
    this.tljOpenMine = tljOpenMine;
    this.tljOpenMoney = tljOpenMoney;
    this.tljOpenTitle = tljOpenTitle;
    this.tljUsed = tljUsed;
    this.tljUsedDevider = tljUsedDevider;
    this.tljUsedLeft = tljUsedLeft;
    this.tljUsedRight = tljUsedRight;
    this.toolbar = toolbar;
    this.toolsTitle = toolsTitle;
    this.total = total;
    this.tutor = tutor;
    this.userInfo = userInfo;
    this.vip = vip;
    this.withdrawAmount = withdrawAmount;
    this.withdrawBtn = withdrawBtn;
    this.withdrawClickArea = withdrawClickArea;
    this.withdrawLayout = withdrawLayout;
    this.withdrawRule = withdrawRule;
    this.withdrawTx = withdrawTx;
    this.yjzl = yjzl;
  }

  /**
   * Meets the ViewBinding contract with the covariant return type CoordinatorLayout, so callers
   * get the exact root type without a cast. It returns the stored reference on every call and
   * creates or looks up no view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container to build
   * LayoutParams for the root, so the root's layout_width and layout_height attributes take no
   * effect until it is added to a parent with params of its own.
   */
  @NonNull
  public static ValvozoFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. With true, LayoutInflater returns the parent rather
    // than the inflated root, and bind needs the root itself to cast to CoordinatorLayout and to
    // search under. Passing parent still lets the inflater build LayoutParams suited to it.
    View root = inflater.inflate(R.layout.valvozo_fragment_me, parent, false);
    if (attachToParent) {
      // addView appends the root as parent's last child and keeps the LayoutParams already set on
      // it during inflation.
      parent.addView(root);
    }
    // Lookups run on the new tree right away, so a layout without an expected ID fails here, at
    // inflation, rather than later when a field is used.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every expected ID. findViewById also checks rootView
   * itself, so the search covers the root and all its descendants, and if an ID appears twice the
   * first match found is bound. rootView must be a CoordinatorLayout, but that cast runs only
   * after all lookups succeed. A tree with every ID present but the wrong root type therefore
   * fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static ValvozoFragmentMeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its ID, which is reported in the exception below.
    int id;
    // A labeled block lets every failure jump to one shared throw without a flag or nested ifs.
    // Its last statement returns, so the code after the block runs only after a break.
    missingId: {
      // id is set before each lookup, not after, so it still holds the ID that failed when a null
      // check breaks out. Example: if the ID for fans is absent, id equals that ID at the break
      // and the message names its entry.
      id = R.id.valvozo_me_ad_interactive;
      // findViewById is generic, so the result is cast to the local's type on assignment. If the
      // XML puts an unrelated class at this ID, a ClassCastException is thrown here, before the
      // null check, and no missing-view message is built.
      LinearLayout adInteractive = rootView.findViewById(id);
      if (adInteractive == null) {
        break missingId;
      }

      id = R.id.valvozo_me_ad_interactive1;
      ConstraintLayout adInteractive1 = rootView.findViewById(id);
      if (adInteractive1 == null) {
        break missingId;
      }

      id = R.id.valvozo_me_ad_interactive2;
      ConstraintLayout adInteractive2 = rootView.findViewById(id);
      if (adInteractive2 == null) {
        break missingId;
      }

      id = R.id.valvozo_me_banner;
      CycleViewPager2 banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // Lookups follow alphabetical field order, not screen order, so when several IDs are missing
      // the message reports only the earliest one in this sequence. Example: with both the banner
      // and estimateToday IDs absent, the message names the banner ID.
      id = R.id.valvozo_me_estimate_last_month;
      TextView estimateLastMonth = rootView.findViewById(id);
      if (estimateLastMonth == null) {
        break missingId;
      }

      id = R.id.valvozo_me_estimate_last_month_title;
      TextView estimateLastMonthTitle = rootView.findViewById(id);
      if (estimateLastMonthTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_me_estimate_this_month;
      TextView estimateThisMonth = rootView.findViewById(id);
      if (estimateThisMonth == null) {
        break missingId;
      }

      id = R.id.valvozo_me_estimate_this_month_title;
      TextView estimateThisMonthTitle = rootView.findViewById(id);
      if (estimateThisMonthTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_me_estimate_today;
      TextView estimateToday = rootView.findViewById(id);
      if (estimateToday == null) {
        break missingId;
      }

      id = R.id.valvozo_me_estimate_today_title;
      TextView estimateTodayTitle = rootView.findViewById(id);
      if (estimateTodayTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_me_estimate_yesterday;
      TextView estimateYesterday = rootView.findViewById(id);
      if (estimateYesterday == null) {
        break missingId;
      }

      id = R.id.valvozo_me_estimate_yesterday_title;
      TextView estimateYesterdayTitle = rootView.findViewById(id);
      if (estimateYesterdayTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_me_fans;
      TextView fans = rootView.findViewById(id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.valvozo_me_fans_ranking;
      TextView fansRanking = rootView.findViewById(id);
      if (fansRanking == null) {
        break missingId;
      }

      id = R.id.valvozo_me_favorites;
      TextView favorites = rootView.findViewById(id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.valvozo_me_fun_title;
      TextView funTitle = rootView.findViewById(id);
      if (funTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_me_guide;
      TextView guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.valvozo_me_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.valvozo_me_icon_mask;
      ImageView iconMask = rootView.findViewById(id);
      if (iconMask == null) {
        break missingId;
      }

      id = R.id.valvozo_me_income;
      TextView income = rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      // Looked up as a plain View, so any subclass in the XML passes this check. Only absence of
      // the ID causes a break.
      id = R.id.valvozo_me_income_click_area;
      View incomeClickArea = rootView.findViewById(id);
      if (incomeClickArea == null) {
        break missingId;
      }

      id = R.id.valvozo_me_inpute_invite;
      TextView inputeInvite = rootView.findViewById(id);
      if (inputeInvite == null) {
        break missingId;
      }

      id = R.id.valvozo_me_invite;
      TextView invite = rootView.findViewById(id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.valvozo_me_invite_layout;
      LinearLayout inviteLayout = rootView.findViewById(id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_me_invitecode;
      TextView invitecode = rootView.findViewById(id);
      if (invitecode == null) {
        break missingId;
      }

      id = R.id.valvozo_me_invitecode_copy;
      TextView invitecodeCopy = rootView.findViewById(id);
      if (invitecodeCopy == null) {
        break missingId;
      }

      id = R.id.valvozo_me_invitecode_hide;
      ImageView invitecodeHide = rootView.findViewById(id);
      if (invitecodeHide == null) {
        break missingId;
      }

      id = R.id.valvozo_me_life_level;
      TextView lifeLevel = rootView.findViewById(id);
      if (lifeLevel == null) {
        break missingId;
      }

      id = R.id.valvozo_me_material;
      TextView material = rootView.findViewById(id);
      if (material == null) {
        break missingId;
      }

      id = R.id.valvozo_me_member;
      TextView member = rootView.findViewById(id);
      if (member == null) {
        break missingId;
      }

      // Space shows nothing, but the XML still needs it at this ID. Removing the element makes
      // binding fail.
      id = R.id.valvozo_me_middle;
      Space middle = rootView.findViewById(id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.valvozo_me_miniprog;
      TextView miniprog = rootView.findViewById(id);
      if (miniprog == null) {
        break missingId;
      }

      id = R.id.valvozo_me_money_layout;
      ConstraintLayout moneyLayout = rootView.findViewById(id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_me_myorders;
      TextView myorders = rootView.findViewById(id);
      if (myorders == null) {
        break missingId;
      }

      id = R.id.valvozo_me_nikename;
      TextView nikename = rootView.findViewById(id);
      if (nikename == null) {
        break missingId;
      }

      // Because this local is typed MarqueeTextView, a plain TextView at this ID in the XML throws
      // ClassCastException on this assignment.
      id = R.id.valvozo_me_notice;
      MarqueeTextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.valvozo_me_notice_close;
      ImageView noticeClose = rootView.findViewById(id);
      if (noticeClose == null) {
        break missingId;
      }

      id = R.id.valvozo_me_notice_layout;
      LinearLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_me_password_apply;
      TextView passwordApply = rootView.findViewById(id);
      if (passwordApply == null) {
        break missingId;
      }

      id = R.id.valvozo_me_questions;
      TextView questions = rootView.findViewById(id);
      if (questions == null) {
        break missingId;
      }

      id = R.id.valvozo_me_rule;
      TextView rule = rootView.findViewById(id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.valvozo_me_search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.valvozo_me_service;
      TextView service = rootView.findViewById(id);
      if (service == null) {
        break missingId;
      }

      id = R.id.valvozo_me_settle_total;
      TextView settleTotal = rootView.findViewById(id);
      if (settleTotal == null) {
        break missingId;
      }

      id = R.id.valvozo_me_settle_total_title;
      TextView settleTotalTitle = rootView.findViewById(id);
      if (settleTotalTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_area_desc;
      TextView tljAreaDesc = rootView.findViewById(id);
      if (tljAreaDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_area_money;
      TextView tljAreaMoney = rootView.findViewById(id);
      if (tljAreaMoney == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_area_title;
      TextView tljAreaTitle = rootView.findViewById(id);
      if (tljAreaTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_img;
      ImageView tljImg = rootView.findViewById(id);
      if (tljImg == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_invite_desc;
      TextView tljInviteDesc = rootView.findViewById(id);
      if (tljInviteDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_invite_title;
      TextView tljInviteTitle = rootView.findViewById(id);
      if (tljInviteTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_layout;
      ConstraintLayout tljLayout = rootView.findViewById(id);
      if (tljLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_open;
      ConstraintLayout tljOpen = rootView.findViewById(id);
      if (tljOpen == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_open_btn;
      TextView tljOpenBtn = rootView.findViewById(id);
      if (tljOpenBtn == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_open_desc;
      TextView tljOpenDesc = rootView.findViewById(id);
      if (tljOpenDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_open_devider;
      View tljOpenDevider = rootView.findViewById(id);
      if (tljOpenDevider == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_open_mine;
      TextView tljOpenMine = rootView.findViewById(id);
      if (tljOpenMine == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_open_money;
      TextView tljOpenMoney = rootView.findViewById(id);
      if (tljOpenMoney == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_open_title;
      TextView tljOpenTitle = rootView.findViewById(id);
      if (tljOpenTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_used;
      ConstraintLayout tljUsed = rootView.findViewById(id);
      if (tljUsed == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_used_devider;
      View tljUsedDevider = rootView.findViewById(id);
      if (tljUsedDevider == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_used_left;
      View tljUsedLeft = rootView.findViewById(id);
      if (tljUsedLeft == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tlj_used_right;
      View tljUsedRight = rootView.findViewById(id);
      if (tljUsedRight == null) {
        break missingId;
      }

      // Resolved against the AppCompat Toolbar type imported above, so an android.widget.Toolbar
      // in the XML fails on this assignment.
      id = R.id.valvozo_me_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tools_title;
      TextView toolsTitle = rootView.findViewById(id);
      if (toolsTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_me_total;
      SuperTextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.valvozo_me_tutor;
      TextView tutor = rootView.findViewById(id);
      if (tutor == null) {
        break missingId;
      }

      id = R.id.valvozo_me_user_info;
      ImageView userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.valvozo_me_vip;
      TextView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.valvozo_me_withdraw_amount;
      TextView withdrawAmount = rootView.findViewById(id);
      if (withdrawAmount == null) {
        break missingId;
      }

      id = R.id.valvozo_me_withdraw_btn;
      SuperTextView withdrawBtn = rootView.findViewById(id);
      if (withdrawBtn == null) {
        break missingId;
      }

      id = R.id.valvozo_me_withdraw_click_area;
      View withdrawClickArea = rootView.findViewById(id);
      if (withdrawClickArea == null) {
        break missingId;
      }

      id = R.id.valvozo_me_withdraw_layout;
      ConstraintLayout withdrawLayout = rootView.findViewById(id);
      if (withdrawLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_me_withdraw_rule;
      TextView withdrawRule = rootView.findViewById(id);
      if (withdrawRule == null) {
        break missingId;
      }

      id = R.id.valvozo_me_withdraw_tx;
      TextView withdrawTx = rootView.findViewById(id);
      if (withdrawTx == null) {
        break missingId;
      }

      // Final lookup. Control reaches the constructor call below only once this lookup also
      // succeeds.
      id = R.id.valvozo_me_yjzl;
      TextView yjzl = rootView.findViewById(id);
      if (yjzl == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one. This cast is the only
      // check on the root's type, and it runs without any test first.
      return new ValvozoFragmentMeBinding((CoordinatorLayout) rootView, adInteractive,
          adInteractive1, adInteractive2, banner, estimateLastMonth, estimateLastMonthTitle,
          estimateThisMonth, estimateThisMonthTitle, estimateToday, estimateTodayTitle,
          estimateYesterday, estimateYesterdayTitle, fans, fansRanking, favorites, funTitle, guide,
          icon, iconMask, income, incomeClickArea, inputeInvite, invite, inviteLayout, invitecode,
          invitecodeCopy, invitecodeHide, lifeLevel, material, member, middle, miniprog,
          moneyLayout, myorders, nikename, notice, noticeClose, noticeLayout, passwordApply,
          questions, rule, search, service, settleTotal, settleTotalTitle, tljAreaDesc,
          tljAreaMoney, tljAreaTitle, tljImg, tljInviteDesc, tljInviteTitle, tljLayout, tljOpen,
          tljOpenBtn, tljOpenDesc, tljOpenDevider, tljOpenMine, tljOpenMoney, tljOpenTitle,
          tljUsed, tljUsedDevider, tljUsedLeft, tljUsedRight, toolbar, toolsTitle, total, tutor,
          userInfo, vip, withdrawAmount, withdrawBtn, withdrawClickArea, withdrawLayout,
          withdrawRule, withdrawTx, yjzl);
    }
    // getResourceName yields the full name in the form package:type/entry. For the banner lookup
    // that is "<package>:id/valvozo_me_banner", so the message names the exact XML ID rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind uncaught and passes unchanged through both inflate overloads,
    // since none of them catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
