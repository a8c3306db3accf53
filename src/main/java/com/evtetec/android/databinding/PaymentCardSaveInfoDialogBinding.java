/*
 * Binds the payment_card_save_info_dialog layout: a LinearLayout root with cancel and ok buttons
 * and a titled card-name field. inflate creates the tree and passes its root to bind. bind looks
 * up the three children in a fixed order and returns an instance only when all three are present,
 * else it throws a NullPointerException naming the first absent id. Callers reach the views
 * through the final fields and the root through getRoot.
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
import com.evtetec.android.common.views.EditTextWithTitle;

public final class PaymentCardSaveInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button paymentCardSaveInfoDialogButtonCancel;

  @NonNull
  public final Button paymentCardSaveInfoDialogButtonOk;

  @NonNull
  public final EditTextWithTitle paymentCardSaveInfoDialogEditCardName;

  private PaymentCardSaveInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button paymentCardSaveInfoDialogButtonCancel,
      @NonNull Button paymentCardSaveInfoDialogButtonOk,
      @NonNull EditTextWithTitle paymentCardSaveInfoDialogEditCardName) {
    this.rootView = rootView;
    this.paymentCardSaveInfoDialogButtonCancel = paymentCardSaveInfoDialogButtonCancel;
    this.paymentCardSaveInfoDialogButtonOk = paymentCardSaveInfoDialogButtonOk;
    this.paymentCardSaveInfoDialogEditCardName = paymentCardSaveInfoDialogEditCardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardSaveInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardSaveInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns this layout's LinearLayout rather than
    // parent; attaching is a separate step.
    View root = inflater.inflate(R.layout.payment_card_save_info_dialog, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardSaveInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, ok, card name. Because id is reassigned before each search, a break
    // leaves it on the view that failed.
    missingId: {
      id = R.id.payment_card_save_info_dialog_button_cancel;
      Button paymentCardSaveInfoDialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardSaveInfoDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.payment_card_save_info_dialog_button_ok;
      Button paymentCardSaveInfoDialogButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardSaveInfoDialogButtonOk == null) {
        break missingId;
      }

      id = R.id.payment_card_save_info_dialog_edit_card_name;
      // The custom EditTextWithTitle type is enforced on assignment; a different view class at
      // this id throws ClassCastException, not the missing-view error.
      EditTextWithTitle paymentCardSaveInfoDialogEditCardName = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardSaveInfoDialogEditCardName == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is given a root of another type.
      return new PaymentCardSaveInfoDialogBinding((LinearLayout) rootView,
          paymentCardSaveInfoDialogButtonCancel, paymentCardSaveInfoDialogButtonOk,
          paymentCardSaveInfoDialogEditCardName);
    }
    // For example, if only the ok button is absent, id equals
    // payment_card_save_info_dialog_button_ok here, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
