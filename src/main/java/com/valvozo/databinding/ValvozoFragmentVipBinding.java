/*
 * Wraps an already inflated layout tree in an object that holds typed references to its named
 * views, so callers read fields instead of repeating id lookups. Control flows from either inflate
 * overload into bind, which calls findViewById once per id in a fixed order and hands every result
 * to the constructor, whose only work is storing them. The first id that has no matching view
 * stops the scan and ends bind with a NullPointerException naming that id, so a binding either
 * holds every view or is never created. All fields are final and set once, so the object shares no
 * mutable state; it only keeps the views alive.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.valvozo.R;
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;

/**
 * Holds one reference to each view of the R.layout.valvozo_fragment_vip layout that has an id listed
 * in bind(). The views are located once when the object is built, not on each access. The
 * references keep those views reachable for as long as this object is.
 */
public final class ValvozoFragmentVipBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind obtains it by casting the view it
   * was given, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View rather than a subclass, so whatever class the layout uses under this id
   * is accepted without a cast failure.
   */
  @NonNull
  public final View appDescBg;

  @NonNull
  public final TextView appDescLogo;

  @NonNull
  public final TextView appDescTitle;

  @NonNull
  public final ImageView appDescVideo;

  @NonNull
  public final TextView arrowDesc;

  @NonNull
  public final ConstraintLayout arrowLayout;

  @NonNull
  public final ConstraintLayout arrowSubLayout;

  @NonNull
  public final ImageView example1;

  @NonNull
  public final ImageView example2;

  @NonNull
  public final ImageView example3;

  @NonNull
  public final TextView highestDesc;

  @NonNull
  public final ConstraintLayout highestLayout;

  @NonNull
  public final TextView highestTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView infoBg;

  @NonNull
  public final ImageView level1;

  @NonNull
  public final ImageView level2;

  @NonNull
  public final ImageView level3;

  @NonNull
  public final ImageView level3Icon;

  @NonNull
  public final ImageView level3InfoBg;

  @NonNull
  public final TextView level3Level;

  @NonNull
  public final TextView level3Nickname;

  @NonNull
  public final ImageView levelArrow1;

  @NonNull
  public final ImageView levelArrow2;

  @NonNull
  public final ImageView lifeGif1;

  @NonNull
  public final ImageView lifeGif2;

  @NonNull
  public final ImageView lifeGif3;

  @NonNull
  public final ImageView lifeLevel1;

  @NonNull
  public final ImageView lifeLevel2;

  @NonNull
  public final ImageView lifeLevel3;

  @NonNull
  public final ImageView lifeLevelArrow1;

  @NonNull
  public final ImageView lifeLevelArrow2;

  @NonNull
  public final TextView lifeTitle1;

  @NonNull
  public final TextView lifeTitle2;

  @NonNull
  public final TextView lifeTitle3;

  /**
   * Scrolling container; if the layout nests other views inside it, findViewById still reaches
   * them, because lookups search the whole subtree from the root.
   */
  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final Space middle;

  @NonNull
  public final Space middle2;

  @NonNull
  public final TextView msgDesc;

  @NonNull
  public final ImageView msgIcon;

  @NonNull
  public final ConstraintLayout msgLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final Space space1;

  /**
   * Project-specific title view type; bind needs the view under its id to be an instance of this
   * class.
   */
  @NonNull
  public final LeftBackCenterTextTitleView title;

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final ImageView unlock1;

  @NonNull
  public final ImageView unlock2;

  @NonNull
  public final ImageView unlock3;

  /**
   * Button typed as the third-party SuperTextView, so the layout must declare exactly that class
   * (or a subclass) under this id.
   */
  @NonNull
  public final SuperTextView updateBtn;

  @NonNull
  public final TextView updateBtnDesc;

  @NonNull
  public final ConstraintLayout upgradeLayout;

  /**
   * Typed as LinearLayout, which lets callers add rows to it directly with addView.
   */
  @NonNull
  public final LinearLayout upgradeList;

  @NonNull
  public final TextView userHighest;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final TextView userLevel;

  /**
   * Last field and last constructor argument; bind also looks it up last, so it is reported
   * missing only when every earlier id was found.
   */
  @NonNull
  public final ImageView highestMedal;

  public ValvozoFragmentVipBinding(@NonNull ConstraintLayout rootView, @NonNull View appDescBg,
      @NonNull TextView appDescLogo, @NonNull TextView appDescTitle,
      @NonNull ImageView appDescVideo, @NonNull TextView arrowDesc,
      @NonNull ConstraintLayout arrowLayout, @NonNull ConstraintLayout arrowSubLayout,
      @NonNull ImageView example1, @NonNull ImageView example2, @NonNull ImageView example3,
      @NonNull TextView highestDesc, @NonNull ConstraintLayout highestLayout,
      @NonNull TextView highestTitle, @NonNull ImageView icon, @NonNull ImageView infoBg,
      @NonNull ImageView level1, @NonNull ImageView level2, @NonNull ImageView level3,
      @NonNull ImageView level3Icon, @NonNull ImageView level3InfoBg, @NonNull TextView level3Level,
      @NonNull TextView level3Nickname, @NonNull ImageView levelArrow1,
      @NonNull ImageView levelArrow2, @NonNull ImageView lifeGif1, @NonNull ImageView lifeGif2,
      @NonNull ImageView lifeGif3, @NonNull ImageView lifeLevel1, @NonNull ImageView lifeLevel2,
      @NonNull ImageView lifeLevel3, @NonNull ImageView lifeLevelArrow1,
      @NonNull ImageView lifeLevelArrow2, @NonNull TextView lifeTitle1,
      @NonNull TextView lifeTitle2, @NonNull TextView lifeTitle3, @NonNull NestedScrollView main,
      @NonNull Space middle, @NonNull Space middle2, @NonNull TextView msgDesc,
      @NonNull ImageView msgIcon, @NonNull ConstraintLayout msgLayout, @NonNull TextView nickname,
      @NonNull TextView progressTitle, @NonNull Space space1,
      @NonNull LeftBackCenterTextTitleView title, @NonNull ImageView titleBg,
      @NonNull ImageView unlock1, @NonNull ImageView unlock2, @NonNull ImageView unlock3,
      @NonNull SuperTextView updateBtn, @NonNull TextView updateBtnDesc,
      @NonNull ConstraintLayout upgradeLayout, @NonNull LinearLayout upgradeList,
      @NonNull TextView userHighest, @NonNull ConstraintLayout userInfoLayout,
      @NonNull TextView userLevel, @NonNull ImageView highestMedal) {
    // Plain assignments with no lookup or validation; all checking happened in bind before this
    // constructor was reached.
    this.rootView = rootView;
    this.appDescBg = appDescBg;
    this.appDescLogo = appDescLogo;
    this.appDescTitle = appDescTitle;
    this.appDescVideo = appDescVideo;
    this.arrowDesc = arrowDesc;
    this.arrowLayout = arrowLayout;
    this.arrowSubLayout = arrowSubLayout;
    this.example1 = example1;
    this.example2 = example2;
    this.example3 = example3;
    this.highestDesc = highestDesc;
    this.highestLayout = highestLayout;
    this.highestTitle = highestTitle;
    this.icon = icon;
    this.infoBg = infoBg;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.level3Icon = level3Icon;
    this.level3InfoBg = level3InfoBg;
    this.level3Level = level3Level;
    this.level3Nickname = level3Nickname;
    this.levelArrow1 = levelArrow1;
    this.levelArrow2 = levelArrow2;
    this.lifeGif1 = lifeGif1;
    this.lifeGif2 = lifeGif2;
    this.lifeGif3 = lifeGif3;
    this.lifeLevel1 = lifeLevel1;
    this.lifeLevel2 = lifeLevel2;
    this.lifeLevel3 = lifeLevel3;
    this.lifeLevelArrow1 = lifeLevelArrow1;
    this.lifeLevelArrow2 = lifeLevelArrow2;
    this.lifeTitle1 = lifeTitle1;
    this.lifeTitle2 = lifeTitle2;
    this.lifeTitle3 = lifeTitle3;
    this.main = main;
    this.middle = middle;
    this.middle2 = middle2;
    this.msgDesc = msgDesc;
    this.msgIcon = msgIcon;
    this.msgLayout = msgLayout;
    this.nickname = nickname;
    this.progressTitle = progressTitle;
    this.space1 = space1;
    this.title = title;
    this.titleBg = titleBg;
    this.unlock1 = unlock1;
    this.unlock2 = unlock2;
    this.unlock3 = unlock3;
    this.updateBtn = updateBtn;
    this.updateBtnDesc = updateBtnDesc;
    this.upgradeLayout = upgradeLayout;
    this.upgradeList = upgradeList;
    this.userHighest = userHighest;
    this.userInfoLayout = userInfoLayout;
    this.userLevel = userLevel;
    this.highestMedal = highestMedal;
  }

  /**
   * Returns the same root instance on every call, typed as ConstraintLayout rather than View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout params from and the
   * root's own layout width and height attributes take no effect until the view is added
   * somewhere.
   */
  @NonNull
  public static ValvozoFragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller choose attachment while still binding against the inflated root. If
   * attachToParent is true, parent must not be null, otherwise parent.addView throws
   * NullPointerException before any binding is built.
   */
  @NonNull
  public static ValvozoFragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, with true, LayoutInflater returns the parent
    // rather than the new root, and bind would then search from the wrong view. Passing parent
    // still lets the inflater build layout params for the root from its layout attributes.
    View root = inflater.inflate(R.layout.valvozo_fragment_vip, parent, false);
    // The view is added to parent before bind runs, so if a required id is missing the exception
    // leaves the new view already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView in a fixed sequence and builds the binding only when
   * all are present. A view of the wrong class under an id fails with ClassCastException at the
   * assignment, because findViewById's generic result is cast at the call site; it does not take
   * the missing-id path.
   */
  @NonNull
  public static ValvozoFragmentVipBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found, for use in the error message.
    int id;
    // Labeled block used as a single exit for failures: each break skips the remaining lookups and
    // the return, landing on the throw below.
    missingId: {
      // Lookup order decides which missing id is reported; if several ids are absent, only the
      // first in this sequence appears in the exception.
      id = R.id.valvozo_vip_app_desc_bg;
      // findViewById checks rootView itself and then its descendants, returning null when no view
      // carries the id.
      View appDescBg = rootView.findViewById(id);
      if (appDescBg == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_app_desc_logo;
      TextView appDescLogo = rootView.findViewById(id);
      if (appDescLogo == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_app_desc_title;
      TextView appDescTitle = rootView.findViewById(id);
      if (appDescTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_app_desc_video;
      ImageView appDescVideo = rootView.findViewById(id);
      if (appDescVideo == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_arrow_desc;
      TextView arrowDesc = rootView.findViewById(id);
      if (arrowDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_arrow_layout;
      ConstraintLayout arrowLayout = rootView.findViewById(id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_arrow_sub_layout;
      ConstraintLayout arrowSubLayout = rootView.findViewById(id);
      if (arrowSubLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_example1;
      ImageView example1 = rootView.findViewById(id);
      if (example1 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_example2;
      ImageView example2 = rootView.findViewById(id);
      if (example2 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_example3;
      ImageView example3 = rootView.findViewById(id);
      if (example3 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_highest_desc;
      TextView highestDesc = rootView.findViewById(id);
      if (highestDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_highest_layout;
      ConstraintLayout highestLayout = rootView.findViewById(id);
      if (highestLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_highest_title;
      TextView highestTitle = rootView.findViewById(id);
      if (highestTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_info_bg;
      ImageView infoBg = rootView.findViewById(id);
      if (infoBg == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_level_1;
      ImageView level1 = rootView.findViewById(id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_level_2;
      ImageView level2 = rootView.findViewById(id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_level_3;
      ImageView level3 = rootView.findViewById(id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_level3_icon;
      ImageView level3Icon = rootView.findViewById(id);
      if (level3Icon == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_level3_info_bg;
      ImageView level3InfoBg = rootView.findViewById(id);
      if (level3InfoBg == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_level3_level;
      TextView level3Level = rootView.findViewById(id);
      if (level3Level == null) {
        break missingId;
      }

      // The id name is spelled as the layout defines it; the field name differs, so renaming
      // either side must keep this mapping.
      id = R.id.valvozo_vip_level3_nikename;
      TextView level3Nickname = rootView.findViewById(id);
      if (level3Nickname == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_level_arrow1;
      ImageView levelArrow1 = rootView.findViewById(id);
      if (levelArrow1 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_level_arrow2;
      ImageView levelArrow2 = rootView.findViewById(id);
      if (levelArrow2 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_life_gif_1;
      ImageView lifeGif1 = rootView.findViewById(id);
      if (lifeGif1 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_life_gif_2;
      ImageView lifeGif2 = rootView.findViewById(id);
      if (lifeGif2 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_life_gif_3;
      ImageView lifeGif3 = rootView.findViewById(id);
      if (lifeGif3 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_life_level_1;
      ImageView lifeLevel1 = rootView.findViewById(id);
      if (lifeLevel1 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_life_level_2;
      ImageView lifeLevel2 = rootView.findViewById(id);
      if (lifeLevel2 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_life_level_3;
      ImageView lifeLevel3 = rootView.findViewById(id);
      if (lifeLevel3 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_life_level_arrow1;
      ImageView lifeLevelArrow1 = rootView.findViewById(id);
      if (lifeLevelArrow1 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_life_level_arrow2;
      ImageView lifeLevelArrow2 = rootView.findViewById(id);
      if (lifeLevelArrow2 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_life_title_1;
      TextView lifeTitle1 = rootView.findViewById(id);
      if (lifeTitle1 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_life_title_2;
      TextView lifeTitle2 = rootView.findViewById(id);
      if (lifeTitle2 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_life_title_3;
      TextView lifeTitle3 = rootView.findViewById(id);
      if (lifeTitle3 == null) {
        break missingId;
      }

      // Assigning to a NestedScrollView variable performs the real type check; a non-scroll view
      // under this id throws ClassCastException here.
      id = R.id.valvozo_vip_main;
      NestedScrollView main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // Space views draw nothing, yet they are required like every other id here; removing one
      // from the layout makes bind fail.
      id = R.id.valvozo_vip_middle;
      Space middle = rootView.findViewById(id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_middle2;
      Space middle2 = rootView.findViewById(id);
      if (middle2 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_msg_desc;
      TextView msgDesc = rootView.findViewById(id);
      if (msgDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_msg_icon;
      ImageView msgIcon = rootView.findViewById(id);
      if (msgIcon == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_msg_layout;
      ConstraintLayout msgLayout = rootView.findViewById(id);
      if (msgLayout == null) {
        break missingId;
      }

      // As with the level3 nickname, the resource id and the field name are spelled differently
      // and must be kept in step by hand.
      id = R.id.valvozo_vip_nikename;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_progress_title;
      TextView progressTitle = rootView.findViewById(id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_space1;
      Space space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_title;
      // Requires the custom title class; a plain view under this id would fail the implicit cast
      // rather than return null.
      LeftBackCenterTextTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_title_bg;
      ImageView titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_unlock_1;
      ImageView unlock1 = rootView.findViewById(id);
      if (unlock1 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_unlock_2;
      ImageView unlock2 = rootView.findViewById(id);
      if (unlock2 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_unlock_3;
      ImageView unlock3 = rootView.findViewById(id);
      if (unlock3 == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_update_btn;
      // The SuperTextView class comes from an external library, so the layout must use that same
      // class for this id.
      SuperTextView updateBtn = rootView.findViewById(id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_update_btn_desc;
      TextView updateBtnDesc = rootView.findViewById(id);
      if (updateBtnDesc == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_upgrade_layout;
      ConstraintLayout upgradeLayout = rootView.findViewById(id);
      if (upgradeLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_upgrade_list;
      LinearLayout upgradeList = rootView.findViewById(id);
      if (upgradeList == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_user_highest;
      TextView userHighest = rootView.findViewById(id);
      if (userHighest == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_user_info_layout;
      ConstraintLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.valvozo_vip_user_level;
      TextView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // Final lookup; its id carries a different prefix from all others, so the lookup matches
      // only a view declared under exactly that resource name.
      id = R.id.toake_vip_highest_medal;
      ImageView highestMedal = rootView.findViewById(id);
      if (highestMedal == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView is made last,
      // so a root that is not a ConstraintLayout throws ClassCastException only after every child
      // lookup has succeeded.
      return new ValvozoFragmentVipBinding((ConstraintLayout) rootView, appDescBg, appDescLogo,
          appDescTitle, appDescVideo, arrowDesc, arrowLayout, arrowSubLayout, example1, example2,
          example3, highestDesc, highestLayout, highestTitle, icon, infoBg, level1, level2, level3,
          level3Icon, level3InfoBg, level3Level, level3Nickname, levelArrow1, levelArrow2, lifeGif1,
          lifeGif2, lifeGif3, lifeLevel1, lifeLevel2, lifeLevel3, lifeLevelArrow1, lifeLevelArrow2,
          lifeTitle1, lifeTitle2, lifeTitle3, main, middle, middle2, msgDesc, msgIcon, msgLayout,
          nickname, progressTitle, space1, title, titleBg, unlock1, unlock2, unlock3, updateBtn,
          updateBtnDesc, upgradeLayout, upgradeList, userHighest, userInfoLayout, userLevel,
          highestMedal);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName expands the
    // numeric id to a package:type/entry name; for example, if the message icon view is absent the
    // text ends with "id/valvozo_vip_msg_icon" after the package part.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
