/*
 * Holds typed references to the three text views of a passenger row built from the
 * pay_for_exchange_confirm_ac_item_passenger layout, whose root is a LinearLayout. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up each child by id and
 * either returns a filled instance or throws. The constructor is private, so every instance comes
 * from bind and holds all three views non-null. Callers read the final fields and getRoot; nothing
 * changes after construction.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class PayForExchangeConfirmAcItemPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payForExchangeConfirmAcItemPassengerTextBirthday;

  @NonNull
  public final TextView payForExchangeConfirmAcItemPassengerTextName;

  @NonNull
  public final TextView payForExchangeConfirmAcItemPassengerTextPassport;

  private PayForExchangeConfirmAcItemPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView payForExchangeConfirmAcItemPassengerTextBirthday,
      @NonNull TextView payForExchangeConfirmAcItemPassengerTextName,
      @NonNull TextView payForExchangeConfirmAcItemPassengerTextPassport) {
    this.rootView = rootView;
    this.payForExchangeConfirmAcItemPassengerTextBirthday = payForExchangeConfirmAcItemPassengerTextBirthday;
    this.payForExchangeConfirmAcItemPassengerTextName = payForExchangeConfirmAcItemPassengerTextName;
    this.payForExchangeConfirmAcItemPassengerTextPassport = payForExchangeConfirmAcItemPassengerTextPassport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayForExchangeConfirmAcItemPassengerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the row's layout attributes into
    // layout params, so the root gets none.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayForExchangeConfirmAcItemPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would then return the
    // parent instead of the row. The parent is still passed so the row's layout attributes become
    // params suited to that container.
    View root = inflater.inflate(R.layout.pay_for_exchange_confirm_ac_item_passenger, parent, false);
    // If the flag is true and parent is null, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayForExchangeConfirmAcItemPassengerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first absent view. The checks run in field order: birthday, name, passport.
    missingId: {
      id = R.id.pay_for_exchange_confirm_ac_item_passenger_text_birthday;
      TextView payForExchangeConfirmAcItemPassengerTextBirthday = ViewBindings.findChildViewById(rootView, id);
      if (payForExchangeConfirmAcItemPassengerTextBirthday == null) {
        break missingId;
      }

      id = R.id.pay_for_exchange_confirm_ac_item_passenger_text_name;
      TextView payForExchangeConfirmAcItemPassengerTextName = ViewBindings.findChildViewById(rootView, id);
      if (payForExchangeConfirmAcItemPassengerTextName == null) {
        break missingId;
      }

      id = R.id.pay_for_exchange_confirm_ac_item_passenger_text_passport;
      TextView payForExchangeConfirmAcItemPassengerTextPassport = ViewBindings.findChildViewById(rootView, id);
      if (payForExchangeConfirmAcItemPassengerTextPassport == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new PayForExchangeConfirmAcItemPassengerBinding((LinearLayout) rootView,
          payForExchangeConfirmAcItemPassengerTextBirthday, payForExchangeConfirmAcItemPassengerTextName,
          payForExchangeConfirmAcItemPassengerTextPassport);
    }
    // Reached only through a break. getResourceName gives the full package:id/entry form, so the
    // message points at the exact layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
