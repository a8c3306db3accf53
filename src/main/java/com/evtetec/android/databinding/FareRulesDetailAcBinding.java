/*
 * Binds the fare_rules_detail_ac layout: a LinearLayout root with a route text, a rules text and a
 * PseudoToolBar. inflate creates the layout, attaches it to a parent only on request and passes
 * its top view to bind. bind resolves the three children in order and throws, naming the first one
 * absent, before any binding is built.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class FareRulesDetailAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fareRulesDetailAcTextRoute;

  @NonNull
  public final TextView fareRulesDetailAcTextRules;

  @NonNull
  public final PseudoToolBar fareRulesDetailAcToolbar;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FareRulesDetailAcBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fareRulesDetailAcTextRoute, @NonNull TextView fareRulesDetailAcTextRules,
      @NonNull PseudoToolBar fareRulesDetailAcToolbar) {
    this.rootView = rootView;
    this.fareRulesDetailAcTextRoute = fareRulesDetailAcTextRoute;
    this.fareRulesDetailAcTextRules = fareRulesDetailAcTextRules;
    this.fareRulesDetailAcToolbar = fareRulesDetailAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes produce no layout params until the caller places
   * the view.
   */
  @NonNull
  public static FareRulesDetailAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareRulesDetailAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout itself, so that is the view bound, not parent.
    View root = inflater.inflate(R.layout.fare_rules_detail_ac, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareRulesDetailAcBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Route text, then rules text, then toolbar; the first failed lookup leaves id on that view
    // and skips the later ones.
    missingId: {
      id = R.id.fare_rules_detail_ac_text_route;
      TextView fareRulesDetailAcTextRoute = ViewBindings.findChildViewById(rootView, id);
      if (fareRulesDetailAcTextRoute == null) {
        break missingId;
      }

      id = R.id.fare_rules_detail_ac_text_rules;
      TextView fareRulesDetailAcTextRules = ViewBindings.findChildViewById(rootView, id);
      if (fareRulesDetailAcTextRules == null) {
        break missingId;
      }

      id = R.id.fare_rules_detail_ac_toolbar;
      PseudoToolBar fareRulesDetailAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fareRulesDetailAcToolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the children were
      // found.
      return new FareRulesDetailAcBinding((LinearLayout) rootView, fareRulesDetailAcTextRoute,
          fareRulesDetailAcTextRules, fareRulesDetailAcToolbar);
    }
    // For a missing rules text the message reads "Missing required view with ID:
    // com.evtetec.android:id/fare_rules_detail_ac_text_rules".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
