/*
 * Binds the guide web view layout, whose root is itself the only bound view, so bind looks nothing
 * up and stores the same CommonWebView in both fields.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;
import com.zx.common.widget.CommonWebView;

public final class ValvozoFragmentGuideWebviewBinding implements ViewBinding {
  @NonNull
  public final CommonWebView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final CommonWebView guideWebview;

  public ValvozoFragmentGuideWebviewBinding(@NonNull CommonWebView rootView,
      @NonNull CommonWebView guideWebview) {
    this.rootView = rootView;
    this.guideWebview = guideWebview;
  }

  @Override
  @NonNull
  public CommonWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentGuideWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentGuideWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.valvozo_fragment_guide_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentGuideWebviewBinding bind(@NonNull View rootView) {
    // With no lookup here to fail first, a null root is reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast, so the layout's top element has to be a CommonWebView or this
    // throws ClassCastException.
    CommonWebView guideWebview = (CommonWebView) rootView;

    return new ValvozoFragmentGuideWebviewBinding((CommonWebView) rootView, guideWebview);
  }
}
