/*
 * Binds the condition_info_ac layout, which puts a RecyclerView and a PseudoToolBar under a
 * LinearLayout root. inflate builds the tree, optionally adds it to a parent, and calls bind. bind
 * looks up both children and constructs the binding only when both exist. A missing child produces
 * a NullPointerException carrying that child's resource name.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class ConditionInfoAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a plain RecyclerView; adapter and layout manager setup are left to the caller.
   */
  @NonNull
  public final RecyclerView conditionInfoAcRecyclerView;

  @NonNull
  public final PseudoToolBar conditionInfoAcToolbar;

  private ConditionInfoAcBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView conditionInfoAcRecyclerView,
      @NonNull PseudoToolBar conditionInfoAcToolbar) {
    this.rootView = rootView;
    this.conditionInfoAcRecyclerView = conditionInfoAcRecyclerView;
    this.conditionInfoAcToolbar = conditionInfoAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionInfoAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionInfoAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the returned view is the layout root
    // that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.condition_info_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionInfoAcBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The recycler view is checked first, so if both children are absent, its ID appears in the
      // message.
      id = R.id.condition_info_ac_recycler_view;
      RecyclerView conditionInfoAcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conditionInfoAcRecyclerView == null) {
        break missingId;
      }

      id = R.id.condition_info_ac_toolbar;
      PseudoToolBar conditionInfoAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conditionInfoAcToolbar == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new ConditionInfoAcBinding((LinearLayout) rootView, conditionInfoAcRecyclerView,
          conditionInfoAcToolbar);
    }
    // The failing ID is converted to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
