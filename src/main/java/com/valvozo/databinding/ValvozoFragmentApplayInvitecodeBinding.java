/*
 * Gives typed access to the invite-code screen, whose root is a ConstraintLayout; its views
 * include the password input, labels and progress texts, and two ConstraintLayout Groups. inflate
 * builds the tree and forwards its root to bind. bind looks up all eight ids in a fixed order and
 * constructs the binding only when every one is found; otherwise it throws, naming the first
 * missing id.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_fragment_applay_invitecode: the background, the password input and action button, the condition text and progress, and the condition and rule groups.
 */
public final class ValvozoFragmentApplayInvitecodeBinding implements ViewBinding {
  /**
   * This root is a ConstraintLayout, unlike a LinearLayout root, and bind casts the view it
   * receives to that type, so the layout's root element must match.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView bg;

  /**
   * This is a ConstraintLayout Group, a helper whose visibility setting applies to the views it
   * references; setting it here changes those views rather than a container.
   */
  @NonNull
  public final Group conditionContentGroup;

  @NonNull
  public final TextView conditionText;

  @NonNull
  public final TextView currentProgress;

  @NonNull
  public final EditText etWord;

  @NonNull
  public final Group ruleContentGroup;

  @NonNull
  public final TextView targetProgress;

  public ValvozoFragmentApplayInvitecodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionButton, @NonNull ImageView bg, @NonNull Group conditionContentGroup, @NonNull TextView conditionText, @NonNull TextView currentProgress, @NonNull EditText etWord, @NonNull Group ruleContentGroup, @NonNull TextView targetProgress) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bg = bg;
    this.conditionContentGroup = conditionContentGroup;
    this.conditionText = conditionText;
    this.currentProgress = currentProgress;
    this.etWord = etWord;
    this.ruleContentGroup = ruleContentGroup;
    this.targetProgress = targetProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentApplayInvitecodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentApplayInvitecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, and attaching is done afterwards by addView, so bind
    // sees the layout root. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.valvozo_fragment_applay_invitecode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentApplayInvitecodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go alphabetically: action_button, bg, condition_content_group, condition_text,
    // current_progress, et_word, rule_content_group, target_progress. The first null breaks out
    // with id still set; for example, missing both et_word and target_progress reports et_word.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.condition_content_group;
      // The lookup result is cast to Group on assignment, so an id placed on any other view type
      // throws ClassCastException here before the null check.
      Group conditionContentGroup = rootView.findViewById(id);
      if (conditionContentGroup == null) {
        break missingId;
      }

      id = R.id.condition_text;
      TextView conditionText = rootView.findViewById(id);
      if (conditionText == null) {
        break missingId;
      }

      id = R.id.current_progress;
      TextView currentProgress = rootView.findViewById(id);
      if (currentProgress == null) {
        break missingId;
      }

      id = R.id.et_word;
      EditText etWord = rootView.findViewById(id);
      if (etWord == null) {
        break missingId;
      }

      id = R.id.rule_content_group;
      Group ruleContentGroup = rootView.findViewById(id);
      if (ruleContentGroup == null) {
        break missingId;
      }

      id = R.id.target_progress;
      TextView targetProgress = rootView.findViewById(id);
      if (targetProgress == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed; a root of any type other than
      // ConstraintLayout fails here with a ClassCastException.
      return new ValvozoFragmentApplayInvitecodeBinding((ConstraintLayout) rootView, actionButton, bg, conditionContentGroup, conditionText, currentProgress, etWord, ruleContentGroup, targetProgress);
    }
    // The integer id is resolved to its resource name, so a missing progress label gives a message
    // ending in id/target_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
