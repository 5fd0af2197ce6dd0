/*
 * Gives typed access to the views of the valvozo_fragment_task_exchange layout: a title bar, a
 * gold count and label, a marquee rate line in its own row, an amount editor with an all button, a
 * note, a submit button and a divider. inflate creates the root without attaching it and hands it
 * to bind, which finds the eleven children by id one at a time. Construction happens only when
 * every lookup returns a view. The first failure aborts with an exception that names that id.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.valvozo.R;
import com.valvozo.module.main.me.notice.MarqueeTextView;
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;

public final class ValvozoFragmentTaskExchangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView exchangeAll;

  @NonNull
  public final EditText exchangeEditor;

  @NonNull
  public final TextView exchangeNote;

  @NonNull
  public final SuperTextView exchangeSubmit;

  /**
   * The lookup assigns whatever view carries valvozo_task_exchange_rate to this MarqueeTextView
   * type, so the layout must declare that class or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final MarqueeTextView rate;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView golds;

  @NonNull
  public final TextView goldsTitle;

  /**
   * Kept as a plain View, so any view type under toake_exchange_devider1 satisfies the lookup.
   */
  @NonNull
  public final View exchangeDivider;

  /**
   * Bound from toake_task_exchange_title, not from valvozo_task_exchange_title, which fills the
   * separate title field.
   */
  @NonNull
  public final LeftBackCenterTextTitleView titleView;

  public ValvozoFragmentTaskExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exchangeAll, @NonNull EditText exchangeEditor,
      @NonNull TextView exchangeNote, @NonNull SuperTextView exchangeSubmit,
      @NonNull MarqueeTextView rate, @NonNull LinearLayout rateLayout, @NonNull TextView title,
      @NonNull TextView golds, @NonNull TextView goldsTitle, @NonNull View exchangeDivider,
      @NonNull LeftBackCenterTextTitleView titleView) {
    this.rootView = rootView;
    this.exchangeAll = exchangeAll;
    this.exchangeEditor = exchangeEditor;
    this.exchangeNote = exchangeNote;
    this.exchangeSubmit = exchangeSubmit;
    this.rate = rate;
    this.rateLayout = rateLayout;
    this.title = title;
    this.golds = golds;
    this.goldsTitle = goldsTitle;
    this.exchangeDivider = exchangeDivider;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentTaskExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentTaskExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so parent is used only for
    // layout params; the addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.valvozo_fragment_task_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentTaskExchangeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a break on the first null skips the rest, so only one
    // missing id is reported even if several are absent.
    missingId: {
      id = R.id.valvozo_exchange_all;
      TextView exchangeAll = rootView.findViewById(id);
      if (exchangeAll == null) {
        break missingId;
      }

      id = R.id.valvozo_exchange_editor;
      EditText exchangeEditor = rootView.findViewById(id);
      if (exchangeEditor == null) {
        break missingId;
      }

      id = R.id.valvozo_exchange_note;
      TextView exchangeNote = rootView.findViewById(id);
      if (exchangeNote == null) {
        break missingId;
      }

      id = R.id.valvozo_exchange_submit;
      SuperTextView exchangeSubmit = rootView.findViewById(id);
      if (exchangeSubmit == null) {
        break missingId;
      }

      // The income-record binding looks up these same rate ids, so both layouts must contain views
      // with them.
      id = R.id.valvozo_task_exchange_rate;
      MarqueeTextView rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.valvozo_task_exchange_rate_layout;
      LinearLayout rateLayout = rootView.findViewById(id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_task_exchange_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valvozo_task_golds;
      TextView golds = rootView.findViewById(id);
      if (golds == null) {
        break missingId;
      }

      id = R.id.valvozo_task_golds_title;
      TextView goldsTitle = rootView.findViewById(id);
      if (goldsTitle == null) {
        break missingId;
      }

      id = R.id.toake_exchange_devider1;
      View exchangeDivider = rootView.findViewById(id);
      if (exchangeDivider == null) {
        break missingId;
      }

      id = R.id.toake_task_exchange_title;
      LeftBackCenterTextTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Built only after all eleven lookups return views; the cast requires the bound root to be a
      // ConstraintLayout.
      return new ValvozoFragmentTaskExchangeBinding((ConstraintLayout) rootView, exchangeAll,
          exchangeEditor, exchangeNote, exchangeSubmit, rate, rateLayout, title, golds, goldsTitle,
          exchangeDivider, titleView);
    }
    // At this point id is the id whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
