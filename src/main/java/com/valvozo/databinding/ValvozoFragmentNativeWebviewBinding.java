/*
 * Gives the in-app web page screen typed access to its web view, back and close icons, title text
 * and progress bar. inflate creates the tree and passes its root to bind. bind finds the five ids
 * in a fixed order, web view first and progress bar last, and either builds the binding or throws
 * an exception that names the first id it could not find.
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
import com.zx.common.widget.CommonWebView;

/**
 * Holds references to the views of the valvozo_fragment_native_webview layout. Every field is
 * non-null once an instance exists.
 */
public final class ValvozoFragmentNativeWebviewBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout, so the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonWebView webView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * progressBar comes from valvozo_webview_progress, whose id lacks the native prefix the other ids
   * share.
   */
  public ValvozoFragmentNativeWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull CommonWebView valvozoNativeWebview, @NonNull ImageView valvozoNativeWebviewBack,
      @NonNull ImageView valvozoNativeWebviewClose, @NonNull TextView valvozoNativeWebviewTitle,
      @NonNull ProgressBar valvozoWebviewProgress) {
    // Only assigns the fields. Direct callers must pass already found views in parameter order.
    this.rootView = rootView;
    this.webView = valvozoNativeWebview;
    this.backIcon = valvozoNativeWebviewBack;
    this.closeIcon = valvozoNativeWebviewClose;
    this.titleText = valvozoNativeWebviewTitle;
    this.progressBar = valvozoWebviewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentNativeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentNativeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.valvozo_fragment_native_webview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentNativeWebviewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still names the absent view.
    int id;
    missingId: {
      id = R.id.valvozo_native_webview;
      // Checked cast: a view under this id that is not a CommonWebView throws ClassCastException
      // here rather than yielding null.
      CommonWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.valvozo_native_webview_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.valvozo_native_webview_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.valvozo_native_webview_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The progress bar is looked up last, so its absence is reported only when the four views
      // before it were all found.
      id = R.id.valvozo_webview_progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ValvozoFragmentNativeWebviewBinding((LinearLayout) rootView, webView, backIcon,
          closeIcon, titleText, progressBar);
    }
    // Turns the failing id into a readable name, for example one ending in
    // id/valvozo_webview_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
