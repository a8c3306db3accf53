/*
 * Gives typed access to the eight child views of a flight row in the order list: an indicator
 * image, a type image and six text views. Callers either inflate the row layout, optionally
 * attaching it to a parent, or pass an already inflated root to bind. bind looks up each child by
 * resource id in a fixed order and builds the binding only when all of them are found. Otherwise
 * it throws, naming the first missing id. The fields are final and set once in the private
 * constructor, so the references stay fixed for the binding's life.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

/**
 * A view Binding object can inflate ViewBinding and have a hard reference to the views it holds.
 */
@SuppressWarnings("ALL")
public final class OrderListFrListItemFlightBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the passed view to LinearLayout, so a root of any other type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView orderListFrListItemFlightImageIndicator;

  @NonNull
  public final ImageViewWithColorStates orderListFrListItemFlightImageType;

  @NonNull
  public final TextView orderListFrListItemFlightTextAmount;

  @NonNull
  public final TextView orderListFrListItemFlightTextBonusPoints;

  @NonNull
  public final TextView orderListFrListItemFlightTextContainAdditional;

  @NonNull
  public final TextView orderListFrListItemFlightTextDate;

  @NonNull
  public final TextView orderListFrListItemFlightTextRoute;

  @NonNull
  public final TextView orderListFrListItemFlightTextStatus;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private OrderListFrListItemFlightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView orderListFrListItemFlightImageIndicator,
      @NonNull ImageViewWithColorStates orderListFrListItemFlightImageType,
      @NonNull TextView orderListFrListItemFlightTextAmount,
      @NonNull TextView orderListFrListItemFlightTextBonusPoints,
      @NonNull TextView orderListFrListItemFlightTextContainAdditional,
      @NonNull TextView orderListFrListItemFlightTextDate,
      @NonNull TextView orderListFrListItemFlightTextRoute,
      @NonNull TextView orderListFrListItemFlightTextStatus) {
    this.rootView = rootView;
    this.orderListFrListItemFlightImageIndicator = orderListFrListItemFlightImageIndicator;
    this.orderListFrListItemFlightImageType = orderListFrListItemFlightImageType;
    this.orderListFrListItemFlightTextAmount = orderListFrListItemFlightTextAmount;
    this.orderListFrListItemFlightTextBonusPoints = orderListFrListItemFlightTextBonusPoints;
    this.orderListFrListItemFlightTextContainAdditional = orderListFrListItemFlightTextContainAdditional;
    this.orderListFrListItemFlightTextDate = orderListFrListItemFlightTextDate;
    this.orderListFrListItemFlightTextRoute = orderListFrListItemFlightTextRoute;
    this.orderListFrListItemFlightTextStatus = orderListFrListItemFlightTextStatus;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListFrListItemFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListFrListItemFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed but attach is forced false here, so the inflater only builds layout params
    // from it. The attach happens next, and with attachToParent true a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.order_list_fr_list_item_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListFrListItemFlightBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when the block is left early it identifies the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and reaching the
    // block's end returns the binding. For example, if the indicator is found but the type image
    // is not, id holds order_list_fr_list_item_flight_image_type when the break fires, and that
    // name is reported.
    missingId: {
      id = R.id.order_list_fr_list_item_flight_image_indicator;
      ImageView orderListFrListItemFlightImageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (orderListFrListItemFlightImageIndicator == null) {
        break missingId;
      }

      id = R.id.order_list_fr_list_item_flight_image_type;
      ImageViewWithColorStates orderListFrListItemFlightImageType = ViewBindings.findChildViewById(rootView, id);
      if (orderListFrListItemFlightImageType == null) {
        break missingId;
      }

      id = R.id.order_list_fr_list_item_flight_text_amount;
      TextView orderListFrListItemFlightTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderListFrListItemFlightTextAmount == null) {
        break missingId;
      }

      id = R.id.order_list_fr_list_item_flight_text_bonus_points;
      TextView orderListFrListItemFlightTextBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (orderListFrListItemFlightTextBonusPoints == null) {
        break missingId;
      }

      id = R.id.order_list_fr_list_item_flight_text_contain_additional;
      TextView orderListFrListItemFlightTextContainAdditional = ViewBindings.findChildViewById(rootView, id);
      if (orderListFrListItemFlightTextContainAdditional == null) {
        break missingId;
      }

      id = R.id.order_list_fr_list_item_flight_text_date;
      TextView orderListFrListItemFlightTextDate = ViewBindings.findChildViewById(rootView, id);
      if (orderListFrListItemFlightTextDate == null) {
        break missingId;
      }

      id = R.id.order_list_fr_list_item_flight_text_route;
      TextView orderListFrListItemFlightTextRoute = ViewBindings.findChildViewById(rootView, id);
      if (orderListFrListItemFlightTextRoute == null) {
        break missingId;
      }

      id = R.id.order_list_fr_list_item_flight_text_status;
      TextView orderListFrListItemFlightTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderListFrListItemFlightTextStatus == null) {
        break missingId;
      }

      return new OrderListFrListItemFlightBinding((LinearLayout) rootView,
          orderListFrListItemFlightImageIndicator, orderListFrListItemFlightImageType,
          orderListFrListItemFlightTextAmount, orderListFrListItemFlightTextBonusPoints,
          orderListFrListItemFlightTextContainAdditional, orderListFrListItemFlightTextDate,
          orderListFrListItemFlightTextRoute, orderListFrListItemFlightTextStatus);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
