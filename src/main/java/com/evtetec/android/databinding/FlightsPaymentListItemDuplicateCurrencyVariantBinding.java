/*
 * Binds the duplicate-currency-variant list item layout to a typed object holding seven child
 * views under a LinearLayout root: a select container, an info icon, two state icons and three
 * text views. inflate builds the tree, optionally adds it to a parent, and passes the root to
 * bind; bind can also be called on a view inflated elsewhere. bind requires all seven children and
 * checks them in field order. A layout that drops or renames any of them therefore fails at bind
 * time with a NullPointerException naming the first id not found, rather than later at first use.
 * Three fields have declared view types other than TextView, and the layout elements with those
 * ids must match those types.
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

public final class FlightsPaymentListItemDuplicateCurrencyVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LinearLayout, so the layout element with this id must be a LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flightsPaymentListItemDuplicateCurrencyVariantContainerSelect;

  /**
   * Both this field and the enabled-state icon are typed as ImageViewWithColorStates, while the
   * disabled-state icon is a plain ImageView.
   */
  @NonNull
  public final ImageViewWithColorStates flightsPaymentListItemDuplicateCurrencyVariantIcnInfo;

  @NonNull
  public final ImageView flightsPaymentListItemDuplicateCurrencyVariantIcnStateDisabled;

  @NonNull
  public final ImageViewWithColorStates flightsPaymentListItemDuplicateCurrencyVariantIcnStateEnabled;

  @NonNull
  public final TextView flightsPaymentListItemDuplicateCurrencyVariantTextDescription;

  @NonNull
  public final TextView flightsPaymentListItemDuplicateCurrencyVariantTextDetails;

  @NonNull
  public final TextView flightsPaymentListItemDuplicateCurrencyVariantTextError;

  private FlightsPaymentListItemDuplicateCurrencyVariantBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flightsPaymentListItemDuplicateCurrencyVariantContainerSelect,
      @NonNull ImageViewWithColorStates flightsPaymentListItemDuplicateCurrencyVariantIcnInfo,
      @NonNull ImageView flightsPaymentListItemDuplicateCurrencyVariantIcnStateDisabled,
      @NonNull ImageViewWithColorStates flightsPaymentListItemDuplicateCurrencyVariantIcnStateEnabled,
      @NonNull TextView flightsPaymentListItemDuplicateCurrencyVariantTextDescription,
      @NonNull TextView flightsPaymentListItemDuplicateCurrencyVariantTextDetails,
      @NonNull TextView flightsPaymentListItemDuplicateCurrencyVariantTextError) {
    this.rootView = rootView;
    this.flightsPaymentListItemDuplicateCurrencyVariantContainerSelect = flightsPaymentListItemDuplicateCurrencyVariantContainerSelect;
    this.flightsPaymentListItemDuplicateCurrencyVariantIcnInfo = flightsPaymentListItemDuplicateCurrencyVariantIcnInfo;
    this.flightsPaymentListItemDuplicateCurrencyVariantIcnStateDisabled = flightsPaymentListItemDuplicateCurrencyVariantIcnStateDisabled;
    this.flightsPaymentListItemDuplicateCurrencyVariantIcnStateEnabled = flightsPaymentListItemDuplicateCurrencyVariantIcnStateEnabled;
    this.flightsPaymentListItemDuplicateCurrencyVariantTextDescription = flightsPaymentListItemDuplicateCurrencyVariantTextDescription;
    this.flightsPaymentListItemDuplicateCurrencyVariantTextDetails = flightsPaymentListItemDuplicateCurrencyVariantTextDetails;
    this.flightsPaymentListItemDuplicateCurrencyVariantTextError = flightsPaymentListItemDuplicateCurrencyVariantTextError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPaymentListItemDuplicateCurrencyVariantBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPaymentListItemDuplicateCurrencyVariantBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here and attaching happens below. attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.flights_payment_list_item_duplicate_currency_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsPaymentListItemDuplicateCurrencyVariantBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that is reported.
    int id;
    // The seven lookups run in the same order as the constructor parameters. For example, if the
    // container and info icon are found but the disabled-state icon is not, id holds the
    // disabled-state icon's id when the break happens, and the later four views are never looked
    // up.
    missingId: {
      id = R.id.flights_payment_list_item_duplicate_currency_variant_container_select;
      LinearLayout flightsPaymentListItemDuplicateCurrencyVariantContainerSelect = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemDuplicateCurrencyVariantContainerSelect == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_duplicate_currency_variant_icn_info;
      // findChildViewById returns a generic type, so a view with this id of another type fails
      // here with ClassCastException, not with the missing-view message.
      ImageViewWithColorStates flightsPaymentListItemDuplicateCurrencyVariantIcnInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemDuplicateCurrencyVariantIcnInfo == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_duplicate_currency_variant_icn_state_disabled;
      ImageView flightsPaymentListItemDuplicateCurrencyVariantIcnStateDisabled = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemDuplicateCurrencyVariantIcnStateDisabled == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_duplicate_currency_variant_icn_state_enabled;
      ImageViewWithColorStates flightsPaymentListItemDuplicateCurrencyVariantIcnStateEnabled = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemDuplicateCurrencyVariantIcnStateEnabled == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_duplicate_currency_variant_text_description;
      TextView flightsPaymentListItemDuplicateCurrencyVariantTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemDuplicateCurrencyVariantTextDescription == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_duplicate_currency_variant_text_details;
      TextView flightsPaymentListItemDuplicateCurrencyVariantTextDetails = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemDuplicateCurrencyVariantTextDetails == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_duplicate_currency_variant_text_error;
      TextView flightsPaymentListItemDuplicateCurrencyVariantTextError = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemDuplicateCurrencyVariantTextError == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new FlightsPaymentListItemDuplicateCurrencyVariantBinding((LinearLayout) rootView,
          flightsPaymentListItemDuplicateCurrencyVariantContainerSelect,
          flightsPaymentListItemDuplicateCurrencyVariantIcnInfo,
          flightsPaymentListItemDuplicateCurrencyVariantIcnStateDisabled,
          flightsPaymentListItemDuplicateCurrencyVariantIcnStateEnabled,
          flightsPaymentListItemDuplicateCurrencyVariantTextDescription,
          flightsPaymentListItemDuplicateCurrencyVariantTextDetails,
          flightsPaymentListItemDuplicateCurrencyVariantTextError);
    }
    // getResourceName turns the int id into its full resource name, so the error names the layout
    // id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
