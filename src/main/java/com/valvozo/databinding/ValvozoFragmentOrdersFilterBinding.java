/*
 * Holds typed references to the order filter layout: a toggle, a confirm button, 36 numbered
 * platform labels, and start and end date labels, all TextViews. The root is exposed both through
 * getRoot and as a public field. Both inflate overloads inflate the layout and end in bind. bind
 * checks each child ID in a fixed order and returns only when all 40 are found. The private
 * constructor means bind is the only way to get an instance, so every instance has passed those
 * checks. A missing view stops binding with an exception that names its resource ID.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Typed references to the views of the valvozo_fragment_orders_filter layout, the order filter
 * panel included by the orders screens: a toggle, the start and end date labels, 36 platform
 * labels and the confirm button. valvozoOrdersFilterLayout is the root itself.
 */
public final class ValvozoFragmentOrdersFilterBinding implements ViewBinding {
  /**
   * This field is private, unlike the child fields, and is read through getRoot. It holds the same
   * object as valvozoOrdersFilterLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * This is the first view bind looks up, so its ID is the one reported when it and any other view
   * are absent together.
   */
  @NonNull
  public final TextView valvozoOrderFilterToggle;
  /**
   * The confirm view is looked up second, right after the toggle and before all the platform
   * labels.
   */
  @NonNull
  public final TextView valvozoOrderSearchConfirm;
  /**
   * This is the first of 36 platform TextViews, numbered 1 to 36, and each is bound to the ID with
   * the same number. They are separate fields rather than an array, so any code that handles them
   * as a group has to name each one.
   */
  @NonNull
  public final TextView valvozoOrderSearchPlatform1;
  @NonNull
  public final TextView valvozoOrderSearchPlatform2;
  @NonNull
  public final TextView valvozoOrderSearchPlatform3;
  @NonNull
  public final TextView valvozoOrderSearchPlatform4;
  @NonNull
  public final TextView valvozoOrderSearchPlatform5;
  @NonNull
  public final TextView valvozoOrderSearchPlatform6;
  @NonNull
  public final TextView valvozoOrderSearchPlatform7;
  @NonNull
  public final TextView valvozoOrderSearchPlatform8;
  @NonNull
  public final TextView valvozoOrderSearchPlatform9;
  @NonNull
  public final TextView valvozoOrderSearchPlatform10;
  @NonNull
  public final TextView valvozoOrderSearchPlatform11;
  @NonNull
  public final TextView valvozoOrderSearchPlatform12;
  @NonNull
  public final TextView valvozoOrderSearchPlatform13;
  @NonNull
  public final TextView valvozoOrderSearchPlatform14;
  @NonNull
  public final TextView valvozoOrderSearchPlatform15;
  @NonNull
  public final TextView valvozoOrderSearchPlatform16;
  @NonNull
  public final TextView valvozoOrderSearchPlatform17;
  /**
   * The numbering in the field name follows the ID number exactly. For example, this field holds
   * the view found under the ID ending in platform18, so the two stay linked only through that
   * shared number.
   */
  @NonNull
  public final TextView valvozoOrderSearchPlatform18;
  @NonNull
  public final TextView valvozoOrderSearchPlatform19;
  @NonNull
  public final TextView valvozoOrderSearchPlatform20;
  @NonNull
  public final TextView valvozoOrderSearchPlatform21;
  @NonNull
  public final TextView valvozoOrderSearchPlatform22;
  @NonNull
  public final TextView valvozoOrderSearchPlatform23;
  @NonNull
  public final TextView valvozoOrderSearchPlatform24;
  @NonNull
  public final TextView valvozoOrderSearchPlatform25;
  @NonNull
  public final TextView valvozoOrderSearchPlatform26;
  @NonNull
  public final TextView valvozoOrderSearchPlatform27;
  @NonNull
  public final TextView valvozoOrderSearchPlatform28;
  @NonNull
  public final TextView valvozoOrderSearchPlatform29;
  @NonNull
  public final TextView valvozoOrderSearchPlatform30;
  @NonNull
  public final TextView valvozoOrderSearchPlatform31;
  @NonNull
  public final TextView valvozoOrderSearchPlatform32;
  @NonNull
  public final TextView valvozoOrderSearchPlatform33;
  @NonNull
  public final TextView valvozoOrderSearchPlatform34;
  @NonNull
  public final TextView valvozoOrderSearchPlatform35;
  /**
   * This is the last platform field, and bind checks it after platform35 and before the two date
   * labels.
   */
  @NonNull
  public final TextView valvozoOrderSearchPlatform36;
  /**
   * The end date label is declared and looked up before the start label, so if both are missing,
   * the error names the end label's ID.
   */
  @NonNull
  public final TextView valvozoOrderSearchTimeEnd;
  @NonNull
  public final TextView valvozoOrderSearchTimeStart;
  /**
   * This is not a separate child view. bind sets it to the root itself, so this field and
   * getRoot() give back the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout valvozoOrdersFilterLayout;
  /**
   * The constructor is private, so instances come only from bind. 40 parameters after the root are
   * TextViews, so arguments given in the wrong order would still compile but would put views into
   * the wrong fields. The argument list in bind must keep this exact order.
   */
  private ValvozoFragmentOrdersFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView valvozoOrderFilterToggle,
      @NonNull TextView valvozoOrderSearchConfirm,
      @NonNull TextView valvozoOrderSearchPlatform1,
      @NonNull TextView valvozoOrderSearchPlatform2,
      @NonNull TextView valvozoOrderSearchPlatform3,
      @NonNull TextView valvozoOrderSearchPlatform4,
      @NonNull TextView valvozoOrderSearchPlatform5,
      @NonNull TextView valvozoOrderSearchPlatform6,
      @NonNull TextView valvozoOrderSearchPlatform7,
      @NonNull TextView valvozoOrderSearchPlatform8,
      @NonNull TextView valvozoOrderSearchPlatform9,
      @NonNull TextView valvozoOrderSearchPlatform10,
      @NonNull TextView valvozoOrderSearchPlatform11,
      @NonNull TextView valvozoOrderSearchPlatform12,
      @NonNull TextView valvozoOrderSearchPlatform13,
      @NonNull TextView valvozoOrderSearchPlatform14,
      @NonNull TextView valvozoOrderSearchPlatform15,
      @NonNull TextView valvozoOrderSearchPlatform16,
      @NonNull TextView valvozoOrderSearchPlatform17,
      @NonNull TextView valvozoOrderSearchPlatform18,
      @NonNull TextView valvozoOrderSearchPlatform19,
      @NonNull TextView valvozoOrderSearchPlatform20,
      @NonNull TextView valvozoOrderSearchPlatform21,
      @NonNull TextView valvozoOrderSearchPlatform22,
      @NonNull TextView valvozoOrderSearchPlatform23,
      @NonNull TextView valvozoOrderSearchPlatform24,
      @NonNull TextView valvozoOrderSearchPlatform25,
      @NonNull TextView valvozoOrderSearchPlatform26,
      @NonNull TextView valvozoOrderSearchPlatform27,
      @NonNull TextView valvozoOrderSearchPlatform28,
      @NonNull TextView valvozoOrderSearchPlatform29,
      @NonNull TextView valvozoOrderSearchPlatform30,
      @NonNull TextView valvozoOrderSearchPlatform31,
      @NonNull TextView valvozoOrderSearchPlatform32,
      @NonNull TextView valvozoOrderSearchPlatform33,
      @NonNull TextView valvozoOrderSearchPlatform34,
      @NonNull TextView valvozoOrderSearchPlatform35,
      @NonNull TextView valvozoOrderSearchPlatform36,
      @NonNull TextView valvozoOrderSearchTimeEnd,
      @NonNull TextView valvozoOrderSearchTimeStart,
      @NonNull ConstraintLayout valvozoOrdersFilterLayout) {
    // Each assignment copies one parameter into the field of the same name. No lookup or null
    // check happens here, because bind has already done both.
    this.rootView = rootView;
    this.valvozoOrderFilterToggle = valvozoOrderFilterToggle;
    this.valvozoOrderSearchConfirm = valvozoOrderSearchConfirm;
    this.valvozoOrderSearchPlatform1 = valvozoOrderSearchPlatform1;
    this.valvozoOrderSearchPlatform2 = valvozoOrderSearchPlatform2;
    this.valvozoOrderSearchPlatform3 = valvozoOrderSearchPlatform3;
    this.valvozoOrderSearchPlatform4 = valvozoOrderSearchPlatform4;
    this.valvozoOrderSearchPlatform5 = valvozoOrderSearchPlatform5;
    this.valvozoOrderSearchPlatform6 = valvozoOrderSearchPlatform6;
    this.valvozoOrderSearchPlatform7 = valvozoOrderSearchPlatform7;
    this.valvozoOrderSearchPlatform8 = valvozoOrderSearchPlatform8;
    this.valvozoOrderSearchPlatform9 = valvozoOrderSearchPlatform9;
    this.valvozoOrderSearchPlatform10 = valvozoOrderSearchPlatform10;
    this.valvozoOrderSearchPlatform11 = valvozoOrderSearchPlatform11;
    this.valvozoOrderSearchPlatform12 = valvozoOrderSearchPlatform12;
    this.valvozoOrderSearchPlatform13 = valvozoOrderSearchPlatform13;
    this.valvozoOrderSearchPlatform14 = valvozoOrderSearchPlatform14;
    this.valvozoOrderSearchPlatform15 = valvozoOrderSearchPlatform15;
    this.valvozoOrderSearchPlatform16 = valvozoOrderSearchPlatform16;
    this.valvozoOrderSearchPlatform17 = valvozoOrderSearchPlatform17;
    this.valvozoOrderSearchPlatform18 = valvozoOrderSearchPlatform18;
    this.valvozoOrderSearchPlatform19 = valvozoOrderSearchPlatform19;
    this.valvozoOrderSearchPlatform20 = valvozoOrderSearchPlatform20;
    this.valvozoOrderSearchPlatform21 = valvozoOrderSearchPlatform21;
    this.valvozoOrderSearchPlatform22 = valvozoOrderSearchPlatform22;
    this.valvozoOrderSearchPlatform23 = valvozoOrderSearchPlatform23;
    this.valvozoOrderSearchPlatform24 = valvozoOrderSearchPlatform24;
    this.valvozoOrderSearchPlatform25 = valvozoOrderSearchPlatform25;
    this.valvozoOrderSearchPlatform26 = valvozoOrderSearchPlatform26;
    this.valvozoOrderSearchPlatform27 = valvozoOrderSearchPlatform27;
    this.valvozoOrderSearchPlatform28 = valvozoOrderSearchPlatform28;
    this.valvozoOrderSearchPlatform29 = valvozoOrderSearchPlatform29;
    this.valvozoOrderSearchPlatform30 = valvozoOrderSearchPlatform30;
    this.valvozoOrderSearchPlatform31 = valvozoOrderSearchPlatform31;
    this.valvozoOrderSearchPlatform32 = valvozoOrderSearchPlatform32;
    this.valvozoOrderSearchPlatform33 = valvozoOrderSearchPlatform33;
    this.valvozoOrderSearchPlatform34 = valvozoOrderSearchPlatform34;
    this.valvozoOrderSearchPlatform35 = valvozoOrderSearchPlatform35;
    this.valvozoOrderSearchPlatform36 = valvozoOrderSearchPlatform36;
    this.valvozoOrderSearchTimeEnd = valvozoOrderSearchTimeEnd;
    this.valvozoOrderSearchTimeStart = valvozoOrderSearchTimeStart;
    this.valvozoOrdersFilterLayout = valvozoOrdersFilterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the private root, which is the same object as the public
    // valvozoOrdersFilterLayout field.
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentOrdersFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegating with a null parent and false means the root gets no parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentOrdersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself, and the parent only
    // shapes its layout params. Attaching is done below with addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.valvozo_fragment_orders_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the same checks apply to both paths.
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentOrdersFilterBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block is left either by the return at its end or by a break from one of the 40
    // null checks. Because id is set before each search, a break leaves id equal to the ID that
    // was not found.
    missingId: {
      // findViewById checks the root and its descendants, so a view under this ID anywhere in the
      // tree satisfies the lookup.
      id = R.id.valvozo_order_filter_toggle;
      TextView valvozoOrderFilterToggle = rootView.findViewById(id);
      if (valvozoOrderFilterToggle == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_confirm;
      TextView valvozoOrderSearchConfirm = rootView.findViewById(id);
      if (valvozoOrderSearchConfirm == null) {
        break missingId;
      }

      // Platform lookups run from 1 to 36 in numeric order. For example, if platform17 and
      // platform30 are both absent, the break happens at 17 and only that ID appears in the
      // message.
      id = R.id.valvozo_order_search_platform1;
      TextView valvozoOrderSearchPlatform1 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform1 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform2;
      TextView valvozoOrderSearchPlatform2 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform2 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform3;
      TextView valvozoOrderSearchPlatform3 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform3 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform4;
      TextView valvozoOrderSearchPlatform4 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform4 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform5;
      TextView valvozoOrderSearchPlatform5 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform5 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform6;
      TextView valvozoOrderSearchPlatform6 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform6 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform7;
      TextView valvozoOrderSearchPlatform7 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform7 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform8;
      TextView valvozoOrderSearchPlatform8 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform8 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform9;
      TextView valvozoOrderSearchPlatform9 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform9 == null) {
        break missingId;
      }

      // Even at two-digit numbers the order stays numeric, so platform10 is checked right after
      // platform9.
      id = R.id.valvozo_order_search_platform10;
      TextView valvozoOrderSearchPlatform10 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform10 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform11;
      TextView valvozoOrderSearchPlatform11 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform11 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform12;
      TextView valvozoOrderSearchPlatform12 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform12 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform13;
      TextView valvozoOrderSearchPlatform13 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform13 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform14;
      TextView valvozoOrderSearchPlatform14 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform14 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform15;
      TextView valvozoOrderSearchPlatform15 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform15 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform16;
      TextView valvozoOrderSearchPlatform16 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform16 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform17;
      TextView valvozoOrderSearchPlatform17 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform17 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform18;
      TextView valvozoOrderSearchPlatform18 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform18 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform19;
      TextView valvozoOrderSearchPlatform19 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform19 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform20;
      TextView valvozoOrderSearchPlatform20 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform20 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform21;
      TextView valvozoOrderSearchPlatform21 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform21 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform22;
      TextView valvozoOrderSearchPlatform22 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform22 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform23;
      TextView valvozoOrderSearchPlatform23 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform23 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform24;
      TextView valvozoOrderSearchPlatform24 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform24 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform25;
      TextView valvozoOrderSearchPlatform25 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform25 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform26;
      TextView valvozoOrderSearchPlatform26 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform26 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform27;
      TextView valvozoOrderSearchPlatform27 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform27 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform28;
      TextView valvozoOrderSearchPlatform28 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform28 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform29;
      TextView valvozoOrderSearchPlatform29 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform29 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform30;
      TextView valvozoOrderSearchPlatform30 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform30 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform31;
      TextView valvozoOrderSearchPlatform31 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform31 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform32;
      TextView valvozoOrderSearchPlatform32 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform32 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform33;
      TextView valvozoOrderSearchPlatform33 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform33 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform34;
      TextView valvozoOrderSearchPlatform34 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform34 == null) {
        break missingId;
      }

      id = R.id.valvozo_order_search_platform35;
      TextView valvozoOrderSearchPlatform35 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform35 == null) {
        break missingId;
      }

      // This is the last platform check. Once it passes, all 36 labels and the two earlier views
      // are known to be non-null.
      id = R.id.valvozo_order_search_platform36;
      TextView valvozoOrderSearchPlatform36 = rootView.findViewById(id);
      if (valvozoOrderSearchPlatform36 == null) {
        break missingId;
      }

      // The end label is checked before the start label, which matches the order of the fields and
      // constructor parameters.
      id = R.id.valvozo_order_search_time_end;
      TextView valvozoOrderSearchTimeEnd = rootView.findViewById(id);
      if (valvozoOrderSearchTimeEnd == null) {
        break missingId;
      }

      // This is the final null check, and a break here leaves id equal to the start label's ID.
      id = R.id.valvozo_order_search_time_start;
      TextView valvozoOrderSearchTimeStart = rootView.findViewById(id);
      if (valvozoOrderSearchTimeStart == null) {
        break missingId;
      }

      // The root is taken by a cast instead of by findViewById, so it needs no null check. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the exception that
      // reports a missing ID.
      ConstraintLayout valvozoOrdersFilterLayout = (ConstraintLayout) rootView;

      // The root is cast again for the first argument, and the last argument is the same object,
      // so both root references in the new instance point to one view.
      return new ValvozoFragmentOrdersFilterBinding((ConstraintLayout) rootView,
          valvozoOrderFilterToggle, valvozoOrderSearchConfirm, valvozoOrderSearchPlatform1, valvozoOrderSearchPlatform2, valvozoOrderSearchPlatform3, valvozoOrderSearchPlatform4, valvozoOrderSearchPlatform5, valvozoOrderSearchPlatform6, valvozoOrderSearchPlatform7, valvozoOrderSearchPlatform8, valvozoOrderSearchPlatform9, valvozoOrderSearchPlatform10, valvozoOrderSearchPlatform11, valvozoOrderSearchPlatform12, valvozoOrderSearchPlatform13, valvozoOrderSearchPlatform14, valvozoOrderSearchPlatform15, valvozoOrderSearchPlatform16, valvozoOrderSearchPlatform17, valvozoOrderSearchPlatform18, valvozoOrderSearchPlatform19, valvozoOrderSearchPlatform20, valvozoOrderSearchPlatform21, valvozoOrderSearchPlatform22, valvozoOrderSearchPlatform23, valvozoOrderSearchPlatform24, valvozoOrderSearchPlatform25, valvozoOrderSearchPlatform26, valvozoOrderSearchPlatform27, valvozoOrderSearchPlatform28, valvozoOrderSearchPlatform29, valvozoOrderSearchPlatform30, valvozoOrderSearchPlatform31, valvozoOrderSearchPlatform32, valvozoOrderSearchPlatform33, valvozoOrderSearchPlatform34, valvozoOrderSearchPlatform35, valvozoOrderSearchPlatform36, valvozoOrderSearchTimeEnd, valvozoOrderSearchTimeStart,
          valvozoOrdersFilterLayout);
    }
    // getResourceName gives the full package:type/entry name for the ID left in id, so the message
    // shows a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers of inflate and bind are not forced to
    // catch it and see it only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
