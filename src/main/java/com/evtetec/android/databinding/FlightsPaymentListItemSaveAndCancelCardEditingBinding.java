/*
 * Binds the card-editing save/cancel row, a LinearLayout root with a cancel button and a save
 * button. inflate builds the view and passes it to bind. bind looks up the cancel button first and
 * then the save button under the root; it either throws with the resource name of the first
 * missing id or constructs the binding with both buttons. Nothing in this code attaches listeners;
 * callers reach the buttons through the public fields.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

/**
 * A view binding interface to access {@link View} for flights_payment_list_item_save_and_cancel_card_editing.xml
 */
public final class FlightsPaymentListItemSaveAndCancelCardEditingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button flightsPaymentListItemSaveAndCancelCardEditingBtnCancel;

  @NonNull
  public final Button flightsPaymentListItemSaveAndCancelCardEditingBtnSave;

  /**
   * Reached only from bind once both buttons are found, so neither field is ever null.
   */
  private FlightsPaymentListItemSaveAndCancelCardEditingBinding(@NonNull LinearLayout rootView,
      @NonNull Button flightsPaymentListItemSaveAndCancelCardEditingBtnCancel,
      @NonNull Button flightsPaymentListItemSaveAndCancelCardEditingBtnSave) {
    this.rootView = rootView;
    this.flightsPaymentListItemSaveAndCancelCardEditingBtnCancel = flightsPaymentListItemSaveAndCancelCardEditingBtnCancel;
    this.flightsPaymentListItemSaveAndCancelCardEditingBtnSave = flightsPaymentListItemSaveAndCancelCardEditingBtnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPaymentListItemSaveAndCancelCardEditingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPaymentListItemSaveAndCancelCardEditingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it only borrows the parent's layout parameters;
    // attaching is done by addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.flights_payment_list_item_save_and_cancel_card_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsPaymentListItemSaveAndCancelCardEditingBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // If the cancel button is missing, the block is left at once and the save button is never
    // looked up, so the message names only the cancel id.
    missingId: {
      id = R.id.flights_payment_list_item_save_and_cancel_card_editing_btn_cancel;
      Button flightsPaymentListItemSaveAndCancelCardEditingBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemSaveAndCancelCardEditingBtnCancel == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_save_and_cancel_card_editing_btn_save;
      Button flightsPaymentListItemSaveAndCancelCardEditingBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemSaveAndCancelCardEditingBtnSave == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a LinearLayout.
      return new FlightsPaymentListItemSaveAndCancelCardEditingBinding((LinearLayout) rootView,
          flightsPaymentListItemSaveAndCancelCardEditingBtnCancel,
          flightsPaymentListItemSaveAndCancelCardEditingBtnSave);
    }
    // getResourceName gives e.g.
    // com.evtetec.android:id/flights_payment_list_item_save_and_cancel_card_editing_btn_save
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing button makes bind fail with the resource name instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
