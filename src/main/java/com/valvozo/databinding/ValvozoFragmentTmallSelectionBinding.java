/*
 * Gives typed access to the selection page's open button, its guide images and a nested binding
 * for the title bar. inflate builds the tree from the layout resource and passes it to bind. bind
 * looks up each view in field order and wraps the title bar's subtree in its own binding before
 * the constructor runs. Each instance belongs to one view tree.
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

/**
 * Views of valvozo_fragment_tmall_selection: the title bar, the five guide images and the open button.
 */
public final class ValvozoFragmentTmallSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView ivTmallUse1;

  @NonNull
  public final ImageView ivTmallUse2;

  @NonNull
  public final ImageView ivTmallUse3;

  @NonNull
  public final ImageView ivTmallUse4;

  @NonNull
  public final ImageView ivTmallUse5;

  /**
   * A binding, not a view, so the title bar's own views are reached through this object's fields
   * rather than through findViewById on rootView.
   */
  @NonNull
  public final ValvozoLayoutItemActivityTitleBinding titleBar;

  public ValvozoFragmentTmallSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOpen, @NonNull ImageView ivTmallUse1, @NonNull ImageView ivTmallUse2, @NonNull ImageView ivTmallUse3, @NonNull ImageView ivTmallUse4, @NonNull ImageView ivTmallUse5, @NonNull ValvozoLayoutItemActivityTitleBinding titleBar) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivTmallUse1 = ivTmallUse1;
    this.ivTmallUse2 = ivTmallUse2;
    this.ivTmallUse3 = ivTmallUse3;
    this.ivTmallUse4 = ivTmallUse4;
    this.ivTmallUse5 = ivTmallUse5;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentTmallSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentTmallSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; parent
    // only supplies layout parameters, and a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.valvozo_fragment_tmall_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails at the first absent id, skipping the remaining lookups, and never builds a partial
   * binding.
   */
  @NonNull
  public static ValvozoFragmentTmallSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_open is checked first, so if it is missing no image lookup runs at all.
      id = R.id.btn_open;
      TextView btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.iv_tmall_use1;
      ImageView ivTmallUse1 = rootView.findViewById(id);
      if (ivTmallUse1 == null) {
        break missingId;
      }

      id = R.id.iv_tmall_use2;
      ImageView ivTmallUse2 = rootView.findViewById(id);
      if (ivTmallUse2 == null) {
        break missingId;
      }

      id = R.id.iv_tmall_use3;
      ImageView ivTmallUse3 = rootView.findViewById(id);
      if (ivTmallUse3 == null) {
        break missingId;
      }

      id = R.id.iv_tmall_use4;
      ImageView ivTmallUse4 = rootView.findViewById(id);
      if (ivTmallUse4 == null) {
        break missingId;
      }

      id = R.id.iv_tmall_use5;
      ImageView ivTmallUse5 = rootView.findViewById(id);
      if (ivTmallUse5 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because only the nested binding's bind receives it; the types of the
      // title bar's children are checked there, not here.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before the constructor, so any failure inside it propagates from that
      // call before this binding exists, and the message below is not reached.
      ValvozoLayoutItemActivityTitleBinding binding_titleBar = ValvozoLayoutItemActivityTitleBinding.bind(titleBar);

      // The root cast assumes the layout's top element is a LinearLayout; otherwise this throws
      // ClassCastException after all lookups succeeded.
      return new ValvozoFragmentTmallSelectionBinding((LinearLayout) rootView, btnOpen, ivTmallUse1, ivTmallUse2, ivTmallUse3, ivTmallUse4, ivTmallUse5, binding_titleBar);
    }
    // Reached only through a break, with id holding the first id that returned null; for example
    // R.id.iv_tmall_use3 when the first two images were found but the third was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
