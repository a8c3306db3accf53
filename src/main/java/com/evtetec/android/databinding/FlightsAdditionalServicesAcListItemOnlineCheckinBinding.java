/*
 * Binds an online check-in list item: a RelativeLayout root holding a check box, an info icon of
 * the custom type ImageViewWithColorStates, five text views and a plain ImageView. Inflating
 * flights_additional_services_ac_list_item_online_checkin, optionally against a parent, leads
 * straight into bind. bind finds the eight children one by one and builds the binding only once
 * all are present. Each field is named after the ID it is read from in bind; for example,
 * icon_online becomes iconOnline.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class FlightsAdditionalServicesAcListItemOnlineCheckinBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the supplied root to that type, and getRoot
   * returns it with the same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox flightsAdditionalServicesAcListItemInsuranceHeaderTravelCheckbox;

  /**
   * Declared with the custom ImageViewWithColorStates type. The view under this ID in the layout
   * must be that class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final ImageViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderTravelIcnInfo;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextTotalPrices;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuranceOnlineInfo;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemOnlineHeaderTravelLabelType;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemOnlineHeaderTravelTextDescription;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemPriceOnlineInfo;

  /**
   * The one child bound under an ID without the list-item prefix: R.id.icon_online.
   */
  @NonNull
  public final ImageView iconOnline;

  /**
   * Reached only from bind, after each of the eight views has been found, so every field holds a
   * non-null view.
   */
  private FlightsAdditionalServicesAcListItemOnlineCheckinBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox flightsAdditionalServicesAcListItemInsuranceHeaderTravelCheckbox,
      @NonNull ImageViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderTravelIcnInfo,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextTotalPrices,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuranceOnlineInfo,
      @NonNull TextView flightsAdditionalServicesAcListItemOnlineHeaderTravelLabelType,
      @NonNull TextView flightsAdditionalServicesAcListItemOnlineHeaderTravelTextDescription,
      @NonNull TextView flightsAdditionalServicesAcListItemPriceOnlineInfo,
      @NonNull ImageView iconOnline) {
    this.rootView = rootView;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderTravelCheckbox = flightsAdditionalServicesAcListItemInsuranceHeaderTravelCheckbox;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderTravelIcnInfo = flightsAdditionalServicesAcListItemInsuranceHeaderTravelIcnInfo;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextTotalPrices = flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextTotalPrices;
    this.flightsAdditionalServicesAcListItemInsuranceOnlineInfo = flightsAdditionalServicesAcListItemInsuranceOnlineInfo;
    this.flightsAdditionalServicesAcListItemOnlineHeaderTravelLabelType = flightsAdditionalServicesAcListItemOnlineHeaderTravelLabelType;
    this.flightsAdditionalServicesAcListItemOnlineHeaderTravelTextDescription = flightsAdditionalServicesAcListItemOnlineHeaderTravelTextDescription;
    this.flightsAdditionalServicesAcListItemPriceOnlineInfo = flightsAdditionalServicesAcListItemPriceOnlineInfo;
    this.iconOnline = iconOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemOnlineCheckinBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemOnlineCheckinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root, which bind needs,
    // rather than the parent. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.flights_additional_services_ac_list_item_online_checkin, parent, false);
    if (attachToParent) {
      // Attaching is done by hand and only on request. With attachToParent true, parent cannot be
      // null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemOnlineCheckinBinding bind(
      @NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and id is set before each one, so on a
    // break id names the first view that was not found.
    missingId: {
      id = R.id.flights_additional_services_ac_list_item_insurance_header_travel_checkbox;
      CheckBox flightsAdditionalServicesAcListItemInsuranceHeaderTravelCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderTravelCheckbox == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_travel_icn_info;
      ImageViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderTravelIcnInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderTravelIcnInfo == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_travel_text_total_prices;
      TextView flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextTotalPrices = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextTotalPrices == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_online_info;
      TextView flightsAdditionalServicesAcListItemInsuranceOnlineInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceOnlineInfo == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_online_header_travel_label_type;
      TextView flightsAdditionalServicesAcListItemOnlineHeaderTravelLabelType = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemOnlineHeaderTravelLabelType == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_online_header_travel_text_description;
      TextView flightsAdditionalServicesAcListItemOnlineHeaderTravelTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemOnlineHeaderTravelTextDescription == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_price_online_info;
      TextView flightsAdditionalServicesAcListItemPriceOnlineInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemPriceOnlineInfo == null) {
        break missingId;
      }

      // This is the last lookup. For example, if the seven views before it are found but
      // icon_online is absent, the block breaks here with id equal to R.id.icon_online, and the
      // exception message names that ID.
      id = R.id.icon_online;
      ImageView iconOnline = ViewBindings.findChildViewById(rootView, id);
      if (iconOnline == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new FlightsAdditionalServicesAcListItemOnlineCheckinBinding((RelativeLayout) rootView,
          flightsAdditionalServicesAcListItemInsuranceHeaderTravelCheckbox,
          flightsAdditionalServicesAcListItemInsuranceHeaderTravelIcnInfo,
          flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextTotalPrices,
          flightsAdditionalServicesAcListItemInsuranceOnlineInfo,
          flightsAdditionalServicesAcListItemOnlineHeaderTravelLabelType,
          flightsAdditionalServicesAcListItemOnlineHeaderTravelTextDescription,
          flightsAdditionalServicesAcListItemPriceOnlineInfo, iconOnline);
    }
    // Converts the failing ID to its resource name for the message. This line is reached only
    // through a break, because the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
