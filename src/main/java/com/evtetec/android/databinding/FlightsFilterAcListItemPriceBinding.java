/*
 * Wraps the price filter row layout. inflate builds the view tree, and bind finds the single price
 * range seek bar inside the root LinearLayout and stores both in final fields. bind throws if the
 * seek bar cannot be found by ID, so a returned binding always holds a non-null seek bar.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.DoubleSeekBarPrice;

public final class FlightsFilterAcListItemPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoubleSeekBarPrice flightsFilterAcListItemPriceSeekBar;

  private FlightsFilterAcListItemPriceBinding(@NonNull LinearLayout rootView,
      @NonNull DoubleSeekBarPrice flightsFilterAcListItemPriceSeekBar) {
    this.rootView = rootView;
    this.flightsFilterAcListItemPriceSeekBar = flightsFilterAcListItemPriceSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsFilterAcListItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFilterAcListItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.flights_filter_ac_list_item_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFilterAcListItemPriceBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a break always leaves id at the seek bar's ID. getResourceName
    // turns that ID into the resource name used in the message.
    missingId: {
      id = R.id.flights_filter_ac_list_item_price_seek_bar;
      DoubleSeekBarPrice flightsFilterAcListItemPriceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (flightsFilterAcListItemPriceSeekBar == null) {
        break missingId;
      }

      return new FlightsFilterAcListItemPriceBinding((LinearLayout) rootView,
          flightsFilterAcListItemPriceSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
