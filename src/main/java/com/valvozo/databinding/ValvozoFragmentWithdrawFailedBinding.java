/*
 * Builds typed references to the views of the valvozo_fragment_withdraw_failed layout, using the
 * same inflate-then-bind path. bind finds an included title layout and wraps it in
 * ValvozoLayoutItemFragmentTitleBinding. It then looks up three more views and throws, naming the
 * id, at the first one that is missing. The root must be a LinearLayout for construction to
 * succeed.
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

/**
 * Typed references to the views of the valvozo_fragment_withdraw_failed layout. titleLayout is a
 * nested binding over an included title layout, not a plain view.
 */
public final class ValvozoFragmentWithdrawFailedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ValvozoLayoutItemFragmentTitleBinding titleLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView reason;

  public ValvozoFragmentWithdrawFailedBinding(@NonNull LinearLayout rootView,
      @NonNull ValvozoLayoutItemFragmentTitleBinding titleLayout, @NonNull Button backButton,
      @NonNull TextView help, @NonNull TextView reason) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.backButton = backButton;
    this.help = help;
    this.reason = reason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentWithdrawFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentWithdrawFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually afterwards. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.valvozo_fragment_withdraw_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentWithdrawFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.valvozo_layout_item_fragment_title;
      // The included layout is found by its own id as a plain View. It is then passed whole to the
      // nested binding's bind.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs before backButton, help and reason are looked up, so whatever that
      // call does with its input happens first.
      ValvozoLayoutItemFragmentTitleBinding binding_titleLayout = ValvozoLayoutItemFragmentTitleBinding.bind(titleLayout);

      id = R.id.valvozo_withdraw_failed_back;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_failed_help;
      TextView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.valvozo_withdraw_failed_reason;
      TextView reason = rootView.findViewById(id);
      if (reason == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even when all four
      // lookups succeeded.
      return new ValvozoFragmentWithdrawFailedBinding((LinearLayout) rootView, binding_titleLayout,
          backButton, help, reason);
    }
    // id still holds the id that failed. For example, it is R.id.valvozo_withdraw_failed_help when
    // only help is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
