/*
 * Wraps the pink transfers filter row layout. bind looks up the direct-flight checkbox, the
 * with-transfers checkbox and the label by ID, in that order, and stores them with the root
 * LinearLayout in final fields. inflate builds the tree from the pink layout resource and hands it
 * to bind, so a binding is only returned when all three children exist. The field names and view
 * IDs are shared with the blue, green and orange variants; only the layout resource differs.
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

public final class FlightsFilterAcListItemTransfersPinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox flightsFilterAcListItemTransfersCheckboxDirect;

  @NonNull
  public final CheckBox flightsFilterAcListItemTransfersCheckboxWithTransfers;

  @NonNull
  public final TextView flightsFilterAcListItemTransfersLabel;

  private FlightsFilterAcListItemTransfersPinkBinding(@NonNull LinearLayout rootView,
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
  public static FlightsFilterAcListItemTransfersPinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is detached and carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFilterAcListItemTransfersPinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only contributes layout parameters. The later
    // addView needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.flights_filter_ac_list_item_transfers_pink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFilterAcListItemTransfersPinkBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it at the first missing view's ID. For
    // example, if the with-transfers checkbox is absent, the label lookup is skipped and that
    // checkbox's ID is reported.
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

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FlightsFilterAcListItemTransfersPinkBinding((LinearLayout) rootView,
          flightsFilterAcListItemTransfersCheckboxDirect,
          flightsFilterAcListItemTransfersCheckboxWithTransfers,
          flightsFilterAcListItemTransfersLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
