/*
 * Holds typed references to the views of the main filter screen: a toolbar, a price seek bar and
 * its texts, a sort row, a routes list, a show-tickets button and an included features section.
 * inflate builds the fragment_filter_main layout and passes its root to bind. bind looks up eleven
 * children in a fixed order and stops at the first one that is absent. For the included section it
 * keeps a nested FilterAdditionalFeaturesBinding rather than a raw View. A returned instance
 * therefore has every field non-null. Callers then reach the included children through
 * layoutAdditionalFeatures.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.MinValueSeekBar;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.common.views.WordSwitchView;

public final class FragmentFilterMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowTickets;

  @NonNull
  public final TextView labelChangeAirplane;

  /**
   * A binding for the included section, not the section's root view; its own fields give access to
   * the views inside the include.
   */
  @NonNull
  public final FilterAdditionalFeaturesBinding layoutAdditionalFeatures;

  @NonNull
  public final LinearLayout layoutPriceDisplay;

  @NonNull
  public final LinearLayout layoutSortTickets;

  @NonNull
  public final RecyclerView rvRoutes;

  @NonNull
  public final MinValueSeekBar seekBarTicketPrice;

  @NonNull
  public final PseudoToolBar toolbarFiltersMain;

  @NonNull
  public final TextView tvSelectedSortVariant;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final WordSwitchView wsv;

  /**
   * Private, so instances come only from bind after all eleven references have been found.
   */
  private FragmentFilterMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnShowTickets,
      @NonNull TextView labelChangeAirplane,
      @NonNull FilterAdditionalFeaturesBinding layoutAdditionalFeatures,
      @NonNull LinearLayout layoutPriceDisplay, @NonNull LinearLayout layoutSortTickets,
      @NonNull RecyclerView rvRoutes, @NonNull MinValueSeekBar seekBarTicketPrice,
      @NonNull PseudoToolBar toolbarFiltersMain, @NonNull TextView tvSelectedSortVariant,
      @NonNull TextView tvTicketPrice, @NonNull WordSwitchView wsv) {
    this.rootView = rootView;
    this.btnShowTickets = btnShowTickets;
    this.labelChangeAirplane = labelChangeAirplane;
    this.layoutAdditionalFeatures = layoutAdditionalFeatures;
    this.layoutPriceDisplay = layoutPriceDisplay;
    this.layoutSortTickets = layoutSortTickets;
    this.rvRoutes = rvRoutes;
    this.seekBarTicketPrice = seekBarTicketPrice;
    this.toolbarFiltersMain = toolbarFiltersMain;
    this.tvSelectedSortVariant = tvSelectedSortVariant;
    this.tvTicketPrice = tvTicketPrice;
    this.wsv = wsv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than the parent, which is the view bind
    // expects; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_filter_main, parent, false);
    // A true flag with a null parent throws a NullPointerException here, so attaching requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in this order: btnShowTickets first and wsv last. If both rvRoutes and wsv are
    // absent, the exception names rvRoutes because it is checked earlier.
    missingId: {
      id = R.id.btnShowTickets;
      Button btnShowTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTickets == null) {
        break missingId;
      }

      id = R.id.label_change_airplane;
      TextView labelChangeAirplane = ViewBindings.findChildViewById(rootView, id);
      if (labelChangeAirplane == null) {
        break missingId;
      }

      id = R.id.layout_additional_features;
      // The include is found first as a plain View, so its absence is reported under this id
      // before any nested binding is attempted.
      View layoutAdditionalFeatures = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalFeatures == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so anything it throws surfaces ahead of the
      // checks for layout_price_display and the views after it.
      FilterAdditionalFeaturesBinding binding_layoutAdditionalFeatures = FilterAdditionalFeaturesBinding.bind(layoutAdditionalFeatures);

      id = R.id.layout_price_display;
      LinearLayout layoutPriceDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceDisplay == null) {
        break missingId;
      }

      id = R.id.layoutSortTickets;
      LinearLayout layoutSortTickets = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortTickets == null) {
        break missingId;
      }

      id = R.id.rvRoutes;
      RecyclerView rvRoutes = ViewBindings.findChildViewById(rootView, id);
      if (rvRoutes == null) {
        break missingId;
      }

      id = R.id.seekBarTicketPrice;
      MinValueSeekBar seekBarTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTicketPrice == null) {
        break missingId;
      }

      id = R.id.toolbarFiltersMain;
      PseudoToolBar toolbarFiltersMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFiltersMain == null) {
        break missingId;
      }

      id = R.id.tvSelectedSortVariant;
      TextView tvSelectedSortVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSortVariant == null) {
        break missingId;
      }

      id = R.id.tvTicketPrice;
      TextView tvTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      id = R.id.wsv;
      WordSwitchView wsv = ViewBindings.findChildViewById(rootView, id);
      if (wsv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the LinearLayout cast is the last step and
      // throws ClassCastException for a root of another type.
      return new FragmentFilterMainBinding((LinearLayout) rootView, btnShowTickets,
          labelChangeAirplane, binding_layoutAdditionalFeatures, layoutPriceDisplay,
          layoutSortTickets, rvRoutes, seekBarTicketPrice, toolbarFiltersMain, tvSelectedSortVariant,
          tvTicketPrice, wsv);
    }
    // Resolves the id held at the break into its package:type/entry name, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
