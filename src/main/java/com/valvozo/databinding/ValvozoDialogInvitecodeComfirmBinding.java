/*
 * Wraps the invite code confirmation dialog in typed fields. bind looks up the action row, the
 * avatar and the nickname in that order, wrapping the row in its own binding. It throws at the
 * first absent one.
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
 * Views of valvozo_dialog_invitecode_comfirm: the inviter's avatar and nickname with cancel and confirm buttons.
 */
public final class ValvozoDialogInvitecodeComfirmBinding implements ViewBinding {
  /**
   * Root view; bind casts it to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding of the action row; the row's own views live on it.
   */
  @NonNull
  public final ValvozoLayoutDialogActionsBinding actions;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  public ValvozoDialogInvitecodeComfirmBinding(@NonNull LinearLayout rootView, @NonNull ValvozoLayoutDialogActionsBinding actions, @NonNull ImageView avatar, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.actions = actions;
    this.avatar = avatar;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogInvitecodeComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogInvitecodeComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached, so bind receives this layout's root and not parent.
    View root = inflater.inflate(R.layout.valvozo_dialog_invitecode_comfirm, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogInvitecodeComfirmBinding bind(@NonNull View rootView) {
    // The id in progress, kept for the error message.
    int id;
    missingId: {
      id = R.id.actions;
      View actions = rootView.findViewById(id);
      if (actions == null) {
        break missingId;
      }
      ValvozoLayoutDialogActionsBinding binding_actions = ValvozoLayoutDialogActionsBinding.bind(actions);

      // Example: if avatar is missing, the action row was already wrapped. id holds R.id.avatar,
      // and nickname is skipped.
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      return new ValvozoDialogInvitecodeComfirmBinding((LinearLayout) rootView, binding_actions, avatar, nickname);
    }
    // Reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
