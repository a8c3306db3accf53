/*
 * Inflates or wraps a list-item header laid out in a RelativeLayout and exposes nine of its child
 * views as final typed fields: a change button, a three-state checkbox, an info icon, four text
 * views, a footer container and a second icon. Calls flow from either inflate overload into bind.
 * bind finds every child by id in a fixed order and passes them, with the cast root, to the
 * private constructor. Once built, the holder only hands out these references. It keeps no other
 * state and never looks a view up again.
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
import com.buildware.widget.indeterm.IndeterminateCheckBox;

public final class FlightsAdditionalServicesAcListItemHeaderAviaAncillaryBinding implements ViewBinding {
  /**
   * The root of the inflated layout. getRoot returns it typed as RelativeLayout, and bind fills it
   * by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button flightsAdditionalServicesAcListItemAviaAncillaryHeaderButtonChange;

  @NonNull
  public final IndeterminateCheckBox flightsAdditionalServicesAcListItemAviaAncillaryHeaderCheckbox;

  /**
   * The lookup in bind assigns the result to this declared type. If the view at this id is of
   * another class, bind fails with ClassCastException instead of the missing-view exception.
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
  public final LinearLayout flightsAdditionalServicesAviaAncillaryFooterContainer;

  @NonNull
  public final ImageView iconOnline;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * here.
   */
  private FlightsAdditionalServicesAcListItemHeaderAviaAncillaryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button flightsAdditionalServicesAcListItemAviaAncillaryHeaderButtonChange,
      @NonNull IndeterminateCheckBox flightsAdditionalServicesAcListItemAviaAncillaryHeaderCheckbox,
      @NonNull ImageViewWithColorStates flightsAdditionalServicesAcListItemAviaAncillaryHeaderIcnInfo,
      @NonNull TextView flightsAdditionalServicesAcListItemAviaAncillaryHeaderLabelType,
      @NonNull TextView flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextDescription,
      @NonNull TextView flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextTotalPrices,
      @NonNull TextView flightsAdditionalServicesAcListItemAviaAncillaryInfo,
      @NonNull LinearLayout flightsAdditionalServicesAviaAncillaryFooterContainer, @NonNull ImageView iconOnline) {
    this.rootView = rootView;
    this.flightsAdditionalServicesAcListItemAviaAncillaryHeaderButtonChange = flightsAdditionalServicesAcListItemAviaAncillaryHeaderButtonChange;
    this.flightsAdditionalServicesAcListItemAviaAncillaryHeaderCheckbox = flightsAdditionalServicesAcListItemAviaAncillaryHeaderCheckbox;
    this.flightsAdditionalServicesAcListItemAviaAncillaryHeaderIcnInfo = flightsAdditionalServicesAcListItemAviaAncillaryHeaderIcnInfo;
    this.flightsAdditionalServicesAcListItemAviaAncillaryHeaderLabelType = flightsAdditionalServicesAcListItemAviaAncillaryHeaderLabelType;
    this.flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextDescription = flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextDescription;
    this.flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextTotalPrices = flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextTotalPrices;
    this.flightsAdditionalServicesAcListItemAviaAncillaryInfo = flightsAdditionalServicesAcListItemAviaAncillaryInfo;
    this.flightsAdditionalServicesAviaAncillaryFooterContainer = flightsAdditionalServicesAviaAncillaryFooterContainer;
    this.iconOnline = iconOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemHeaderAviaAncillaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A convenience overload with no parent. The root gets no layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemHeaderAviaAncillaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to LayoutInflater as false so the inflated view, not the parent, is
    // returned and handed to bind. The parent is still used to resolve layout params, and
    // attaching is done by hand below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.flights_additional_services_ac_list_item_header_avia_ancillary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemHeaderAviaAncillaryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can read which lookup failed.
    int id;
    // Any break from this block skips the return and falls through to the exception below. The
    // normal path leaves only by returning the new holder.
    missingId: {
      // Lookups run in this order, and id is updated just before each one. Suppose the change
      // button and checkbox resolve but the info icon does not. The break at that check leaves id
      // set to the info icon's id, the remaining six views are never searched, and the exception
      // names only that id.
      id = R.id.flights_additional_services_ac_list_item_avia_ancillary_header_button_change;
      Button flightsAdditionalServicesAcListItemAviaAncillaryHeaderButtonChange = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemAviaAncillaryHeaderButtonChange == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_avia_ancillary_header_checkbox;
      IndeterminateCheckBox flightsAdditionalServicesAcListItemAviaAncillaryHeaderCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemAviaAncillaryHeaderCheckbox == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_avia_ancillary_header_icn_info;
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

      id = R.id.flights_additional_services_avia_ancillary_footer_container;
      LinearLayout flightsAdditionalServicesAviaAncillaryFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAviaAncillaryFooterContainer == null) {
        break missingId;
      }

      // This is the last check. Control reaches the constructor only when all nine lookups have
      // returned a view.
      id = R.id.icon_online;
      ImageView iconOnline = ViewBindings.findChildViewById(rootView, id);
      if (iconOnline == null) {
        break missingId;
      }

      // The cast requires the given view to be a RelativeLayout. If it is not, ClassCastException
      // is thrown only after all nine lookups have succeeded.
      return new FlightsAdditionalServicesAcListItemHeaderAviaAncillaryBinding((RelativeLayout) rootView,
          flightsAdditionalServicesAcListItemAviaAncillaryHeaderButtonChange,
          flightsAdditionalServicesAcListItemAviaAncillaryHeaderCheckbox,
          flightsAdditionalServicesAcListItemAviaAncillaryHeaderIcnInfo,
          flightsAdditionalServicesAcListItemAviaAncillaryHeaderLabelType,
          flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextDescription,
          flightsAdditionalServicesAcListItemAviaAncillaryHeaderTextTotalPrices,
          flightsAdditionalServicesAcListItemAviaAncillaryInfo,
          flightsAdditionalServicesAviaAncillaryFooterContainer, iconOnline);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    // Throwing here, rather than returning null, keeps bind's @NonNull promise to its callers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
