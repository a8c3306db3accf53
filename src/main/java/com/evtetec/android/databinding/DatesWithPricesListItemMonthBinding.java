/*
 * Binds a month header cell whose LinearLayout root holds a month text and a year text. The
 * one-argument inflate creates the cell with no parent. The three-argument form uses a parent only
 * for layout params unless attachToParent is set. bind looks up the month text, then the year
 * text, and builds the binding only if both exist.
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

public final class DatesWithPricesListItemMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datesWithPricesListItemMonthTextMonth;

  @NonNull
  public final TextView datesWithPricesListItemMonthTextYear;

  private DatesWithPricesListItemMonthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView datesWithPricesListItemMonthTextMonth,
      @NonNull TextView datesWithPricesListItemMonthTextYear) {
    this.rootView = rootView;
    this.datesWithPricesListItemMonthTextMonth = datesWithPricesListItemMonthTextMonth;
    this.datesWithPricesListItemMonthTextYear = datesWithPricesListItemMonthTextYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatesWithPricesListItemMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatesWithPricesListItemMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment is decided by the flag below.
    @NonNull View root = inflater.inflate(R.layout.dates_with_prices_list_item_month, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatesWithPricesListItemMonthBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so if the month text is found but the year text is not, the
    // exception names dates_with_prices_list_item_month_text_year.
    missingId: {
      id = R.id.dates_with_prices_list_item_month_text_month;
      TextView datesWithPricesListItemMonthTextMonth = ViewBindings.findChildViewById(rootView, id);
      if (datesWithPricesListItemMonthTextMonth == null) {
        break missingId;
      }

      id = R.id.dates_with_prices_list_item_month_text_year;
      TextView datesWithPricesListItemMonthTextYear = ViewBindings.findChildViewById(rootView, id);
      if (datesWithPricesListItemMonthTextYear == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DatesWithPricesListItemMonthBinding((LinearLayout) rootView,
          datesWithPricesListItemMonthTextMonth, datesWithPricesListItemMonthTextYear);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
