/*
 * Binds the flights_order_ac_item_avia_ancillary layout: a FrameLayout root holding a check box,
 * two plain TextViews and two TextViewWithColorStates, all required. inflate creates the tree and
 * passes it to bind. bind resolves the five children by id in declaration order and either returns
 * a binding that holds them or throws naming the first id not found.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TextViewWithColorStates;

public final class FlightsOrderAcItemAviaAncillaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox flightsOrderAcListItemAviaAncillaryCheckbox;

  @NonNull
  public final TextView flightsOrderAcListItemAviaAncillaryLabelRefund;

  @NonNull
  public final TextView flightsOrderAcListItemAviaAncillaryLabelRefunding;

  /**
   * Two of the five children use this view class rather than plain TextView, so a view of that
   * class or a subclass must sit under both the name and type ids.
   */
  @NonNull
  public final TextViewWithColorStates flightsOrderAcListItemAviaAncillaryTextName;

  @NonNull
  public final TextViewWithColorStates flightsOrderAcListItemAviaAncillaryTextType;

  /**
   * Private; instances come only from bind, which passes non-null views for every parameter.
   */
  private FlightsOrderAcItemAviaAncillaryBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox flightsOrderAcListItemAviaAncillaryCheckbox,
      @NonNull TextView flightsOrderAcListItemAviaAncillaryLabelRefund,
      @NonNull TextView flightsOrderAcListItemAviaAncillaryLabelRefunding,
      @NonNull TextViewWithColorStates flightsOrderAcListItemAviaAncillaryTextName,
      @NonNull TextViewWithColorStates flightsOrderAcListItemAviaAncillaryTextType) {
    this.rootView = rootView;
    this.flightsOrderAcListItemAviaAncillaryCheckbox = flightsOrderAcListItemAviaAncillaryCheckbox;
    this.flightsOrderAcListItemAviaAncillaryLabelRefund = flightsOrderAcListItemAviaAncillaryLabelRefund;
    this.flightsOrderAcListItemAviaAncillaryLabelRefunding = flightsOrderAcListItemAviaAncillaryLabelRefunding;
    this.flightsOrderAcListItemAviaAncillaryTextName = flightsOrderAcListItemAviaAncillaryTextName;
    this.flightsOrderAcListItemAviaAncillaryTextType = flightsOrderAcListItemAviaAncillaryTextType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcItemAviaAncillaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcItemAviaAncillaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the FrameLayout root itself because attachToRoot is false, and a non-null parent
    // only provides layout params. attachToParent true relies on parent being non-null for
    // addView.
    View root = inflater.inflate(R.layout.flights_order_ac_item_avia_ancillary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcItemAviaAncillaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flights_order_ac_list_item_avia_ancillary_checkbox;
      // Searches rootView's descendants, not rootView itself. A root that is not a ViewGroup gives
      // null here and is reported as the checkbox id.
      CheckBox flightsOrderAcListItemAviaAncillaryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAviaAncillaryCheckbox == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_avia_ancillary_label_refund;
      TextView flightsOrderAcListItemAviaAncillaryLabelRefund = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAviaAncillaryLabelRefund == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_avia_ancillary_label_refunding;
      TextView flightsOrderAcListItemAviaAncillaryLabelRefunding = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAviaAncillaryLabelRefunding == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_avia_ancillary_text_name;
      // The generic return of findChildViewById is cast to TextViewWithColorStates on assignment.
      // So a view of another class under this id throws ClassCastException rather than breaking
      // out.
      TextViewWithColorStates flightsOrderAcListItemAviaAncillaryTextName = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAviaAncillaryTextName == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_avia_ancillary_text_type;
      TextViewWithColorStates flightsOrderAcListItemAviaAncillaryTextType = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAviaAncillaryTextType == null) {
        break missingId;
      }

      // The root cast happens only here, after all five lookups have passed; a root that is not a
      // FrameLayout throws ClassCastException.
      return new FlightsOrderAcItemAviaAncillaryBinding((FrameLayout) rootView,
          flightsOrderAcListItemAviaAncillaryCheckbox, flightsOrderAcListItemAviaAncillaryLabelRefund,
          flightsOrderAcListItemAviaAncillaryLabelRefunding, flightsOrderAcListItemAviaAncillaryTextName,
          flightsOrderAcListItemAviaAncillaryTextType);
    }
    // Example: if only the type text is missing, the first four checks pass and the fifth breaks
    // with id set to flights_order_ac_list_item_avia_ancillary_text_type. The message then ends
    // with id/flights_order_ac_list_item_avia_ancillary_text_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
