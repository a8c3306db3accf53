/*
 * Gives typed access to the flights_order_ac_list_item_travel_insurance layout, a FrameLayout root
 * holding a checkbox, three label TextViews and two TextViewWithColorStates. inflate creates the
 * tree and hands the root to bind, which resolves every child by id. It either returns a holder
 * with all six references set or throws, naming the first id it could not find. The holder only
 * stores references; it sets no text or state on the views.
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

public final class FlightsOrderAcListItemTravelInsuranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox flightsOrderAcListItemTravelInsuranceCheckbox;

  /**
   * This and the next two labels are separate views with their own ids, so each is shown, hidden
   * or filled on its own.
   */
  @NonNull
  public final TextView flightsOrderAcListItemTravelInsuranceLabelRefund;

  @NonNull
  public final TextView flightsOrderAcListItemTravelInsuranceLabelRefundDecline;

  @NonNull
  public final TextView flightsOrderAcListItemTravelInsuranceLabelRefunding;

  /**
   * The two text fields use the project class TextViewWithColorStates, so the layout must declare
   * that class under these ids.
   */
  @NonNull
  public final TextViewWithColorStates flightsOrderAcListItemTravelInsuranceTextName;

  @NonNull
  public final TextViewWithColorStates flightsOrderAcListItemTravelInsuranceTextNumber;

  /**
   * Private, so an instance exists only after bind has resolved all six children.
   */
  private FlightsOrderAcListItemTravelInsuranceBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox flightsOrderAcListItemTravelInsuranceCheckbox,
      @NonNull TextView flightsOrderAcListItemTravelInsuranceLabelRefund,
      @NonNull TextView flightsOrderAcListItemTravelInsuranceLabelRefundDecline,
      @NonNull TextView flightsOrderAcListItemTravelInsuranceLabelRefunding,
      @NonNull TextViewWithColorStates flightsOrderAcListItemTravelInsuranceTextName,
      @NonNull TextViewWithColorStates flightsOrderAcListItemTravelInsuranceTextNumber) {
    this.rootView = rootView;
    this.flightsOrderAcListItemTravelInsuranceCheckbox = flightsOrderAcListItemTravelInsuranceCheckbox;
    this.flightsOrderAcListItemTravelInsuranceLabelRefund = flightsOrderAcListItemTravelInsuranceLabelRefund;
    this.flightsOrderAcListItemTravelInsuranceLabelRefundDecline = flightsOrderAcListItemTravelInsuranceLabelRefundDecline;
    this.flightsOrderAcListItemTravelInsuranceLabelRefunding = flightsOrderAcListItemTravelInsuranceLabelRefunding;
    this.flightsOrderAcListItemTravelInsuranceTextName = flightsOrderAcListItemTravelInsuranceTextName;
    this.flightsOrderAcListItemTravelInsuranceTextNumber = flightsOrderAcListItemTravelInsuranceTextNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemTravelInsuranceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemTravelInsuranceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout root, which bind casts, rather
    // than parent.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_travel_insurance, parent, false);
    if (attachToParent) {
      // Adding to parent happens only on request and needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemTravelInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order from checkbox to text_number. The first null breaks out,
    // skipping later lookups and the constructor. For example, if label_refunding and text_name
    // are both missing, the message names label_refunding because it is checked first.
    missingId: {
      id = R.id.flights_order_ac_list_item_travel_insurance_checkbox;
      CheckBox flightsOrderAcListItemTravelInsuranceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemTravelInsuranceCheckbox == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_travel_insurance_label_refund;
      TextView flightsOrderAcListItemTravelInsuranceLabelRefund = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemTravelInsuranceLabelRefund == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_travel_insurance_label_refund_decline;
      TextView flightsOrderAcListItemTravelInsuranceLabelRefundDecline = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemTravelInsuranceLabelRefundDecline == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_travel_insurance_label_refunding;
      TextView flightsOrderAcListItemTravelInsuranceLabelRefunding = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemTravelInsuranceLabelRefunding == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_travel_insurance_text_name;
      // The generic lookup casts to TextViewWithColorStates, so a plain TextView under this id
      // throws a ClassCastException instead of breaking to the error path.
      TextViewWithColorStates flightsOrderAcListItemTravelInsuranceTextName = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemTravelInsuranceTextName == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_travel_insurance_text_number;
      TextViewWithColorStates flightsOrderAcListItemTravelInsuranceTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemTravelInsuranceTextNumber == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root class fails this cast with a
      // ClassCastException.
      return new FlightsOrderAcListItemTravelInsuranceBinding((FrameLayout) rootView,
          flightsOrderAcListItemTravelInsuranceCheckbox, flightsOrderAcListItemTravelInsuranceLabelRefund,
          flightsOrderAcListItemTravelInsuranceLabelRefundDecline,
          flightsOrderAcListItemTravelInsuranceLabelRefunding,
          flightsOrderAcListItemTravelInsuranceTextName,
          flightsOrderAcListItemTravelInsuranceTextNumber);
    }
    // id still holds the failed lookup, and getResourceName renders it as package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
