/*
 * Binds the policy-holder list-item layout, a LinearLayout root with a label, a content layout and
 * a name text, to typed final fields. inflate inflates the layout resource and passes the root to
 * bind; bind can also be called on an existing view. bind checks the three ids in order and either
 * builds the binding through the private constructor or throws, naming the first id that is
 * absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class TravelInsuranceBaseAcListItemPolicyHolderBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot and reach the children through the public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView travelInsuranceBaseAcListItemPolicyHolderLabelPolicyHolder;

  @NonNull
  public final LinearLayout travelInsuranceBaseAcListItemPolicyHolderLinearContent;

  @NonNull
  public final TextView travelInsuranceBaseAcListItemPolicyHolderTextName;

  /**
   * Only bind calls this, and only after all three lookups have returned non-null views, so every
   * field is non-null.
   */
  private TravelInsuranceBaseAcListItemPolicyHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView travelInsuranceBaseAcListItemPolicyHolderLabelPolicyHolder,
      @NonNull LinearLayout travelInsuranceBaseAcListItemPolicyHolderLinearContent,
      @NonNull TextView travelInsuranceBaseAcListItemPolicyHolderTextName) {
    this.rootView = rootView;
    this.travelInsuranceBaseAcListItemPolicyHolderLabelPolicyHolder = travelInsuranceBaseAcListItemPolicyHolderLabelPolicyHolder;
    this.travelInsuranceBaseAcListItemPolicyHolderLinearContent = travelInsuranceBaseAcListItemPolicyHolderLinearContent;
    this.travelInsuranceBaseAcListItemPolicyHolderTextName = travelInsuranceBaseAcListItemPolicyHolderTextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelInsuranceBaseAcListItemPolicyHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelInsuranceBaseAcListItemPolicyHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params for that
    // parent type while leaving the attach to the check below.
    View root = inflater.inflate(R.layout.travel_insurance_base_ac_list_item_policy_holder, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelInsuranceBaseAcListItemPolicyHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named below.
    int id;
    // A failed lookup breaks straight to the throw below; the return inside the block is the only
    // success path.
    missingId: {
      // The lookups run in this order, so if the label and the name text are both missing, only
      // the label's id is reported.
      id = R.id.travel_insurance_base_ac_list_item_policy_holder_label_policy_holder;
      TextView travelInsuranceBaseAcListItemPolicyHolderLabelPolicyHolder = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcListItemPolicyHolderLabelPolicyHolder == null) {
        break missingId;
      }

      id = R.id.travel_insurance_base_ac_list_item_policy_holder_linear_content;
      LinearLayout travelInsuranceBaseAcListItemPolicyHolderLinearContent = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcListItemPolicyHolderLinearContent == null) {
        break missingId;
      }

      id = R.id.travel_insurance_base_ac_list_item_policy_holder_text_name;
      TextView travelInsuranceBaseAcListItemPolicyHolderTextName = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcListItemPolicyHolderTextName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root element throws ClassCastException here.
      return new TravelInsuranceBaseAcListItemPolicyHolderBinding((LinearLayout) rootView,
          travelInsuranceBaseAcListItemPolicyHolderLabelPolicyHolder,
          travelInsuranceBaseAcListItemPolicyHolderLinearContent,
          travelInsuranceBaseAcListItemPolicyHolderTextName);
    }
    // getResourceName turns the id left from the failed lookup into its full resource name for the
    // message.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
