/*
 * Binds the flights_filters_ac_airlines_list_item layout, whose root LinearLayout is the only view
 * it exposes, so bind needs no child lookups. Both inflate overloads end in bind, which casts the
 * given view and stores it in two fields.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class FlightsFiltersAcAirlinesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind passes the one cast root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout searchFlightsResultAcListItemGraphPricesLinearContent;

  private FlightsFiltersAcAirlinesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchFlightsResultAcListItemGraphPricesLinearContent) {
    this.rootView = rootView;
    this.searchFlightsResultAcListItemGraphPricesLinearContent = searchFlightsResultAcListItemGraphPricesLinearContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsFiltersAcAirlinesListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFiltersAcAirlinesListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself comes back, and parent, when given,
    // only supplies layout params. attachToParent true requires a non-null parent, which then gets
    // the view through addView.
    View root = inflater.inflate(R.layout.flights_filters_ac_airlines_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFiltersAcAirlinesListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout searchFlightsResultAcListItemGraphPricesLinearContent = (LinearLayout) rootView;

    return new FlightsFiltersAcAirlinesListItemBinding((LinearLayout) rootView,
        searchFlightsResultAcListItemGraphPricesLinearContent);
  }
}
