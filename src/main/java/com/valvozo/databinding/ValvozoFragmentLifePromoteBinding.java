/*
 * Holds typed references to the six child views of the life-promotion layout and to its
 * LinearLayout root. These are a custom title bar, a header image, a description, a RecyclerView
 * list, and copy and share text views. Both inflate overloads inflate the layout and end in bind.
 * bind looks up each child in a fixed order and builds an instance only when every one is present.
 * Otherwise it throws an exception that names the first absent ID. The constructor stores the
 * references as given, and bind is the path that checks they exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;

/**
 * Views of valvozo_fragment_life_promote: the title bar, header image or description, the poster list, and the copy and share buttons.
 */
public final class ValvozoFragmentLifePromoteBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout, and getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView valvozoLifePromoteCopy;

  @NonNull
  public final TextView valvozoLifePromoteDesc;

  @NonNull
  public final ImageView valvozoLifePromoteHeader;

  @NonNull
  public final RecyclerView valvozoLifePromoteList;

  @NonNull
  public final TextView valvozoLifePromoteShare;

  /**
   * This field has the project's own title view class. The generic findViewById in bind casts to
   * that class, so a view of another class under this ID throws ClassCastException instead of
   * being reported as missing.
   */
  @NonNull
  public final LeftBackCenterTextTitleView valvozoLifePromoteTitleBar;

  public ValvozoFragmentLifePromoteBinding(@NonNull LinearLayout rootView, @NonNull TextView valvozoLifePromoteCopy, @NonNull TextView valvozoLifePromoteDesc, @NonNull ImageView valvozoLifePromoteHeader, @NonNull RecyclerView valvozoLifePromoteList, @NonNull TextView valvozoLifePromoteShare, @NonNull LeftBackCenterTextTitleView valvozoLifePromoteTitleBar) {
    this.rootView = rootView;
    this.valvozoLifePromoteCopy = valvozoLifePromoteCopy;
    this.valvozoLifePromoteDesc = valvozoLifePromoteDesc;
    this.valvozoLifePromoteHeader = valvozoLifePromoteHeader;
    this.valvozoLifePromoteList = valvozoLifePromoteList;
    this.valvozoLifePromoteShare = valvozoLifePromoteShare;
    this.valvozoLifePromoteTitleBar = valvozoLifePromoteTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentLifePromoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is left detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentLifePromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. The parent only
    // shapes its layout params, and a true attachToParent needs a non-null parent for the addView
    // call below.
    View root = inflater.inflate(R.layout.valvozo_fragment_life_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentLifePromoteBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check jumps past the return, and id then still holds the ID whose
    // lookup failed.
    missingId: {
      // The lookup order decides which ID is reported when several are absent. For example, if
      // both desc and share are missing, the break happens at desc because it is checked second,
      // and share is never reached.
      id = R.id.valvozo_life_promote_copy;
      TextView valvozoLifePromoteCopy = rootView.findViewById(id);
      if (valvozoLifePromoteCopy == null) {
        break missingId;
      }

      id = R.id.valvozo_life_promote_desc;
      TextView valvozoLifePromoteDesc = rootView.findViewById(id);
      if (valvozoLifePromoteDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_life_promote_header;
      ImageView valvozoLifePromoteHeader = rootView.findViewById(id);
      if (valvozoLifePromoteHeader == null) {
        break missingId;
      }

      id = R.id.valvozo_life_promote_list;
      RecyclerView valvozoLifePromoteList = rootView.findViewById(id);
      if (valvozoLifePromoteList == null) {
        break missingId;
      }

      id = R.id.valvozo_life_promote_share;
      TextView valvozoLifePromoteShare = rootView.findViewById(id);
      if (valvozoLifePromoteShare == null) {
        break missingId;
      }

      id = R.id.valvozo_life_promote_title_bar;
      LeftBackCenterTextTitleView valvozoLifePromoteTitleBar = rootView.findViewById(id);
      if (valvozoLifePromoteTitleBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all six
      // lookups have succeeded.
      return new ValvozoFragmentLifePromoteBinding((LinearLayout) rootView, valvozoLifePromoteCopy, valvozoLifePromoteDesc, valvozoLifePromoteHeader, valvozoLifePromoteList, valvozoLifePromoteShare, valvozoLifePromoteTitleBar);
    }
    // The numeric ID is resolved to its full resource name so the message shows the readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
