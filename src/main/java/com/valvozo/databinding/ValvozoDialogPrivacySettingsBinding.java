/*
 * Wraps the valvozo_dialog_privacy_settings layout, whose one field besides the root is a nested
 * binding rather than a plain view. inflate builds the layout and hands its root to bind. bind
 * finds the view with id content, passes it to ValvozoLayoutPrivacyOptionsBinding.bind and stores
 * the result.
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
 * Views of valvozo_dialog_privacy_settings: its row of privacy options.
 */
public final class ValvozoDialogPrivacySettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding built from the content view, not the view itself, so its children are
   * reached through this object.
   */
  @NonNull
  public final ValvozoLayoutPrivacyOptionsBinding content;

  public ValvozoDialogPrivacySettingsBinding(@NonNull LinearLayout rootView, @NonNull ValvozoLayoutPrivacyOptionsBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.valvozo_dialog_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogPrivacySettingsBinding bind(@NonNull View rootView) {
    int id;
    // If no view with id content exists, the break skips to the throw and the message names
    // content; the root must also be a LinearLayout for the cast below.
    missingId: {
      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      ValvozoLayoutPrivacyOptionsBinding binding_content = ValvozoLayoutPrivacyOptionsBinding.bind(content);

      return new ValvozoDialogPrivacySettingsBinding((LinearLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
