/*
 * Binds the about screen's views, including a title bar that is itself wrapped in its own nested
 * binding. inflate builds the tree and passes its root to bind. bind finds each id in turn, and
 * for title_bar it hands the found view to that nested binding's bind before moving on. Only when
 * every lookup succeeds does it construct this binding, and the first missing id raises an
 * exception that names it.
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
 * Views of valvozo_fragment_about: the title bar, app version, the update row with its status and dot, and the user agreement and privacy policy entries.
 */
public final class ValvozoFragmentAboutBinding implements ViewBinding {
  /**
   * This is the root passed to bind, where it is cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Unlike the other fields, this holds a binding rather than a view; it is built in bind from the
   * view found under the title_bar id.
   */
  @NonNull
  public final ValvozoLayoutItemActivityTitleBinding titleBar;

  /**
   * Held as a plain View, so the lookup accepts any view type with the update_dot id and no cast
   * can fail.
   */
  @NonNull
  public final View updateDot;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView versionText;

  public ValvozoFragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView privacyPolicy, @NonNull ValvozoLayoutItemActivityTitleBinding titleBar, @NonNull View updateDot, @NonNull LinearLayout updateLayout, @NonNull TextView updateText, @NonNull TextView userAgreement, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.titleBar = titleBar;
    this.updateDot = updateDot;
    this.updateLayout = updateLayout;
    this.updateText = updateText;
    this.userAgreement = userAgreement;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does it afterwards, so bind receives the
    // layout root. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.valvozo_fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentAboutBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being requested, so a break reports the view that
    // failed. Lookups follow alphabetical id order: privacy_policy, title_bar, update_dot,
    // update_layout, update_text, user_agreement, version_text.
    int id;
    missingId: {
      id = R.id.privacy_policy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // This is looked up as a plain View, because only the nested bind call consumes it.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as title_bar is found, before update_dot and the later ids
      // are checked, so anything it throws surfaces ahead of any missing-id error for those views.
      ValvozoLayoutItemActivityTitleBinding binding_titleBar = ValvozoLayoutItemActivityTitleBinding.bind(titleBar);

      id = R.id.update_dot;
      View updateDot = rootView.findViewById(id);
      if (updateDot == null) {
        break missingId;
      }

      id = R.id.update_layout;
      LinearLayout updateLayout = rootView.findViewById(id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.update_text;
      TextView updateText = rootView.findViewById(id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      return new ValvozoFragmentAboutBinding((LinearLayout) rootView, privacyPolicy, binding_titleBar, updateDot, updateLayout, updateText, userAgreement, versionText);
    }
    // Only the first missing id is named; for example, a layout lacking both update_text and
    // version_text reports update_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
