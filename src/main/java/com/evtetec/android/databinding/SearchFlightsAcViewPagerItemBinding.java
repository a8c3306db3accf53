/*
 * Binds the R.layout.search_flights_ac_view_pager_item layout, a FrameLayout holding one TextView,
 * to a typed holder. Inflation goes through bind. bind returns the holder once it finds the
 * TextView with id search_flights_ac_view_pager_item_text, and otherwise throws a
 * NullPointerException naming that id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class SearchFlightsAcViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Final and set once in the constructor; the binding itself never sets its text.
   */
  @NonNull
  public final TextView searchFlightsAcViewPagerItemText;

  private SearchFlightsAcViewPagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView searchFlightsAcViewPagerItemText) {
    this.rootView = rootView;
    this.searchFlightsAcViewPagerItemText = searchFlightsAcViewPagerItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFlightsAcViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFlightsAcViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. attachToParent true then adds the root
    // through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.search_flights_ac_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFlightsAcViewPagerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.search_flights_ac_view_pager_item_text;
      TextView searchFlightsAcViewPagerItemText = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsAcViewPagerItemText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a FrameLayout.
      return new SearchFlightsAcViewPagerItemBinding((FrameLayout) rootView,
          searchFlightsAcViewPagerItemText);
    }
    // The exception message can only name search_flights_ac_view_pager_item_text, since that is
    // the only id searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
