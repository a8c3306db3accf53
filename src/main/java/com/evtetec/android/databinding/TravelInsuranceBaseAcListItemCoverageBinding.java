/*
 * Wraps the travel_insurance_base_ac_list_item_coverage layout. It binds a policy info Button, a
 * check ImageView, an age TextView and a header LinearLayout, each found by id beneath a
 * LinearLayout root. Both inflate overloads end in bind, which looks the ids up in order and
 * throws a NullPointerException with the resource name of the first one missing. A returned
 * instance therefore always holds four non-null views.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class TravelInsuranceBaseAcListItemCoverageBinding implements ViewBinding {
  /**
   * The root handed to bind and returned by getRoot; the header field is a separate LinearLayout
   * found beneath it, not this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button travelInsuranceBaseAcListItemCoverageButtonPolicyInfo;

  @NonNull
  public final ImageView travelInsuranceBaseAcListItemCoverageImageCheck;

  @NonNull
  public final TextView travelInsuranceBaseAcListItemCoverageLabelAgeBoard;

  /**
   * The field and its id both start with travel_travel, so both names must be kept in step with
   * the layout id.
   */
  @NonNull
  public final LinearLayout travelTravelInsuranceBaseAcListItemCoverageLinearHeader;

  /**
   * Private; instances come only from bind once all four lookups have succeeded.
   */
  private TravelInsuranceBaseAcListItemCoverageBinding(@NonNull LinearLayout rootView,
      @NonNull Button travelInsuranceBaseAcListItemCoverageButtonPolicyInfo,
      @NonNull ImageView travelInsuranceBaseAcListItemCoverageImageCheck,
      @NonNull TextView travelInsuranceBaseAcListItemCoverageLabelAgeBoard,
      @NonNull LinearLayout travelTravelInsuranceBaseAcListItemCoverageLinearHeader) {
    this.rootView = rootView;
    this.travelInsuranceBaseAcListItemCoverageButtonPolicyInfo = travelInsuranceBaseAcListItemCoverageButtonPolicyInfo;
    this.travelInsuranceBaseAcListItemCoverageImageCheck = travelInsuranceBaseAcListItemCoverageImageCheck;
    this.travelInsuranceBaseAcListItemCoverageLabelAgeBoard = travelInsuranceBaseAcListItemCoverageLabelAgeBoard;
    this.travelTravelInsuranceBaseAcListItemCoverageLinearHeader = travelTravelInsuranceBaseAcListItemCoverageLinearHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelInsuranceBaseAcListItemCoverageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters, and addView attaches the root only when attachToParent is
   * true.
   */
  @NonNull
  public static TravelInsuranceBaseAcListItemCoverageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_insurance_base_ac_list_item_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups is button, image, age label, header; the first that returns null ends the
   * method with an exception.
   */
  @NonNull
  public static TravelInsuranceBaseAcListItemCoverageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each break keeps id at the failing lookup. For example, if the button and image are found
    // but the age label is not, the message names
    // travel_insurance_base_ac_list_item_coverage_label_age_board, and the header is never looked
    // up.
    missingId: {
      id = R.id.travel_insurance_base_ac_list_item_coverage_button_policy_info;
      Button travelInsuranceBaseAcListItemCoverageButtonPolicyInfo = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcListItemCoverageButtonPolicyInfo == null) {
        break missingId;
      }

      id = R.id.travel_insurance_base_ac_list_item_coverage_image_check;
      ImageView travelInsuranceBaseAcListItemCoverageImageCheck = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcListItemCoverageImageCheck == null) {
        break missingId;
      }

      id = R.id.travel_insurance_base_ac_list_item_coverage_label_age_board;
      TextView travelInsuranceBaseAcListItemCoverageLabelAgeBoard = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcListItemCoverageLabelAgeBoard == null) {
        break missingId;
      }

      // This lookup uses the travel_travel id; a layout whose header id lacks the doubled prefix
      // would fail here.
      id = R.id.travel_travel_insurance_base_ac_list_item_coverage_linear_header;
      LinearLayout travelTravelInsuranceBaseAcListItemCoverageLinearHeader = ViewBindings.findChildViewById(rootView, id);
      if (travelTravelInsuranceBaseAcListItemCoverageLinearHeader == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new TravelInsuranceBaseAcListItemCoverageBinding((LinearLayout) rootView,
          travelInsuranceBaseAcListItemCoverageButtonPolicyInfo,
          travelInsuranceBaseAcListItemCoverageImageCheck,
          travelInsuranceBaseAcListItemCoverageLabelAgeBoard,
          travelTravelInsuranceBaseAcListItemCoverageLinearHeader);
    }
    // getResourceName gives the package:type/entry form of the failing id so the exception names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
