/*
 * Binds the views of the valvozo_fragment_service layout to typed fields in one pass. inflate
 * builds the tree from that layout and passes its root to bind, which can also wrap a tree
 * inflated elsewhere. bind checks each ID in order and throws with the resource name of the first
 * absent one. Otherwise it hands all views to the constructor, and getRoot returns the same root
 * that bind received.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.valvozo.R;

/**
 * Holds typed references to the 19 ID-bearing views of valvozo_fragment_service, plus its
 * LinearLayout root. Every view is required, including the three Space views. Two of the fields
 * are SuperTextView, so the layout must declare that class for those IDs.
 */
public final class ValvozoFragmentServiceBinding implements ViewBinding {
  /**
   * bind casts the incoming root to LinearLayout, so a layout whose root is another class fails
   * with ClassCastException even when every ID is present.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView valvozoServiceBg1;

  @NonNull
  public final ImageView valvozoServiceBg2;

  /**
   * Declared with the library type, so callers can use SuperTextView's own methods without a cast.
   */
  @NonNull
  public final SuperTextView valvozoServiceCopyWxh;

  @NonNull
  public final TextView valvozoServiceDesc1;

  /**
   * Field names drop the underscores of the ID and join the digits: valvozo_service_desc_1_1
   * becomes valvozoServiceDesc11, which is a separate view from valvozoServiceDesc1.
   */
  @NonNull
  public final TextView valvozoServiceDesc11;

  @NonNull
  public final TextView valvozoServiceDesc12;

  @NonNull
  public final TextView valvozoServiceDesc2;

  @NonNull
  public final TextView valvozoServiceDesc21;

  @NonNull
  public final TextView valvozoServiceDesc22;

  @NonNull
  public final ImageView valvozoServiceExample1;

  @NonNull
  public final ImageView valvozoServiceExample2;

  @NonNull
  public final RelativeLayout valvozoServiceQrContainer;

  @NonNull
  public final ImageView valvozoServiceQrImg;

  @NonNull
  public final Space valvozoServiceSpace1;

  @NonNull
  public final Space valvozoServiceSpace2;

  @NonNull
  public final Space valvozoServiceSpace3;

  @NonNull
  public final TextView valvozoServiceTitle;

  @NonNull
  public final ImageView valvozoServiceWechatHeader;

  @NonNull
  public final SuperTextView valvozoServiceWechatNumber;

  /**
   * Assigns each argument unchanged, with no null checks. Only bind guarantees non-null values, so
   * direct callers must ensure them themselves.
   */
  public ValvozoFragmentServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView valvozoServiceBg1, @NonNull ImageView valvozoServiceBg2,
      @NonNull SuperTextView valvozoServiceCopyWxh, @NonNull TextView valvozoServiceDesc1,
      @NonNull TextView valvozoServiceDesc11, @NonNull TextView valvozoServiceDesc12,
      @NonNull TextView valvozoServiceDesc2, @NonNull TextView valvozoServiceDesc21,
      @NonNull TextView valvozoServiceDesc22, @NonNull ImageView valvozoServiceExample1,
      @NonNull ImageView valvozoServiceExample2,
      @NonNull RelativeLayout valvozoServiceQrContainer, @NonNull ImageView valvozoServiceQrImg,
      @NonNull Space valvozoServiceSpace1, @NonNull Space valvozoServiceSpace2,
      @NonNull Space valvozoServiceSpace3, @NonNull TextView valvozoServiceTitle,
      @NonNull ImageView valvozoServiceWechatHeader,
      @NonNull SuperTextView valvozoServiceWechatNumber) {
    this.rootView = rootView;
    this.valvozoServiceBg1 = valvozoServiceBg1;
    this.valvozoServiceBg2 = valvozoServiceBg2;
    this.valvozoServiceCopyWxh = valvozoServiceCopyWxh;
    this.valvozoServiceDesc1 = valvozoServiceDesc1;
    this.valvozoServiceDesc11 = valvozoServiceDesc11;
    this.valvozoServiceDesc12 = valvozoServiceDesc12;
    this.valvozoServiceDesc2 = valvozoServiceDesc2;
    this.valvozoServiceDesc21 = valvozoServiceDesc21;
    this.valvozoServiceDesc22 = valvozoServiceDesc22;
    this.valvozoServiceExample1 = valvozoServiceExample1;
    this.valvozoServiceExample2 = valvozoServiceExample2;
    this.valvozoServiceQrContainer = valvozoServiceQrContainer;
    this.valvozoServiceQrImg = valvozoServiceQrImg;
    this.valvozoServiceSpace1 = valvozoServiceSpace1;
    this.valvozoServiceSpace2 = valvozoServiceSpace2;
    this.valvozoServiceSpace3 = valvozoServiceSpace3;
    this.valvozoServiceTitle = valvozoServiceTitle;
    this.valvozoServiceWechatHeader = valvozoServiceWechatHeader;
    this.valvozoServiceWechatNumber = valvozoServiceWechatNumber;
  }

  /**
   * Returns the root as a LinearLayout, a narrower type than the View declared by ViewBinding, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent, so the root comes back detached and
   * without layout params built from a container.
   */
  @NonNull
  public static ValvozoFragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params here, because attachToRoot is passed as false; this method
   * decides attachment itself. With attachToParent true and a null parent, the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ValvozoFragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.valvozo_fragment_service, parent, false);
    // Attachment happens before bind, so if bind throws, the parent still holds the newly inflated
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source. findViewById searches the root and every descendant, so how
   * deeply a view is nested in the layout does not matter.
   */
  @NonNull
  public static ValvozoFragmentServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block past the return, leaving id set to the failing
    // ID. When several views are missing, only the first in this order is reported; for example,
    // valvozo_service_bg1 is named before valvozo_service_title.
    missingId: {
      id = R.id.valvozo_service_bg1;
      ImageView valvozoServiceBg1 = rootView.findViewById(id);
      if (valvozoServiceBg1 == null) {
        break missingId;
      }

      id = R.id.valvozo_service_bg2;
      ImageView valvozoServiceBg2 = rootView.findViewById(id);
      if (valvozoServiceBg2 == null) {
        break missingId;
      }

      id = R.id.valvozo_service_copy_wxh;
      // The generic findViewById call casts to SuperTextView at this assignment. A view of another
      // class under this ID therefore fails here with ClassCastException instead of the missing-ID
      // message.
      SuperTextView valvozoServiceCopyWxh = rootView.findViewById(id);
      if (valvozoServiceCopyWxh == null) {
        break missingId;
      }

      id = R.id.valvozo_service_desc_1;
      TextView valvozoServiceDesc1 = rootView.findViewById(id);
      if (valvozoServiceDesc1 == null) {
        break missingId;
      }

      id = R.id.valvozo_service_desc_1_1;
      TextView valvozoServiceDesc11 = rootView.findViewById(id);
      if (valvozoServiceDesc11 == null) {
        break missingId;
      }

      id = R.id.valvozo_service_desc_1_2;
      TextView valvozoServiceDesc12 = rootView.findViewById(id);
      if (valvozoServiceDesc12 == null) {
        break missingId;
      }

      id = R.id.valvozo_service_desc_2;
      TextView valvozoServiceDesc2 = rootView.findViewById(id);
      if (valvozoServiceDesc2 == null) {
        break missingId;
      }

      id = R.id.valvozo_service_desc_2_1;
      TextView valvozoServiceDesc21 = rootView.findViewById(id);
      if (valvozoServiceDesc21 == null) {
        break missingId;
      }

      id = R.id.valvozo_service_desc_2_2;
      TextView valvozoServiceDesc22 = rootView.findViewById(id);
      if (valvozoServiceDesc22 == null) {
        break missingId;
      }

      id = R.id.valvozo_service_example1;
      ImageView valvozoServiceExample1 = rootView.findViewById(id);
      if (valvozoServiceExample1 == null) {
        break missingId;
      }

      id = R.id.valvozo_service_example2;
      ImageView valvozoServiceExample2 = rootView.findViewById(id);
      if (valvozoServiceExample2 == null) {
        break missingId;
      }

      id = R.id.valvozo_service_qr_container;
      // The only container type among the looked-up views. Its children, such as the QR image, are
      // found by the same whole-tree search from the root.
      RelativeLayout valvozoServiceQrContainer = rootView.findViewById(id);
      if (valvozoServiceQrContainer == null) {
        break missingId;
      }

      id = R.id.valvozo_service_qr_img;
      ImageView valvozoServiceQrImg = rootView.findViewById(id);
      if (valvozoServiceQrImg == null) {
        break missingId;
      }

      id = R.id.valvozo_service_space1;
      Space valvozoServiceSpace1 = rootView.findViewById(id);
      if (valvozoServiceSpace1 == null) {
        break missingId;
      }

      id = R.id.valvozo_service_space2;
      Space valvozoServiceSpace2 = rootView.findViewById(id);
      if (valvozoServiceSpace2 == null) {
        break missingId;
      }

      id = R.id.valvozo_service_space3;
      Space valvozoServiceSpace3 = rootView.findViewById(id);
      if (valvozoServiceSpace3 == null) {
        break missingId;
      }

      id = R.id.valvozo_service_title;
      TextView valvozoServiceTitle = rootView.findViewById(id);
      if (valvozoServiceTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_service_wechat_header;
      ImageView valvozoServiceWechatHeader = rootView.findViewById(id);
      if (valvozoServiceWechatHeader == null) {
        break missingId;
      }

      id = R.id.valvozo_service_wechat_number;
      SuperTextView valvozoServiceWechatNumber = rootView.findViewById(id);
      if (valvozoServiceWechatNumber == null) {
        break missingId;
      }

      // Reached only if all 19 lookups returned non-null. The argument order mirrors the
      // constructor's parameters one for one.
      return new ValvozoFragmentServiceBinding((LinearLayout) rootView, valvozoServiceBg1,
          valvozoServiceBg2, valvozoServiceCopyWxh, valvozoServiceDesc1, valvozoServiceDesc11,
          valvozoServiceDesc12, valvozoServiceDesc2, valvozoServiceDesc21, valvozoServiceDesc22,
          valvozoServiceExample1, valvozoServiceExample2, valvozoServiceQrContainer, valvozoServiceQrImg,
          valvozoServiceSpace1, valvozoServiceSpace2, valvozoServiceSpace3, valvozoServiceTitle,
          valvozoServiceWechatHeader, valvozoServiceWechatNumber);
    }
    // id still holds the failed lookup's ID here, so the message names the first missing view, for
    // example "com.valvozo:id/valvozo_service_space2".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown instead of returning null, so both inflate
    // overloads propagate it to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
