/*
 * Binds the eleven children of the payment_card_view layout: scan and background images, a button,
 * CVV, number, owner and validity fields, a pay-system image, two labels and a number container.
 * The layout's views are inflated directly into a caller-supplied parent, and that parent is then
 * bound as the root, so getRoot returns the caller's own view group. bind checks the eleven ids in
 * order and throws on the first absent one. Only when all are present does it construct the
 * binding, which keeps final references and no other state.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextSecureCardNumber;

public final class PaymentCardViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view was handed to bind. Unlike a
   * layout-class root, no cast is applied, so any view type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView paymentCardEditScanCard;

  @NonNull
  public final ImageView paymentCardViewBackground;

  @NonNull
  public final Button paymentCardViewButton;

  @NonNull
  public final EditText paymentCardViewEditCvv;

  @NonNull
  public final EditTextSecureCardNumber paymentCardViewEditNumber;

  @NonNull
  public final EditText paymentCardViewEditOwner;

  @NonNull
  public final EditText paymentCardViewEditValidity;

  @NonNull
  public final ImageView paymentCardViewImagePaySystem;

  @NonNull
  public final TextView paymentCardViewLabelCvvCode;

  @NonNull
  public final TextView paymentCardViewLabelValidity;

  @NonNull
  public final FrameLayout paymentCardViewNumberContainer;

  private PaymentCardViewBinding(@NonNull View rootView,
      @NonNull ImageView paymentCardEditScanCard, @NonNull ImageView paymentCardViewBackground,
      @NonNull Button paymentCardViewButton, @NonNull EditText paymentCardViewEditCvv,
      @NonNull EditTextSecureCardNumber paymentCardViewEditNumber,
      @NonNull EditText paymentCardViewEditOwner, @NonNull EditText paymentCardViewEditValidity,
      @NonNull ImageView paymentCardViewImagePaySystem,
      @NonNull TextView paymentCardViewLabelCvvCode, @NonNull TextView paymentCardViewLabelValidity,
      @NonNull FrameLayout paymentCardViewNumberContainer) {
    this.rootView = rootView;
    this.paymentCardEditScanCard = paymentCardEditScanCard;
    this.paymentCardViewBackground = paymentCardViewBackground;
    this.paymentCardViewButton = paymentCardViewButton;
    this.paymentCardViewEditCvv = paymentCardViewEditCvv;
    this.paymentCardViewEditNumber = paymentCardViewEditNumber;
    this.paymentCardViewEditOwner = paymentCardViewEditOwner;
    this.paymentCardViewEditValidity = paymentCardViewEditValidity;
    this.paymentCardViewImagePaySystem = paymentCardViewImagePaySystem;
    this.paymentCardViewLabelCvvCode = paymentCardViewLabelCvvCode;
    this.paymentCardViewLabelValidity = paymentCardViewLabelValidity;
    this.paymentCardViewNumberContainer = paymentCardViewNumberContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, there is no parent-less overload and no attach flag; this
   * layout is always inflated into a parent.
   */
  @NonNull
  public static PaymentCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks for a null passed in spite of the annotation and fails with the message parent before
    // the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no flag, LayoutInflater attaches the inflated views to parent. Its
    // return value is ignored because parent is what gets bound next.
    inflater.inflate(R.layout.payment_card_view, parent);
    // Binding parent means lookups search everything under it, including views it held before this
    // call, so a matching id already in parent can satisfy a lookup.
    return bind(parent);
  }

  @NonNull
  public static PaymentCardViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it names the failing view. The
    // order is scan card, background, button, CVV, number, owner, validity, pay system, CVV label,
    // validity label, number container.
    missingId: {
      id = R.id.payment_card_edit_scan_card;
      ImageView paymentCardEditScanCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardEditScanCard == null) {
        break missingId;
      }

      id = R.id.payment_card_view_background;
      ImageView paymentCardViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardViewBackground == null) {
        break missingId;
      }

      id = R.id.payment_card_view_button;
      Button paymentCardViewButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardViewButton == null) {
        break missingId;
      }

      id = R.id.payment_card_view_edit_cvv;
      EditText paymentCardViewEditCvv = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardViewEditCvv == null) {
        break missingId;
      }

      id = R.id.payment_card_view_edit_number;
      // The local is typed as EditTextSecureCardNumber, so a plain EditText under this id throws
      // ClassCastException on assignment rather than counting as missing.
      EditTextSecureCardNumber paymentCardViewEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardViewEditNumber == null) {
        break missingId;
      }

      id = R.id.payment_card_view_edit_owner;
      EditText paymentCardViewEditOwner = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardViewEditOwner == null) {
        break missingId;
      }

      id = R.id.payment_card_view_edit_validity;
      EditText paymentCardViewEditValidity = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardViewEditValidity == null) {
        break missingId;
      }

      id = R.id.payment_card_view_image_pay_system;
      ImageView paymentCardViewImagePaySystem = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardViewImagePaySystem == null) {
        break missingId;
      }

      id = R.id.payment_card_view_label_cvv_code;
      TextView paymentCardViewLabelCvvCode = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardViewLabelCvvCode == null) {
        break missingId;
      }

      id = R.id.payment_card_view_label_validity;
      TextView paymentCardViewLabelValidity = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardViewLabelValidity == null) {
        break missingId;
      }

      id = R.id.payment_card_view_number_container;
      // The container is resolved separately from the number field above, and both must be present
      // even if one sits inside the other.
      FrameLayout paymentCardViewNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardViewNumberContainer == null) {
        break missingId;
      }

      // All eleven lookups succeeded. rootView is stored as given, so the binding's root is
      // exactly the view that was searched, usually the parent from inflate.
      return new PaymentCardViewBinding(rootView, paymentCardEditScanCard, paymentCardViewBackground,
          paymentCardViewButton, paymentCardViewEditCvv, paymentCardViewEditNumber,
          paymentCardViewEditOwner, paymentCardViewEditValidity, paymentCardViewImagePaySystem,
          paymentCardViewLabelCvvCode, paymentCardViewLabelValidity, paymentCardViewNumberContainer);
    }
    // For example, if the owner field is absent but the five views before it exist, id still holds
    // payment_card_view_edit_owner, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
