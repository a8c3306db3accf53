/*
 * Binds the passengers_buy_view_list_item_headers layout, a LinearLayout holding a header TextView
 * and top and bottom divider views. The dividers are typed as plain View, so any view type at
 * those ids satisfies the lookup. inflate builds the tree, optionally adds it to the parent, and
 * passes it to bind. bind looks up the bottom divider, the text and the top divider in that order,
 * and throws a NullPointerException naming the first one not found.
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

public final class PassengersBuyViewListItemHeadersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View rather than a subclass, so callers get only generic View operations, such as
   * visibility, on it without casting.
   */
  @NonNull
  public final View passengersBuyViewListItemHeadersBottomDivider;

  @NonNull
  public final TextView passengersBuyViewListItemHeadersText;

  @NonNull
  public final View passengersBuyViewListItemHeadersTopDivider;

  private PassengersBuyViewListItemHeadersBinding(@NonNull LinearLayout rootView,
      @NonNull View passengersBuyViewListItemHeadersBottomDivider,
      @NonNull TextView passengersBuyViewListItemHeadersText,
      @NonNull View passengersBuyViewListItemHeadersTopDivider) {
    this.rootView = rootView;
    this.passengersBuyViewListItemHeadersBottomDivider = passengersBuyViewListItemHeadersBottomDivider;
    this.passengersBuyViewListItemHeadersText = passengersBuyViewListItemHeadersText;
    this.passengersBuyViewListItemHeadersTopDivider = passengersBuyViewListItemHeadersTopDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengersBuyViewListItemHeadersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengersBuyViewListItemHeadersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; with attachToParent true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.passengers_buy_view_list_item_headers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengersBuyViewListItemHeadersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order here is bottom divider, text, top divider, so a layout missing both dividers
      // reports the bottom one.
      id = R.id.passengers_buy_view_list_item_headers_bottom_divider;
      View passengersBuyViewListItemHeadersBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (passengersBuyViewListItemHeadersBottomDivider == null) {
        break missingId;
      }

      id = R.id.passengers_buy_view_list_item_headers_text;
      TextView passengersBuyViewListItemHeadersText = ViewBindings.findChildViewById(rootView, id);
      if (passengersBuyViewListItemHeadersText == null) {
        break missingId;
      }

      id = R.id.passengers_buy_view_list_item_headers_top_divider;
      View passengersBuyViewListItemHeadersTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (passengersBuyViewListItemHeadersTopDivider == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout or this cast throws ClassCastException.
      return new PassengersBuyViewListItemHeadersBinding((LinearLayout) rootView,
          passengersBuyViewListItemHeadersBottomDivider, passengersBuyViewListItemHeadersText,
          passengersBuyViewListItemHeadersTopDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
