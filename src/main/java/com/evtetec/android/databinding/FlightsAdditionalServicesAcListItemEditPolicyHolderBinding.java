/*
 * Inflates or wraps one list-item layout whose root is a LinearLayout and exposes its edit icon,
 * its name text and the root container as typed fields. Both inflate overloads end in bind, which
 * finds the child views by id and either builds the holder or throws an exception naming the first
 * id it could not find. The constructor is private, so bind is the only way to get an instance.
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

public final class FlightsAdditionalServicesAcListItemEditPolicyHolderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same object it puts into
   * policyHolderItemContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView insuranceBaseAcListItemEditPolicyHolderIcnEdit;

  @NonNull
  public final TextView insuranceBaseAcListItemEditPolicyHolderTextName;

  /**
   * This field is not looked up by id. bind casts the root view itself into it, so it can never be
   * reported missing.
   */
  @NonNull
  public final LinearLayout policyHolderItemContainer;

  private FlightsAdditionalServicesAcListItemEditPolicyHolderBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView insuranceBaseAcListItemEditPolicyHolderIcnEdit,
      @NonNull TextView insuranceBaseAcListItemEditPolicyHolderTextName,
      @NonNull LinearLayout policyHolderItemContainer) {
    this.rootView = rootView;
    this.insuranceBaseAcListItemEditPolicyHolderIcnEdit = insuranceBaseAcListItemEditPolicyHolderIcnEdit;
    this.insuranceBaseAcListItemEditPolicyHolderTextName = insuranceBaseAcListItemEditPolicyHolderTextName;
    this.policyHolderItemContainer = policyHolderItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemEditPolicyHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root takes no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemEditPolicyHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller wants to attach. LayoutInflater
    // would return the parent instead of the inflated view if it attached it here. Passing parent
    // still lets the root take layout params from it. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.flights_additional_services_ac_list_item_edit_policy_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemEditPolicyHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id at
    // the first view that was not found, and the views after it are never searched.
    missingId: {
      id = R.id.insurance_base_ac_list_item_edit_policy_holder_icn_edit;
      ImageView insuranceBaseAcListItemEditPolicyHolderIcnEdit = ViewBindings.findChildViewById(rootView, id);
      if (insuranceBaseAcListItemEditPolicyHolderIcnEdit == null) {
        break missingId;
      }

      id = R.id.insurance_base_ac_list_item_edit_policy_holder_text_name;
      TextView insuranceBaseAcListItemEditPolicyHolderTextName = ViewBindings.findChildViewById(rootView, id);
      if (insuranceBaseAcListItemEditPolicyHolderTextName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout policyHolderItemContainer = (LinearLayout) rootView;

      return new FlightsAdditionalServicesAcListItemEditPolicyHolderBinding((LinearLayout) rootView,
          insuranceBaseAcListItemEditPolicyHolderIcnEdit, insuranceBaseAcListItemEditPolicyHolderTextName,
          policyHolderItemContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
