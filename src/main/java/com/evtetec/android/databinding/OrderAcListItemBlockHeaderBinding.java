/*
 * Inflates or wraps the order_ac_list_item_block_header layout, rooted in a RelativeLayout, and
 * holds six typed children: a TicketBackgroundView, a TextView, a Button, two TintableImageViews
 * and a LinearLayout. The static inflate overloads create the tree and pass its root to bind,
 * which checks the six IDs one after another and throws on the first absent one, so callers
 * receive either a fully populated binding or an exception.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TicketBackgroundView;
import com.evtetec.android.common.views.TintableImageView;

public final class OrderAcListItemBlockHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TicketBackgroundView orderAcListItemBlockHeaderBackground;

  @NonNull
  public final Button orderAcListItemBlockHeaderButtonAction;

  @NonNull
  public final TintableImageView orderAcListItemBlockHeaderIcon;

  /**
   * Has the same view type as orderAcListItemBlockHeaderIcon; the two are told apart only by their
   * resource IDs.
   */
  @NonNull
  public final TintableImageView orderAcListItemBlockHeaderImageButtonAction;

  @NonNull
  public final LinearLayout orderAcListItemBlockHeaderLinear;

  @NonNull
  public final TextView orderAcListItemBlockHeaderText;

  private OrderAcListItemBlockHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TicketBackgroundView orderAcListItemBlockHeaderBackground,
      @NonNull Button orderAcListItemBlockHeaderButtonAction,
      @NonNull TintableImageView orderAcListItemBlockHeaderIcon,
      @NonNull TintableImageView orderAcListItemBlockHeaderImageButtonAction,
      @NonNull LinearLayout orderAcListItemBlockHeaderLinear,
      @NonNull TextView orderAcListItemBlockHeaderText) {
    this.rootView = rootView;
    this.orderAcListItemBlockHeaderBackground = orderAcListItemBlockHeaderBackground;
    this.orderAcListItemBlockHeaderButtonAction = orderAcListItemBlockHeaderButtonAction;
    this.orderAcListItemBlockHeaderIcon = orderAcListItemBlockHeaderIcon;
    this.orderAcListItemBlockHeaderImageButtonAction = orderAcListItemBlockHeaderImageButtonAction;
    this.orderAcListItemBlockHeaderLinear = orderAcListItemBlockHeaderLinear;
    this.orderAcListItemBlockHeaderText = orderAcListItemBlockHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAcListItemBlockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAcListItemBlockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout's root, which
    // bind casts to RelativeLayout; with true it would return parent instead.
    View root = inflater.inflate(R.layout.order_ac_list_item_block_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAcListItemBlockHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, then looks it up among rootView's descendants; a null result breaks out
    // of the block with id still naming the view that was not found.
    missingId: {
      id = R.id.order_ac_list_item_block_header_background;
      TicketBackgroundView orderAcListItemBlockHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (orderAcListItemBlockHeaderBackground == null) {
        break missingId;
      }

      id = R.id.order_ac_list_item_block_header_button_action;
      Button orderAcListItemBlockHeaderButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (orderAcListItemBlockHeaderButtonAction == null) {
        break missingId;
      }

      id = R.id.order_ac_list_item_block_header_icon;
      TintableImageView orderAcListItemBlockHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderAcListItemBlockHeaderIcon == null) {
        break missingId;
      }

      id = R.id.order_ac_list_item_block_header_image_button_action;
      // If this view is absent, id holds R.id.order_ac_list_item_block_header_image_button_action
      // at the break, and the linear and text lookups are never made.
      TintableImageView orderAcListItemBlockHeaderImageButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (orderAcListItemBlockHeaderImageButtonAction == null) {
        break missingId;
      }

      id = R.id.order_ac_list_item_block_header_linear;
      LinearLayout orderAcListItemBlockHeaderLinear = ViewBindings.findChildViewById(rootView, id);
      if (orderAcListItemBlockHeaderLinear == null) {
        break missingId;
      }

      id = R.id.order_ac_list_item_block_header_text;
      TextView orderAcListItemBlockHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (orderAcListItemBlockHeaderText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast fails with ClassCastException
      // if rootView is not a RelativeLayout.
      return new OrderAcListItemBlockHeaderBinding((RelativeLayout) rootView,
          orderAcListItemBlockHeaderBackground, orderAcListItemBlockHeaderButtonAction,
          orderAcListItemBlockHeaderIcon, orderAcListItemBlockHeaderImageButtonAction,
          orderAcListItemBlockHeaderLinear, orderAcListItemBlockHeaderText);
    }
    // The local String may reuse the label's name since Java keeps labels in their own namespace;
    // getResourceName expands the int ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
