/*
 * Gives typed access to the WeChat id update dialog: one editable input plus three text views.
 * inflate builds the tree and forwards its root to bind. bind looks up each id in turn, builds the
 * binding once all four are found, and otherwise throws, naming the first missing id. The fields
 * are final, so the binding always refers to the views of the tree it was bound to.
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
 * Views of valvozo_dialog_wx_update: the WeChat id editor: input, notice, example link and confirm button.
 */
public final class ValvozoDialogWxUpdateBinding implements ViewBinding {
  /**
   * This is the object bind received, cast to LinearLayout; a differently typed root fails that
   * cast.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound as EditText, so the view with this id must be an EditText or a subclass; the generic
   * lookup in bind casts on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final EditText valvozoDialogWxUpdateInput;

  @NonNull
  public final TextView valvozoDialogWxUpdateNotice;

  @NonNull
  public final TextView valvozoDialogWxUpdateExample;

  @NonNull
  public final TextView valvozoDialogWxUpdateConfirm;

  public ValvozoDialogWxUpdateBinding(@NonNull LinearLayout rootView, @NonNull EditText valvozoDialogWxUpdateInput, @NonNull TextView valvozoDialogWxUpdateNotice, @NonNull TextView valvozoDialogWxUpdateExample, @NonNull TextView valvozoDialogWxUpdateConfirm) {
    this.rootView = rootView;
    this.valvozoDialogWxUpdateInput = valvozoDialogWxUpdateInput;
    this.valvozoDialogWxUpdateNotice = valvozoDialogWxUpdateNotice;
    this.valvozoDialogWxUpdateExample = valvozoDialogWxUpdateExample;
    this.valvozoDialogWxUpdateConfirm = valvozoDialogWxUpdateConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogWxUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogWxUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given attach false, and addView attaches afterwards. This keeps bind
    // working on the layout root instead of the parent, and a null parent with a true flag fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.valvozo_dialog_wx_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogWxUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is input, notice, example, confirm. id is updated before each lookup, so a
    // break reports the first one missing; for example, a layout lacking both notice and confirm
    // reports notice.
    missingId: {
      id = R.id.valvozo_dialog_wx_update_input;
      EditText valvozoDialogWxUpdateInput = rootView.findViewById(id);
      if (valvozoDialogWxUpdateInput == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_wx_update_notice;
      TextView valvozoDialogWxUpdateNotice = rootView.findViewById(id);
      if (valvozoDialogWxUpdateNotice == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_wx_update_example;
      TextView valvozoDialogWxUpdateExample = rootView.findViewById(id);
      if (valvozoDialogWxUpdateExample == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_wx_update_confirm;
      TextView valvozoDialogWxUpdateConfirm = rootView.findViewById(id);
      if (valvozoDialogWxUpdateConfirm == null) {
        break missingId;
      }

      // This line is reached only when all four lookups found a view.
      return new ValvozoDialogWxUpdateBinding((LinearLayout) rootView, valvozoDialogWxUpdateInput, valvozoDialogWxUpdateNotice, valvozoDialogWxUpdateExample, valvozoDialogWxUpdateConfirm);
    }
    // The message gives the resource name of the failing id, such as one ending in
    // id/valvozo_dialog_wx_update_confirm, rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
