/*
 * Wraps the passengers_buy_view_list_item_link_notebook layout: a LinearLayout root with an inner
 * LinearLayout content container and a TextView. Both inflate overloads lead to bind. bind
 * requires the content container and then the text view to be present, and otherwise throws a
 * NullPointerException naming the first missing id. The field names carry a passengersBuyFlight
 * prefix that the class and layout names lack, so the ids to look for are the ones used in the
 * lookups.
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

public final class PassengersBuyViewListItemLinkNotebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id inside the root, unlike rootView, which is the inflated layout itself.
   */
  @NonNull
  public final LinearLayout passengersBuyFlightViewListItemLinkNotebookLinearContent;

  @NonNull
  public final TextView passengersBuyFlightViewListItemLinkNotebookText;

  private PassengersBuyViewListItemLinkNotebookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout passengersBuyFlightViewListItemLinkNotebookLinearContent,
      @NonNull TextView passengersBuyFlightViewListItemLinkNotebookText) {
    this.rootView = rootView;
    this.passengersBuyFlightViewListItemLinkNotebookLinearContent = passengersBuyFlightViewListItemLinkNotebookLinearContent;
    this.passengersBuyFlightViewListItemLinkNotebookText = passengersBuyFlightViewListItemLinkNotebookText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengersBuyViewListItemLinkNotebookBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengersBuyViewListItemLinkNotebookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the optional attach happens afterwards and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.passengers_buy_view_list_item_link_notebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengersBuyViewListItemLinkNotebookBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.passengers_buy_flight_view_list_item_link_notebook_linear_content;
      LinearLayout passengersBuyFlightViewListItemLinkNotebookLinearContent = ViewBindings.findChildViewById(rootView, id);
      if (passengersBuyFlightViewListItemLinkNotebookLinearContent == null) {
        break missingId;
      }

      // Reached only after the content container was found, so a failure here leaves id naming the
      // text view for the message below.
      id = R.id.passengers_buy_flight_view_list_item_link_notebook_text;
      TextView passengersBuyFlightViewListItemLinkNotebookText = ViewBindings.findChildViewById(rootView, id);
      if (passengersBuyFlightViewListItemLinkNotebookText == null) {
        break missingId;
      }

      return new PassengersBuyViewListItemLinkNotebookBinding((LinearLayout) rootView,
          passengersBuyFlightViewListItemLinkNotebookLinearContent,
          passengersBuyFlightViewListItemLinkNotebookText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
