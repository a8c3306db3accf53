/*
 * Binds the chat_ac_list_item_ticket_exchange_waiting_for_payment layout, a LinearLayout root
 * holding four TextViews for limit, name, number and price, to public final fields. The inflate
 * overloads build the view tree and pass its root to bind. bind resolves the four ids in a fixed
 * order and builds the binding only when all are present; otherwise it throws, naming the first
 * missing id. The constructor is private, so instances come only from bind and every field is set
 * once a binding exists.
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

public final class ChatAcListItemTicketExchangeWaitingForPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatAcListItemTicketExchangeWaitingForPaymentLimit;

  @NonNull
  public final TextView chatAcListItemTicketExchangeWaitingForPaymentName;

  @NonNull
  public final TextView chatAcListItemTicketExchangeWaitingForPaymentNumber;

  @NonNull
  public final TextView chatAcListItemTicketExchangeWaitingForPaymentPrice;

  /**
   * Only bind calls this, and only after each view has been found, so none of these arguments is
   * null.
   */
  private ChatAcListItemTicketExchangeWaitingForPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatAcListItemTicketExchangeWaitingForPaymentLimit,
      @NonNull TextView chatAcListItemTicketExchangeWaitingForPaymentName,
      @NonNull TextView chatAcListItemTicketExchangeWaitingForPaymentNumber,
      @NonNull TextView chatAcListItemTicketExchangeWaitingForPaymentPrice) {
    this.rootView = rootView;
    this.chatAcListItemTicketExchangeWaitingForPaymentLimit = chatAcListItemTicketExchangeWaitingForPaymentLimit;
    this.chatAcListItemTicketExchangeWaitingForPaymentName = chatAcListItemTicketExchangeWaitingForPaymentName;
    this.chatAcListItemTicketExchangeWaitingForPaymentNumber = chatAcListItemTicketExchangeWaitingForPaymentNumber;
    this.chatAcListItemTicketExchangeWaitingForPaymentPrice = chatAcListItemTicketExchangeWaitingForPaymentPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAcListItemTicketExchangeWaitingForPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAcListItemTicketExchangeWaitingForPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is this layout's own LinearLayout;
    // passing true there would make inflate return parent instead of the layout root.
    View root = inflater.inflate(R.layout.chat_ac_list_item_ticket_exchange_waiting_for_payment, parent, false);
    // Attaching needs a non-null parent; with a null parent and attachToParent true, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAcListItemTicketExchangeWaitingForPaymentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The lookup order limit, name, number, price decides which id the error reports: with name
      // and price both absent, id still holds the name id when the break runs, and price is never
      // searched.
      id = R.id.chat_ac_list_item_ticket_exchange_waiting_for_payment_limit;
      TextView chatAcListItemTicketExchangeWaitingForPaymentLimit = ViewBindings.findChildViewById(rootView, id);
      if (chatAcListItemTicketExchangeWaitingForPaymentLimit == null) {
        break missingId;
      }

      id = R.id.chat_ac_list_item_ticket_exchange_waiting_for_payment_name;
      TextView chatAcListItemTicketExchangeWaitingForPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (chatAcListItemTicketExchangeWaitingForPaymentName == null) {
        break missingId;
      }

      id = R.id.chat_ac_list_item_ticket_exchange_waiting_for_payment_number;
      TextView chatAcListItemTicketExchangeWaitingForPaymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (chatAcListItemTicketExchangeWaitingForPaymentNumber == null) {
        break missingId;
      }

      id = R.id.chat_ac_list_item_ticket_exchange_waiting_for_payment_price;
      TextView chatAcListItemTicketExchangeWaitingForPaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (chatAcListItemTicketExchangeWaitingForPaymentPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a view of another type passed to
      // bind throws ClassCastException here, after all four children were found.
      return new ChatAcListItemTicketExchangeWaitingForPaymentBinding((LinearLayout) rootView,
          chatAcListItemTicketExchangeWaitingForPaymentLimit, chatAcListItemTicketExchangeWaitingForPaymentName,
          chatAcListItemTicketExchangeWaitingForPaymentNumber,
          chatAcListItemTicketExchangeWaitingForPaymentPrice);
    }
    // getResourceName turns the int id into its full resource name so the message shows the
    // layout's id rather than a raw number; it throws Resources.NotFoundException itself if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
