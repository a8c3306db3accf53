/*
 * Binds an insurance list row whose root is a FrameLayout, exposing a checkbox, three
 * refund-related labels and three color-state text views. Both inflate overloads create the view
 * tree from the layout resource and pass it to bind. bind looks up all seven children by id and
 * only then calls the private constructor, so every public field of a returned binding is
 * non-null. Any missing child makes bind throw instead of returning a partial binding.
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

public final class FlightsOrderAcListItemInsuranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public final fields are set once in the constructor and refer to views inside rootView.
   */
  @NonNull
  public final CheckBox flightsOrderAcListItemInsuranceCheckbox;

  @NonNull
  public final TextView flightsOrderAcListItemInsuranceLabelRefund;

  @NonNull
  public final TextView flightsOrderAcListItemInsuranceLabelRefundDecline;

  @NonNull
  public final TextView flightsOrderAcListItemInsuranceLabelRefunding;

  /**
   * The three TextViewWithColorStates fields require the layout to declare that class for their
   * ids; any other view class fails the lookup with ClassCastException.
   */
  @NonNull
  public final TextViewWithColorStates flightsOrderAcListItemInsuranceTextName;

  @NonNull
  public final TextViewWithColorStates flightsOrderAcListItemInsuranceTextNumber;

  @NonNull
  public final TextViewWithColorStates flightsOrderAcListItemInsuranceTextType;

  private FlightsOrderAcListItemInsuranceBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox flightsOrderAcListItemInsuranceCheckbox,
      @NonNull TextView flightsOrderAcListItemInsuranceLabelRefund,
      @NonNull TextView flightsOrderAcListItemInsuranceLabelRefundDecline,
      @NonNull TextView flightsOrderAcListItemInsuranceLabelRefunding,
      @NonNull TextViewWithColorStates flightsOrderAcListItemInsuranceTextName,
      @NonNull TextViewWithColorStates flightsOrderAcListItemInsuranceTextNumber,
      @NonNull TextViewWithColorStates flightsOrderAcListItemInsuranceTextType) {
    this.rootView = rootView;
    this.flightsOrderAcListItemInsuranceCheckbox = flightsOrderAcListItemInsuranceCheckbox;
    this.flightsOrderAcListItemInsuranceLabelRefund = flightsOrderAcListItemInsuranceLabelRefund;
    this.flightsOrderAcListItemInsuranceLabelRefundDecline = flightsOrderAcListItemInsuranceLabelRefundDecline;
    this.flightsOrderAcListItemInsuranceLabelRefunding = flightsOrderAcListItemInsuranceLabelRefunding;
    this.flightsOrderAcListItemInsuranceTextName = flightsOrderAcListItemInsuranceTextName;
    this.flightsOrderAcListItemInsuranceTextNumber = flightsOrderAcListItemInsuranceTextNumber;
    this.flightsOrderAcListItemInsuranceTextType = flightsOrderAcListItemInsuranceTextType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and receives no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it; the explicit addView below
    // does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that was not found.
    // Lookups run in field order and stop at the first miss: if only the number text is absent,
    // the checkbox, three labels and name are found, the type text is never searched, and the
    // number's id is reported.
    missingId: {
      id = R.id.flights_order_ac_list_item_insurance_checkbox;
      CheckBox flightsOrderAcListItemInsuranceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemInsuranceCheckbox == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_insurance_label_refund;
      TextView flightsOrderAcListItemInsuranceLabelRefund = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemInsuranceLabelRefund == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_insurance_label_refund_decline;
      TextView flightsOrderAcListItemInsuranceLabelRefundDecline = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemInsuranceLabelRefundDecline == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_insurance_label_refunding;
      TextView flightsOrderAcListItemInsuranceLabelRefunding = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemInsuranceLabelRefunding == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_insurance_text_name;
      TextViewWithColorStates flightsOrderAcListItemInsuranceTextName = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemInsuranceTextName == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_insurance_text_number;
      TextViewWithColorStates flightsOrderAcListItemInsuranceTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemInsuranceTextNumber == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_insurance_text_type;
      TextViewWithColorStates flightsOrderAcListItemInsuranceTextType = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemInsuranceTextType == null) {
        break missingId;
      }

      // Runs only when all seven views were found; the cast throws ClassCastException if the
      // layout's top view is not a FrameLayout.
      return new FlightsOrderAcListItemInsuranceBinding((FrameLayout) rootView,
          flightsOrderAcListItemInsuranceCheckbox, flightsOrderAcListItemInsuranceLabelRefund,
          flightsOrderAcListItemInsuranceLabelRefundDecline,
          flightsOrderAcListItemInsuranceLabelRefunding, flightsOrderAcListItemInsuranceTextName,
          flightsOrderAcListItemInsuranceTextNumber, flightsOrderAcListItemInsuranceTextType);
    }
    // Resolves the failing id to its "package:type/entry" name, e.g. "Missing required view with
    // ID: <package>:id/flights_order_ac_list_item_insurance_text_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
