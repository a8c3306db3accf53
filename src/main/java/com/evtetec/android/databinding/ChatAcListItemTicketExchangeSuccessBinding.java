/*
 * Binds the chat_ac_list_item_ticket_exchange_success layout, a LinearLayout root with a date
 * TextView and a number TextView, to typed fields. Both inflate overloads end in bind. bind looks
 * up each child id under the root and calls the private constructor only once both views are
 * found. The binding holds references to the same view objects that the layout produced.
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

public final class ChatAcListItemTicketExchangeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatAcListItemTicketExchangeSuccessTextDate;

  @NonNull
  public final TextView chatAcListItemTicketExchangeSuccessTextNumber;

  private ChatAcListItemTicketExchangeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatAcListItemTicketExchangeSuccessTextDate,
      @NonNull TextView chatAcListItemTicketExchangeSuccessTextNumber) {
    this.rootView = rootView;
    this.chatAcListItemTicketExchangeSuccessTextDate = chatAcListItemTicketExchangeSuccessTextDate;
    this.chatAcListItemTicketExchangeSuccessTextNumber = chatAcListItemTicketExchangeSuccessTextNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAcListItemTicketExchangeSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached, with no layout params taken from a
    // container, until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAcListItemTicketExchangeSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it uses parent only to build the root's layout
    // params and returns the layout's own root rather than the parent; bind needs that root for
    // its lookups and cast.
    View root = inflater.inflate(R.layout.chat_ac_list_item_ticket_exchange_success, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAcListItemTicketExchangeSuccessBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.chat_ac_list_item_ticket_exchange_success_text_date;
      TextView chatAcListItemTicketExchangeSuccessTextDate = ViewBindings.findChildViewById(rootView, id);
      if (chatAcListItemTicketExchangeSuccessTextDate == null) {
        break missingId;
      }

      id = R.id.chat_ac_list_item_ticket_exchange_success_text_number;
      TextView chatAcListItemTicketExchangeSuccessTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (chatAcListItemTicketExchangeSuccessTextNumber == null) {
        break missingId;
      }

      return new ChatAcListItemTicketExchangeSuccessBinding((LinearLayout) rootView,
          chatAcListItemTicketExchangeSuccessTextDate, chatAcListItemTicketExchangeSuccessTextNumber);
    }
    // The date id is looked up before the number id, so when both views are missing the message
    // names the date id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
