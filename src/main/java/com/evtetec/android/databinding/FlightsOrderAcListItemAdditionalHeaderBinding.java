/*
 * Binds the views of the flights_order_ac_list_item_additional_header layout to typed fields. The
 * inflate methods build the view tree and hand its root to bind, which looks up an arrow image, a
 * content LinearLayout and a description TextView, and fails at once if any of them is absent. The
 * root must be a LinearLayout, because bind casts it. An instance holds only references to views
 * that bind received or found, and keeps no other state.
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

public final class FlightsOrderAcListItemAdditionalHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView additionalInformationViewIcnArrow;

  @NonNull
  public final LinearLayout additionalInformationViewLinearContent;

  @NonNull
  public final TextView additionalInformationViewTextDescription;

  private FlightsOrderAcListItemAdditionalHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView additionalInformationViewIcnArrow,
      @NonNull LinearLayout additionalInformationViewLinearContent,
      @NonNull TextView additionalInformationViewTextDescription) {
    this.rootView = rootView;
    this.additionalInformationViewIcnArrow = additionalInformationViewIcnArrow;
    this.additionalInformationViewLinearContent = additionalInformationViewLinearContent;
    this.additionalInformationViewTextDescription = additionalInformationViewTextDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemAdditionalHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemAdditionalHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can derive layout params from it while still
    // returning the layout's own root, which is attached separately below. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_additional_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemAdditionalHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break leaves id naming the view that was not
      // found. Lookups search the root's children and their descendants, not the root itself.
      id = R.id.additional_information_view_icn_arrow;
      ImageView additionalInformationViewIcnArrow = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationViewIcnArrow == null) {
        break missingId;
      }

      id = R.id.additional_information_view_linear_content;
      LinearLayout additionalInformationViewLinearContent = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationViewLinearContent == null) {
        break missingId;
      }

      id = R.id.additional_information_view_text_description;
      TextView additionalInformationViewTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationViewTextDescription == null) {
        break missingId;
      }

      return new FlightsOrderAcListItemAdditionalHeaderBinding((LinearLayout) rootView,
          additionalInformationViewIcnArrow, additionalInformationViewLinearContent,
          additionalInformationViewTextDescription);
    }
    // getResourceName gives a name of the form package:id/entry. A missing arrow therefore yields
    // "Missing required view with ID: " followed by a name ending in
    // :id/additional_information_view_icn_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
