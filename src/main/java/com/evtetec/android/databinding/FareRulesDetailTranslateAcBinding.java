/*
 * Binds the fare_rules_detail_translate_ac layout: a RelativeLayout root holding an EmptyView, a
 * text view and a PseudoToolBar. inflate builds the layout, optionally attaches it to a parent and
 * passes its top view to bind. bind finds the empty view, text and toolbar in that order and
 * either constructs the binding or throws with the resource name of the first one missing. The
 * fields are final and public, so callers read the views directly from the returned instance.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;

public final class FareRulesDetailTranslateAcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Lookup results are cast on assignment, so a view with this id that is not an EmptyView throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EmptyView fareRulesDetailTranslateAcEmptyView;

  @NonNull
  public final TextView fareRulesDetailTranslateAcText;

  @NonNull
  public final PseudoToolBar fareRulesDetailTranslateAcToolbar;

  /**
   * Private; values come only from bind, all three already non-null.
   */
  private FareRulesDetailTranslateAcBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView fareRulesDetailTranslateAcEmptyView,
      @NonNull TextView fareRulesDetailTranslateAcText,
      @NonNull PseudoToolBar fareRulesDetailTranslateAcToolbar) {
    this.rootView = rootView;
    this.fareRulesDetailTranslateAcEmptyView = fareRulesDetailTranslateAcEmptyView;
    this.fareRulesDetailTranslateAcText = fareRulesDetailTranslateAcText;
    this.fareRulesDetailTranslateAcToolbar = fareRulesDetailTranslateAcToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes yield no layout params until the view is
   * added somewhere.
   */
  @NonNull
  public static FareRulesDetailTranslateAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareRulesDetailTranslateAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the RelativeLayout root while still using
    // parent, when present, for layout params.
    View root = inflater.inflate(R.layout.fare_rules_detail_translate_ac, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareRulesDetailTranslateAcBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is updated before each of the three searches, so after a break it names exactly the view
    // that was not found.
    missingId: {
      id = R.id.fare_rules_detail_translate_ac_empty_view;
      EmptyView fareRulesDetailTranslateAcEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (fareRulesDetailTranslateAcEmptyView == null) {
        break missingId;
      }

      id = R.id.fare_rules_detail_translate_ac_text;
      TextView fareRulesDetailTranslateAcText = ViewBindings.findChildViewById(rootView, id);
      if (fareRulesDetailTranslateAcText == null) {
        break missingId;
      }

      id = R.id.fare_rules_detail_translate_ac_toolbar;
      PseudoToolBar fareRulesDetailTranslateAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fareRulesDetailTranslateAcToolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new FareRulesDetailTranslateAcBinding((RelativeLayout) rootView,
          fareRulesDetailTranslateAcEmptyView, fareRulesDetailTranslateAcText,
          fareRulesDetailTranslateAcToolbar);
    }
    // A layout missing both the empty view and the toolbar reports only the empty view, since the
    // search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
