/*
 * Binds the flights_order_ac_list_item_air_company layout to typed fields: a logo container, a
 * grey icon and a normal icon, the condition, fare-rules and name texts, and the LinearLayout root
 * itself, exposed again as the main container. inflate builds the tree, optionally attaches it and
 * calls bind. bind resolves six descendants in a fixed order, reuses the root for the seventh
 * field, and throws naming the first missing id. Two fields use ImageViewWithColorStates and
 * TextViewWithColorStates, so the layout must declare those classes, or subclasses of them, under
 * these ids.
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
import com.evtetec.android.common.views.TextViewWithColorStates;

public final class FlightsOrderAcListItemAirCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flightsOrderAcListItemAirCompanyContainerLogo;

  @NonNull
  public final ImageViewWithColorStates flightsOrderAcListItemAirCompanyIcnGrey;

  @NonNull
  public final ImageView flightsOrderAcListItemAirCompanyIcnNormal;

  /**
   * This is the same object as rootView, because bind assigns the root here instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayout flightsOrderAcListItemAirCompanyMainContainer;

  @NonNull
  public final TextView flightsOrderAcListItemAirCompanyTextCondition;

  @NonNull
  public final TextView flightsOrderAcListItemAirCompanyTextFareRules;

  @NonNull
  public final TextViewWithColorStates flightsOrderAcListItemAirCompanyTextName;

  /**
   * Called only from bind, once every lookup has succeeded; rootView and the main container
   * argument are the same LinearLayout.
   */
  private FlightsOrderAcListItemAirCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flightsOrderAcListItemAirCompanyContainerLogo,
      @NonNull ImageViewWithColorStates flightsOrderAcListItemAirCompanyIcnGrey,
      @NonNull ImageView flightsOrderAcListItemAirCompanyIcnNormal,
      @NonNull LinearLayout flightsOrderAcListItemAirCompanyMainContainer,
      @NonNull TextView flightsOrderAcListItemAirCompanyTextCondition,
      @NonNull TextView flightsOrderAcListItemAirCompanyTextFareRules,
      @NonNull TextViewWithColorStates flightsOrderAcListItemAirCompanyTextName) {
    this.rootView = rootView;
    this.flightsOrderAcListItemAirCompanyContainerLogo = flightsOrderAcListItemAirCompanyContainerLogo;
    this.flightsOrderAcListItemAirCompanyIcnGrey = flightsOrderAcListItemAirCompanyIcnGrey;
    this.flightsOrderAcListItemAirCompanyIcnNormal = flightsOrderAcListItemAirCompanyIcnNormal;
    this.flightsOrderAcListItemAirCompanyMainContainer = flightsOrderAcListItemAirCompanyMainContainer;
    this.flightsOrderAcListItemAirCompanyTextCondition = flightsOrderAcListItemAirCompanyTextCondition;
    this.flightsOrderAcListItemAirCompanyTextFareRules = flightsOrderAcListItemAirCompanyTextFareRules;
    this.flightsOrderAcListItemAirCompanyTextName = flightsOrderAcListItemAirCompanyTextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemAirCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemAirCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. false makes it return the layout
    // root, which bind needs, and addView below attaches it when requested, so a true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_air_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemAirCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flights_order_ac_list_item_air_company_container_logo;
      LinearLayout flightsOrderAcListItemAirCompanyContainerLogo = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAirCompanyContainerLogo == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_air_company_icn_grey;
      ImageViewWithColorStates flightsOrderAcListItemAirCompanyIcnGrey = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAirCompanyIcnGrey == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_air_company_icn_normal;
      ImageView flightsOrderAcListItemAirCompanyIcnNormal = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAirCompanyIcnNormal == null) {
        break missingId;
      }

      // The main container id belongs to the root, and findChildViewById searches only the root's
      // children and their descendants, so a lookup would not find it. The root is cast directly
      // instead, and this step can never break out.
      LinearLayout flightsOrderAcListItemAirCompanyMainContainer = (LinearLayout) rootView;

      // id is reset before every lookup, so the failure path below reports the view that was
      // actually missing. For example, if the condition text is absent, the message names the
      // text_condition id and fare rules and name are never checked.
      id = R.id.flights_order_ac_list_item_air_company_text_condition;
      TextView flightsOrderAcListItemAirCompanyTextCondition = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAirCompanyTextCondition == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_air_company_text_fare_rules;
      TextView flightsOrderAcListItemAirCompanyTextFareRules = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAirCompanyTextFareRules == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_air_company_text_name;
      TextViewWithColorStates flightsOrderAcListItemAirCompanyTextName = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAirCompanyTextName == null) {
        break missingId;
      }

      return new FlightsOrderAcListItemAirCompanyBinding((LinearLayout) rootView,
          flightsOrderAcListItemAirCompanyContainerLogo, flightsOrderAcListItemAirCompanyIcnGrey,
          flightsOrderAcListItemAirCompanyIcnNormal, flightsOrderAcListItemAirCompanyMainContainer,
          flightsOrderAcListItemAirCompanyTextCondition, flightsOrderAcListItemAirCompanyTextFareRules,
          flightsOrderAcListItemAirCompanyTextName);
    }
    // getResourceName yields a package:id/entry name for the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
