/*
 * Binds one row of the payment_card_fr_list_item layout: a FrameLayout root with a PaymentCardView
 * and a title TextView. inflate builds the row and bind resolves both children, returning the
 * binding only when both exist and throwing with the missing id otherwise.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.main.account.cards.PaymentCardView;

public final class PaymentCardFrListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PaymentCardView paymentCardFrListItemCard;

  @NonNull
  public final TextView paymentCardFrListItemTextTitle;

  private PaymentCardFrListItemBinding(@NonNull FrameLayout rootView,
      @NonNull PaymentCardView paymentCardFrListItemCard,
      @NonNull TextView paymentCardFrListItemTextTitle) {
    this.rootView = rootView;
    this.paymentCardFrListItemCard = paymentCardFrListItemCard;
    this.paymentCardFrListItemTextTitle = paymentCardFrListItemTextTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardFrListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row is inflated standalone without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardFrListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields params for that container while still
    // returning the row root. The explicit addView below attaches only on request.
    View root = inflater.inflate(R.layout.payment_card_fr_list_item, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardFrListItemBinding bind(@NonNull View rootView) {
    int id;
    // The card is checked before the title. If both are absent, the message names the card id,
    // because id is set just before each lookup.
    missingId: {
      id = R.id.payment_card_fr_list_item_card;
      PaymentCardView paymentCardFrListItemCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardFrListItemCard == null) {
        break missingId;
      }

      id = R.id.payment_card_fr_list_item_text_title;
      TextView paymentCardFrListItemTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardFrListItemTextTitle == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the view passed to bind is not a
      // FrameLayout.
      return new PaymentCardFrListItemBinding((FrameLayout) rootView, paymentCardFrListItemCard,
          paymentCardFrListItemTextTitle);
    }
    // Converts the failing numeric id into its resource entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
