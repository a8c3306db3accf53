/*
 * Wraps the green transfers filter row layout. bind looks up the direct-flight checkbox, the
 * with-transfers checkbox and the label by ID, in that order, and stores them with the root
 * LinearLayout in final fields. inflate builds the tree from the green layout resource and routes
 * it through bind, so inflated and existing views pass the same checks. The field names and view
 * IDs are the same as in the blue, orange and pink variants; only the layout resource differs.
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

public final class FlightsFilterAcListItemTransfersGreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox flightsFilterAcListItemTransfersCheckboxDirect;

  @NonNull
  public final CheckBox flightsFilterAcListItemTransfersCheckboxWithTransfers;

  @NonNull
  public final TextView flightsFilterAcListItemTransfersLabel;

  private FlightsFilterAcListItemTransfersGreenBinding(@NonNull LinearLayout rootView,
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
  public static FlightsFilterAcListItemTransfersGreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFilterAcListItemTransfersGreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only lends layout parameters. The addView call
    // below attaches the row and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.flights_filter_ac_list_item_transfers_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFilterAcListItemTransfersGreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view that is missing. For
    // example, if the direct checkbox is absent, the later lookups never run and the message names
    // the direct checkbox's ID.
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

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new FlightsFilterAcListItemTransfersGreenBinding((LinearLayout) rootView,
          flightsFilterAcListItemTransfersCheckboxDirect,
          flightsFilterAcListItemTransfersCheckboxWithTransfers,
          flightsFilterAcListItemTransfersLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
