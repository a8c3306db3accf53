/*
 * Binds the bonus_points_report_ac layout, whose root is a LinearLayout, to an EmptyView, a
 * RecyclerView and a PseudoToolBar: inflate builds the tree and hands its root to bind, which
 * finds the three by ID in that order and constructs the binding only when all exist.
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
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;

public final class BonusPointsReportAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView bonusPointsReportAcEmptyView;

  /**
   * Non-null, like the other two view fields, since bind checks each one before constructing.
   */
  @NonNull
  public final RecyclerView bonusPointsReportAcList;

  @NonNull
  public final PseudoToolBar bonusPointsReportAcToolbar;

  private BonusPointsReportAcBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView bonusPointsReportAcEmptyView,
      @NonNull RecyclerView bonusPointsReportAcList,
      @NonNull PseudoToolBar bonusPointsReportAcToolbar) {
    this.rootView = rootView;
    this.bonusPointsReportAcEmptyView = bonusPointsReportAcEmptyView;
    this.bonusPointsReportAcList = bonusPointsReportAcList;
    this.bonusPointsReportAcToolbar = bonusPointsReportAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPointsReportAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPointsReportAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attach stays false so bind receives the layout root,
    // and the following addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bonus_points_report_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPointsReportAcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the missing view; if the empty
      // view is absent, the list and toolbar are never looked up.
      id = R.id.bonus_points_report_ac_empty_view;
      EmptyView bonusPointsReportAcEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsReportAcEmptyView == null) {
        break missingId;
      }

      id = R.id.bonus_points_report_ac_list;
      RecyclerView bonusPointsReportAcList = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsReportAcList == null) {
        break missingId;
      }

      id = R.id.bonus_points_report_ac_toolbar;
      PseudoToolBar bonusPointsReportAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsReportAcToolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after all
      // lookups passed.
      return new BonusPointsReportAcBinding((LinearLayout) rootView, bonusPointsReportAcEmptyView,
          bonusPointsReportAcList, bonusPointsReportAcToolbar);
    }
    // The exception names the ID via getResourceName, for example ending in
    // id/bonus_points_report_ac_list when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
