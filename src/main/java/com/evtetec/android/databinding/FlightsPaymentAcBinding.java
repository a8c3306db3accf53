/*
 * Gives typed access to the eight required views of the flights_payment_ac layout, including a pay
 * button, a terms checkbox, a RecyclerView, a total price text and an SDK submit button. Unlike
 * the other bindings here, its root is a RelativeLayout. inflate loads the layout and calls bind.
 * bind looks each view up by ID in a fixed order, breaks out at the first miss, and throws with
 * that ID's resource name. Only when all eight are found does it build the binding through the
 * private constructor.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.common.views.PseudoToolBar;

import sberpay.sdk.sberpaysdk.view.SberButton;

/**
 * A view binding class for the layout file {@code flights_payment_ac.xml}.
 * <p>
 * To get an instance of this class, call {@link FlightsPaymentAcBinding#inflate}.
 */
public final class FlightsPaymentAcBinding implements ViewBinding {
  /**
   * Root of the layout as a RelativeLayout; getRoot returns this type, and bind requires the
   * inflated root to match.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each view field is final and non-null after construction, because bind checks every lookup
   * before calling the constructor.
   */
  @NonNull
  public final Button flightsPaymentAcBtnPay;

  @NonNull
  public final CheckBox flightsPaymentAcCheckboxTerms;

  @NonNull
  public final LinearLayout flightsPaymentAcContainerFooter;

  @NonNull
  public final ImageViewWithColorStates flightsPaymentAcIcnTermsDetails;

  @NonNull
  public final RecyclerView flightsPaymentAcRecyclerView;

  @NonNull
  public final TextView flightsPaymentAcTextTotalPrice;

  @NonNull
  public final PseudoToolBar flightsPaymentAcToolbar;

  /**
   * Typed as the SDK's SberButton, so the element with ID submit_button_large must be that class,
   * or a subclass of it, in the XML.
   */
  @NonNull
  public final SberButton submitButtonLarge;

  /**
   * Private; bind is the only caller and passes eight checked references.
   */
  private FlightsPaymentAcBinding(@NonNull RelativeLayout rootView,
      @NonNull Button flightsPaymentAcBtnPay, @NonNull CheckBox flightsPaymentAcCheckboxTerms,
      @NonNull LinearLayout flightsPaymentAcContainerFooter,
      @NonNull ImageViewWithColorStates flightsPaymentAcIcnTermsDetails,
      @NonNull RecyclerView flightsPaymentAcRecyclerView,
      @NonNull TextView flightsPaymentAcTextTotalPrice,
      @NonNull PseudoToolBar flightsPaymentAcToolbar, @NonNull SberButton submitButtonLarge) {
    this.rootView = rootView;
    this.flightsPaymentAcBtnPay = flightsPaymentAcBtnPay;
    this.flightsPaymentAcCheckboxTerms = flightsPaymentAcCheckboxTerms;
    this.flightsPaymentAcContainerFooter = flightsPaymentAcContainerFooter;
    this.flightsPaymentAcIcnTermsDetails = flightsPaymentAcIcnTermsDetails;
    this.flightsPaymentAcRecyclerView = flightsPaymentAcRecyclerView;
    this.flightsPaymentAcTextTotalPrice = flightsPaymentAcTextTotalPrice;
    this.flightsPaymentAcToolbar = flightsPaymentAcToolbar;
    this.submitButtonLarge = submitButtonLarge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPaymentAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's XML layout params are therefore
    // dropped, and a caller that adds the view itself must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPaymentAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater create RelativeLayout-compatible layout params for it
    // without adding the view yet.
    View root = inflater.inflate(R.layout.flights_payment_ac, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsPaymentAcBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the throw below reports the exact ID that failed.
    int id;
    // Lookups run in a fixed order and stop at the first miss. submit_button_large is checked
    // last, so it appears in a message only when the other seven views were all found.
    missingId: {
      id = R.id.flights_payment_ac_btn_pay;
      // findChildViewById returns null if no view under rootView has this ID, which triggers the
      // break.
      Button flightsPaymentAcBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentAcBtnPay == null) {
        break missingId;
      }

      id = R.id.flights_payment_ac_checkbox_terms;
      CheckBox flightsPaymentAcCheckboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentAcCheckboxTerms == null) {
        break missingId;
      }

      id = R.id.flights_payment_ac_container_footer;
      LinearLayout flightsPaymentAcContainerFooter = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentAcContainerFooter == null) {
        break missingId;
      }

      id = R.id.flights_payment_ac_icn_terms_details;
      ImageViewWithColorStates flightsPaymentAcIcnTermsDetails = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentAcIcnTermsDetails == null) {
        break missingId;
      }

      id = R.id.flights_payment_ac_recycler_view;
      RecyclerView flightsPaymentAcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentAcRecyclerView == null) {
        break missingId;
      }

      id = R.id.flights_payment_ac_text_total_price;
      TextView flightsPaymentAcTextTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentAcTextTotalPrice == null) {
        break missingId;
      }

      id = R.id.flights_payment_ac_toolbar;
      PseudoToolBar flightsPaymentAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentAcToolbar == null) {
        break missingId;
      }

      id = R.id.submit_button_large;
      SberButton submitButtonLarge = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonLarge == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout, after
      // all eight lookups have already succeeded.
      return new FlightsPaymentAcBinding((RelativeLayout) rootView, flightsPaymentAcBtnPay,
          flightsPaymentAcCheckboxTerms, flightsPaymentAcContainerFooter,
          flightsPaymentAcIcnTermsDetails, flightsPaymentAcRecyclerView,
          flightsPaymentAcTextTotalPrice, flightsPaymentAcToolbar, submitButtonLarge);
    }
    // Turns the int ID into "package:type/entry" form, for example
    // "com.evtetec.android:id/submit_button_large".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
