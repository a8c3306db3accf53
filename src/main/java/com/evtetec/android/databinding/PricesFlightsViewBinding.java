/*
 * Binds the views of the prices_flights_view layout to typed final fields: the bonus frame,
 * divider, price list, price spinner and both text views. Unlike most bindings here, inflate needs
 * a parent, adds the layout's views straight into it, and then binds that parent as the root. bind
 * looks up each required child in a fixed order and stops at the first one that is absent. No
 * instance is built with a missing view, so every field is non-null once constructed.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class PricesFlightsViewBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind. After inflate, this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout priceViewBonusFrame;

  @NonNull
  public final View priceViewDividerBonus;

  @NonNull
  public final LinearLayout pricesFlightsViewLinearPrices;

  @NonNull
  public final Spinner pricesFlightsViewSpinnerPrice;

  @NonNull
  public final TextView pricesFlightsViewTextBonusPoint;

  @NonNull
  public final TextView pricesFlightsViewTextPrice;

  /**
   * Private, so instances come only from bind, which has already found each view it passes in.
   */
  private PricesFlightsViewBinding(@NonNull View rootView,
      @NonNull LinearLayout priceViewBonusFrame, @NonNull View priceViewDividerBonus,
      @NonNull LinearLayout pricesFlightsViewLinearPrices, @NonNull Spinner pricesFlightsViewSpinnerPrice,
      @NonNull TextView pricesFlightsViewTextBonusPoint, @NonNull TextView pricesFlightsViewTextPrice) {
    this.rootView = rootView;
    this.priceViewBonusFrame = priceViewBonusFrame;
    this.priceViewDividerBonus = priceViewDividerBonus;
    this.pricesFlightsViewLinearPrices = pricesFlightsViewLinearPrices;
    this.pricesFlightsViewSpinnerPrice = pricesFlightsViewSpinnerPrice;
    this.pricesFlightsViewTextBonusPoint = pricesFlightsViewTextBonusPoint;
    this.pricesFlightsViewTextPrice = pricesFlightsViewTextPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PricesFlightsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at once, with an exception naming the argument. The parent is required
    // because it becomes the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root, the two-argument inflate attaches the inflated views to parent. Its
    // return value is not needed, and parent is bound instead.
    inflater.inflate(R.layout.prices_flights_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PricesFlightsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. id still holds the
    // failing ID, so the error names the first missing view, and later views are not checked.
    missingId: {
      id = R.id.price_view_bonus_frame;
      LinearLayout priceViewBonusFrame = ViewBindings.findChildViewById(rootView, id);
      if (priceViewBonusFrame == null) {
        break missingId;
      }

      id = R.id.price_view_divider_bonus;
      View priceViewDividerBonus = ViewBindings.findChildViewById(rootView, id);
      if (priceViewDividerBonus == null) {
        break missingId;
      }

      id = R.id.prices_flights_view_linear_prices;
      LinearLayout pricesFlightsViewLinearPrices = ViewBindings.findChildViewById(rootView, id);
      if (pricesFlightsViewLinearPrices == null) {
        break missingId;
      }

      id = R.id.prices_flights_view_spinner_price;
      Spinner pricesFlightsViewSpinnerPrice = ViewBindings.findChildViewById(rootView, id);
      if (pricesFlightsViewSpinnerPrice == null) {
        break missingId;
      }

      id = R.id.prices_flights_view_text_bonus_point;
      TextView pricesFlightsViewTextBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (pricesFlightsViewTextBonusPoint == null) {
        break missingId;
      }

      id = R.id.prices_flights_view_text_price;
      TextView pricesFlightsViewTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (pricesFlightsViewTextPrice == null) {
        break missingId;
      }

      return new PricesFlightsViewBinding(rootView, priceViewBonusFrame, priceViewDividerBonus,
          pricesFlightsViewLinearPrices, pricesFlightsViewSpinnerPrice,
          pricesFlightsViewTextBonusPoint, pricesFlightsViewTextPrice);
    }
    // Example: if the spinner is absent, id is still R.id.prices_flights_view_spinner_price, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
