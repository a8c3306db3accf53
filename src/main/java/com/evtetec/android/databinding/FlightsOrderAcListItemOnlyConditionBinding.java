/*
 * Holds typed references to the flights_order_ac_list_item_only_condition layout. The root must be
 * a LinearLayout that contains one TextView with the expected id. The inflate overloads create
 * that tree and pass it to bind, which finds the TextView and returns the holder.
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

public final class FlightsOrderAcListItemOnlyConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flightsOrderAcListItemOnlyConditionText;

  private FlightsOrderAcListItemOnlyConditionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flightsOrderAcListItemOnlyConditionText) {
    this.rootView = rootView;
    this.flightsOrderAcListItemOnlyConditionText = flightsOrderAcListItemOnlyConditionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemOnlyConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemOnlyConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated root rather than
    // parent. Attaching, if requested, happens as a separate step.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_only_condition, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemOnlyConditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flights_order_ac_list_item_only_condition_text;
      TextView flightsOrderAcListItemOnlyConditionText = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemOnlyConditionText == null) {
        // Jumping out of the labeled block bypasses construction and lands on the error path,
        // where id still names the missing view.
        break missingId;
      }

      return new FlightsOrderAcListItemOnlyConditionBinding((LinearLayout) rootView,
          flightsOrderAcListItemOnlyConditionText);
    }
    // getResourceName turns the numeric id into the form package:id/name, so the exception names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
