/*
 * Gives typed access to the valvozo_fragment_task_record_list layout: a RelativeLayout root
 * holding an empty-state LinearLayout, a RecyclerView and a SmartRefreshLayout. inflate produces
 * the root and passes it to bind, which requires all three children by id and throws, naming the
 * first one that is missing.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvozo.R;

public final class ValvozoFragmentTaskRecordListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Empty-state container; bind requires it no matter what the list holds, and it is the first
   * view checked.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  public ValvozoFragmentTaskRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout empty, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentTaskRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentTaskRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching happens through addView, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.valvozo_fragment_task_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentTaskRecordListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Checks run empty, then recycler, then refresh, and the first null ends the block with id set
    // to that view's id.
    missingId: {
      id = R.id.valvozo_task_record_empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.valvozo_task_record_recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.valvozo_task_record_refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, unlike the other task bindings, which cast to
      // ConstraintLayout.
      return new ValvozoFragmentTaskRecordListBinding((RelativeLayout) rootView, empty, recycler,
          refresh);
    }
    // Names the unresolved id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
