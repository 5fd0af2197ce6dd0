/*
 * Gives typed access to the views of the valvozo_fragment_task_ad_web layout: a back and a close
 * icon, a progress bar, a tips row with its own close icon, a title, a top bar and a
 * CommonWebView. Both inflate overloads end in bind, and bind can also be called on a root that
 * was inflated elsewhere. bind looks up the nine children by id in a fixed order and constructs
 * the binding only when every one is found. Otherwise it throws, naming the first id that was
 * missing.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;
import com.zx.common.widget.CommonWebView;

public final class ValvozoFragmentTaskAdWebBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind; the nine child fields below were all
   * found by id beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView tipsClose;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final CommonWebView webview;

  /**
   * Stores the views exactly as passed, with no null checks, so a caller using this instead of
   * bind must supply real views.
   */
  public ValvozoFragmentTaskAdWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView close, @NonNull ProgressBar progress,
      @NonNull TextView tips, @NonNull ImageView tipsClose, @NonNull LinearLayout tipsLayout,
      @NonNull TextView title, @NonNull RelativeLayout top, @NonNull CommonWebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.progress = progress;
    this.tips = tips;
    this.tipsClose = tipsClose;
    this.tipsLayout = tipsLayout;
    this.title = title;
    this.top = top;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentTaskAdWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentTaskAdWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params; attaching is
    // left to addView, so a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.valvozo_fragment_task_ad_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentTaskAdWebBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each check leaves the labeled block at the first null, so later ids are never looked up; if
    // back exists but close does not, id still holds the close id on exit.
    missingId: {
      id = R.id.valvozo_task_ad_web_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.valvozo_task_ad_web_close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.valvozo_task_ad_web_progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.valvozo_task_ad_web_tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.valvozo_task_ad_web_tips_close;
      ImageView tipsClose = rootView.findViewById(id);
      if (tipsClose == null) {
        break missingId;
      }

      id = R.id.valvozo_task_ad_web_tips_layout;
      LinearLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_task_ad_web_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valvozo_task_ad_web_top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.valvozo_task_ad_webview;
      CommonWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new ValvozoFragmentTaskAdWebBinding((ConstraintLayout) rootView, back, close, progress,
          tips, tipsClose, tipsLayout, title, top, webview);
    }
    // Converts the id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
