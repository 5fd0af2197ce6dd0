/*
 * Binds the two text views of the valvozo_dialog_ttly_withdraw_note layout under a LinearLayout
 * root. inflate creates the layout and forwards its root to bind, optionally adding it to a parent
 * first. bind finds close and then note, and throws a NullPointerException naming the first id
 * missing, so both fields of a returned binding are non-null.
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
 * Views of valvozo_dialog_ttly_withdraw_note: the withdraw note text and its close button.
 */
public final class ValvozoDialogTtlyWithdrawNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView note;

  public ValvozoDialogTtlyWithdrawNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView close, @NonNull TextView note) {
    this.rootView = rootView;
    this.close = close;
    this.note = note;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogTtlyWithdrawNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogTtlyWithdrawNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params; the
    // addView below attaches it only when requested and then requires a non-null parent.
    View root = inflater.inflate(R.layout.valvozo_dialog_ttly_withdraw_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogTtlyWithdrawNoteBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: if close is found but note is not, the break leaves
    // R.id.note in id and the message names note.
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      return new ValvozoDialogTtlyWithdrawNoteBinding((LinearLayout) rootView, close, note);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
