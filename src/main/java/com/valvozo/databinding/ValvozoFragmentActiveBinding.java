/*
 * Gives typed access to the activation screen: a title, two tab labels, one invite-code input, and
 * the help, skip and confirm buttons. An inflate overload builds the tree and passes its root to
 * bind. bind checks all seven ids, then either constructs the binding or throws, naming the first
 * id not found. The fields are final, so the binding keeps pointing at the tree it was bound from.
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
 * Views of valvozo_fragment_active: the title, the invite-code and phone tabs, the inviter input, and the help, skip and confirm buttons.
 */
public final class ValvozoFragmentActiveBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout; a differently typed layout root fails
   * there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView help;

  /**
   * Bound as EditText, so the id must sit on an EditText or a subclass, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText inviteCodeInput;

  @NonNull
  public final TextView inviteCodeTab;

  @NonNull
  public final TextView phoneTab;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView title;

  public ValvozoFragmentActiveBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm, @NonNull TextView help, @NonNull EditText inviteCodeInput, @NonNull TextView inviteCodeTab, @NonNull TextView phoneTab, @NonNull TextView skip, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.help = help;
    this.inviteCodeInput = inviteCodeInput;
    this.inviteCodeTab = inviteCodeTab;
    this.phoneTab = phoneTab;
    this.skip = skip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater, and addView attaches afterwards so the returned
    // binding wraps the layout root. A true flag with a null parent fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.valvozo_fragment_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentActiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alphabetically by id: confirm, help, invite_code_input, invite_code_tab,
    // phone_tab, skip, title. A break leaves id on the first missing view, so if phone_tab and
    // title are both absent, phone_tab is reported.
    missingId: {
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.invite_code_input;
      EditText inviteCodeInput = rootView.findViewById(id);
      if (inviteCodeInput == null) {
        break missingId;
      }

      id = R.id.invite_code_tab;
      TextView inviteCodeTab = rootView.findViewById(id);
      if (inviteCodeTab == null) {
        break missingId;
      }

      id = R.id.phone_tab;
      TextView phoneTab = rootView.findViewById(id);
      if (phoneTab == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This line runs only once all seven views are found, so every field is non-null.
      return new ValvozoFragmentActiveBinding((LinearLayout) rootView, confirm, help, inviteCodeInput, inviteCodeTab, phoneTab, skip, title);
    }
    // The id is turned into its resource name so the message says which view is missing, for
    // example one ending in id/skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
