/*
 * Holds typed references to the five child views of the invite screen's layout and to its
 * ConstraintLayout root, so callers reach them without their own findViewById calls. Both inflate
 * overloads inflate the layout and end in bind, and bind can also be called on a view tree that
 * already exists. bind looks up each child by ID in a fixed order and builds an instance only when
 * all five are found. If one is missing, it throws an exception that names the first ID it could
 * not find. Every field is final and is set once by the constructor.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvozo.R;

/**
 * Views of valvozo_fragment_invite: the background image, the invite code and text entries, the poster list and the share-poster button.
 */
public final class ValvozoFragmentInviteBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout, and getRoot returns this same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView valvozoInviteFriendsBg;

  @NonNull
  public final TextView valvozoInviteFriendsCode;

  @NonNull
  public final RecyclerView valvozoInviteFriendsRecyclerview;

  @NonNull
  public final TextView valvozoInviteFriendsTxt;

  @NonNull
  public final TextView valvozoInviteSharePosterBtn;

  public ValvozoFragmentInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView valvozoInviteFriendsBg, @NonNull TextView valvozoInviteFriendsCode, @NonNull RecyclerView valvozoInviteFriendsRecyclerview, @NonNull TextView valvozoInviteFriendsTxt, @NonNull TextView valvozoInviteSharePosterBtn) {
    this.rootView = rootView;
    this.valvozoInviteFriendsBg = valvozoInviteFriendsBg;
    this.valvozoInviteFriendsCode = valvozoInviteFriendsCode;
    this.valvozoInviteFriendsRecyclerview = valvozoInviteFriendsRecyclerview;
    this.valvozoInviteFriendsTxt = valvozoInviteFriendsTxt;
    this.valvozoInviteSharePosterBtn = valvozoInviteSharePosterBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and stays detached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for that parent's type.
    // attachToRoot is always false, so the inflater returns the layout's own root and not the
    // parent. Attaching happens by hand below, so a true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.valvozo_fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so a break out of this labelled block
    // leaves id holding the first ID that was not found.
    missingId: {
      id = R.id.valvozo_invite_friends_bg;
      ImageView valvozoInviteFriendsBg = rootView.findViewById(id);
      if (valvozoInviteFriendsBg == null) {
        break missingId;
      }

      id = R.id.valvozo_invite_friends_code;
      TextView valvozoInviteFriendsCode = rootView.findViewById(id);
      if (valvozoInviteFriendsCode == null) {
        break missingId;
      }

      id = R.id.valvozo_invite_friends_recyclerview;
      RecyclerView valvozoInviteFriendsRecyclerview = rootView.findViewById(id);
      if (valvozoInviteFriendsRecyclerview == null) {
        break missingId;
      }

      id = R.id.valvozo_invite_friends_txt;
      TextView valvozoInviteFriendsTxt = rootView.findViewById(id);
      if (valvozoInviteFriendsTxt == null) {
        break missingId;
      }

      id = R.id.valvozo_invite_share_poster_btn;
      TextView valvozoInviteSharePosterBtn = rootView.findViewById(id);
      if (valvozoInviteSharePosterBtn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // five children are present.
      return new ValvozoFragmentInviteBinding((ConstraintLayout) rootView, valvozoInviteFriendsBg, valvozoInviteFriendsCode, valvozoInviteFriendsRecyclerview, valvozoInviteFriendsTxt, valvozoInviteSharePosterBtn);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the layout ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
