/*
 * Binds a LinearLayout containing two checkboxes and exposes them as fields. bind finds both by id
 * and throws with the absent id's resource name if either is not found. inflate creates the layout
 * detached and leaves any attaching to a separate addView.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class SearchFlightsResultListItemDirectOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBaggageOnly;

  @NonNull
  public final CheckBox cbDirectOnly;

  private SearchFlightsResultListItemDirectOnlyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBaggageOnly, @NonNull CheckBox cbDirectOnly) {
    this.rootView = rootView;
    this.cbBaggageOnly = cbBaggageOnly;
    this.cbDirectOnly = cbDirectOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFlightsResultListItemDirectOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFlightsResultListItemDirectOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, which bind needs. parent is used
    // for LayoutParams and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.search_flights_result_list_item_direct_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFlightsResultListItemDirectOnlyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path, while id
    // keeps the id that failed.
    missingId: {
      id = R.id.cbBaggageOnly;
      CheckBox cbBaggageOnly = ViewBindings.findChildViewById(rootView, id);
      if (cbBaggageOnly == null) {
        break missingId;
      }

      id = R.id.cbDirectOnly;
      CheckBox cbDirectOnly = ViewBindings.findChildViewById(rootView, id);
      if (cbDirectOnly == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a LinearLayout.
      return new SearchFlightsResultListItemDirectOnlyBinding((LinearLayout) rootView,
          cbBaggageOnly, cbDirectOnly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
