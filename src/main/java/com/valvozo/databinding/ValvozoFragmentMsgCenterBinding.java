/*
 * Gives the message-centre screen typed access to its three message rows and header controls.
 * inflate builds the tree from the layout and passes its root to bind. bind walks twenty-one ids
 * in a fixed order and stops at the first one not found: the activity row, then the clear button,
 * the income row, the sys row, the title and the unread count. When all are found, the views go to
 * the constructor in that same order. The only state is the finished binding, whose fields are all
 * final.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;

/**
 * Holds references to the views of the valvozo_fragment_msg_center layout: three rows, activity,
 * income and sys, each with an icon, last info text, last time text, row layout, and unread
 * background and flag, plus title, unread count and clear button. All are non-null once an
 * instance exists.
 */
public final class ValvozoFragmentMsgCenterBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to ConstraintLayout, so the layout's root element must be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityIcon;

  @NonNull
  public final TextView activityLastInfo;

  @NonNull
  public final TextView activityLastTime;

  @NonNull
  public final ConstraintLayout activityLayout;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class the layout uses for this id.
   * Only View members such as visibility are reachable through this field.
   */
  @NonNull
  public final View activityUnreadBg;

  /**
   * Also a plain View, like the background above. The same holds for the income and sys unread
   * flags and backgrounds.
   */
  @NonNull
  public final View activityUnreadFlag;

  @NonNull
  public final TextView clearUnread;

  @NonNull
  public final ImageView incomeIcon;

  @NonNull
  public final TextView incomeLastInfo;

  @NonNull
  public final TextView incomeLastTime;

  @NonNull
  public final ConstraintLayout incomeLayout;

  @NonNull
  public final View incomeUnreadBg;

  @NonNull
  public final View incomeUnreadFlag;

  @NonNull
  public final ImageView sysIcon;

  @NonNull
  public final TextView sysLastInfo;

  @NonNull
  public final TextView sysLastTime;

  @NonNull
  public final ConstraintLayout sysLayout;

  @NonNull
  public final View sysUnreadBg;

  @NonNull
  public final View sysUnreadFlag;

  /**
   * Found by valvozo_msg_title, the same id the msg list layout uses; each binding searches only the
   * tree under its own root, so the two never pick up each other's view.
   */
  @NonNull
  public final LeftBackCenterTextTitleView titleView;

  @NonNull
  public final TextView unreadNum;

  /**
   * Parameters carry the layout id names: valvozoMsgTitle feeds titleView and valvozoMsgClearUnread
   * feeds clearUnread.
   */
  public ValvozoFragmentMsgCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView valvozoMsgActivityIcon, @NonNull TextView valvozoMsgActivityLastInfo,
      @NonNull TextView valvozoMsgActivityLastTime,
      @NonNull ConstraintLayout valvozoMsgActivityLayout, @NonNull View valvozoMsgActivityUnreadBg,
      @NonNull View valvozoMsgActivityUnreadFlag, @NonNull TextView valvozoMsgClearUnread,
      @NonNull ImageView valvozoMsgIncomeIcon, @NonNull TextView valvozoMsgIncomeLastInfo,
      @NonNull TextView valvozoMsgIncomeLastTime, @NonNull ConstraintLayout valvozoMsgIncomeLayout,
      @NonNull View valvozoMsgIncomeUnreadBg, @NonNull View valvozoMsgIncomeUnreadFlag,
      @NonNull ImageView valvozoMsgSysIcon, @NonNull TextView valvozoMsgSysLastInfo,
      @NonNull TextView valvozoMsgSysLastTime, @NonNull ConstraintLayout valvozoMsgSysLayout,
      @NonNull View valvozoMsgSysUnreadBg, @NonNull View valvozoMsgSysUnreadFlag,
      @NonNull LeftBackCenterTextTitleView valvozoMsgTitle, @NonNull TextView valvozoMsgUnreadNum) {
    // Only stores the arguments. A caller building a binding directly must keep the twenty-one
    // views in parameter order, because a swapped pair of the same type, such as two TextViews,
    // compiles but points a field at the wrong view.
    this.rootView = rootView;
    this.activityIcon = valvozoMsgActivityIcon;
    this.activityLastInfo = valvozoMsgActivityLastInfo;
    this.activityLastTime = valvozoMsgActivityLastTime;
    this.activityLayout = valvozoMsgActivityLayout;
    this.activityUnreadBg = valvozoMsgActivityUnreadBg;
    this.activityUnreadFlag = valvozoMsgActivityUnreadFlag;
    this.clearUnread = valvozoMsgClearUnread;
    this.incomeIcon = valvozoMsgIncomeIcon;
    this.incomeLastInfo = valvozoMsgIncomeLastInfo;
    this.incomeLastTime = valvozoMsgIncomeLastTime;
    this.incomeLayout = valvozoMsgIncomeLayout;
    this.incomeUnreadBg = valvozoMsgIncomeUnreadBg;
    this.incomeUnreadFlag = valvozoMsgIncomeUnreadFlag;
    this.sysIcon = valvozoMsgSysIcon;
    this.sysLastInfo = valvozoMsgSysLastInfo;
    this.sysLastTime = valvozoMsgSysLastTime;
    this.sysLayout = valvozoMsgSysLayout;
    this.sysUnreadBg = valvozoMsgSysUnreadBg;
    this.sysUnreadFlag = valvozoMsgSysUnreadFlag;
    this.titleView = valvozoMsgTitle;
    this.unreadNum = valvozoMsgUnreadNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root on every call without searching the tree.
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root, not the parent. The parent
    // still supplies the root's layout params when one is given.
    View root = inflater.inflate(R.layout.valvozo_fragment_msg_center, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since the view is added to it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentMsgCenterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so that after a break it names the first absent view.
    int id;
    // Any break out of this labeled block lands on the error path below. Only the return inside
    // ends the method normally.
    missingId: {
      id = R.id.valvozo_msg_activity_icon;
      // findViewById is generic, so its result is cast to the local's type here. A view of another
      // class under this id throws ClassCastException at this line instead of yielding null.
      ImageView activityIcon = rootView.findViewById(id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_activity_last_info;
      TextView activityLastInfo = rootView.findViewById(id);
      if (activityLastInfo == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_activity_last_time;
      TextView activityLastTime = rootView.findViewById(id);
      if (activityLastTime == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_activity_layout;
      ConstraintLayout activityLayout = rootView.findViewById(id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_activity_unread_bg;
      View activityUnreadBg = rootView.findViewById(id);
      if (activityUnreadBg == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_activity_unread_flag;
      View activityUnreadFlag = rootView.findViewById(id);
      if (activityUnreadFlag == null) {
        break missingId;
      }

      // The clear button is checked between the activity row and the income row. So if both it and
      // an income view are absent, the message names valvozo_msg_clear_unread.
      id = R.id.valvozo_msg_clear_unread;
      TextView clearUnread = rootView.findViewById(id);
      if (clearUnread == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_income_icon;
      ImageView incomeIcon = rootView.findViewById(id);
      if (incomeIcon == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_income_last_info;
      TextView incomeLastInfo = rootView.findViewById(id);
      if (incomeLastInfo == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_income_last_time;
      TextView incomeLastTime = rootView.findViewById(id);
      if (incomeLastTime == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_income_layout;
      ConstraintLayout incomeLayout = rootView.findViewById(id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_income_unread_bg;
      View incomeUnreadBg = rootView.findViewById(id);
      if (incomeUnreadBg == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_income_unread_flag;
      View incomeUnreadFlag = rootView.findViewById(id);
      if (incomeUnreadFlag == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_sys_icon;
      ImageView sysIcon = rootView.findViewById(id);
      if (sysIcon == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_sys_last_info;
      TextView sysLastInfo = rootView.findViewById(id);
      if (sysLastInfo == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_sys_last_time;
      TextView sysLastTime = rootView.findViewById(id);
      if (sysLastTime == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_sys_layout;
      ConstraintLayout sysLayout = rootView.findViewById(id);
      if (sysLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_sys_unread_bg;
      View sysUnreadBg = rootView.findViewById(id);
      if (sysUnreadBg == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_sys_unread_flag;
      View sysUnreadFlag = rootView.findViewById(id);
      if (sysUnreadFlag == null) {
        break missingId;
      }

      // Uses the same checked cast as the other lookups. A view under this id that is not a
      // LeftBackCenterTextTitleView fails here with ClassCastException.
      id = R.id.valvozo_msg_title;
      LeftBackCenterTextTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_unread_num;
      TextView unreadNum = rootView.findViewById(id);
      if (unreadNum == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new ValvozoFragmentMsgCenterBinding((ConstraintLayout) rootView, activityIcon,
          activityLastInfo, activityLastTime, activityLayout, activityUnreadBg, activityUnreadFlag,
          clearUnread, incomeIcon, incomeLastInfo, incomeLastTime, incomeLayout, incomeUnreadBg,
          incomeUnreadFlag, sysIcon, sysLastInfo, sysLastTime, sysLayout, sysUnreadBg,
          sysUnreadFlag, titleView, unreadNum);
    }
    // getResourceName gives the full package:type/entry name of the failing id. For example, if
    // only the sys flag is absent, the name ends in id/valvozo_msg_sys_unread_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
