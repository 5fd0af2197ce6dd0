/*
 * Binds the views of the valvozo_fragment_match layout to typed final fields, so callers can reach
 * them without doing their own lookups. The inflate methods build the view tree from that layout
 * and hand its root to bind. bind looks up each id in turn inside that tree and passes the results
 * to the constructor, and getRoot later returns the same root. bind stops at the first id it
 * cannot find and throws NullPointerException naming that id, so bind never builds a binding from
 * a partial tree. The root must be a LinearLayout, because bind casts it and also stores it a
 * second time as fullscreen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Holds one reference to each view with an id in the valvozo_fragment_match layout, plus the root.
 * Instances built through bind or inflate never hold null fields. The fields are final, so a
 * binding stays tied to one inflated view tree.
 */
public final class ValvozoFragmentMatchBinding implements ViewBinding {
  /**
   * The top view of the bound tree. When built by bind it is the very same object as fullscreen,
   * so a change made through either field shows through the other.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView countdownDay;

  @NonNull
  public final TextView countdownDayDesc;

  @NonNull
  public final TextView countdownDesc;

  @NonNull
  public final TextView countdownHour;

  @NonNull
  public final TextView countdownHourDesc;

  @NonNull
  public final TextView countdownMinute;

  @NonNull
  public final TextView countdownMinuteDesc;

  @NonNull
  public final TextView countdownSecond;

  @NonNull
  public final TextView countdownSecondDesc;

  /**
   * Not found by id. bind fills it with the root view cast to LinearLayout, so in a binding built
   * by bind it refers to the root and not to any child of it.
   */
  @NonNull
  public final LinearLayout fullscreen;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView head2;

  /**
   * Declared as plain View, so only View methods are available through this field unless the
   * caller casts it.
   */
  @NonNull
  public final View inviteBg;

  @NonNull
  public final TextView inviteBtn;

  @NonNull
  public final TextView inviteDesc;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView material;

  @NonNull
  public final Space middle;

  @NonNull
  public final ImageView mineBg;

  @NonNull
  public final TextView mineDirect;

  @NonNull
  public final TextView mineDirectTitle;

  @NonNull
  public final ConstraintLayout mineHead;

  @NonNull
  public final TextView mineIndirect;

  @NonNull
  public final TextView mineIndirectTitle;

  @NonNull
  public final ConstraintLayout mineLayout;

  @NonNull
  public final TextView mineTotal;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ConstraintLayout noticeCountdown;

  @NonNull
  public final TextView noticeDesc;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final TextView noticeTotal;

  @NonNull
  public final TextView noticeTotalDsc;

  @NonNull
  public final TextView noticeTotalUnit;

  /**
   * The NestedScrollView found under valvozo_match_nsv.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView ranking;

  @NonNull
  public final TextView rankingAward;

  @NonNull
  public final TextView rankingDesc;

  @NonNull
  public final ConstraintLayout rankingLayout;

  @NonNull
  public final LinearLayout rankingListLayout;

  @NonNull
  public final TextView rankingMoney;

  @NonNull
  public final TextView rankingName;

  @NonNull
  public final TextView rankingOrder;

  /**
   * The RecyclerView found under valvozo_match_ranking_recycler. Its adapter and layout manager are
   * not set here.
   */
  @NonNull
  public final RecyclerView rankingRecycler;

  @NonNull
  public final TextView rankingTitle;

  @NonNull
  public final TextView ruleDetails;

  @NonNull
  public final TextView ruleHelp;

  @NonNull
  public final ConstraintLayout ruleLayout;

  @NonNull
  public final TextView share;

  @NonNull
  public final ConstraintLayout winnerLayout;

  @NonNull
  public final TextView winnerOrderOne;

  @NonNull
  public final TextView winnerOrderTitle;

  @NonNull
  public final TextView winnerOrderTwo;

  /**
   * Filled from the toake_match_mine_middle id, which differs in spelling from the valvozo_match_
   * prefix used by every other id.
   */
  @NonNull
  public final Space mineMiddle;

  /**
   * Stores the views it is given and nothing else. The parameter order must match the argument
   * order in bind's return statement exactly. Many neighbouring parameters share the type
   * TextView, so swapping two of them still compiles and silently binds the wrong views.
   */
  public ValvozoFragmentMatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView countdownDay, @NonNull TextView countdownDayDesc,
      @NonNull TextView countdownDesc, @NonNull TextView countdownHour,
      @NonNull TextView countdownHourDesc, @NonNull TextView countdownMinute,
      @NonNull TextView countdownMinuteDesc, @NonNull TextView countdownSecond,
      @NonNull TextView countdownSecondDesc, @NonNull LinearLayout fullscreen,
      @NonNull ImageView head, @NonNull ImageView head2, @NonNull View inviteBg,
      @NonNull TextView inviteBtn, @NonNull TextView inviteDesc,
      @NonNull ConstraintLayout layout, @NonNull TextView material, @NonNull Space middle,
      @NonNull ImageView mineBg, @NonNull TextView mineDirect, @NonNull TextView mineDirectTitle,
      @NonNull ConstraintLayout mineHead, @NonNull TextView mineIndirect,
      @NonNull TextView mineIndirectTitle, @NonNull ConstraintLayout mineLayout,
      @NonNull TextView mineTotal, @NonNull TextView nickname,
      @NonNull ConstraintLayout noticeCountdown, @NonNull TextView noticeDesc,
      @NonNull ConstraintLayout noticeLayout, @NonNull TextView noticeTitle,
      @NonNull TextView noticeTotal, @NonNull TextView noticeTotalDsc,
      @NonNull TextView noticeTotalUnit, @NonNull NestedScrollView nsv, @NonNull TextView ranking,
      @NonNull TextView rankingAward, @NonNull TextView rankingDesc,
      @NonNull ConstraintLayout rankingLayout, @NonNull LinearLayout rankingListLayout,
      @NonNull TextView rankingMoney, @NonNull TextView rankingName, @NonNull TextView rankingOrder,
      @NonNull RecyclerView rankingRecycler, @NonNull TextView rankingTitle,
      @NonNull TextView ruleDetails, @NonNull TextView ruleHelp,
      @NonNull ConstraintLayout ruleLayout, @NonNull TextView share,
      @NonNull ConstraintLayout winnerLayout, @NonNull TextView winnerOrderOne,
      @NonNull TextView winnerOrderTitle, @NonNull TextView winnerOrderTwo,
      @NonNull Space toakeMatchMineMiddle) {
    // Each argument is stored as given, with no null check. The @NonNull marks are only read by
    // tooling, so a caller that uses this constructor directly could store null.
    this.rootView = rootView;
    this.avatar = avatar;
    this.countdownDay = countdownDay;
    this.countdownDayDesc = countdownDayDesc;
    this.countdownDesc = countdownDesc;
    this.countdownHour = countdownHour;
    this.countdownHourDesc = countdownHourDesc;
    this.countdownMinute = countdownMinute;
    this.countdownMinuteDesc = countdownMinuteDesc;
    this.countdownSecond = countdownSecond;
    this.countdownSecondDesc = countdownSecondDesc;
    this.fullscreen = fullscreen;
    this.head = head;
    this.head2 = head2;
    this.inviteBg = inviteBg;
    this.inviteBtn = inviteBtn;
    this.inviteDesc = inviteDesc;
    this.layout = layout;
    this.material = material;
    this.middle = middle;
    this.mineBg = mineBg;
    this.mineDirect = mineDirect;
    this.mineDirectTitle = mineDirectTitle;
    this.mineHead = mineHead;
    this.mineIndirect = mineIndirect;
    this.mineIndirectTitle = mineIndirectTitle;
    this.mineLayout = mineLayout;
    this.mineTotal = mineTotal;
    this.nickname = nickname;
    this.noticeCountdown = noticeCountdown;
    this.noticeDesc = noticeDesc;
    this.noticeLayout = noticeLayout;
    this.noticeTitle = noticeTitle;
    this.noticeTotal = noticeTotal;
    this.noticeTotalDsc = noticeTotalDsc;
    this.noticeTotalUnit = noticeTotalUnit;
    this.nsv = nsv;
    this.ranking = ranking;
    this.rankingAward = rankingAward;
    this.rankingDesc = rankingDesc;
    this.rankingLayout = rankingLayout;
    this.rankingListLayout = rankingListLayout;
    this.rankingMoney = rankingMoney;
    this.rankingName = rankingName;
    this.rankingOrder = rankingOrder;
    this.rankingRecycler = rankingRecycler;
    this.rankingTitle = rankingTitle;
    this.ruleDetails = ruleDetails;
    this.ruleHelp = ruleHelp;
    this.ruleLayout = ruleLayout;
    this.share = share;
    this.winnerLayout = winnerLayout;
    this.winnerOrderOne = winnerOrderOne;
    this.winnerOrderTitle = winnerOrderTitle;
    this.winnerOrderTwo = winnerOrderTwo;
    // The parameter is named after the toake_match_mine_middle id, but its value lands in the
    // mineMiddle field.
    this.mineMiddle = toakeMatchMineMiddle;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the LinearLayout without a
   * cast. It returns the exact object handed to the constructor, which in bind's case is the view
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no parent to generate layout params from, so
   * the root's own layout_ attributes from the XML are not turned into LayoutParams until the view
   * is added somewhere.
   */
  @NonNull
  public static ValvozoFragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false here means the attach branch of the three-argument form is never
    // taken.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies layout params during inflation. The tree is added to it
   * afterwards, and only if attachToParent is true.
   */
  @NonNull
  public static ValvozoFragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the new tree. bind would then search and cast the parent, and the cast to
    // LinearLayout could fail or bind the wrong root.
    View root = inflater.inflate(R.layout.valvozo_fragment_match, parent, false);
    // attachToParent true requires a non-null parent; with a null parent this call throws
    // NullPointerException. addView appends the tree as the parent's last child, using the layout
    // params produced during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a lookup failure in bind leaves the new tree already added to the
    // parent.
    return bind(root);
  }

  /**
   * Expects a view inflated from valvozo_fragment_match, or any tree holding the same ids with the
   * same view types and a LinearLayout root. Throws NullPointerException naming the first id that
   * is not found.
   */
  @NonNull
  public static ValvozoFragmentMatchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break. It then holds the
    // last id tried, which is the one that was not found.
    int id;
    // Any break missingId skips the return at the end of the block and falls through to the throw
    // below it. Control leaves the method either with a complete binding or with the exception,
    // never both.
    missingId: {
      // Lookups run in a fixed order: alphabetical by field, with the toake id last. When several
      // views are absent, only the first one in this order is reported. For example, if both
      // valvozo_match_head and valvozo_match_share are missing, the message names head, because
      // head is checked first.
      id = R.id.valvozo_match_avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.valvozo_match_countdown_day;
      TextView countdownDay = rootView.findViewById(id);
      if (countdownDay == null) {
        break missingId;
      }

      id = R.id.valvozo_match_countdown_day_desc;
      TextView countdownDayDesc = rootView.findViewById(id);
      if (countdownDayDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_match_countdown_desc;
      TextView countdownDesc = rootView.findViewById(id);
      if (countdownDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_match_countdown_hour;
      TextView countdownHour = rootView.findViewById(id);
      if (countdownHour == null) {
        break missingId;
      }

      id = R.id.valvozo_match_countdown_hour_desc;
      TextView countdownHourDesc = rootView.findViewById(id);
      if (countdownHourDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_match_countdown_minute;
      TextView countdownMinute = rootView.findViewById(id);
      if (countdownMinute == null) {
        break missingId;
      }

      id = R.id.valvozo_match_countdown_minute_desc;
      TextView countdownMinuteDesc = rootView.findViewById(id);
      if (countdownMinuteDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_match_countdown_second;
      TextView countdownSecond = rootView.findViewById(id);
      if (countdownSecond == null) {
        break missingId;
      }

      id = R.id.valvozo_match_countdown_second_desc;
      TextView countdownSecondDesc = rootView.findViewById(id);
      if (countdownSecondDesc == null) {
        break missingId;
      }

      // The fullscreen layout is the root view itself.
      LinearLayout fullscreen = (LinearLayout) rootView;

      // By this point the root has already been cast to LinearLayout. A root of another type
      // therefore throws ClassCastException here, but only if all ten lookups above succeeded. If
      // one of those failed first, the missing-id NullPointerException wins.
      id = R.id.valvozo_match_head;
      ImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.valvozo_match_head2;
      ImageView head2 = rootView.findViewById(id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.valvozo_match_invite_bg;
      // Typed as View, so this view may be of any View type. Every other lookup is narrower, and a
      // view of the wrong type there throws ClassCastException rather than the missing-view error.
      View inviteBg = rootView.findViewById(id);
      if (inviteBg == null) {
        break missingId;
      }

      id = R.id.valvozo_match_invite_btn;
      TextView inviteBtn = rootView.findViewById(id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.valvozo_match_invite_desc;
      TextView inviteDesc = rootView.findViewById(id);
      if (inviteDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_match_layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.valvozo_match_material;
      TextView material = rootView.findViewById(id);
      if (material == null) {
        break missingId;
      }

      id = R.id.valvozo_match_middle;
      Space middle = rootView.findViewById(id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.valvozo_match_mine_bg;
      ImageView mineBg = rootView.findViewById(id);
      if (mineBg == null) {
        break missingId;
      }

      id = R.id.valvozo_match_mine_direct;
      TextView mineDirect = rootView.findViewById(id);
      if (mineDirect == null) {
        break missingId;
      }

      id = R.id.valvozo_match_mine_direct_title;
      TextView mineDirectTitle = rootView.findViewById(id);
      if (mineDirectTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_match_mine_head;
      ConstraintLayout mineHead = rootView.findViewById(id);
      if (mineHead == null) {
        break missingId;
      }

      id = R.id.valvozo_match_mine_indirect;
      TextView mineIndirect = rootView.findViewById(id);
      if (mineIndirect == null) {
        break missingId;
      }

      id = R.id.valvozo_match_mine_indirect_title;
      TextView mineIndirectTitle = rootView.findViewById(id);
      if (mineIndirectTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_match_mine_layout;
      ConstraintLayout mineLayout = rootView.findViewById(id);
      if (mineLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_match_mine_total;
      TextView mineTotal = rootView.findViewById(id);
      if (mineTotal == null) {
        break missingId;
      }

      id = R.id.valvozo_match_nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.valvozo_match_notice_countdown;
      ConstraintLayout noticeCountdown = rootView.findViewById(id);
      if (noticeCountdown == null) {
        break missingId;
      }

      id = R.id.valvozo_match_notice_desc;
      TextView noticeDesc = rootView.findViewById(id);
      if (noticeDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_match_notice_layout;
      ConstraintLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_match_notice_title;
      TextView noticeTitle = rootView.findViewById(id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_match_notice_total;
      TextView noticeTotal = rootView.findViewById(id);
      if (noticeTotal == null) {
        break missingId;
      }

      id = R.id.valvozo_match_notice_total_dsc;
      TextView noticeTotalDsc = rootView.findViewById(id);
      if (noticeTotalDsc == null) {
        break missingId;
      }

      id = R.id.valvozo_match_notice_total_unit;
      TextView noticeTotalUnit = rootView.findViewById(id);
      if (noticeTotalUnit == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so views nested inside this scroll
      // view, or inside any container looked up here, are still found from the root.
      id = R.id.valvozo_match_nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.valvozo_match_ranking;
      TextView ranking = rootView.findViewById(id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.valvozo_match_ranking_award;
      TextView rankingAward = rootView.findViewById(id);
      if (rankingAward == null) {
        break missingId;
      }

      id = R.id.valvozo_match_ranking_desc;
      TextView rankingDesc = rootView.findViewById(id);
      if (rankingDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_match_ranking_layout;
      ConstraintLayout rankingLayout = rootView.findViewById(id);
      if (rankingLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_match_ranking_list_layout;
      LinearLayout rankingListLayout = rootView.findViewById(id);
      if (rankingListLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_match_ranking_money;
      TextView rankingMoney = rootView.findViewById(id);
      if (rankingMoney == null) {
        break missingId;
      }

      id = R.id.valvozo_match_ranking_name;
      TextView rankingName = rootView.findViewById(id);
      if (rankingName == null) {
        break missingId;
      }

      id = R.id.valvozo_match_ranking_order;
      TextView rankingOrder = rootView.findViewById(id);
      if (rankingOrder == null) {
        break missingId;
      }

      // Only a RecyclerView, or a subclass of it, passes the implicit cast for this lookup.
      id = R.id.valvozo_match_ranking_recycler;
      RecyclerView rankingRecycler = rootView.findViewById(id);
      if (rankingRecycler == null) {
        break missingId;
      }

      id = R.id.valvozo_match_ranking_title;
      TextView rankingTitle = rootView.findViewById(id);
      if (rankingTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_match_rule_details;
      TextView ruleDetails = rootView.findViewById(id);
      if (ruleDetails == null) {
        break missingId;
      }

      id = R.id.valvozo_match_rule_help;
      TextView ruleHelp = rootView.findViewById(id);
      if (ruleHelp == null) {
        break missingId;
      }

      id = R.id.valvozo_match_rule_layout;
      ConstraintLayout ruleLayout = rootView.findViewById(id);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_match_share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.valvozo_match_winner_layout;
      ConstraintLayout winnerLayout = rootView.findViewById(id);
      if (winnerLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_match_winner_order_one;
      TextView winnerOrderOne = rootView.findViewById(id);
      if (winnerOrderOne == null) {
        break missingId;
      }

      id = R.id.valvozo_match_winner_order_title;
      TextView winnerOrderTitle = rootView.findViewById(id);
      if (winnerOrderTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_match_winner_order_two;
      TextView winnerOrderTwo = rootView.findViewById(id);
      if (winnerOrderTwo == null) {
        break missingId;
      }

      // This last lookup uses the odd toake_ prefix. If that id is absent from the layout, every
      // other view can be present and bind still throws, with a message naming
      // toake_match_mine_middle.
      id = R.id.toake_match_mine_middle;
      Space toakeMatchMineMiddle = rootView.findViewById(id);
      if (toakeMatchMineMiddle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again here, but
      // it is the same object that was stored in fullscreen, so the first two constructor
      // arguments are always identical.
      return new ValvozoFragmentMatchBinding((LinearLayout) rootView, avatar, countdownDay,
          countdownDayDesc, countdownDesc, countdownHour, countdownHourDesc, countdownMinute,
          countdownMinuteDesc, countdownSecond, countdownSecondDesc, fullscreen, head, head2,
          inviteBg, inviteBtn, inviteDesc, layout, material, middle, mineBg, mineDirect,
          mineDirectTitle, mineHead, mineIndirect, mineIndirectTitle, mineLayout, mineTotal,
          nickname, noticeCountdown, noticeDesc, noticeLayout, noticeTitle, noticeTotal,
          noticeTotalDsc, noticeTotalUnit, nsv, ranking, rankingAward, rankingDesc, rankingLayout,
          rankingListLayout, rankingMoney, rankingName, rankingOrder, rankingRecycler,
          rankingTitle, ruleDetails, ruleHelp, ruleLayout, share, winnerLayout, winnerOrderOne,
          winnerOrderTitle, winnerOrderTwo, toakeMatchMineMiddle);
    }
    // id still holds the value set just before the failing break, so this resolves that id to its
    // full resource name. The id comes from R, so getResourceName should find it in the app's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message has the form "Missing required view with ID: " followed by the name in
    // package:type/entry form, ending for example in id/valvozo_match_head. A caller that catches
    // this exception should expect the failed lookup, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
