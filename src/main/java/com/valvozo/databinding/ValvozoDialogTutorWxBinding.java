/*
 * Provides typed fields for the eight child views of valvozo_dialog_tutor_wx and its LinearLayout
 * root. inflate builds the layout, optionally attaches it, and calls bind on the result. bind
 * looks the ids up in a fixed order, avatar first and wx_button last, and throws a
 * NullPointerException naming the first that finds nothing. The binding only holds references, and
 * filling text, images and visibility is left to callers.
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
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_dialog_tutor_wx: the tutor's avatar, nickname and WeChat id, the copy button, the QR entry, and the empty state with its get button.
 */
public final class ValvozoDialogTutorWxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView valvozoDialogTutorAvatar;

  /**
   * LinearLayout found under the detail_layout id; bind uses a LinearLayout-typed lookup for it,
   * so another view type under this id fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout valvozoDialogTutorDetailLayout;

  @NonNull
  public final TextView valvozoDialogTutorGet;

  @NonNull
  public final TextView valvozoDialogTutorNick;

  /**
   * TextView found under the nothing id, bound separately from valvozoDialogTutorGet; both must
   * exist even if only one is shown at a time.
   */
  @NonNull
  public final TextView valvozoDialogTutorNothing;

  /**
   * ImageView, like the avatar field; the remaining children are TextViews.
   */
  @NonNull
  public final ImageView valvozoDialogTutorQrCode;

  @NonNull
  public final TextView valvozoDialogTutorWx;

  @NonNull
  public final TextView valvozoDialogTutorWxButton;

  /**
   * The order here matches the order bind passes the found views, and several parameters share a
   * type, so a reordering would still compile but bind the wrong view.
   */
  public ValvozoDialogTutorWxBinding(@NonNull LinearLayout rootView, @NonNull ImageView valvozoDialogTutorAvatar, @NonNull LinearLayout valvozoDialogTutorDetailLayout, @NonNull TextView valvozoDialogTutorGet, @NonNull TextView valvozoDialogTutorNick, @NonNull TextView valvozoDialogTutorNothing, @NonNull ImageView valvozoDialogTutorQrCode, @NonNull TextView valvozoDialogTutorWx, @NonNull TextView valvozoDialogTutorWxButton) {
    this.rootView = rootView;
    this.valvozoDialogTutorAvatar = valvozoDialogTutorAvatar;
    this.valvozoDialogTutorDetailLayout = valvozoDialogTutorDetailLayout;
    this.valvozoDialogTutorGet = valvozoDialogTutorGet;
    this.valvozoDialogTutorNick = valvozoDialogTutorNick;
    this.valvozoDialogTutorNothing = valvozoDialogTutorNothing;
    this.valvozoDialogTutorQrCode = valvozoDialogTutorQrCode;
    this.valvozoDialogTutorWx = valvozoDialogTutorWx;
    this.valvozoDialogTutorWxButton = valvozoDialogTutorWxButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoDialogTutorWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoDialogTutorWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only takes layout params from parent, and the explicit
    // addView then attaches when asked.
    View root = inflater.inflate(R.layout.valvozo_dialog_tutor_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoDialogTutorWxBinding bind(@NonNull View rootView) {
    int id;
    // A break exits this block with id still set to the id that failed; if avatar is found but
    // detail_layout is not, the message names detail_layout and later ids are skipped.
    missingId: {
      id = R.id.valvozo_dialog_tutor_avatar;
      ImageView valvozoDialogTutorAvatar = rootView.findViewById(id);
      if (valvozoDialogTutorAvatar == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_tutor_detail_layout;
      LinearLayout valvozoDialogTutorDetailLayout = rootView.findViewById(id);
      if (valvozoDialogTutorDetailLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_tutor_get;
      TextView valvozoDialogTutorGet = rootView.findViewById(id);
      if (valvozoDialogTutorGet == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_tutor_nick;
      TextView valvozoDialogTutorNick = rootView.findViewById(id);
      if (valvozoDialogTutorNick == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_tutor_nothing;
      TextView valvozoDialogTutorNothing = rootView.findViewById(id);
      if (valvozoDialogTutorNothing == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_tutor_qr_code;
      ImageView valvozoDialogTutorQrCode = rootView.findViewById(id);
      if (valvozoDialogTutorQrCode == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_tutor_wx;
      TextView valvozoDialogTutorWx = rootView.findViewById(id);
      if (valvozoDialogTutorWx == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_tutor_wx_button;
      TextView valvozoDialogTutorWxButton = rootView.findViewById(id);
      if (valvozoDialogTutorWxButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast then requires the layout's top
      // view to be a LinearLayout.
      return new ValvozoDialogTutorWxBinding((LinearLayout) rootView, valvozoDialogTutorAvatar, valvozoDialogTutorDetailLayout, valvozoDialogTutorGet, valvozoDialogTutorNick, valvozoDialogTutorNothing, valvozoDialogTutorQrCode, valvozoDialogTutorWx, valvozoDialogTutorWxButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
