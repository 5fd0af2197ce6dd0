/*
 * Looks up the privacy notice layout's five required views once and keeps them as fields, so the
 * dialog code reaches its buttons, text and detail block without searching. inflate builds the
 * layout and hands the root to bind. bind checks each id in turn and either returns a binding
 * holding all five views or throws, naming the first id that is absent.
 */
package com.zx.zhuanqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.zhuanqian.R;

/**
 * The privacy notice dialog: the notice text with its links, the hidden detail block and its
 * "show detail" button, and the disagree and agree buttons.
 */
public final class YpjDialogPrivacyNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView disagreeButton;

  @NonNull
  public final TextView showDetailButton;

  private YpjDialogPrivacyNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreeButton, @NonNull TextView contentText,
      @NonNull LinearLayout detailLayout, @NonNull TextView disagreeButton,
      @NonNull TextView showDetailButton) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.contentText = contentText;
    this.detailLayout = detailLayout;
    this.disagreeButton = disagreeButton;
    this.showDetailButton = showDetailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpjDialogPrivacyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpjDialogPrivacyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach false; the view is added below
    // when asked. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ypj_dialog_privacy_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpjDialogPrivacyNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any missing view jump straight to the error, with id still holding
    // the id being looked up. For example, if contentText is missing, agreeButton has already
    // passed and the message names contentText.
    missingId: {
      id = R.id.agreeButton;
      TextView agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.disagreeButton;
      TextView disagreeButton = rootView.findViewById(id);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.showDetailButton;
      TextView showDetailButton = rootView.findViewById(id);
      if (showDetailButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new YpjDialogPrivacyNoticeBinding((LinearLayout) rootView, agreeButton, contentText,
          detailLayout, disagreeButton, showDetailButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
