/*
 * Binds the withdraw-success layout to typed fields. inflate builds the tree from
 * valvozo_fragment_withdraw_success and passes it to bind, which finds the included title bar, two
 * TextViews and the back Button by ID. The title bar is wrapped in its own
 * ValvozoLayoutItemFragmentTitleBinding, so this binding holds another binding alongside plain
 * views. bind either returns a binding with every field set or throws; it never returns a partial
 * one.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

public final class ValvozoFragmentWithdrawSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ValvozoLayoutItemFragmentTitleBinding layoutItemFragmentTitle;

  @NonNull
  public final TextView withdrawSuccessAccelerate;

  @NonNull
  public final Button withdrawSuccessBack;

  @NonNull
  public final TextView withdrawSuccessReason;

  public ValvozoFragmentWithdrawSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ValvozoLayoutItemFragmentTitleBinding layoutItemFragmentTitle,
      @NonNull TextView withdrawSuccessAccelerate, @NonNull Button withdrawSuccessBack,
      @NonNull TextView withdrawSuccessReason) {
    this.rootView = rootView;
    this.layoutItemFragmentTitle = layoutItemFragmentTitle;
    this.withdrawSuccessAccelerate = withdrawSuccessAccelerate;
    this.withdrawSuccessBack = withdrawSuccessBack;
    this.withdrawSuccessReason = withdrawSuccessReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root's
    // XML layout attributes are dropped and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.valvozo_fragment_withdraw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentWithdrawSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.valvozo_layout_item_fragment_title;
      View layoutItemFragmentTitle = rootView.findViewById(id);
      if (layoutItemFragmentTitle == null) {
        break missingId;
      }
      // Wraps the found title bar view in its nested binding before the remaining lookups run; the
      // constructor receives the nested binding, not the view.
      ValvozoLayoutItemFragmentTitleBinding binding_layoutItemFragmentTitle = ValvozoLayoutItemFragmentTitleBinding.bind(layoutItemFragmentTitle);

      id = R.id.valvozo_withdraw_success_accelerate;
      TextView withdrawSuccessAccelerate = rootView.findViewById(id);
      if (withdrawSuccessAccelerate == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_success_back;
      Button withdrawSuccessBack = rootView.findViewById(id);
      if (withdrawSuccessBack == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_success_reason;
      TextView withdrawSuccessReason = rootView.findViewById(id);
      if (withdrawSuccessReason == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException even though every ID was found.
      return new ValvozoFragmentWithdrawSuccessBinding((LinearLayout) rootView,
          binding_layoutItemFragmentTitle, withdrawSuccessAccelerate, withdrawSuccessBack,
          withdrawSuccessReason);
    }
    // getResourceName turns the numeric ID into its full name for the message; for example, a
    // missing back button gives text ending in id/valvozo_withdraw_success_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
