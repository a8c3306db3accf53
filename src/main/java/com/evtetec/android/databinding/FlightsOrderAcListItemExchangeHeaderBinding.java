/*
 * Binds a header row layout with a LinearLayout root, exposing its arrow image and text view as
 * fields. Both inflate overloads end in bind, which finds each required child by id before calling
 * the private constructor, so an instance never holds a null view.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FlightsOrderAcListItemExchangeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flightsOrderAcListItemExchangeHeaderIconArrow;

  @NonNull
  public final TextView flightsOrderAcListItemExchangeHeaderText;

  private FlightsOrderAcListItemExchangeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView flightsOrderAcListItemExchangeHeaderIconArrow,
      @NonNull TextView flightsOrderAcListItemExchangeHeaderText) {
    this.rootView = rootView;
    this.flightsOrderAcListItemExchangeHeaderIconArrow = flightsOrderAcListItemExchangeHeaderIconArrow;
    this.flightsOrderAcListItemExchangeHeaderText = flightsOrderAcListItemExchangeHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemExchangeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemExchangeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is the separate step below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_exchange_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemExchangeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming the missing view; lookups run in field
    // order, so if both children are absent the arrow's id is reported.
    missingId: {
      id = R.id.flights_order_ac_list_item_exchange_header_icon_arrow;
      ImageView flightsOrderAcListItemExchangeHeaderIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemExchangeHeaderIconArrow == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_exchange_header_text;
      TextView flightsOrderAcListItemExchangeHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemExchangeHeaderText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FlightsOrderAcListItemExchangeHeaderBinding((LinearLayout) rootView,
          flightsOrderAcListItemExchangeHeaderIconArrow, flightsOrderAcListItemExchangeHeaderText);
    }
    // getResourceName gives a "package:type/entry" name, so a missing text view yields "Missing
    // required view with ID: <package>:id/flights_order_ac_list_item_exchange_header_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
