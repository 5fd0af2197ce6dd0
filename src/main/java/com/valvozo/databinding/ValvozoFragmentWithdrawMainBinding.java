/*
 * Inflates the withdraw main screen and binds its RecyclerView and custom title view, following
 * the same path: inflate, then bind, which throws a NullPointerException naming the first missing
 * id.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;

public final class ValvozoFragmentWithdrawMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView mainRecycler;

  @NonNull
  public final LeftBackCenterTextTitleView mainTitle;

  /**
   * Parameter names follow the layout ids while the fields are named mainRecycler and mainTitle;
   * arguments are stored without null checks.
   */
  public ValvozoFragmentWithdrawMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView valvozoWithdrawMainRecycler,
      @NonNull LeftBackCenterTextTitleView toakeWithdrawMainTitle) {
    this.rootView = rootView;
    this.mainRecycler = valvozoWithdrawMainRecycler;
    this.mainTitle = toakeWithdrawMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentWithdrawMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentWithdrawMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating without attachment keeps the binding over the inflated
    // root rather than parent; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.valvozo_fragment_withdraw_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentWithdrawMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // The recycler is looked up first, so when both views are missing the error names the
      // recycler id.
      id = R.id.valvozo_withdraw_main_recycler;
      RecyclerView valvozoWithdrawMainRecycler = rootView.findViewById(id);
      if (valvozoWithdrawMainRecycler == null) {
        break missingId;
      }

      // The id must match the layout exactly as spelled, "toake" rather than "valvozo". Renaming it
      // on one side only makes every bind throw here.
      id = R.id.toake_withdraw_main_title;
      LeftBackCenterTextTitleView toakeWithdrawMainTitle = rootView.findViewById(id);
      if (toakeWithdrawMainTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ValvozoFragmentWithdrawMainBinding((LinearLayout) rootView, valvozoWithdrawMainRecycler,
          toakeWithdrawMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
