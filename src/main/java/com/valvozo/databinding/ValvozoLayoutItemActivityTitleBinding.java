/*
 * Binds the activity title bar, a LinearLayout holding a back ImageView and two TextViews, to
 * final fields. inflate creates it from valvozo_layout_item_activity_title, and bind looks the
 * three views up by ID, throwing a NullPointerException that names the first one it cannot find.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

public final class ValvozoLayoutItemActivityTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView title;

  public ValvozoLayoutItemActivityTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull TextView other, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.other = other;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoLayoutItemActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoLayoutItemActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the LinearLayout root, not parent; attaching
    // happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.valvozo_layout_item_activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoLayoutItemActivityTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order back, other, title; if both back and title are missing, the
      // message names valvozo_activity_back because the block exits at the first null.
      id = R.id.valvozo_activity_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.valvozo_activity_other;
      TextView other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.valvozo_activity_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be one; getRoot later returns this
      // same object.
      return new ValvozoLayoutItemActivityTitleBinding((LinearLayout) rootView, back, other, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
