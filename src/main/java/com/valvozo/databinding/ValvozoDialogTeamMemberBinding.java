/*
 * Gathers the thirteen child views of valvozo_dialog_team_member, plus its LinearLayout root, into
 * final fields. inflate builds the layout, attaching it to a parent only when asked, then calls
 * bind on its root. bind looks up each id in a fixed order and stops at the first one not found,
 * throwing a NullPointerException that names it. An instance therefore exists only when every view
 * was found, and its fields refer to the live views, so text or visibility set through them shows
 * in the layout.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_dialog_team_member: one team member: avatar, name, contact lines with copy buttons, inviter, team count, incomes and register time.
 */
public final class ValvozoDialogTeamMemberBinding implements ViewBinding {
  /**
   * Top view of the layout and the object getRoot returns; bind requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView valvozoDialogTeamMemberAvatar;

  /**
   * A LinearLayout rather than a TextView; bind fetches it with a LinearLayout-typed lookup, so a
   * different view type under this id fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout valvozoDialogTeamMemberContent;

  @NonNull
  public final TextView valvozoDialogTeamMemberName;

  /**
   * The LinearLayout found under the phone_layout id, separate from the phone TextView; both ids
   * must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout valvozoDialogTeamMemberPhoneLayout;

  @NonNull
  public final TextView valvozoDialogTeamMemberPhone;

  /**
   * TextView found under the phone_copy id, held apart from the phone text it sits beside.
   */
  @NonNull
  public final TextView valvozoDialogTeamMemberPhoneCopy;

  @NonNull
  public final TextView valvozoDialogTeamMemberWx;

  /**
   * TextView found under the wx_copy id, matched with the wx text in the same way.
   */
  @NonNull
  public final TextView valvozoDialogTeamMemberWxCopy;

  @NonNull
  public final TextView valvozoDialogTeamMemberInviter;

  @NonNull
  public final TextView valvozoDialogTeamMemberTeamCount;

  @NonNull
  public final TextView valvozoDialogTeamMemberWeekIncome;

  @NonNull
  public final TextView valvozoDialogTeamMemberMonthIncome;

  @NonNull
  public final TextView valvozoDialogTeamMemberRegisterTime;

  /**
   * Arguments are stored in the same order bind passes them; any swap between two same-typed
   * arguments would compile and silently bind the wrong view.
   */
  public ValvozoDialogTeamMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView valvozoDialogTeamMemberAvatar, @NonNull LinearLayout valvozoDialogTeamMemberContent, @NonNull TextView valvozoDialogTeamMemberName, @NonNull LinearLayout valvozoDialogTeamMemberPhoneLayout, @NonNull TextView valvozoDialogTeamMemberPhone, @NonNull TextView valvozoDialogTeamMemberPhoneCopy, @NonNull TextView valvozoDialogTeamMemberWx, @NonNull TextView valvozoDialogTeamMemberWxCopy, @NonNull TextView valvozoDialogTeamMemberInviter, @NonNull TextView valvozoDialogTeamMemberTeamCount, @NonNull TextView valvozoDialogTeamMemberWeekIncome, @NonNull TextView valvozoDialogTeamMemberMonthIncome, @NonNull TextView valvozoDialogTeamMemberRegisterTime) {
    this.rootView = rootView;
    this.valvozoDialogTeamMemberAvatar = valvozoDialogTeamMemberAvatar;
    this.valvozoDialogTeamMemberContent = valvozoDialogTeamMemberContent;
    this.valvozoDialogTeamMemberName = valvozoDialogTeamMemberName;
    this.valvozoDialogTeamMemberPhoneLayout = valvozoDialogTeamMemberPhoneLayout;
    this.valvozoDialogTeamMemberPhone = valvozoDialogTeamMemberPhone;
    this.valvozoDialogTeamMemberPhoneCopy = valvozoDialogTeamMemberPhoneCopy;
    this.valvozoDialogTeamMemberWx = valvozoDialogTeamMemberWx;
    this.valvozoDialogTeamMemberWxCopy = valvozoDialogTeamMemberWxCopy;
    this.valvozoDialogTeamMemberInviter = valvozoDialogTeamMemberInviter;
    this.valvozoDialogTeamMemberTeamCount = valvozoDialogTeamMemberTeamCount;
    this.valvozoDialogTeamMemberWeekIncome = valvozoDialogTeamMemberWeekIncome;
    this.valvozoDialogTeamMemberMonthIncome = valvozoDialogTeamMemberMonthIncome;
    this.valvozoDialogTeamMemberRegisterTime = valvozoDialogTeamMemberRegisterTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attachToRoot stays false; attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.valvozo_dialog_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogTeamMemberBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the thirteen lookups, so on a break it holds the failing
    // one: if name is present but phone_layout is not, the message names phone_layout and the
    // remaining ids are never checked.
    missingId: {
      id = R.id.valvozo_dialog_team_member_avatar;
      ImageView valvozoDialogTeamMemberAvatar = rootView.findViewById(id);
      if (valvozoDialogTeamMemberAvatar == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_team_member_content;
      LinearLayout valvozoDialogTeamMemberContent = rootView.findViewById(id);
      if (valvozoDialogTeamMemberContent == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_team_member_name;
      TextView valvozoDialogTeamMemberName = rootView.findViewById(id);
      if (valvozoDialogTeamMemberName == null) {
        break missingId;
      }

      // The container is looked up before the phone text and copy views, so when both are absent
      // the error reports phone_layout.
      id = R.id.valvozo_dialog_team_member_phone_layout;
      LinearLayout valvozoDialogTeamMemberPhoneLayout = rootView.findViewById(id);
      if (valvozoDialogTeamMemberPhoneLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_team_member_phone;
      TextView valvozoDialogTeamMemberPhone = rootView.findViewById(id);
      if (valvozoDialogTeamMemberPhone == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_team_member_phone_copy;
      TextView valvozoDialogTeamMemberPhoneCopy = rootView.findViewById(id);
      if (valvozoDialogTeamMemberPhoneCopy == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_team_member_wx;
      TextView valvozoDialogTeamMemberWx = rootView.findViewById(id);
      if (valvozoDialogTeamMemberWx == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_team_member_wx_copy;
      TextView valvozoDialogTeamMemberWxCopy = rootView.findViewById(id);
      if (valvozoDialogTeamMemberWxCopy == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_team_member_inviter;
      TextView valvozoDialogTeamMemberInviter = rootView.findViewById(id);
      if (valvozoDialogTeamMemberInviter == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_team_member_team_count;
      TextView valvozoDialogTeamMemberTeamCount = rootView.findViewById(id);
      if (valvozoDialogTeamMemberTeamCount == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_team_member_week_income;
      TextView valvozoDialogTeamMemberWeekIncome = rootView.findViewById(id);
      if (valvozoDialogTeamMemberWeekIncome == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_team_member_month_income;
      TextView valvozoDialogTeamMemberMonthIncome = rootView.findViewById(id);
      if (valvozoDialogTeamMemberMonthIncome == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_team_member_register_time;
      TextView valvozoDialogTeamMemberRegisterTime = rootView.findViewById(id);
      if (valvozoDialogTeamMemberRegisterTime == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast of rootView is the last check
      // and throws if the top view is not a LinearLayout.
      return new ValvozoDialogTeamMemberBinding((LinearLayout) rootView, valvozoDialogTeamMemberAvatar, valvozoDialogTeamMemberContent, valvozoDialogTeamMemberName, valvozoDialogTeamMemberPhoneLayout, valvozoDialogTeamMemberPhone, valvozoDialogTeamMemberPhoneCopy, valvozoDialogTeamMemberWx, valvozoDialogTeamMemberWxCopy, valvozoDialogTeamMemberInviter, valvozoDialogTeamMemberTeamCount, valvozoDialogTeamMemberWeekIncome, valvozoDialogTeamMemberMonthIncome, valvozoDialogTeamMemberRegisterTime);
    }
    // Only reached through a break, so id is always a real, looked-up id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
