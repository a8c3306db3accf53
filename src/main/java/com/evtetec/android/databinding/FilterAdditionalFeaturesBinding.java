/*
 * Gives typed access to the filter_additional_features layout: two CheckBoxes, three LinearLayout
 * rows and a TextView, all found under a LinearLayout root. inflate builds the view tree and
 * passes it to bind. bind looks up the six children in order and returns a complete binding, or
 * throws on the first one it can't find. The fields are final and set once in the private
 * constructor, so the references stay fixed for the life of the binding.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FilterAdditionalFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBaggageOnly;

  @NonNull
  public final CheckBox cbWithoutNightTrip;

  @NonNull
  public final LinearLayout layoutFilterAirlines;

  @NonNull
  public final LinearLayout layoutFilterBaggageOnly;

  @NonNull
  public final LinearLayout layoutFilterWithoutNightTrip;

  @NonNull
  public final TextView tvSelectedAirlinesCount;

  private FilterAdditionalFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBaggageOnly, @NonNull CheckBox cbWithoutNightTrip,
      @NonNull LinearLayout layoutFilterAirlines, @NonNull LinearLayout layoutFilterBaggageOnly,
      @NonNull LinearLayout layoutFilterWithoutNightTrip,
      @NonNull TextView tvSelectedAirlinesCount) {
    this.rootView = rootView;
    this.cbBaggageOnly = cbBaggageOnly;
    this.cbWithoutNightTrip = cbWithoutNightTrip;
    this.layoutFilterAirlines = layoutFilterAirlines;
    this.layoutFilterBaggageOnly = layoutFilterBaggageOnly;
    this.layoutFilterWithoutNightTrip = layoutFilterWithoutNightTrip;
    this.tvSelectedAirlinesCount = tvSelectedAirlinesCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAdditionalFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterAdditionalFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, and a non-null parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.filter_additional_features, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAdditionalFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // The throw after this block is reached only through a break, that is, when a lookup returns
    // null.
    missingId: {
      id = R.id.cbBaggageOnly;
      // findChildViewById is generic, so a view with this ID that isn't a CheckBox fails here with
      // ClassCastException rather than returning null.
      CheckBox cbBaggageOnly = ViewBindings.findChildViewById(rootView, id);
      if (cbBaggageOnly == null) {
        break missingId;
      }

      id = R.id.cbWithoutNightTrip;
      CheckBox cbWithoutNightTrip = ViewBindings.findChildViewById(rootView, id);
      if (cbWithoutNightTrip == null) {
        break missingId;
      }

      id = R.id.layoutFilterAirlines;
      LinearLayout layoutFilterAirlines = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterAirlines == null) {
        break missingId;
      }

      id = R.id.layoutFilterBaggageOnly;
      LinearLayout layoutFilterBaggageOnly = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterBaggageOnly == null) {
        break missingId;
      }

      id = R.id.layoutFilterWithoutNightTrip;
      LinearLayout layoutFilterWithoutNightTrip = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterWithoutNightTrip == null) {
        break missingId;
      }

      id = R.id.tvSelectedAirlinesCount;
      TextView tvSelectedAirlinesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAirlinesCount == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById never matches the root itself.
      return new FilterAdditionalFeaturesBinding((LinearLayout) rootView, cbBaggageOnly,
          cbWithoutNightTrip, layoutFilterAirlines, layoutFilterBaggageOnly,
          layoutFilterWithoutNightTrip, tvSelectedAirlinesCount);
    }
    // For example, if cbWithoutNightTrip is missing, id still holds R.id.cbWithoutNightTrip when
    // the break happens, and the later four lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
