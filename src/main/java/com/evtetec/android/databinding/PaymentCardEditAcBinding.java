/*
 * Binds the payment_card_edit_ac layout: a FrameLayout root with a remove button, a titled
 * card-name field, a LinearLayout around the remove control, a PaymentCardView and a
 * PseudoToolBar. inflate creates the tree and passes its root to bind. bind resolves the five
 * children by id and builds the instance only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. Each field matches one constructor parameter
 * and one lookup in bind, in the same order.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.account.cards.PaymentCardView;

public final class PaymentCardEditAcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button paymentCardEditAcButtonRemove;

  @NonNull
  public final EditTextWithTitle paymentCardEditAcEditCardName;

  @NonNull
  public final LinearLayout paymentCardEditAcFieldRemove;

  @NonNull
  public final PaymentCardView paymentCardEditAcPaymentCard;

  @NonNull
  public final PseudoToolBar paymentCardEditAcToolbar;

  private PaymentCardEditAcBinding(@NonNull FrameLayout rootView,
      @NonNull Button paymentCardEditAcButtonRemove,
      @NonNull EditTextWithTitle paymentCardEditAcEditCardName,
      @NonNull LinearLayout paymentCardEditAcFieldRemove,
      @NonNull PaymentCardView paymentCardEditAcPaymentCard,
      @NonNull PseudoToolBar paymentCardEditAcToolbar) {
    this.rootView = rootView;
    this.paymentCardEditAcButtonRemove = paymentCardEditAcButtonRemove;
    this.paymentCardEditAcEditCardName = paymentCardEditAcEditCardName;
    this.paymentCardEditAcFieldRemove = paymentCardEditAcFieldRemove;
    this.paymentCardEditAcPaymentCard = paymentCardEditAcPaymentCard;
    this.paymentCardEditAcToolbar = paymentCardEditAcToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardEditAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the FrameLayout root gets no parent-derived layout params and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardEditAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because a true value would make the inflater return parent. bind
    // needs the layout's own FrameLayout root.
    View root = inflater.inflate(R.layout.payment_card_edit_ac, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardEditAcBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the same error path. id is updated before
    // each search, so it always names the view that failed.
    missingId: {
      id = R.id.payment_card_edit_ac_button_remove;
      Button paymentCardEditAcButtonRemove = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardEditAcButtonRemove == null) {
        break missingId;
      }

      id = R.id.payment_card_edit_ac_edit_card_name;
      EditTextWithTitle paymentCardEditAcEditCardName = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardEditAcEditCardName == null) {
        break missingId;
      }

      // The LinearLayout checked here is separate from the button looked up above; both ids must
      // be present for the binding to build.
      id = R.id.payment_card_edit_ac_field_remove;
      LinearLayout paymentCardEditAcFieldRemove = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardEditAcFieldRemove == null) {
        break missingId;
      }

      id = R.id.payment_card_edit_ac_payment_card;
      PaymentCardView paymentCardEditAcPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardEditAcPaymentCard == null) {
        break missingId;
      }

      id = R.id.payment_card_edit_ac_toolbar;
      PseudoToolBar paymentCardEditAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardEditAcToolbar == null) {
        break missingId;
      }

      // All five views were found. The FrameLayout cast throws ClassCastException if bind is
      // called on a root of another type, for example a view from a different layout.
      return new PaymentCardEditAcBinding((FrameLayout) rootView, paymentCardEditAcButtonRemove,
          paymentCardEditAcEditCardName, paymentCardEditAcFieldRemove, paymentCardEditAcPaymentCard,
          paymentCardEditAcToolbar);
    }
    // For example, if the toolbar id is absent but the four earlier lookups succeeded, id still
    // equals payment_card_edit_ac_toolbar, and that entry name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
