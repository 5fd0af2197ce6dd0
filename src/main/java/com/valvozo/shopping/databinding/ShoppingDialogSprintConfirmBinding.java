/*
 * Holds direct references to the children of the shopping_dialog_sprint_confirm layout, whose root
 * is a LinearLayout, so callers need no repeated findViewById calls. Both inflate overloads end in
 * bind, which looks up seven children by id in a fixed order. It either returns a fully populated
 * instance or throws naming the first id it could not find. Every field is final and set once, so
 * an instance never changes after construction.
 */
package com.valvozo.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvozo.shopping.R;

public final class ShoppingDialogSprintConfirmBinding implements ViewBinding {
  /**
   * Root view of this layout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView rightBtn;

  /**
   * Dialog title
   */
  @NonNull
  public final TextView title;

  /**
   * Stores the views as given, with no lookup or null check; bind is the path that confirms each
   * view exists before calling this.
   */
  public ShoppingDialogSprintConfirmBinding(@NonNull LinearLayout root, @NonNull TextView btn,
      @NonNull ConstraintLayout btnLayout, @NonNull TextView desc, @NonNull TextView leftBtn,
      @NonNull ImageView logo, @NonNull TextView rightBtn, @NonNull TextView title) {
    this.root = root;
    this.btn = btn;
    this.btnLayout = btnLayout;
    this.desc = desc;
    this.leftBtn = leftBtn;
    this.logo = logo;
    this.rightBtn = rightBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShoppingDialogSprintConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingDialogSprintConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but false lets the inflater build LayoutParams for that parent while
    // leaving the view unattached; attaching is then done by addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shopping_dialog_sprint_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingDialogSprintConfirmBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block past the return, so id still holds the failed id; if
    // desc is missing, btn and btnLayout resolve and id is shopping_sprint_dialog_desc when the
    // exception is built.
    missingId: {
      id = R.id.shopping_sprint_dialog_btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_dialog_btn_layout;
      ConstraintLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_dialog_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_dialog_left_btn;
      TextView leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_dialog_logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_dialog_right_btn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.shopping_sprint_dialog_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type fails here with
      // ClassCastException after all seven lookups, not with the missing-view message.
      return new ShoppingDialogSprintConfirmBinding((LinearLayout) rootView, btn, btnLayout, desc,
          leftBtn, logo, rightBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
