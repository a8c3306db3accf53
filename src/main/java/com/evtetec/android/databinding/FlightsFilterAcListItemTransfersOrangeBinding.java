/*
 * Wraps the orange transfers filter row layout. bind looks up the direct-flight checkbox, the
 * with-transfers checkbox and the label by ID, in that order, and keeps them with the root
 * LinearLayout in final fields. inflate builds the tree from the orange layout resource and passes
 * it through bind, so every route to a binding applies the same checks. The field names and view
 * IDs repeat those of the blue, green and pink variants; only the layout resource differs.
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

public final class FlightsFilterAcListItemTransfersOrangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox flightsFilterAcListItemTransfersCheckboxDirect;

  @NonNull
  public final CheckBox flightsFilterAcListItemTransfersCheckboxWithTransfers;

  @NonNull
  public final TextView flightsFilterAcListItemTransfersLabel;

  private FlightsFilterAcListItemTransfersOrangeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox flightsFilterAcListItemTransfersCheckboxDirect,
      @NonNull CheckBox flightsFilterAcListItemTransfersCheckboxWithTransfers,
      @NonNull TextView flightsFilterAcListItemTransfersLabel) {
    this.rootView = rootView;
    this.flightsFilterAcListItemTransfersCheckboxDirect = flightsFilterAcListItemTransfersCheckboxDirect;
    this.flightsFilterAcListItemTransfersCheckboxWithTransfers = flightsFilterAcListItemTransfersCheckboxWithTransfers;
    this.flightsFilterAcListItemTransfersLabel = flightsFilterAcListItemTransfersLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsFilterAcListItemTransfersOrangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent gives a detached root without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFilterAcListItemTransfersOrangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView instead of the inflater, so parent serves only for layout
    // parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.flights_filter_ac_list_item_transfers_orange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFilterAcListItemTransfersOrangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before checking for null, so the exception reports the first view
    // not found. For example, with both checkboxes present but no label, id ends at the label's
    // ID.
    missingId: {
      id = R.id.flights_filter_ac_list_item_transfers_checkbox_direct;
      CheckBox flightsFilterAcListItemTransfersCheckboxDirect = ViewBindings.findChildViewById(rootView, id);
      if (flightsFilterAcListItemTransfersCheckboxDirect == null) {
        break missingId;
      }

      id = R.id.flights_filter_ac_list_item_transfers_checkbox_with_transfers;
      CheckBox flightsFilterAcListItemTransfersCheckboxWithTransfers = ViewBindings.findChildViewById(rootView, id);
      if (flightsFilterAcListItemTransfersCheckboxWithTransfers == null) {
        break missingId;
      }

      id = R.id.flights_filter_ac_list_item_transfers_label;
      TextView flightsFilterAcListItemTransfersLabel = ViewBindings.findChildViewById(rootView, id);
      if (flightsFilterAcListItemTransfersLabel == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FlightsFilterAcListItemTransfersOrangeBinding((LinearLayout) rootView,
          flightsFilterAcListItemTransfersCheckboxDirect,
          flightsFilterAcListItemTransfersCheckboxWithTransfers,
          flightsFilterAcListItemTransfersLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
