/*
 * Gives typed, final references to the views of the valvozo_fragment_order_find layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, which looks up every child by ID and
 * passes the results to the constructor, so a binding exists only once all seven views were found.
 * getRoot returns that same LinearLayout for placing on screen.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

public final class ValvozoFragmentOrderFindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView valvozoFragmentOrderSearchBtn;

  @NonNull
  public final EditText valvozoFragmentOrderSearchNum;

  @NonNull
  public final ConstraintLayout valvozoFragmentOrderSearchNumBg;

  @NonNull
  public final TextView valvozoFragmentOrderSearchStep1Title;

  @NonNull
  public final TextView valvozoFragmentOrderSearchStep2Title;

  @NonNull
  public final ImageView valvozoOrderSearchStep1;

  @NonNull
  public final ImageView valvozoOrderSearchStep2;

  public ValvozoFragmentOrderFindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView valvozoFragmentOrderSearchBtn, @NonNull EditText valvozoFragmentOrderSearchNum,
      @NonNull ConstraintLayout valvozoFragmentOrderSearchNumBg,
      @NonNull TextView valvozoFragmentOrderSearchStep1Title,
      @NonNull TextView valvozoFragmentOrderSearchStep2Title,
      @NonNull ImageView valvozoOrderSearchStep1, @NonNull ImageView valvozoOrderSearchStep2) {
    this.rootView = rootView;
    this.valvozoFragmentOrderSearchBtn = valvozoFragmentOrderSearchBtn;
    this.valvozoFragmentOrderSearchNum = valvozoFragmentOrderSearchNum;
    this.valvozoFragmentOrderSearchNumBg = valvozoFragmentOrderSearchNumBg;
    this.valvozoFragmentOrderSearchStep1Title = valvozoFragmentOrderSearchStep1Title;
    this.valvozoFragmentOrderSearchStep2Title = valvozoFragmentOrderSearchStep2Title;
    this.valvozoOrderSearchStep1 = valvozoOrderSearchStep1;
    this.valvozoOrderSearchStep2 = valvozoOrderSearchStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentOrderFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentOrderFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can create matching layout parameters; attaching is
    // left to the step below, so the result is always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.valvozo_fragment_order_find, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentOrderFindBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first missing view in this order; for example, with the search button
    // present but the number field absent, id ends as valvozo_fragment_order_search_num and the
    // later views are never searched.
    missingId: {
      id = R.id.valvozo_fragment_order_search_btn;
      TextView valvozoFragmentOrderSearchBtn = rootView.findViewById(id);
      if (valvozoFragmentOrderSearchBtn == null) {
        break missingId;
      }

      id = R.id.valvozo_fragment_order_search_num;
      EditText valvozoFragmentOrderSearchNum = rootView.findViewById(id);
      if (valvozoFragmentOrderSearchNum == null) {
        break missingId;
      }

      id = R.id.valvozo_fragment_order_search_num_bg;
      ConstraintLayout valvozoFragmentOrderSearchNumBg = rootView.findViewById(id);
      if (valvozoFragmentOrderSearchNumBg == null) {
        break missingId;
      }

      id = R.id.valvozo_fragment_order_search_step1_title;
      TextView valvozoFragmentOrderSearchStep1Title = rootView.findViewById(id);
      if (valvozoFragmentOrderSearchStep1Title == null) {
        break missingId;
      }

      id = R.id.valvozo_fragment_order_search_step2_title;
      TextView valvozoFragmentOrderSearchStep2Title = rootView.findViewById(id);
      if (valvozoFragmentOrderSearchStep2Title == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_step1;
      ImageView valvozoOrderSearchStep1 = rootView.findViewById(id);
      if (valvozoOrderSearchStep1 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_step2;
      ImageView valvozoOrderSearchStep2 = rootView.findViewById(id);
      if (valvozoOrderSearchStep2 == null) {
        break missingId;
      }

      // The cast expects the passed root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ValvozoFragmentOrderFindBinding((LinearLayout) rootView, valvozoFragmentOrderSearchBtn,
          valvozoFragmentOrderSearchNum, valvozoFragmentOrderSearchNumBg,
          valvozoFragmentOrderSearchStep1Title, valvozoFragmentOrderSearchStep2Title,
          valvozoOrderSearchStep1, valvozoOrderSearchStep2);
    }
    // Reached only after a break; the numeric ID is turned into its resource name so the message
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
