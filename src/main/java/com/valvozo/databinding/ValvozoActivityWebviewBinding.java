/*
 * Maps the web page activity's layout onto typed fields. Inflation leads into bind, which checks
 * each id in order. bind then either builds the binding through the private constructor or throws,
 * naming the first missing id.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * The web pages' activity: the title bar (an included layout with its own binding), a thin
 * progress bar and the web view.
 */
public final class ValvozoActivityWebviewBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so callers reach the top view through getRoot. bind requires
   * it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ValvozoLayoutItemActivityTitleBinding titleBar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to get an instance, and each of its views has been checked
   * first.
   */
  private ValvozoActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ValvozoLayoutItemActivityTitleBinding titleBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so root is this layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.valvozo_activity_webview, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title layout is wrapped only after the lookup found it.
      ValvozoLayoutItemActivityTitleBinding binding_titleBar = ValvozoLayoutItemActivityTitleBinding.bind(titleBar);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ValvozoActivityWebviewBinding((LinearLayout) rootView, progressBar,
          binding_titleBar, webView);
    }
    // Example: if webView is missing, progressBar and titleBar were found first. id holds
    // R.id.webView, and the message gives that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
