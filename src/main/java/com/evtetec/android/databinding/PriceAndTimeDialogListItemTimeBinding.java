/*
 * Binds the price_and_time_dialog_list_item_time layout: a LinearLayout root with four required
 * TextViews, named for arrival, departure, direction and plane. Both inflate overloads inflate the
 * layout without attaching, optionally add it to a parent, then pass it to bind. bind looks up the
 * four children in that order and builds the holder only after all are found; the first absent one
 * ends the search with a NullPointerException carrying its resource name.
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

public final class PriceAndTimeDialogListItemTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceAndTimeDialogListItemTimeTextArrival;

  @NonNull
  public final TextView priceAndTimeDialogListItemTimeTextDeparture;

  @NonNull
  public final TextView priceAndTimeDialogListItemTimeTextDirection;

  @NonNull
  public final TextView priceAndTimeDialogListItemTimeTextPlane;

  /**
   * Takes views already found by bind and stores them; it does no checking, which is why only bind
   * calls it.
   */
  private PriceAndTimeDialogListItemTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priceAndTimeDialogListItemTimeTextArrival,
      @NonNull TextView priceAndTimeDialogListItemTimeTextDeparture,
      @NonNull TextView priceAndTimeDialogListItemTimeTextDirection,
      @NonNull TextView priceAndTimeDialogListItemTimeTextPlane) {
    this.rootView = rootView;
    this.priceAndTimeDialogListItemTimeTextArrival = priceAndTimeDialogListItemTimeTextArrival;
    this.priceAndTimeDialogListItemTimeTextDeparture = priceAndTimeDialogListItemTimeTextDeparture;
    this.priceAndTimeDialogListItemTimeTextDirection = priceAndTimeDialogListItemTimeTextDirection;
    this.priceAndTimeDialogListItemTimeTextPlane = priceAndTimeDialogListItemTimeTextPlane;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceAndTimeDialogListItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from one and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceAndTimeDialogListItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent, so false keeps the row's own
    // root for bind.
    View root = inflater.inflate(R.layout.price_and_time_dialog_list_item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceAndTimeDialogListItemTimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookup order matters for the error: with arrival present and departure absent, id holds the
    // departure id at the break and the message names it, even if direction and plane are also
    // absent.
    missingId: {
      id = R.id.price_and_time_dialog_list_item_time_text_arrival;
      TextView priceAndTimeDialogListItemTimeTextArrival = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceAndTimeDialogListItemTimeTextArrival == null) {
        break missingId;
      }

      id = R.id.price_and_time_dialog_list_item_time_text_departure;
      TextView priceAndTimeDialogListItemTimeTextDeparture = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceAndTimeDialogListItemTimeTextDeparture == null) {
        break missingId;
      }

      id = R.id.price_and_time_dialog_list_item_time_text_direction;
      TextView priceAndTimeDialogListItemTimeTextDirection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceAndTimeDialogListItemTimeTextDirection == null) {
        break missingId;
      }

      id = R.id.price_and_time_dialog_list_item_time_text_plane;
      TextView priceAndTimeDialogListItemTimeTextPlane = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceAndTimeDialogListItemTimeTextPlane == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all four
      // children were found.
      return new PriceAndTimeDialogListItemTimeBinding((LinearLayout) rootView,
          priceAndTimeDialogListItemTimeTextArrival, priceAndTimeDialogListItemTimeTextDeparture,
          priceAndTimeDialogListItemTimeTextDirection, priceAndTimeDialogListItemTimeTextPlane);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
