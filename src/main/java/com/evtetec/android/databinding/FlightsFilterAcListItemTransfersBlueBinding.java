/*
 * Wraps the blue transfers filter row layout. bind looks up the direct-flight checkbox, the
 * with-transfers checkbox and the label by ID, in that order, and keeps them with the root
 * LinearLayout in final fields. inflate builds the tree from its own layout resource and routes it
 * through bind, so the same checks apply whether the caller inflates a row or binds an existing
 * view. The field names and view IDs match those of the green, orange and pink variants; only the
 * layout resource differs.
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

public final class FlightsFilterAcListItemTransfersBlueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox flightsFilterAcListItemTransfersCheckboxDirect;

  @NonNull
  public final CheckBox flightsFilterAcListItemTransfersCheckboxWithTransfers;

  @NonNull
  public final TextView flightsFilterAcListItemTransfersLabel;

  private FlightsFilterAcListItemTransfersBlueBinding(@NonNull LinearLayout rootView,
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
  public static FlightsFilterAcListItemTransfersBlueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root comes back detached, without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFilterAcListItemTransfersBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout parameters. addView below does the
    // attaching, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.flights_filter_ac_list_item_transfers_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFilterAcListItemTransfersBlueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and id is updated before each one, so the exception names
    // the first missing view. For example, a layout lacking only the label passes both checkbox
    // checks and reports the label's ID.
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

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new FlightsFilterAcListItemTransfersBlueBinding((LinearLayout) rootView,
          flightsFilterAcListItemTransfersCheckboxDirect,
          flightsFilterAcListItemTransfersCheckboxWithTransfers,
          flightsFilterAcListItemTransfersLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
