/*
 * Holds the splash layout's five required views, found once, so the splash screen code reaches its
 * ad container, image, icon, skip control and countdown text directly. Both inflate overloads end
 * in bind. bind looks up each id in a fixed order and returns the binding only when all five views
 * exist; the first absent one stops the search with a NullPointerException carrying its resource
 * name.
 */
package com.zx.zhuanqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.zhuanqian.R;

/**
 * The splash screen: the ad container, the splash image, the action icon and the skip button with
 * its countdown text.
 */
public final class YpjFragmentSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final LinearLayout skipLayout;

  @NonNull
  public final ImageView splashImage;

  private YpjFragmentSplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionIcon,
      @NonNull FrameLayout adContainer, @NonNull TextView countdownText,
      @NonNull LinearLayout skipLayout, @NonNull ImageView splashImage) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.adContainer = adContainer;
    this.countdownText = countdownText;
    this.skipLayout = skipLayout;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpjFragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent layout
    // parameters and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpjFragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the root by hand keeps the returned view the
    // layout's own root rather than the parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.ypj_fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpjFragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing, the code after the block
    // reports exactly that id. For example, a layout without skipLayout is reported as skipLayout
    // even though three earlier views were found.
    missingId: {
      id = R.id.actionIcon;
      ImageView actionIcon = rootView.findViewById(id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.skipLayout;
      LinearLayout skipLayout = rootView.findViewById(id);
      if (skipLayout == null) {
        break missingId;
      }

      id = R.id.splashImage;
      ImageView splashImage = rootView.findViewById(id);
      if (splashImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, the type that getRoot returns.
      return new YpjFragmentSplashBinding((FrameLayout) rootView, actionIcon, adContainer,
          countdownText, skipLayout, splashImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
