/*
 * Wraps the passenger list-item layout, whose root is a LinearLayout, and holds direct references
 * to eight child views that must all be present. Callers come in through inflate, which inflates
 * the layout resource and hands the root to bind, or call bind directly with a view they already
 * have. bind looks up each child id in a fixed order and either builds the instance through the
 * private constructor or throws, naming the first id it could not find. Every field is final and
 * set once, so a binding never points at a different view after it is built.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class TravelInsuranceBaseAcListItemPassengerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; the public fields
   * below reach its children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null once construction finishes, because bind calls the
   * constructor only after all eight lookups have succeeded.
   */
  @NonNull
  public final LinearLayout insuranceDayEndLayout;

  @NonNull
  public final LinearLayout passangerDetailTravelInsInfoContainer;

  @NonNull
  public final ImageView travelInsuranceBaseAcListItemPassengerImageCheck;

  @NonNull
  public final LinearLayout travelInsuranceBaseAcListItemPassengerLinearPassengerInfo;

  @NonNull
  public final Spinner travelInsuranceBaseAcListItemPassengerSpinnerSportType;

  @NonNull
  public final TextView travelInsuranceBaseAcListItemPassengerTextBirthday;

  @NonNull
  public final TextView travelInsuranceBaseAcListItemPassengerTextName;

  @NonNull
  public final TextView travelInsuranceBaseAcListItemPassengerTextPrice;

  /**
   * The constructor is private, so every instance comes from bind, directly or through inflate,
   * and each argument has already been found under the root.
   */
  private TravelInsuranceBaseAcListItemPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout insuranceDayEndLayout,
      @NonNull LinearLayout passangerDetailTravelInsInfoContainer,
      @NonNull ImageView travelInsuranceBaseAcListItemPassengerImageCheck,
      @NonNull LinearLayout travelInsuranceBaseAcListItemPassengerLinearPassengerInfo,
      @NonNull Spinner travelInsuranceBaseAcListItemPassengerSpinnerSportType,
      @NonNull TextView travelInsuranceBaseAcListItemPassengerTextBirthday,
      @NonNull TextView travelInsuranceBaseAcListItemPassengerTextName,
      @NonNull TextView travelInsuranceBaseAcListItemPassengerTextPrice) {
    this.rootView = rootView;
    this.insuranceDayEndLayout = insuranceDayEndLayout;
    this.passangerDetailTravelInsInfoContainer = passangerDetailTravelInsInfoContainer;
    this.travelInsuranceBaseAcListItemPassengerImageCheck = travelInsuranceBaseAcListItemPassengerImageCheck;
    this.travelInsuranceBaseAcListItemPassengerLinearPassengerInfo = travelInsuranceBaseAcListItemPassengerLinearPassengerInfo;
    this.travelInsuranceBaseAcListItemPassengerSpinnerSportType = travelInsuranceBaseAcListItemPassengerSpinnerSportType;
    this.travelInsuranceBaseAcListItemPassengerTextBirthday = travelInsuranceBaseAcListItemPassengerTextBirthday;
    this.travelInsuranceBaseAcListItemPassengerTextName = travelInsuranceBaseAcListItemPassengerTextName;
    this.travelInsuranceBaseAcListItemPassengerTextPrice = travelInsuranceBaseAcListItemPassengerTextPrice;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than ViewBinding's View,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static TravelInsuranceBaseAcListItemPassengerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelInsuranceBaseAcListItemPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false, so LayoutInflater can build layout params that
    // suit the parent type while the check below decides on attaching; root is therefore the
    // inflated view itself, not the parent.
    View root = inflater.inflate(R.layout.travel_insurance_base_ac_list_item_passenger, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelInsuranceBaseAcListItemPassengerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named below.
    int id;
    // Each null check breaks out of this block to the throw that follows it; reaching the return
    // inside the block is the only way to succeed.
    missingId: {
      // The order of these lookups decides which id the error names: if this layout and the image
      // check are both absent, the message names insuranceDayEndLayout, because its check runs
      // first.
      id = R.id.insuranceDayEndLayout;
      LinearLayout insuranceDayEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDayEndLayout == null) {
        break missingId;
      }

      id = R.id.passanger_detail_travelIns_info_container;
      LinearLayout passangerDetailTravelInsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (passangerDetailTravelInsInfoContainer == null) {
        break missingId;
      }

      id = R.id.travel_insurance_base_ac_list_item_passenger_image_check;
      // findChildViewById is generic, so this assignment casts to ImageView; a view of another
      // class under this id throws ClassCastException instead of reaching the null check.
      ImageView travelInsuranceBaseAcListItemPassengerImageCheck = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcListItemPassengerImageCheck == null) {
        break missingId;
      }

      id = R.id.travel_insurance_base_ac_list_item_passenger_linear_passenger_info;
      LinearLayout travelInsuranceBaseAcListItemPassengerLinearPassengerInfo = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcListItemPassengerLinearPassengerInfo == null) {
        break missingId;
      }

      id = R.id.travel_insurance_base_ac_list_item_passenger_spinner_sport_type;
      Spinner travelInsuranceBaseAcListItemPassengerSpinnerSportType = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcListItemPassengerSpinnerSportType == null) {
        break missingId;
      }

      id = R.id.travel_insurance_base_ac_list_item_passenger_text_birthday;
      TextView travelInsuranceBaseAcListItemPassengerTextBirthday = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcListItemPassengerTextBirthday == null) {
        break missingId;
      }

      id = R.id.travel_insurance_base_ac_list_item_passenger_text_name;
      TextView travelInsuranceBaseAcListItemPassengerTextName = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcListItemPassengerTextName == null) {
        break missingId;
      }

      id = R.id.travel_insurance_base_ac_list_item_passenger_text_price;
      TextView travelInsuranceBaseAcListItemPassengerTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcListItemPassengerTextPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException, not with the missing-view error.
      return new TravelInsuranceBaseAcListItemPassengerBinding((LinearLayout) rootView,
          insuranceDayEndLayout, passangerDetailTravelInsInfoContainer,
          travelInsuranceBaseAcListItemPassengerImageCheck, travelInsuranceBaseAcListItemPassengerLinearPassengerInfo, travelInsuranceBaseAcListItemPassengerSpinnerSportType, travelInsuranceBaseAcListItemPassengerTextBirthday, travelInsuranceBaseAcListItemPassengerTextName, travelInsuranceBaseAcListItemPassengerTextPrice);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the full package:type/entry name used in the message.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
