/*
 * Binds the prices_flights_view_list_item_detail layout, whose root is a LinearLayout, to typed
 * fields: the description and price texts, plus a bonus frame with its points text. The inflate
 * overloads create the layout, optionally add it to a parent, and hand the root to bind. bind
 * casts the root first, then looks up four children in order, and throws an error naming the first
 * missing ID. The root is exposed twice, as rootView and as pricesFlightsViewListItemDetail, so
 * both fields refer to one object.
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

public final class PricesFlightsViewListItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind passes the root for both arguments, without a lookup.
   */
  @NonNull
  public final LinearLayout pricesFlightsViewListItemDetail;

  @NonNull
  public final TextView pricesFlightsViewListItemDetailTextDescription;

  @NonNull
  public final TextView pricesFlightsViewListItemDetailTextPrice;

  @NonNull
  public final LinearLayout pricesHotelViewBonus;

  @NonNull
  public final TextView pricesHotelViewBonusPoints;

  private PricesFlightsViewListItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pricesFlightsViewListItemDetail,
      @NonNull TextView pricesFlightsViewListItemDetailTextDescription,
      @NonNull TextView pricesFlightsViewListItemDetailTextPrice,
      @NonNull LinearLayout pricesHotelViewBonus,
      @NonNull TextView pricesHotelViewBonusPoints) {
    this.rootView = rootView;
    this.pricesFlightsViewListItemDetail = pricesFlightsViewListItemDetail;
    this.pricesFlightsViewListItemDetailTextDescription = pricesFlightsViewListItemDetailTextDescription;
    this.pricesFlightsViewListItemDetailTextPrice = pricesFlightsViewListItemDetailTextPrice;
    this.pricesHotelViewBonus = pricesHotelViewBonus;
    this.pricesHotelViewBonusPoints = pricesHotelViewBonusPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricesFlightsViewListItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. Because there is no parent, the root's own
    // layout attributes are not turned into LayoutParams until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricesFlightsViewListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted. Here parent only supplies layout params, and
    // inflate returns the layout's own root rather than parent, which is the view bind expects.
    // The addView below does the attaching.
    View root = inflater.inflate(R.layout.prices_flights_view_list_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricesFlightsViewListItemDetailBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing ID is checked.
    LinearLayout rootView_ = (LinearLayout) rootView;
    int id;
    // A failed lookup breaks to the throw below with id still set. For example, an absent bonus
    // points view is reported by the resource name of R.id.pricesHotelViewBonusPoints.
    missingId: {
      id = R.id.prices_flights_view_list_item_detail_text_description;
      TextView pricesFlightsViewListItemDetailTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (pricesFlightsViewListItemDetailTextDescription == null) {
        break missingId;
      }

      id = R.id.prices_flights_view_list_item_detail_text_price;
      TextView pricesFlightsViewListItemDetailTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (pricesFlightsViewListItemDetailTextPrice == null) {
        break missingId;
      }

      id = R.id.pricesHotelViewBonus;
      LinearLayout pricesHotelViewBonus = ViewBindings.findChildViewById(rootView, id);
      if (pricesHotelViewBonus == null) {
        break missingId;
      }

      id = R.id.pricesHotelViewBonusPoints;
      TextView pricesHotelViewBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (pricesHotelViewBonusPoints == null) {
        break missingId;
      }

      return new PricesFlightsViewListItemDetailBinding(rootView_, rootView_,
          pricesFlightsViewListItemDetailTextDescription, pricesFlightsViewListItemDetailTextPrice,
          pricesHotelViewBonus, pricesHotelViewBonusPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
