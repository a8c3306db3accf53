/*
 * Binds the spinner-item layout for sport types, a LinearLayout root holding one TextView, to a
 * final field. inflate inflates the layout resource and passes its root to bind, which looks up
 * the single text id and either builds the binding or throws with that id's resource name.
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

public final class TravelInsuranceBaseAcSpinnerItemSportTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView travelInsuranceBaseAcSpinnerItemSportTypeText;

  /**
   * Private, so instances come only from bind after the text view has been found.
   */
  private TravelInsuranceBaseAcSpinnerItemSportTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView travelInsuranceBaseAcSpinnerItemSportTypeText) {
    this.rootView = rootView;
    this.travelInsuranceBaseAcSpinnerItemSportTypeText = travelInsuranceBaseAcSpinnerItemSportTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelInsuranceBaseAcSpinnerItemSportTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelInsuranceBaseAcSpinnerItemSportTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; attaching happens only below, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.travel_insurance_base_ac_spinner_item_sport_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelInsuranceBaseAcSpinnerItemSportTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named below.
    int id;
    // With only one lookup, the throw after this block can only name the text view's id.
    missingId: {
      id = R.id.travel_insurance_base_ac_spinner_item_sport_type_text;
      TextView travelInsuranceBaseAcSpinnerItemSportTypeText = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcSpinnerItemSportTypeText == null) {
        break missingId;
      }

      // Assumes the layout's root element is a LinearLayout; another root type throws
      // ClassCastException.
      return new TravelInsuranceBaseAcSpinnerItemSportTypeBinding((LinearLayout) rootView,
          travelInsuranceBaseAcSpinnerItemSportTypeText);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
