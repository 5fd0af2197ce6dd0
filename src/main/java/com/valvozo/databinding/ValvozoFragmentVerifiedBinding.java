/*
 * Holds the two text views of the verification result page, together with the root, for a caller
 * to fill. inflate creates the tree from the layout resource, and bind finds the ID card view and
 * then the name view before the constructor stores them; no text is set here.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_fragment_verified: the verified real name and ID card number.
 */
public final class ValvozoFragmentVerifiedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView verifiedIdCard;

  @NonNull
  public final TextView verifiedName;

  public ValvozoFragmentVerifiedBinding(@NonNull LinearLayout rootView, @NonNull TextView verifiedIdCard, @NonNull TextView verifiedName) {
    this.rootView = rootView;
    this.verifiedIdCard = verifiedIdCard;
    this.verifiedName = verifiedName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; attaching, if asked
    // for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.valvozo_fragment_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentVerifiedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID card view is looked up first, so if both views are absent the error names
      // verified_id_card.
      id = R.id.verified_id_card;
      TextView verifiedIdCard = rootView.findViewById(id);
      if (verifiedIdCard == null) {
        break missingId;
      }

      id = R.id.verified_name;
      TextView verifiedName = rootView.findViewById(id);
      if (verifiedName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; a different root element
      // type throws ClassCastException.
      return new ValvozoFragmentVerifiedBinding((LinearLayout) rootView, verifiedIdCard, verifiedName);
    }
    // Builds the message from the resource name of the id that failed and throws, so bind never
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
