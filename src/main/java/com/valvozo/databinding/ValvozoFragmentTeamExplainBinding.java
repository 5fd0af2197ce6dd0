/*
 * Holds typed references to four TextViews of the team explanation layout, covering a level, two
 * level descriptions and a today description, plus its LinearLayout root. Both inflate overloads
 * inflate the layout and end in bind. bind looks up the four views by ID in a fixed order and
 * builds an instance only when all are present. If any is missing, it throws an exception that
 * names the first absent ID.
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
 * Views of valvozo_fragment_team_explain: the level name and the texts explaining the team counts.
 */
public final class ValvozoFragmentTeamExplainBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout, and getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView valvozoDialogTeamExplainLevel;

  @NonNull
  public final TextView valvozoDialogTeamExplainLevelDesc;

  @NonNull
  public final TextView valvozoDialogTeamExplainLevelDesc2;

  @NonNull
  public final TextView valvozoDialogTeamExplainTodayDesc;

  /**
   * The constructor stores the references as given, with no lookup or null check. bind is the path
   * that confirms each view exists before calling it.
   */
  public ValvozoFragmentTeamExplainBinding(@NonNull LinearLayout rootView, @NonNull TextView valvozoDialogTeamExplainLevel, @NonNull TextView valvozoDialogTeamExplainLevelDesc, @NonNull TextView valvozoDialogTeamExplainLevelDesc2, @NonNull TextView valvozoDialogTeamExplainTodayDesc) {
    this.rootView = rootView;
    this.valvozoDialogTeamExplainLevel = valvozoDialogTeamExplainLevel;
    this.valvozoDialogTeamExplainLevelDesc = valvozoDialogTeamExplainLevelDesc;
    this.valvozoDialogTeamExplainLevelDesc2 = valvozoDialogTeamExplainLevelDesc2;
    this.valvozoDialogTeamExplainTodayDesc = valvozoDialogTeamExplainTodayDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvozoFragmentTeamExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvozoFragmentTeamExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent. A true
    // attachToParent then calls addView, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.valvozo_fragment_team_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvozoFragmentTeamExplainBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it holding the ID that was not found.
    missingId: {
      id = R.id.valvozo_dialog_team_explain_level;
      TextView valvozoDialogTeamExplainLevel = rootView.findViewById(id);
      if (valvozoDialogTeamExplainLevel == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_team_explain_level_desc;
      TextView valvozoDialogTeamExplainLevelDesc = rootView.findViewById(id);
      if (valvozoDialogTeamExplainLevelDesc == null) {
        break missingId;
      }

      // The second description is checked after the first, so if both are absent, the message
      // names the first description's ID.
      id = R.id.valvozo_dialog_team_explain_level_desc2;
      TextView valvozoDialogTeamExplainLevelDesc2 = rootView.findViewById(id);
      if (valvozoDialogTeamExplainLevelDesc2 == null) {
        break missingId;
      }

      id = R.id.valvozo_dialog_team_explain_today_desc;
      TextView valvozoDialogTeamExplainTodayDesc = rootView.findViewById(id);
      if (valvozoDialogTeamExplainTodayDesc == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even after all four
      // lookups succeed.
      return new ValvozoFragmentTeamExplainBinding((LinearLayout) rootView, valvozoDialogTeamExplainLevel, valvozoDialogTeamExplainLevelDesc, valvozoDialogTeamExplainLevelDesc2, valvozoDialogTeamExplainTodayDesc);
    }
    // The ID left by the break is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
