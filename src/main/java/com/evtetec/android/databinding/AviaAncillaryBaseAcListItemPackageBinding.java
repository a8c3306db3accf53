/*
 * Gives typed access to the ten named child views of the avia_ancillary_base_ac_list_item_package
 * layout under a RelativeLayout root: one Button, two ImageViews, one ImageViewWithColorStates,
 * five TextViews and one LinearLayout. inflate turns the layout into views and passes the root to
 * bind; bind can also be called directly on a root that was inflated elsewhere. bind resolves the
 * ten children one by one in a fixed order and constructs the binding only when every lookup
 * succeeds. The first missing ID ends the lookups and is reported in a NullPointerException, so a
 * layout that drops or renames one of these IDs fails at bind time and not later when a field is
 * used.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class AviaAncillaryBaseAcListItemPackageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, so callers reach the RelativeLayout as the binding's root and
   * not as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button flightsAdditionalServicesAcListItemAviaAncillaryHeaderButtonChange;

  @NonNull
  public final ImageView flightsAdditionalServicesAcListItemAviaAncillaryHeaderCheckbox;

  /**
   * Typed as the custom ImageViewWithColorStates rather than a plain ImageView; a view of another
   * class under this ID makes bind throw ClassCastException at the lookup's assignment instead of
   * taking the missing-ID path.
   */
  @NonNull
  public final ImageViewWithColorStates flightsAdditionalServicesAcListItemAviaAncillaryHeaderIcnInfo;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemAviaAncillaryHeaderLabelType;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextDescription;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextTotalPrices;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemAviaAncillaryInfo;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemPriceAviaAncillaryInfo;

  @NonNull
  public final LinearLayout flightsAdditionalServicesAviaAncillaryFooterContainer;

  @NonNull
  public final ImageView iconOnline;

  private AviaAncillaryBaseAcListItemPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button flightsAdditionalServicesAcListItemAviaAncillaryHeaderButtonChange,
      @NonNull ImageView flightsAdditionalServicesAcListItemAviaAncillaryHeaderCheckbox,
      @NonNull ImageViewWithColorStates flightsAdditionalServicesAcListItemAviaAncillaryHeaderIcnInfo,
      @NonNull TextView flightsAdditionalServicesAcListItemAviaAncillaryHeaderLabelType,
      @NonNull TextView flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextDescription,
      @NonNull TextView flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextTotalPrices,
      @NonNull TextView flightsAdditionalServicesAcListItemAviaAncillaryInfo,
      @NonNull TextView flightsAdditionalServicesAcListItemPriceAviaAncillaryInfo,
      @NonNull LinearLayout flightsAdditionalServicesAviaAncillaryFooterContainer,
      @NonNull ImageView iconOnline) {
    this.rootView = rootView;
    this.flightsAdditionalServicesAcListItemAviaAncillaryHeaderButtonChange = flightsAdditionalServicesAcListItemAviaAncillaryHeaderButtonChange;
    this.flightsAdditionalServicesAcListItemAviaAncillaryHeaderCheckbox = flightsAdditionalServicesAcListItemAviaAncillaryHeaderCheckbox;
    this.flightsAdditionalServicesAcListItemAviaAncillaryHeaderIcnInfo = flightsAdditionalServicesAcListItemAviaAncillaryHeaderIcnInfo;
    this.flightsAdditionalServicesAcListItemAviaAncillaryHeaderLabelType = flightsAdditionalServicesAcListItemAviaAncillaryHeaderLabelType;
    this.flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextDescription = flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextDescription;
    this.flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextTotalPrices = flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextTotalPrices;
    this.flightsAdditionalServicesAcListItemAviaAncillaryInfo = flightsAdditionalServicesAcListItemAviaAncillaryInfo;
    this.flightsAdditionalServicesAcListItemPriceAviaAncillaryInfo = flightsAdditionalServicesAcListItemPriceAviaAncillaryInfo;
    this.flightsAdditionalServicesAviaAncillaryFooterContainer = flightsAdditionalServicesAviaAncillaryFooterContainer;
    this.iconOnline = iconOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AviaAncillaryBaseAcListItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which suits a caller that adds the root to a
    // container later itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AviaAncillaryBaseAcListItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the RelativeLayout get layout parameters sized for that
    // parent, while inflate still returns the item root rather than the parent. That root is what
    // bind expects to receive.
    View root = inflater.inflate(R.layout.avia_ancillary_base_ac_list_item_package, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation and before binding, so the returned binding's root
      // is already in the parent when the caller receives it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AviaAncillaryBaseAcListItemPackageBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked; it is reassigned before every lookup so that, at the
    // error path, it names the lookup that broke out.
    int id;
    // Every lookup in this block follows the same pattern: set id, search rootView's children, and
    // break on null. The lookups run in field order, so if both the header checkbox and
    // icon_online are missing, the exception names only the checkbox, because its check comes
    // earlier.
    missingId: {
      id = R.id.flights_additional_services_ac_list_item_avia_ancillary_header_button_change;
      // The search covers the children of rootView and not rootView itself, so a matching ID on
      // the root alone does not count.
      Button flightsAdditionalServicesAcListItemAviaAncillaryHeaderButtonChange = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemAviaAncillaryHeaderButtonChange == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_avia_ancillary_header_checkbox;
      ImageView flightsAdditionalServicesAcListItemAviaAncillaryHeaderCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemAviaAncillaryHeaderCheckbox == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_avia_ancillary_header_icn_info;
      // The generic result is cast to ImageViewWithColorStates at this assignment; a different
      // view class here throws ClassCastException and skips the missing-ID message.
      ImageViewWithColorStates flightsAdditionalServicesAcListItemAviaAncillaryHeaderIcnInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemAviaAncillaryHeaderIcnInfo == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_avia_ancillary_header_label_type;
      TextView flightsAdditionalServicesAcListItemAviaAncillaryHeaderLabelType = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemAviaAncillaryHeaderLabelType == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_avia_ancillary_header_text_description;
      TextView flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextDescription == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_avia_ancillary_header_text_total_prices;
      TextView flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextTotalPrices = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextTotalPrices == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_avia_ancillary_info;
      TextView flightsAdditionalServicesAcListItemAviaAncillaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemAviaAncillaryInfo == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_price_avia_ancillary_info;
      TextView flightsAdditionalServicesAcListItemPriceAviaAncillaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemPriceAviaAncillaryInfo == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_avia_ancillary_footer_container;
      LinearLayout flightsAdditionalServicesAviaAncillaryFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAviaAncillaryFooterContainer == null) {
        break missingId;
      }

      id = R.id.icon_online;
      ImageView iconOnline = ViewBindings.findChildViewById(rootView, id);
      if (iconOnline == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast additionally requires the root
      // itself to be a RelativeLayout and throws ClassCastException otherwise.
      return new AviaAncillaryBaseAcListItemPackageBinding((RelativeLayout) rootView,
          flightsAdditionalServicesAcListItemAviaAncillaryHeaderButtonChange,
          flightsAdditionalServicesAcListItemAviaAncillaryHeaderCheckbox,
          flightsAdditionalServicesAcListItemAviaAncillaryHeaderIcnInfo,
          flightsAdditionalServicesAcListItemAviaAncillaryHeaderLabelType,
          flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextDescription,
          flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextTotalPrices,
          flightsAdditionalServicesAcListItemAviaAncillaryInfo,
          flightsAdditionalServicesAcListItemPriceAviaAncillaryInfo,
          flightsAdditionalServicesAviaAncillaryFooterContainer, iconOnline);
    }
    // Turns the numeric ID of the failed lookup into its resource name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
