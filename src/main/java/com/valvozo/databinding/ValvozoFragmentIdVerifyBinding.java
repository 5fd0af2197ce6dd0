/*
 * Binds the ID-verification layout's two inputs and submit button to typed fields: inflate builds
 * the layout and passes its root to bind, which finds each view by ID and either returns the
 * binding or throws an exception naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_fragment_id_verify: the real-name and ID-number inputs and the submit button.
 */
public final class ValvozoFragmentIdVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText idCardInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView submit;

  /**
   * Stores the views unchecked; only bind guarantees they are non-null and belong to the same
   * tree.
   */
  public ValvozoFragmentIdVerifyBinding(@NonNull LinearLayout rootView, @NonNull EditText idCardInput, @NonNull EditText nameInput, @NonNull TextView submit) {
    this.rootView = rootView;
    this.idCardInput = idCardInput;
    this.nameInput = nameInput;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentIdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentIdVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root for bind; parent, when given, only
    // supplies layout parameters, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.valvozo_fragment_id_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentIdVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_card_input;
      EditText idCardInput = rootView.findViewById(id);
      if (idCardInput == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the layout's LinearLayout root, not one of
      // its children.
      return new ValvozoFragmentIdVerifyBinding((LinearLayout) rootView, idCardInput, nameInput, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
