/*
 * Binds the R.layout.search_airport_ac_list_item layout, a LinearLayout with two TextViews, to a
 * typed holder. The inflate overloads create the tree and pass it to bind. bind resolves the
 * text_code view first and the text_name view second, and builds the holder only when both are
 * found. If a lookup fails, bind throws a NullPointerException carrying the resource name of the
 * first id not found, so a returned binding always has both fields set.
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

public final class SearchAirportAcListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchAirportAcListItemTextCode;

  @NonNull
  public final TextView searchAirportAcListItemTextName;

  private SearchAirportAcListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchAirportAcListItemTextCode,
      @NonNull TextView searchAirportAcListItemTextName) {
    this.rootView = rootView;
    this.searchAirportAcListItemTextCode = searchAirportAcListItemTextCode;
    this.searchAirportAcListItemTextName = searchAirportAcListItemTextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAirportAcListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attach, so the root is built without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAirportAcListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done by addView below. Layout params come from parent whenever
    // one is given, but the view joins parent only when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_airport_ac_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAirportAcListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If text_code is missing, id still holds search_airport_ac_list_item_text_code at the break
    // and that name goes into the exception; text_name is then never searched.
    missingId: {
      id = R.id.search_airport_ac_list_item_text_code;
      TextView searchAirportAcListItemTextCode = ViewBindings.findChildViewById(rootView, id);
      if (searchAirportAcListItemTextCode == null) {
        break missingId;
      }

      id = R.id.search_airport_ac_list_item_text_name;
      TextView searchAirportAcListItemTextName = ViewBindings.findChildViewById(rootView, id);
      if (searchAirportAcListItemTextName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. findChildViewById searches only below the root, so
      // both TextViews must be descendants of it, not the root itself.
      return new SearchAirportAcListItemBinding((LinearLayout) rootView,
          searchAirportAcListItemTextCode, searchAirportAcListItemTextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
