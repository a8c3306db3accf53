/*
 * Binds the credit card edit list item layout to a typed object: a LinearLayout root with four
 * edit texts for CVV, number, owner and validity date, plus a scan-card image. inflate inflates
 * the layout and passes its root to bind. bind checks each of the five children in turn and throws
 * a NullPointerException naming the first one not found. The scan-card view uses an id with a
 * different prefix from the other four, so renaming ids in the layout must keep both naming
 * schemes in step with this class.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FlightsPaymentListItemEditCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText flightsPaymentListItemEditCreditCardCvv;

  @NonNull
  public final EditText flightsPaymentListItemEditCreditCardNumber;

  @NonNull
  public final EditText flightsPaymentListItemEditCreditCardOwner;

  @NonNull
  public final EditText flightsPaymentListItemEditCreditCardValidityDate;

  /**
   * Named from the payment_card_edit_scan_card id, unlike the other fields, which follow the
   * item's own prefix.
   */
  @NonNull
  public final ImageView paymentCardEditScanCard;

  private FlightsPaymentListItemEditCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText flightsPaymentListItemEditCreditCardCvv,
      @NonNull EditText flightsPaymentListItemEditCreditCardNumber,
      @NonNull EditText flightsPaymentListItemEditCreditCardOwner,
      @NonNull EditText flightsPaymentListItemEditCreditCardValidityDate,
      @NonNull ImageView paymentCardEditScanCard) {
    this.rootView = rootView;
    this.flightsPaymentListItemEditCreditCardCvv = flightsPaymentListItemEditCreditCardCvv;
    this.flightsPaymentListItemEditCreditCardNumber = flightsPaymentListItemEditCreditCardNumber;
    this.flightsPaymentListItemEditCreditCardOwner = flightsPaymentListItemEditCreditCardOwner;
    this.flightsPaymentListItemEditCreditCardValidityDate = flightsPaymentListItemEditCreditCardValidityDate;
    this.paymentCardEditScanCard = paymentCardEditScanCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPaymentListItemEditCreditCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPaymentListItemEditCreditCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while false leaves attaching to the check below.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.flights_payment_list_item_edit_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsPaymentListItemEditCreditCardBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that is reported.
    int id;
    // Lookups run CVV, number, owner, validity date, then scan card. If, say, CVV and number exist
    // but owner does not, id holds the owner id and the last two views are never searched.
    missingId: {
      id = R.id.flights_payment_list_item_edit_credit_card_cvv;
      EditText flightsPaymentListItemEditCreditCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemEditCreditCardCvv == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_edit_credit_card_number;
      EditText flightsPaymentListItemEditCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemEditCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_edit_credit_card_owner;
      EditText flightsPaymentListItemEditCreditCardOwner = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemEditCreditCardOwner == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_edit_credit_card_validity_date;
      EditText flightsPaymentListItemEditCreditCardValidityDate = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemEditCreditCardValidityDate == null) {
        break missingId;
      }

      id = R.id.payment_card_edit_scan_card;
      ImageView paymentCardEditScanCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardEditScanCard == null) {
        break missingId;
      }

      // All five views were found; the cast throws ClassCastException when the root is not a
      // LinearLayout.
      return new FlightsPaymentListItemEditCreditCardBinding((LinearLayout) rootView,
          flightsPaymentListItemEditCreditCardCvv, flightsPaymentListItemEditCreditCardNumber,
          flightsPaymentListItemEditCreditCardOwner, flightsPaymentListItemEditCreditCardValidityDate,
          paymentCardEditScanCard);
    }
    // The message carries the resource name of the first missing id, for example the scan card's
    // id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
