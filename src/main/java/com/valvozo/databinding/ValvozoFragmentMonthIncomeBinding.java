/*
 * Gives the monthly-income screen typed access to the eleven child views of its layout plus the
 * root view. Each inflate overload builds the view tree and hands its root to bind. bind looks up
 * every required id under that root in a fixed order. It then either builds the binding from the
 * views it found or throws an exception naming the first id it did not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvozo.R;

/**
 * Holds direct references to the views of the valvozo_fragment_month_income layout, found once in
 * bind so callers never search the tree again. Every field is non-null once an instance exists.
 */
public final class ValvozoFragmentMonthIncomeBinding implements ViewBinding {
  /**
   * The layout's top view, the same object given to bind. bind casts it to LinearLayout, so the
   * layout's root element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ConstraintLayout helpLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final ImageView saveHelpIcon;

  @NonNull
  public final TextView saveTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView totalTitleText;

  /**
   * Parameters are named after layout ids, not fields: for example backIcon comes from
   * valvozo_month_income_back and saveText from valvozo_month_income_save.
   */
  public ValvozoFragmentMonthIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView valvozoMonthIncomeBack, @NonNull LinearLayout valvozoMonthIncomeEmpty,
      @NonNull ConstraintLayout valvozoMonthIncomeHelp, @NonNull RecyclerView valvozoMonthIncomeRecycler,
      @NonNull SmartRefreshLayout valvozoMonthIncomeRefresh, @NonNull TextView valvozoMonthIncomeSave,
      @NonNull ImageView valvozoMonthIncomeSaveHelp, @NonNull TextView valvozoMonthIncomeSaveTitle,
      @NonNull TextView valvozoMonthIncomeTitle, @NonNull TextView valvozoMonthIncomeTotal,
      @NonNull TextView valvozoMonthIncomeTotalTitle) {
    // Only assigns the fields and runs no lookup or null check. Callers other than bind must
    // therefore pass views they have already found, in this parameter order.
    this.rootView = rootView;
    this.backIcon = valvozoMonthIncomeBack;
    this.emptyLayout = valvozoMonthIncomeEmpty;
    this.helpLayout = valvozoMonthIncomeHelp;
    this.recyclerView = valvozoMonthIncomeRecycler;
    this.refreshLayout = valvozoMonthIncomeRefresh;
    this.saveText = valvozoMonthIncomeSave;
    this.saveHelpIcon = valvozoMonthIncomeSaveHelp;
    this.saveTitleText = valvozoMonthIncomeSaveTitle;
    this.titleText = valvozoMonthIncomeTitle;
    this.totalText = valvozoMonthIncomeTotal;
    this.totalTitleText = valvozoMonthIncomeTotalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentMonthIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. The caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentMonthIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching. The inflater still uses parent to build
    // the root's layout params, but it returns the inflated root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.valvozo_fragment_month_income, parent, false);
    if (attachToParent) {
      // Attachment happens by hand after inflation. With attachToParent true, parent must be
      // non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentMonthIncomeBinding bind(@NonNull View rootView) {
    // Set before every lookup, so that when a lookup fails and the block is left, it still holds
    // the id that was not found.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the error path. The
    // return at the end of the block is reached only when every lookup succeeded.
    missingId: {
      id = R.id.valvozo_month_income_back;
      // findViewById checks rootView itself and its descendants and returns the first match. If an
      // id is reused in the tree, it resolves to whichever view the search meets first.
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.valvozo_month_income_empty;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_month_income_help;
      ConstraintLayout helpLayout = rootView.findViewById(id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_month_income_recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.valvozo_month_income_refresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_month_income_save;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.valvozo_month_income_save_help;
      ImageView saveHelpIcon = rootView.findViewById(id);
      if (saveHelpIcon == null) {
        break missingId;
      }

      id = R.id.valvozo_month_income_save_title;
      TextView saveTitleText = rootView.findViewById(id);
      if (saveTitleText == null) {
        break missingId;
      }

      id = R.id.valvozo_month_income_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valvozo_month_income_total;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.valvozo_month_income_total_title;
      TextView totalTitleText = rootView.findViewById(id);
      if (totalTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, for
      // example a root inflated from some other layout.
      return new ValvozoFragmentMonthIncomeBinding((LinearLayout) rootView, backIcon, emptyLayout,
          helpLayout, recyclerView, refreshLayout, saveText, saveHelpIcon, saveTitleText,
          titleText, totalText, totalTitleText);
    }
    // Turns the numeric id into its full resource name so the message names the view. For example,
    // if only the help layout was absent, id still holds valvozo_month_income_help and the name
    // ends in id/valvozo_month_income_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
