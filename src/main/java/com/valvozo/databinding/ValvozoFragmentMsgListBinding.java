/*
 * Gives the message-list screen typed access to its empty-state views, list, refresh container and
 * title bar. inflate creates the tree and passes its root to bind. bind looks up five ids in order
 * and either builds the binding or throws an exception naming the first id it did not find.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvozo.R;
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;

/**
 * Holds references to the views of the valvozo_fragment_msg_list layout. Every field is non-null
 * once an instance exists.
 */
public final class ValvozoFragmentMsgListBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout, so the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyDescText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LeftBackCenterTextTitleView titleView;

  /**
   * Parameters carry the id names: valvozoMsgEmpty feeds emptyLayout, valvozoMsgEmptyDesc feeds
   * emptyDescText.
   */
  public ValvozoFragmentMsgListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout valvozoMsgEmpty, @NonNull TextView valvozoMsgEmptyDesc,
      @NonNull RecyclerView valvozoMsgRecycler, @NonNull SmartRefreshLayout valvozoMsgRefresh,
      @NonNull LeftBackCenterTextTitleView valvozoMsgTitle) {
    // Only assigns the fields, with no checks. Direct callers must pass already found views in
    // parameter order.
    this.rootView = rootView;
    this.emptyLayout = valvozoMsgEmpty;
    this.emptyDescText = valvozoMsgEmptyDesc;
    this.recyclerView = valvozoMsgRecycler;
    this.refreshLayout = valvozoMsgRefresh;
    this.titleView = valvozoMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.valvozo_fragment_msg_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentMsgListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it holds the first id that was not found.
    int id;
    // A break from this block skips the return and reaches the exception below.
    missingId: {
      id = R.id.valvozo_msg_empty;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_empty_desc;
      TextView emptyDescText = rootView.findViewById(id);
      if (emptyDescText == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_refresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_msg_title;
      // The cast to LeftBackCenterTextTitleView fails with ClassCastException, not null, if
      // another view class uses this id.
      LeftBackCenterTextTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ValvozoFragmentMsgListBinding((LinearLayout) rootView, emptyLayout, emptyDescText,
          recyclerView, refreshLayout, titleView);
    }
    // Resolves the failing id to its full resource name, for example one ending in
    // id/valvozo_msg_recycler when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
