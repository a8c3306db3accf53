/*
 * Holds typed references to the twenty-four required child views of one inflated layout, plus its
 * RelativeLayout root, so callers reach each view through a field instead of repeated id lookups.
 * Both inflate overloads build the view tree from the layout resource and pass it to bind. bind is
 * the only path to the private constructor. bind looks up every required id in a fixed order and
 * stops at the first one it cannot find, turning it into a NullPointerException that names that
 * id. Once built, a binding never changes, since every field is final and is set once by the
 * constructor.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.evtetec.android.common.views.TextViewWithColorStates;
import com.buildware.widget.indeterm.IndeterminateCheckBox;

/**
 * Implements ViewBinding so generic code can call getRoot. An instance is obtainable only through
 * bind, either directly on an existing view or via inflate, and each instance refers to exactly
 * one view tree.
 */
public final class FlightsAdditionalServicesAcListItemInsuranceHeaderFlyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The cast in bind makes this a RelativeLayout, so
   * binding a tree whose root is another view type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView discountImg;

  @NonNull
  public final FrameLayout discountLayout;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final RelativeLayout fareLayout;

  @NonNull
  public final Button flightsAdditionalServicesAcListItemInsuranceHeaderFlyButtonChange;

  /**
   * Typed with the IndeterminateCheckBox class, so the view carrying this id in the layout must be
   * that widget class, or the lookup in bind fails its cast.
   */
  @NonNull
  public final IndeterminateCheckBox flightsAdditionalServicesAcListItemInsuranceHeaderFlyCheckbox;

  @NonNull
  public final LinearLayout flightsAdditionalServicesAcListItemInsuranceHeaderFlyContainerRate;

  @NonNull
  public final LinearLayout flightsAdditionalServicesAcListItemInsuranceHeaderFlyContainerTotalPrice;

  /**
   * Declared as the ImageViewWithColorStates view class, so a plain ImageView at this id would not
   * satisfy the lookup in bind.
   */
  @NonNull
  public final ImageViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderFlyIcnInfo;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuranceHeaderFlyLabelType;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuranceHeaderFlyLabelVip;

  @NonNull
  public final TextViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderFlyRatePremium;

  @NonNull
  public final TextViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderFlyRateStandard;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextDescription;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextPricesForEach;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextTotalPrices;

  /**
   * Typed only as View, so callers get just the base View methods unless they cast.
   */
  @NonNull
  public final View footerLine;

  @NonNull
  public final TextView insuranceFareDescriptionTv;

  @NonNull
  public final ImageView labelImg;

  @NonNull
  public final FrameLayout labelLayout;

  @NonNull
  public final TextView oldPriceForOneTv;

  @NonNull
  public final TextView oldPriceTv;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ImageView starIcon;

  private FlightsAdditionalServicesAcListItemInsuranceHeaderFlyBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView discountImg,
      @NonNull FrameLayout discountLayout, @NonNull TextView discountTv,
      @NonNull RelativeLayout fareLayout,
      @NonNull Button flightsAdditionalServicesAcListItemInsuranceHeaderFlyButtonChange,
      @NonNull IndeterminateCheckBox flightsAdditionalServicesAcListItemInsuranceHeaderFlyCheckbox,
      @NonNull LinearLayout flightsAdditionalServicesAcListItemInsuranceHeaderFlyContainerRate,
      @NonNull LinearLayout flightsAdditionalServicesAcListItemInsuranceHeaderFlyContainerTotalPrice,
      @NonNull ImageViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderFlyIcnInfo,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuranceHeaderFlyLabelType,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuranceHeaderFlyLabelVip,
      @NonNull TextViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderFlyRatePremium,
      @NonNull TextViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderFlyRateStandard,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextDescription,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextPricesForEach,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextTotalPrices,
      @NonNull View footerLine, @NonNull TextView insuranceFareDescriptionTv,
      @NonNull ImageView labelImg, @NonNull FrameLayout labelLayout,
      @NonNull TextView oldPriceForOneTv, @NonNull TextView oldPriceTv,
      @NonNull LinearLayout priceLayout, @NonNull ImageView starIcon) {
    this.rootView = rootView;
    this.discountImg = discountImg;
    this.discountLayout = discountLayout;
    this.discountTv = discountTv;
    this.fareLayout = fareLayout;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderFlyButtonChange = flightsAdditionalServicesAcListItemInsuranceHeaderFlyButtonChange;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderFlyCheckbox = flightsAdditionalServicesAcListItemInsuranceHeaderFlyCheckbox;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderFlyContainerRate = flightsAdditionalServicesAcListItemInsuranceHeaderFlyContainerRate;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderFlyContainerTotalPrice = flightsAdditionalServicesAcListItemInsuranceHeaderFlyContainerTotalPrice;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderFlyIcnInfo = flightsAdditionalServicesAcListItemInsuranceHeaderFlyIcnInfo;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderFlyLabelType = flightsAdditionalServicesAcListItemInsuranceHeaderFlyLabelType;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderFlyLabelVip = flightsAdditionalServicesAcListItemInsuranceHeaderFlyLabelVip;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderFlyRatePremium = flightsAdditionalServicesAcListItemInsuranceHeaderFlyRatePremium;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderFlyRateStandard = flightsAdditionalServicesAcListItemInsuranceHeaderFlyRateStandard;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextDescription = flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextDescription;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextPricesForEach = flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextPricesForEach;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextTotalPrices = flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextTotalPrices;
    this.footerLine = footerLine;
    this.insuranceFareDescriptionTv = insuranceFareDescriptionTv;
    this.labelImg = labelImg;
    this.labelLayout = labelLayout;
    this.oldPriceForOneTv = oldPriceForOneTv;
    this.oldPriceTv = oldPriceTv;
    this.priceLayout = priceLayout;
    this.starIcon = starIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call, typed more narrowly than the View the
    // interface declares.
    return rootView;
  }

  /**
   * Overload for callers with no container at hand.
   */
  @NonNull
  public static FlightsAdditionalServicesAcListItemInsuranceHeaderFlyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root gets no parent-derived layout params
    // and stays detached until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemInsuranceHeaderFlyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, even when attachToParent is true. The parent is used
    // only so the root's layout attributes become proper LayoutParams. With false, inflate returns
    // the layout root itself rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.flights_additional_services_ac_list_item_insurance_header_fly, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. parent is used without a null check here, so
      // callers passing a null parent must also pass false.
      parent.addView(root);
    }
    // Binding happens after attaching, so a layout missing a required id throws while its root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree carries the required ids, not only one produced by inflate, and
   * never returns a partly filled binding.
   */
  @NonNull
  public static FlightsAdditionalServicesAcListItemInsuranceHeaderFlyBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the constructor call and
    // falling through to the error path below. A full success returns from inside the block, so
    // the code after it runs only on failure.
    missingId: {
      // Lookups run in this fixed order and only the first absent id is reported. Example: if
      // discountImg and discountLayout are found but discountTv is absent, id holds
      // R.id.discountTv when the break fires, and the remaining twenty-one lookups never run.
      id = R.id.discountImg;
      ImageView discountImg = ViewBindings.findChildViewById(rootView, id);
      if (discountImg == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      FrameLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.fareLayout;
      RelativeLayout fareLayout = ViewBindings.findChildViewById(rootView, id);
      if (fareLayout == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_fly_button_change;
      // The generic lookup result is cast to this local's declared type. A view of an incompatible
      // class at this id therefore throws a ClassCastException here rather than reaching the
      // missing-id error.
      Button flightsAdditionalServicesAcListItemInsuranceHeaderFlyButtonChange = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderFlyButtonChange == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_fly_checkbox;
      // The same cast rule applies with the IndeterminateCheckBox class, so a view of a class that
      // is not an IndeterminateCheckBox at this id fails here.
      IndeterminateCheckBox flightsAdditionalServicesAcListItemInsuranceHeaderFlyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderFlyCheckbox == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_fly_container_rate;
      LinearLayout flightsAdditionalServicesAcListItemInsuranceHeaderFlyContainerRate = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderFlyContainerRate == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_fly_container_total_price;
      LinearLayout flightsAdditionalServicesAcListItemInsuranceHeaderFlyContainerTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderFlyContainerTotalPrice == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_fly_icn_info;
      // The cast requires the ImageViewWithColorStates view class, so a plain ImageView with this
      // id would fail here.
      ImageViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderFlyIcnInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderFlyIcnInfo == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_fly_label_type;
      TextView flightsAdditionalServicesAcListItemInsuranceHeaderFlyLabelType = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderFlyLabelType == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_fly_label_vip;
      TextView flightsAdditionalServicesAcListItemInsuranceHeaderFlyLabelVip = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderFlyLabelVip == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_fly_rate_premium;
      TextViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderFlyRatePremium = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderFlyRatePremium == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_fly_rate_standard;
      TextViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderFlyRateStandard = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderFlyRateStandard == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_fly_text_description;
      TextView flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextDescription == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_fly_text_prices_for_each;
      TextView flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextPricesForEach = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextPricesForEach == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_fly_text_total_prices;
      TextView flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextTotalPrices = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextTotalPrices == null) {
        break missingId;
      }

      id = R.id.footerLine;
      // Declared as plain View, so any view class at this id passes the cast and only absence can
      // fail this step.
      View footerLine = ViewBindings.findChildViewById(rootView, id);
      if (footerLine == null) {
        break missingId;
      }

      id = R.id.insuranceFareDescriptionTv;
      TextView insuranceFareDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceFareDescriptionTv == null) {
        break missingId;
      }

      id = R.id.labelImg;
      ImageView labelImg = ViewBindings.findChildViewById(rootView, id);
      if (labelImg == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      FrameLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.oldPriceForOneTv;
      TextView oldPriceForOneTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceForOneTv == null) {
        break missingId;
      }

      id = R.id.oldPriceTv;
      TextView oldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTv == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.starIcon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      // All twenty-four lookups have succeeded by now. The root cast throws a ClassCastException
      // if the layout's root element is not a RelativeLayout, and the missing-id path below does
      // not cover that failure.
      return new FlightsAdditionalServicesAcListItemInsuranceHeaderFlyBinding((RelativeLayout) rootView,
          discountImg, discountLayout, discountTv, fareLayout,
          flightsAdditionalServicesAcListItemInsuranceHeaderFlyButtonChange,
          flightsAdditionalServicesAcListItemInsuranceHeaderFlyCheckbox,
          flightsAdditionalServicesAcListItemInsuranceHeaderFlyContainerRate,
          flightsAdditionalServicesAcListItemInsuranceHeaderFlyContainerTotalPrice,
          flightsAdditionalServicesAcListItemInsuranceHeaderFlyIcnInfo,
          flightsAdditionalServicesAcListItemInsuranceHeaderFlyLabelType,
          flightsAdditionalServicesAcListItemInsuranceHeaderFlyLabelVip,
          flightsAdditionalServicesAcListItemInsuranceHeaderFlyRatePremium,
          flightsAdditionalServicesAcListItemInsuranceHeaderFlyRateStandard,
          flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextDescription,
          flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextPricesForEach,
          flightsAdditionalServicesAcListItemInsuranceHeaderFlyTextTotalPrices, footerLine,
          insuranceFareDescriptionTv, labelImg, labelLayout, oldPriceForOneTv, oldPriceTv,
          priceLayout, starIcon);
    }
    // Reached only through a break, so id holds the resource id of the first view not found.
    // getResourceName turns that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so callers receive
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
