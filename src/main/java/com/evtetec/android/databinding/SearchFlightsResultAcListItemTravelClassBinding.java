/*
 * Holds typed references to a LinearLayout row with a color-state icon and a name text view. Both
 * inflate overloads funnel into bind, which resolves the two children by id in order and throws on
 * the first absent one, so a returned instance always has both views present.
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
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class SearchFlightsResultAcListItemTravelClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewWithColorStates searchFlightsResultAcListItemTravelClassIcon;

  @NonNull
  public final TextView searchFlightsResultAcListItemTravelClassTextName;

  private SearchFlightsResultAcListItemTravelClassBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewWithColorStates searchFlightsResultAcListItemTravelClassIcon,
      @NonNull TextView searchFlightsResultAcListItemTravelClassTextName) {
    this.rootView = rootView;
    this.searchFlightsResultAcListItemTravelClassIcon = searchFlightsResultAcListItemTravelClassIcon;
    this.searchFlightsResultAcListItemTravelClassTextName = searchFlightsResultAcListItemTravelClassTextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFlightsResultAcListItemTravelClassBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root is created without container LayoutParams and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFlightsResultAcListItemTravelClassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false, so the inflater returns the inflated root rather than the
    // parent; bind needs that root, and the optional add happens below.
    View root = inflater.inflate(R.layout.search_flights_result_ac_list_item_travel_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFlightsResultAcListItemTravelClassBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; the error path after the labeled block uses it to name the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.search_flights_result_ac_list_item_travel_class_icon;
      ImageViewWithColorStates searchFlightsResultAcListItemTravelClassIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcListItemTravelClassIcon == null) {
        break missingId;
      }

      id = R.id.search_flights_result_ac_list_item_travel_class_text_name;
      TextView searchFlightsResultAcListItemTravelClassTextName = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcListItemTravelClassTextName == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new SearchFlightsResultAcListItemTravelClassBinding((LinearLayout) rootView,
          searchFlightsResultAcListItemTravelClassIcon,
          searchFlightsResultAcListItemTravelClassTextName);
    }
    // For example, if the icon lookup succeeds and the text-name lookup returns null, the message
    // names the text-name id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
