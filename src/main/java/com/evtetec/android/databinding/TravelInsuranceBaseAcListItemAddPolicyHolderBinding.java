/*
 * Wraps the travel_insurance_base_ac_list_item_add_policy_holder layout: a LinearLayout root with
 * a single Button found by id. Both inflate overloads end in bind, which returns a binding only
 * when that Button is present. Otherwise it throws a NullPointerException carrying the button's
 * resource name.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class TravelInsuranceBaseAcListItemAddPolicyHolderBinding implements ViewBinding {
  /**
   * The bound root, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button travelInsuranceBaseAcListItemAddPolicyHolderButtonChange;

  /**
   * Private; only bind creates instances, after confirming the button exists.
   */
  private TravelInsuranceBaseAcListItemAddPolicyHolderBinding(@NonNull LinearLayout rootView,
      @NonNull Button travelInsuranceBaseAcListItemAddPolicyHolderButtonChange) {
    this.rootView = rootView;
    this.travelInsuranceBaseAcListItemAddPolicyHolderButtonChange = travelInsuranceBaseAcListItemAddPolicyHolderButtonChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelInsuranceBaseAcListItemAddPolicyHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters, and the root is added to it only when attachToParent is
   * true.
   */
  @NonNull
  public static TravelInsuranceBaseAcListItemAddPolicyHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_insurance_base_ac_list_item_add_policy_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one id is looked up, so any failure reports
   * travel_insurance_base_ac_list_item_add_policy_holder_button_change.
   */
  @NonNull
  public static TravelInsuranceBaseAcListItemAddPolicyHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.travel_insurance_base_ac_list_item_add_policy_holder_button_change;
      Button travelInsuranceBaseAcListItemAddPolicyHolderButtonChange = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcListItemAddPolicyHolderButtonChange == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new TravelInsuranceBaseAcListItemAddPolicyHolderBinding((LinearLayout) rootView,
          travelInsuranceBaseAcListItemAddPolicyHolderButtonChange);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
