/*
 * Gathers the change-mobile views into one object. inflate builds the tree from the layout and
 * passes its root to bind, which looks up each required child by ID, wraps the title-bar view in
 * its own binding, and returns them all together. A missing view stops the lookup and raises an
 * exception that names it, so callers get either every field non-null or no binding at all.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_fragment_change_mobile: the title bar, tips, the new mobile and SMS code inputs, and the send-code, confirm and customer-service buttons.
 */
public final class ValvozoFragmentChangeMobileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView contactService;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView tips;

  /**
   * Nested binding for the included title bar; the title bar's own views are reached through it,
   * not through this class's fields.
   */
  @NonNull
  public final ValvozoLayoutItemActivityTitleBinding titleBar;

  public ValvozoFragmentChangeMobileBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput, @NonNull TextView confirm, @NonNull TextView contactService, @NonNull EditText phoneInput, @NonNull TextView sendCode, @NonNull TextView tips, @NonNull ValvozoLayoutItemActivityTitleBinding titleBar) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.confirm = confirm;
    this.contactService = contactService;
    this.phoneInput = phoneInput;
    this.sendCode = sendCode;
    this.tips = tips;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately keeps the returned view as the
    // layout root, which bind needs for its cast; parent still supplies layout parameters and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.valvozo_fragment_change_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentChangeMobileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's ID. For
    // example, if code_input is found but confirm is not, the message reports the confirm resource
    // name and the later views are never searched.
    missingId: {
      id = R.id.code_input;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contact_service;
      TextView contactService = rootView.findViewById(id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = rootView.findViewById(id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The found title-bar view is passed to the included layout's own binding class, and that
      // result, not the raw view, is what gets stored.
      ValvozoLayoutItemActivityTitleBinding binding_titleBar = ValvozoLayoutItemActivityTitleBinding.bind(titleBar);

      return new ValvozoFragmentChangeMobileBinding((LinearLayout) rootView, codeInput, confirm, contactService, phoneInput, sendCode, tips, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
