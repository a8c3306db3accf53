/*
 * Binds the flights_additional_services_ac_list_item_add_policy_holder layout. It exposes its root
 * LinearLayout twice, through getRoot and through the field XXXL, plus one Button found by ID.
 * bind casts the root before any lookup, so a root of another type fails with ClassCastException
 * before a child is searched. A missing button gives a NullPointerException naming its ID.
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

public final class FlightsAdditionalServicesAcListItemAddPolicyHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout XXXL;

  @NonNull
  public final Button insuranceBaseAcListItemAddPolicyHolderButtonChange;

  /**
   * containerLayout is stored in XXXL; bind passes the same object as rootView.
   */
  private FlightsAdditionalServicesAcListItemAddPolicyHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout,
      @NonNull Button insuranceBaseAcListItemAddPolicyHolderButtonChange) {
    this.rootView = rootView;
    this.XXXL = containerLayout;
    this.insuranceBaseAcListItemAddPolicyHolderButtonChange = insuranceBaseAcListItemAddPolicyHolderButtonChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemAddPolicyHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemAddPolicyHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.flights_additional_services_ac_list_item_add_policy_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemAddPolicyHolderBinding bind(
      @NonNull View rootView) {
    // The root view itself is also exposed as a field.
    LinearLayout containerLayout = (LinearLayout) rootView;

    int id;
    // The only lookup here is the button, so a thrown message can name only that ID.
    missingId: {
      id = R.id.insurance_base_ac_list_item_add_policy_holder_button_change;
      Button insuranceBaseAcListItemAddPolicyHolderButtonChange = ViewBindings.findChildViewById(rootView, id);
      if (insuranceBaseAcListItemAddPolicyHolderButtonChange == null) {
        break missingId;
      }

      // rootView and XXXL receive the same instance.
      return new FlightsAdditionalServicesAcListItemAddPolicyHolderBinding((LinearLayout) rootView,
          containerLayout, insuranceBaseAcListItemAddPolicyHolderButtonChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
