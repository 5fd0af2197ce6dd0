/*
 * Holds typed references to the tutor contact dialog's views. bind checks five ids in order and
 * wraps the included button row in its own binding. It then either builds the binding or throws,
 * naming the first id not found.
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
 * Views of valvozo_dialog_contact_turtor: the tutor's avatar, nickname and WeChat id, the copy button and the dialog's two buttons.
 */
public final class ValvozoDialogContactTurtorBinding implements ViewBinding {
  /**
   * The dialog's root; bind casts its argument to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Binding of the included button layout; the row's own views are reached through its fields.
   */
  @NonNull
  public final ValvozoLayoutDialogButtonsBinding buttons;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tutorWx;

  public ValvozoDialogContactTurtorBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull ValvozoLayoutDialogButtonsBinding buttons, @NonNull TextView copy, @NonNull TextView nickname, @NonNull TextView tutorWx) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttons = buttons;
    this.copy = copy;
    this.nickname = nickname;
    this.tutorWx = tutorWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogContactTurtorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogContactTurtorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached, so the root returned is this dialog's own and not parent.
    View root = inflater.inflate(R.layout.valvozo_dialog_contact_turtor, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogContactTurtorBinding bind(@NonNull View rootView) {
    // Holds the id being searched so the error message can name it.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buttons;
      // The included buttons layout is a plain View here; it is checked before being wrapped.
      View buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }
      ValvozoLayoutDialogButtonsBinding binding_buttons = ValvozoLayoutDialogButtonsBinding.bind(buttons);

      // Example: if copy is missing, avatar and buttons were already found. The break leaves id at
      // R.id.copy, and nickname and tutor_wx are skipped.
      id = R.id.copy;
      TextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tutor_wx;
      TextView tutorWx = rootView.findViewById(id);
      if (tutorWx == null) {
        break missingId;
      }

      return new ValvozoDialogContactTurtorBinding((LinearLayout) rootView, avatar, binding_buttons, copy, nickname, tutorWx);
    }
    // Names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
