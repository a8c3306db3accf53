/*
 * Binds the R.layout.search_airport_list_item_header layout, a LinearLayout holding one TextView,
 * to the field searchAiprortTv. The inflate overloads create the view tree and pass it to bind.
 * bind returns a holder only after it finds the TextView with id search_aiprort_tv, and otherwise
 * throws a NullPointerException naming that id.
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

public final class SearchAirportListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchAiprortTv;

  private SearchAirportListItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchAiprortTv) {
    this.rootView = rootView;
    this.searchAiprortTv = searchAiprortTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAirportListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAirportListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_airport_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAirportListItemHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There is only one lookup, so a break can only carry search_aiprort_tv into the exception
    // message.
    missingId: {
      id = R.id.search_aiprort_tv;
      TextView searchAiprortTv = ViewBindings.findChildViewById(rootView, id);
      if (searchAiprortTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new SearchAirportListItemHeaderBinding((LinearLayout) rootView, searchAiprortTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
