/*
 * Binds the fare_rules_fr_list_header layout, whose top view is itself the TextView exposed as the
 * rules-note field. inflate creates it, optionally adds it to a parent and passes it to bind,
 * which casts the root once for both references.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class FareRulesFrListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView fareRulesFrListHeaderTextRulesNote;

  /**
   * Both arguments are the same TextView object, so either reference reaches the one view.
   */
  private FareRulesFrListHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView fareRulesFrListHeaderTextRulesNote) {
    this.rootView = rootView;
    this.fareRulesFrListHeaderTextRulesNote = fareRulesFrListHeaderTextRulesNote;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FareRulesFrListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareRulesFrListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the TextView itself, which is the view bound.
    View root = inflater.inflate(R.layout.fare_rules_fr_list_header, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareRulesFrListHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done: the note is the root view, so a non-TextView root throws
    // ClassCastException here instead of a missing-view error.
    TextView fareRulesFrListHeaderTextRulesNote = (TextView) rootView;

    return new FareRulesFrListHeaderBinding((TextView) rootView,
        fareRulesFrListHeaderTextRulesNote);
  }
}
