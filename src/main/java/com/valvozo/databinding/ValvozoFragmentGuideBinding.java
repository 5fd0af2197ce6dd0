/*
 * Binds the guide fragment layout. inflate builds R.layout.valvozo_fragment_guide and bind finds
 * the help area, tab strip, pager and title view, then builds the instance around the LinearLayout
 * root. The layout has no includes, so every field is a view found directly under the root. The
 * first missing id ends binding with a NullPointerException naming it.
 */
package com.valvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valvozo.R;
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;

public final class ValvozoFragmentGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout guideHelp;

  @NonNull
  public final TabLayout guideTab;

  @NonNull
  public final ViewPager guideViewPager;

  /**
   * Looked up under R.id.titleView, which lacks the valvozo_ prefix the other ids here share.
   */
  @NonNull
  public final LeftBackCenterTextTitleView titleView;

  public ValvozoFragmentGuideBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout guideHelp, @NonNull TabLayout guideTab,
      @NonNull ViewPager guideViewPager, @NonNull LeftBackCenterTextTitleView titleView) {
    this.rootView = rootView;
    this.guideHelp = guideHelp;
    this.guideTab = guideTab;
    this.guideViewPager = guideViewPager;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds the root's layout params; adding it is left to the branch below.
    View root = inflater.inflate(R.layout.valvozo_fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentGuideBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Checked in field order and stopped at the first null; with the tab and the pager both
    // missing, only valvozo_guide_tab is named.
    missingId: {
      id = R.id.valvozo_guide_help;
      RelativeLayout guideHelp = rootView.findViewById(id);
      if (guideHelp == null) {
        break missingId;
      }

      id = R.id.valvozo_guide_tab;
      TabLayout guideTab = rootView.findViewById(id);
      if (guideTab == null) {
        break missingId;
      }

      id = R.id.valvozo_guide_viewpager;
      ViewPager guideViewPager = rootView.findViewById(id);
      if (guideViewPager == null) {
        break missingId;
      }

      id = R.id.titleView;
      LeftBackCenterTextTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Cast after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ValvozoFragmentGuideBinding((LinearLayout) rootView, guideHelp, guideTab,
          guideViewPager, titleView);
    }
    // id holds the value assigned before the failing break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
