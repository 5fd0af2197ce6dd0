/*
 * Gives a fragment typed access to the views of the valvozo_fragment_personinfo layout without
 * repeated lookups. Either inflate call builds the view tree from the layout resource, may add it
 * to a parent, and hands the root to bind. bind can also be called directly on a tree inflated
 * elsewhere. It looks up each required ID in a fixed order, stops at the first absent one and
 * reports it by resource name in a NullPointerException. Otherwise it passes the root and every
 * found view to the constructor, and getRoot later returns that same root.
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
 * Holds typed references to the 23 ID-bearing views of valvozo_fragment_personinfo, plus its
 * LinearLayout root. Every view is required. The fields are final and set once in bind, so views
 * added or replaced later are not reflected here.
 */
public final class ValvozoFragmentPersoninfoBinding implements ViewBinding {
  /**
   * This is the object that was passed to bind, narrowed by a cast to LinearLayout. The layout's
   * root element must therefore be a LinearLayout, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names are the view IDs in camel case: valvozo_person_info_about_tv becomes
   * valvozoPersonInfoAboutTv. The ID layoutNickName is already camel case, so it keeps its
   * spelling.
   */
  @NonNull
  public final LinearLayout layoutNickName;

  @NonNull
  public final LinearLayout valvozoDeleteAccount;

  @NonNull
  public final TextView valvozoPersonCreatedTime;

  @NonNull
  public final LinearLayout valvozoPersonInfoAbout;

  @NonNull
  public final TextView valvozoPersonInfoAboutTv;

  @NonNull
  public final LinearLayout valvozoPersonInfoClear;

  @NonNull
  public final TextView valvozoPersonInfoClearSize;

  /**
   * This is the only ImageView field; every other field is a LinearLayout or a TextView, and bind
   * casts each lookup to the field's declared type.
   */
  @NonNull
  public final ImageView valvozoPersonInfoIcon;

  @NonNull
  public final TextView valvozoPersonInfoLogout;

  @NonNull
  public final LinearLayout valvozoPersonInfoMobile;

  @NonNull
  public final TextView valvozoPersonInfoMobileTv;

  @NonNull
  public final TextView valvozoPersonInfoName;

  @NonNull
  public final TextView valvozoPersonInfoRecommender;

  @NonNull
  public final LinearLayout valvozoPersonInfoSex;

  @NonNull
  public final TextView valvozoPersonInfoSexTv;

  @NonNull
  public final LinearLayout valvozoPersonInfoVerify;

  @NonNull
  public final TextView valvozoPersonInfoVerifyTv;

  @NonNull
  public final LinearLayout valvozoPersonInfoWx;

  @NonNull
  public final TextView valvozoPersonInfoWxTv;

  @NonNull
  public final LinearLayout valvozoPersonPrivacySettings;

  @NonNull
  public final TextView valvozoPersonPrivacySettingsStatus;

  @NonNull
  public final TextView valvozoPersonServerAddressStatus;

  @NonNull
  public final LinearLayout valvozoPersonTest;

  /**
   * Stores the arguments as given and checks none of them. The null checks live in bind, so code
   * that calls this constructor directly must supply non-null views itself.
   */
  public ValvozoFragmentPersoninfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNickName, @NonNull LinearLayout valvozoDeleteAccount,
      @NonNull TextView valvozoPersonCreatedTime, @NonNull LinearLayout valvozoPersonInfoAbout,
      @NonNull TextView valvozoPersonInfoAboutTv, @NonNull LinearLayout valvozoPersonInfoClear,
      @NonNull TextView valvozoPersonInfoClearSize, @NonNull ImageView valvozoPersonInfoIcon,
      @NonNull TextView valvozoPersonInfoLogout, @NonNull LinearLayout valvozoPersonInfoMobile,
      @NonNull TextView valvozoPersonInfoMobileTv, @NonNull TextView valvozoPersonInfoName,
      @NonNull TextView valvozoPersonInfoRecommender, @NonNull LinearLayout valvozoPersonInfoSex,
      @NonNull TextView valvozoPersonInfoSexTv, @NonNull LinearLayout valvozoPersonInfoVerify,
      @NonNull TextView valvozoPersonInfoVerifyTv, @NonNull LinearLayout valvozoPersonInfoWx,
      @NonNull TextView valvozoPersonInfoWxTv, @NonNull LinearLayout valvozoPersonPrivacySettings,
      @NonNull TextView valvozoPersonPrivacySettingsStatus,
      @NonNull TextView valvozoPersonServerAddressStatus, @NonNull LinearLayout valvozoPersonTest) {
    this.rootView = rootView;
    this.layoutNickName = layoutNickName;
    this.valvozoDeleteAccount = valvozoDeleteAccount;
    this.valvozoPersonCreatedTime = valvozoPersonCreatedTime;
    this.valvozoPersonInfoAbout = valvozoPersonInfoAbout;
    this.valvozoPersonInfoAboutTv = valvozoPersonInfoAboutTv;
    this.valvozoPersonInfoClear = valvozoPersonInfoClear;
    this.valvozoPersonInfoClearSize = valvozoPersonInfoClearSize;
    this.valvozoPersonInfoIcon = valvozoPersonInfoIcon;
    this.valvozoPersonInfoLogout = valvozoPersonInfoLogout;
    this.valvozoPersonInfoMobile = valvozoPersonInfoMobile;
    this.valvozoPersonInfoMobileTv = valvozoPersonInfoMobileTv;
    this.valvozoPersonInfoName = valvozoPersonInfoName;
    this.valvozoPersonInfoRecommender = valvozoPersonInfoRecommender;
    this.valvozoPersonInfoSex = valvozoPersonInfoSex;
    this.valvozoPersonInfoSexTv = valvozoPersonInfoSexTv;
    this.valvozoPersonInfoVerify = valvozoPersonInfoVerify;
    this.valvozoPersonInfoVerifyTv = valvozoPersonInfoVerifyTv;
    this.valvozoPersonInfoWx = valvozoPersonInfoWx;
    this.valvozoPersonInfoWxTv = valvozoPersonInfoWxTv;
    this.valvozoPersonPrivacySettings = valvozoPersonPrivacySettings;
    this.valvozoPersonPrivacySettingsStatus = valvozoPersonPrivacySettingsStatus;
    this.valvozoPersonServerAddressStatus = valvozoPersonServerAddressStatus;
    this.valvozoPersonTest = valvozoPersonTest;
  }

  /**
   * Implements ViewBinding with the return type narrowed from View to LinearLayout, so callers get
   * the layout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. Without a parent, the inflater has no container
   * from which to build layout params for the root, so the returned root is detached.
   */
  @NonNull
  public static ValvozoFragmentPersoninfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot set to false, so the call returns the layout's own root
   * rather than the parent. The parent is still passed so the inflater can build layout params for
   * that root. If attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ValvozoFragmentPersoninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.valvozo_fragment_personinfo, parent, false);
    // The view is added before bind runs, so it is already in the parent even if bind then throws
    // for a missing ID.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a LinearLayout and which contains every
   * required ID. findViewById searches the root and all of its descendants, so the views may be
   * nested at any depth.
   */
  @NonNull
  public static ValvozoFragmentPersoninfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it survives the break and still holds the ID of
    // the lookup that failed.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the throw
    // below. The order of the checks decides which ID is reported when several are absent: if both
    // valvozo_person_info_sex and valvozo_person_test are missing, only valvozo_person_info_sex is
    // named.
    missingId: {
      id = R.id.layoutNickName;
      // findViewById is generic, so this assignment casts the result to LinearLayout. A view that
      // has this ID but a different class throws ClassCastException here, not the missing-ID
      // error.
      LinearLayout layoutNickName = rootView.findViewById(id);
      if (layoutNickName == null) {
        break missingId;
      }

      id = R.id.valvozo_delete_account;
      LinearLayout valvozoDeleteAccount = rootView.findViewById(id);
      if (valvozoDeleteAccount == null) {
        break missingId;
      }

      id = R.id.valvozo_person_created_time;
      TextView valvozoPersonCreatedTime = rootView.findViewById(id);
      if (valvozoPersonCreatedTime == null) {
        break missingId;
      }

      id = R.id.valvozo_person_info_about;
      LinearLayout valvozoPersonInfoAbout = rootView.findViewById(id);
      if (valvozoPersonInfoAbout == null) {
        break missingId;
      }

      id = R.id.valvozo_person_info_about_tv;
      TextView valvozoPersonInfoAboutTv = rootView.findViewById(id);
      if (valvozoPersonInfoAboutTv == null) {
        break missingId;
      }

      id = R.id.valvozo_person_info_clear;
      LinearLayout valvozoPersonInfoClear = rootView.findViewById(id);
      if (valvozoPersonInfoClear == null) {
        break missingId;
      }

      id = R.id.valvozo_person_info_clear_size;
      TextView valvozoPersonInfoClearSize = rootView.findViewById(id);
      if (valvozoPersonInfoClearSize == null) {
        break missingId;
      }

      id = R.id.valvozo_person_info_icon;
      // Same pattern with an ImageView target. The id assignment must stay before each lookup, or
      // a failure would be reported under the previous ID.
      ImageView valvozoPersonInfoIcon = rootView.findViewById(id);
      if (valvozoPersonInfoIcon == null) {
        break missingId;
      }

      id = R.id.valvozo_person_info_logout;
      TextView valvozoPersonInfoLogout = rootView.findViewById(id);
      if (valvozoPersonInfoLogout == null) {
        break missingId;
      }

      id = R.id.valvozo_person_info_mobile;
      LinearLayout valvozoPersonInfoMobile = rootView.findViewById(id);
      if (valvozoPersonInfoMobile == null) {
        break missingId;
      }

      id = R.id.valvozo_person_info_mobile_tv;
      TextView valvozoPersonInfoMobileTv = rootView.findViewById(id);
      if (valvozoPersonInfoMobileTv == null) {
        break missingId;
      }

      id = R.id.valvozo_person_info_name;
      TextView valvozoPersonInfoName = rootView.findViewById(id);
      if (valvozoPersonInfoName == null) {
        break missingId;
      }

      id = R.id.valvozo_person_info_recommender;
      TextView valvozoPersonInfoRecommender = rootView.findViewById(id);
      if (valvozoPersonInfoRecommender == null) {
        break missingId;
      }

      id = R.id.valvozo_person_info_sex;
      LinearLayout valvozoPersonInfoSex = rootView.findViewById(id);
      if (valvozoPersonInfoSex == null) {
        break missingId;
      }

      id = R.id.valvozo_person_info_sex_tv;
      TextView valvozoPersonInfoSexTv = rootView.findViewById(id);
      if (valvozoPersonInfoSexTv == null) {
        break missingId;
      }

      id = R.id.valvozo_person_info_verify;
      LinearLayout valvozoPersonInfoVerify = rootView.findViewById(id);
      if (valvozoPersonInfoVerify == null) {
        break missingId;
      }

      id = R.id.valvozo_person_info_verify_tv;
      TextView valvozoPersonInfoVerifyTv = rootView.findViewById(id);
      if (valvozoPersonInfoVerifyTv == null) {
        break missingId;
      }

      id = R.id.valvozo_person_info_wx;
      LinearLayout valvozoPersonInfoWx = rootView.findViewById(id);
      if (valvozoPersonInfoWx == null) {
        break missingId;
      }

      id = R.id.valvozo_person_info_wx_tv;
      TextView valvozoPersonInfoWxTv = rootView.findViewById(id);
      if (valvozoPersonInfoWxTv == null) {
        break missingId;
      }

      id = R.id.valvozo_person_privacy_settings;
      LinearLayout valvozoPersonPrivacySettings = rootView.findViewById(id);
      if (valvozoPersonPrivacySettings == null) {
        break missingId;
      }

      id = R.id.valvozo_person_privacy_settings_status;
      TextView valvozoPersonPrivacySettingsStatus = rootView.findViewById(id);
      if (valvozoPersonPrivacySettingsStatus == null) {
        break missingId;
      }

      id = R.id.valvozo_person_server_address_status;
      TextView valvozoPersonServerAddressStatus = rootView.findViewById(id);
      if (valvozoPersonServerAddressStatus == null) {
        break missingId;
      }

      id = R.id.valvozo_person_test;
      LinearLayout valvozoPersonTest = rootView.findViewById(id);
      if (valvozoPersonTest == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The argument order must match the
      // constructor's parameter order, which follows the field order.
      return new ValvozoFragmentPersoninfoBinding((LinearLayout) rootView, layoutNickName,
          valvozoDeleteAccount, valvozoPersonCreatedTime, valvozoPersonInfoAbout, valvozoPersonInfoAboutTv,
          valvozoPersonInfoClear, valvozoPersonInfoClearSize, valvozoPersonInfoIcon, valvozoPersonInfoLogout,
          valvozoPersonInfoMobile, valvozoPersonInfoMobileTv, valvozoPersonInfoName,
          valvozoPersonInfoRecommender, valvozoPersonInfoSex, valvozoPersonInfoSexTv,
          valvozoPersonInfoVerify, valvozoPersonInfoVerifyTv, valvozoPersonInfoWx, valvozoPersonInfoWxTv,
          valvozoPersonPrivacySettings, valvozoPersonPrivacySettingsStatus,
          valvozoPersonServerAddressStatus, valvozoPersonTest);
    }
    // This is reached only when a lookup returned null. The numeric ID becomes its resource name
    // for the message, for example "com.valvozo:id/valvozo_person_test".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception rather than a null return, so both inflate overloads
    // pass it straight to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
