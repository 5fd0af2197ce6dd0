/*
 * Holds typed references to the views of one update dialog layout, so callers read fields instead
 * of repeating id lookups. Each inflate overload builds the view tree and hands its root to bind.
 * bind looks up each child by id and stops at the first one that is absent; if all are found, it
 * passes them to the constructor, whose final fields keep them for the binding's lifetime.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_dialog_update: header image, release notes, update button and download progress.
 */
public final class ValvozoDialogUpdateBinding implements ViewBinding {
  /**
   * This is the exact object passed to bind, cast there to LinearLayout, so a layout whose root is
   * another type fails in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ProgressBar progressBar;

  public ValvozoDialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader, @NonNull TextView tvContent, @NonNull TextView btnUpdate, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvContent = tvContent;
    this.btnUpdate = btnUpdate;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens afterwards through addView,
    // so bind receives the layout's own root rather than the parent. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.valvozo_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogUpdateBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the view that was not found.
    // Lookups run in the order iv_header, tv_content, btn_update, progress_bar, and only the first
    // missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ValvozoDialogUpdateBinding((LinearLayout) rootView, ivHeader, tvContent, btnUpdate, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tv_content gives a message ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
