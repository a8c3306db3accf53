/*
 * Inflates or wraps an insurance list-item header whose root is a RelativeLayout and exposes eight
 * of its child views as final typed fields: a change button, a three-state checkbox, a total-price
 * container, an info icon and four text views. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up each child by id in a fixed order and builds the holder
 * through the private constructor only if all of them exist. The holder keeps no state beyond
 * these references, and every field is set once at construction.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.buildware.widget.indeterm.IndeterminateCheckBox;

public final class FlightsAdditionalServicesAcListItemInsuranceHeaderCancelBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it as a RelativeLayout, so callers can add or attach it
   * without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button flightsAdditionalServicesAcListItemInsuranceHeaderCancelButtonChange;

  @NonNull
  public final IndeterminateCheckBox flightsAdditionalServicesAcListItemInsuranceHeaderCancelCheckbox;

  /**
   * Unlike the root, this container is searched for by id inside the layout, so it can be the view
   * bind reports as missing.
   */
  @NonNull
  public final LinearLayout flightsAdditionalServicesAcListItemInsuranceHeaderCancelContainerTotalPrice;

  @NonNull
  public final ImageViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderCancelIcnInfo;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuranceHeaderCancelLabelType;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextDescription;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextPricesForEach;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextTotalPrices;

  private FlightsAdditionalServicesAcListItemInsuranceHeaderCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull Button flightsAdditionalServicesAcListItemInsuranceHeaderCancelButtonChange,
      @NonNull IndeterminateCheckBox flightsAdditionalServicesAcListItemInsuranceHeaderCancelCheckbox,
      @NonNull LinearLayout flightsAdditionalServicesAcListItemInsuranceHeaderCancelContainerTotalPrice,
      @NonNull ImageViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderCancelIcnInfo,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuranceHeaderCancelLabelType,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextDescription,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextPricesForEach,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextTotalPrices) {
    this.rootView = rootView;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderCancelButtonChange = flightsAdditionalServicesAcListItemInsuranceHeaderCancelButtonChange;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderCancelCheckbox = flightsAdditionalServicesAcListItemInsuranceHeaderCancelCheckbox;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderCancelContainerTotalPrice = flightsAdditionalServicesAcListItemInsuranceHeaderCancelContainerTotalPrice;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderCancelIcnInfo = flightsAdditionalServicesAcListItemInsuranceHeaderCancelIcnInfo;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderCancelLabelType = flightsAdditionalServicesAcListItemInsuranceHeaderCancelLabelType;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextDescription = flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextDescription;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextPricesForEach = flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextPricesForEach;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextTotalPrices = flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextTotalPrices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemInsuranceHeaderCancelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemInsuranceHeaderCancelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent. Attaching through
    // LayoutInflater would make it return the parent, and bind needs the inflated layout's root.
    // With a parent given, layout params are still generated from it.
    View root = inflater.inflate(R.layout.flights_additional_services_ac_list_item_insurance_header_cancel, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, because the code
      // dereferences it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemInsuranceHeaderCancelBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it identifies the view that was
    // absent.
    int id;
    // A labeled block used as an early exit. Every failed lookup breaks to the shared exception
    // code after the block, instead of each lookup throwing on its own.
    missingId: {
      // Lookups run in this fixed order, and the first absent view stops the search. Suppose all
      // resolve except the prices-for-each text, the seventh lookup. The six views already found
      // are discarded, id holds that text view's id, and the total-prices text is never searched.
      id = R.id.flights_additional_services_ac_list_item_insurance_header_cancel_button_change;
      Button flightsAdditionalServicesAcListItemInsuranceHeaderCancelButtonChange = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderCancelButtonChange == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_cancel_checkbox;
      IndeterminateCheckBox flightsAdditionalServicesAcListItemInsuranceHeaderCancelCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderCancelCheckbox == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_cancel_container_total_price;
      LinearLayout flightsAdditionalServicesAcListItemInsuranceHeaderCancelContainerTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderCancelContainerTotalPrice == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_cancel_icn_info;
      ImageViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderCancelIcnInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderCancelIcnInfo == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_cancel_label_type;
      TextView flightsAdditionalServicesAcListItemInsuranceHeaderCancelLabelType = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderCancelLabelType == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_cancel_text_description;
      TextView flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextDescription == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_cancel_text_prices_for_each;
      TextView flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextPricesForEach = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextPricesForEach == null) {
        break missingId;
      }

      // Final lookup. Only when it succeeds are all eight children known to be non-null.
      id = R.id.flights_additional_services_ac_list_item_insurance_header_cancel_text_total_prices;
      TextView flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextTotalPrices = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextTotalPrices == null) {
        break missingId;
      }

      // The view passed to bind must be a RelativeLayout, or this cast throws ClassCastException
      // after the lookups have all passed.
      return new FlightsAdditionalServicesAcListItemInsuranceHeaderCancelBinding((RelativeLayout) rootView,
          flightsAdditionalServicesAcListItemInsuranceHeaderCancelButtonChange,
          flightsAdditionalServicesAcListItemInsuranceHeaderCancelCheckbox,
          flightsAdditionalServicesAcListItemInsuranceHeaderCancelContainerTotalPrice,
          flightsAdditionalServicesAcListItemInsuranceHeaderCancelIcnInfo,
          flightsAdditionalServicesAcListItemInsuranceHeaderCancelLabelType,
          flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextDescription,
          flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextPricesForEach,
          flightsAdditionalServicesAcListItemInsuranceHeaderCancelTextTotalPrices);
    }
    // Converts the id left by the failed lookup into its resource name for the message. Any
    // missing view raises a NullPointerException rather than yielding a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
