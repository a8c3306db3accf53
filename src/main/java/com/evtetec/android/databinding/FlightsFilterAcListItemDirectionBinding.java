/*
 * Wraps the direction filter row layout, whose root LinearLayout also serves as the row's
 * background, together with one description TextView found by ID. inflate builds the tree from the
 * layout resource and passes it to bind. bind throws an exception naming the missing ID if the
 * text view cannot be found.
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

public final class FlightsFilterAcListItemDirectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root in both places.
   */
  @NonNull
  public final LinearLayout flightsFilterAcListItemDirectionBackground;

  @NonNull
  public final TextView flightsFilterAcListItemDirectionTextDescription;

  private FlightsFilterAcListItemDirectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flightsFilterAcListItemDirectionBackground,
      @NonNull TextView flightsFilterAcListItemDirectionTextDescription) {
    this.rootView = rootView;
    this.flightsFilterAcListItemDirectionBackground = flightsFilterAcListItemDirectionBackground;
    this.flightsFilterAcListItemDirectionTextDescription = flightsFilterAcListItemDirectionTextDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsFilterAcListItemDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFilterAcListItemDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. When attachToParent is true, the row is added
    // through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.flights_filter_ac_list_item_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFilterAcListItemDirectionBinding bind(@NonNull View rootView) {
    int id;
    // Only the text view lookup can break out of this block, so whenever the exception is thrown,
    // id holds the description's ID.
    missingId: {
      // The background needs no lookup because it is the root itself. The cast to LinearLayout
      // throws ClassCastException for any other root type.
      LinearLayout flightsFilterAcListItemDirectionBackground = (LinearLayout) rootView;

      id = R.id.flights_filter_ac_list_item_direction_text_description;
      TextView flightsFilterAcListItemDirectionTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (flightsFilterAcListItemDirectionTextDescription == null) {
        break missingId;
      }

      return new FlightsFilterAcListItemDirectionBinding((LinearLayout) rootView,
          flightsFilterAcListItemDirectionBackground, flightsFilterAcListItemDirectionTextDescription
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
