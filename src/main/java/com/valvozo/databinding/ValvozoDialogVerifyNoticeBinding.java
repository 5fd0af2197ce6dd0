/*
 * Gives typed access to the six text views of the verify notice dialog layout. Calling an inflate
 * overload builds the tree and passes its root to bind. bind resolves each required id beneath
 * that root and then either constructs the binding with all six views or throws, naming the first
 * id it could not resolve. The fields are final and set once, so a binding stays tied to the one
 * tree it was built from.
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
 * Views of valvozo_dialog_verify_notice: the tax and verify agreement: title, two texts, the agree box, the rule links and confirm.
 */
public final class ValvozoDialogVerifyNoticeBinding implements ViewBinding {
  /**
   * getRoot returns this object, which is the view handed to bind; it must be a LinearLayout, or
   * the cast in bind fails.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView valvozoDialogVerifyNoticeTitle;

  @NonNull
  public final TextView valvozoDialogVerifyNoticeDesc1;

  @NonNull
  public final TextView valvozoDialogVerifyNoticeDesc2;

  @NonNull
  public final TextView valvozoDialogVerifyNoticeAgree;

  @NonNull
  public final TextView valvozoDialogVerifyNoticeRule;

  @NonNull
  public final TextView valvozoDialogVerifyNoticeConfirm;

  public ValvozoDialogVerifyNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView valvozoDialogVerifyNoticeTitle, @NonNull TextView valvozoDialogVerifyNoticeDesc1, @NonNull TextView valvozoDialogVerifyNoticeDesc2, @NonNull TextView valvozoDialogVerifyNoticeAgree, @NonNull TextView valvozoDialogVerifyNoticeRule, @NonNull TextView valvozoDialogVerifyNoticeConfirm) {
    this.rootView = rootView;
    this.valvozoDialogVerifyNoticeTitle = valvozoDialogVerifyNoticeTitle;
    this.valvozoDialogVerifyNoticeDesc1 = valvozoDialogVerifyNoticeDesc1;
    this.valvozoDialogVerifyNoticeDesc2 = valvozoDialogVerifyNoticeDesc2;
    this.valvozoDialogVerifyNoticeAgree = valvozoDialogVerifyNoticeAgree;
    this.valvozoDialogVerifyNoticeRule = valvozoDialogVerifyNoticeRule;
    this.valvozoDialogVerifyNoticeConfirm = valvozoDialogVerifyNoticeConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogVerifyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogVerifyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView does it afterwards, so the returned
    // binding wraps the layout root itself. Passing true with a null parent ends in a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.valvozo_dialog_verify_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogVerifyNoticeBinding bind(@NonNull View rootView) {
    // A break leaves id on the lookup that failed, which is what the error path reports.
    int id;
    // Any failed lookup jumps past the constructor call straight to the throw. Views are checked
    // in the order title, desc1, desc2, agree, rule, confirm; for example, if agree and confirm
    // are both absent, only agree is named.
    missingId: {
      id = R.id.valvozo_dialog_verify_notice_title;
      TextView valvozoDialogVerifyNoticeTitle = rootView.findViewById(id);
      if (valvozoDialogVerifyNoticeTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_verify_notice_desc1;
      TextView valvozoDialogVerifyNoticeDesc1 = rootView.findViewById(id);
      if (valvozoDialogVerifyNoticeDesc1 == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_verify_notice_desc2;
      TextView valvozoDialogVerifyNoticeDesc2 = rootView.findViewById(id);
      if (valvozoDialogVerifyNoticeDesc2 == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_verify_notice_agree;
      TextView valvozoDialogVerifyNoticeAgree = rootView.findViewById(id);
      if (valvozoDialogVerifyNoticeAgree == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_verify_notice_rule;
      TextView valvozoDialogVerifyNoticeRule = rootView.findViewById(id);
      if (valvozoDialogVerifyNoticeRule == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_verify_notice_confirm;
      TextView valvozoDialogVerifyNoticeConfirm = rootView.findViewById(id);
      if (valvozoDialogVerifyNoticeConfirm == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned a view, so every @NonNull field
      // gets a value.
      return new ValvozoDialogVerifyNoticeBinding((LinearLayout) rootView, valvozoDialogVerifyNoticeTitle, valvozoDialogVerifyNoticeDesc1, valvozoDialogVerifyNoticeDesc2, valvozoDialogVerifyNoticeAgree, valvozoDialogVerifyNoticeRule, valvozoDialogVerifyNoticeConfirm);
    }
    // The numeric id is turned back into its resource name so the message can be read; a layout
    // without the rule view yields a message ending in id/valvozo_dialog_verify_notice_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
