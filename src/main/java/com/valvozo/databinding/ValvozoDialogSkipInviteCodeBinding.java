/*
 * Binds the valvozo_dialog_skip_invite_code layout, which holds its buttons in a nested view
 * wrapped by its own binding type. inflate builds the layout and calls bind on the root. bind
 * finds the view with id actions, wraps it with ValvozoLayoutDialogActionsBinding.bind and stores
 * that binding; a missing actions view ends in a NullPointerException naming the id.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_dialog_skip_invite_code: cancel and confirm buttons for skipping the invite code.
 */
public final class ValvozoDialogSkipInviteCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the actions view; the buttons are reached through it, not through fields
   * here.
   */
  @NonNull
  public final ValvozoLayoutDialogActionsBinding actions;

  public ValvozoDialogSkipInviteCodeBinding(@NonNull LinearLayout rootView, @NonNull ValvozoLayoutDialogActionsBinding actions) {
    this.rootView = rootView;
    this.actions = actions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogSkipInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogSkipInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.valvozo_dialog_skip_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogSkipInviteCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actions;
      View actions = rootView.findViewById(id);
      if (actions == null) {
        break missingId;
      }
      // The nested bind runs only after actions was found, so it is never handed a null view.
      ValvozoLayoutDialogActionsBinding binding_actions = ValvozoLayoutDialogActionsBinding.bind(actions);

      return new ValvozoDialogSkipInviteCodeBinding((LinearLayout) rootView, binding_actions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
