/*
 * Gives typed access to the pricing-variant list item: a LinearLayout root holding a bonus
 * container, a details container, a price spinner, two text views and a divider. Both inflate
 * overloads funnel into bind, which finds each of the six children by id under the root. It stops
 * at the first one that is absent; otherwise it hands all of them, plus the cast root, to the
 * private constructor. A built binding never holds a null field, because the constructor is
 * reached only after every lookup has succeeded.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

/**
 * A view binding interface to access {@link View} for flights_payment_list_item_pricing_variant.xml
 */
public final class FlightsPaymentListItemPricingVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flightsPaymentListItemPricingVariantContainerBonus;

  @NonNull
  public final LinearLayout flightsPaymentListItemPricingVariantContainerDetails;

  @NonNull
  public final Spinner flightsPaymentListItemPricingVariantSpinnerPrice;

  @NonNull
  public final TextView flightsPaymentListItemPricingVariantTextBonusPoint;

  @NonNull
  public final TextView flightsPaymentListItemPricingVariantTextPrice;

  @NonNull
  public final View priceViewDividerBonus;

  /**
   * Only bind calls this, and only after every argument has been found non-null.
   */
  private FlightsPaymentListItemPricingVariantBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout flightsPaymentListItemPricingVariantContainerBonus,
      @NonNull LinearLayout flightsPaymentListItemPricingVariantContainerDetails,
      @NonNull Spinner flightsPaymentListItemPricingVariantSpinnerPrice,
      @NonNull TextView flightsPaymentListItemPricingVariantTextBonusPoint,
      @NonNull TextView flightsPaymentListItemPricingVariantTextPrice,
      @NonNull View priceViewDividerBonus) {
    this.rootView = rootView;
    this.flightsPaymentListItemPricingVariantContainerBonus = flightsPaymentListItemPricingVariantContainerBonus;
    this.flightsPaymentListItemPricingVariantContainerDetails = flightsPaymentListItemPricingVariantContainerDetails;
    this.flightsPaymentListItemPricingVariantSpinnerPrice = flightsPaymentListItemPricingVariantSpinnerPrice;
    this.flightsPaymentListItemPricingVariantTextBonusPoint = flightsPaymentListItemPricingVariantTextBonusPoint;
    this.flightsPaymentListItemPricingVariantTextPrice = flightsPaymentListItemPricingVariantTextPrice;
    this.priceViewDividerBonus = priceViewDividerBonus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPaymentListItemPricingVariantBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPaymentListItemPricingVariantBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; when attachToParent is true the view is added
    // explicitly below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.flights_payment_list_item_pricing_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsPaymentListItemPricingVariantBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // The labelled block lets each failed lookup leave with break while id still holds the id just
    // tried; reaching the return at its end means every view was found.
    missingId: {
      // Lookups run in this fixed order, so if both the spinner and the divider were absent, id
      // would hold the spinner id and only the spinner would be named in the error.
      id = R.id.flights_payment_list_item_pricing_variant_container_bonus;
      RelativeLayout flightsPaymentListItemPricingVariantContainerBonus = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemPricingVariantContainerBonus == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_pricing_variant_container_details;
      LinearLayout flightsPaymentListItemPricingVariantContainerDetails = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemPricingVariantContainerDetails == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_pricing_variant_spinner_price;
      Spinner flightsPaymentListItemPricingVariantSpinnerPrice = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemPricingVariantSpinnerPrice == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_pricing_variant_text_bonus_point;
      TextView flightsPaymentListItemPricingVariantTextBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemPricingVariantTextBonusPoint == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_pricing_variant_text_price;
      TextView flightsPaymentListItemPricingVariantTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemPricingVariantTextPrice == null) {
        break missingId;
      }

      id = R.id.price_view_divider_bonus;
      // findChildViewById searches the root's descendants, so a null here means no view with this
      // id sits below the root.
      View priceViewDividerBonus = ViewBindings.findChildViewById(rootView, id);
      if (priceViewDividerBonus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new FlightsPaymentListItemPricingVariantBinding((LinearLayout) rootView,
          flightsPaymentListItemPricingVariantContainerBonus,
          flightsPaymentListItemPricingVariantContainerDetails,
          flightsPaymentListItemPricingVariantSpinnerPrice,
          flightsPaymentListItemPricingVariantTextBonusPoint,
          flightsPaymentListItemPricingVariantTextPrice, priceViewDividerBonus);
    }
    // getResourceName gives the full name, e.g.
    // com.evtetec.android:id/price_view_divider_bonus, so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
