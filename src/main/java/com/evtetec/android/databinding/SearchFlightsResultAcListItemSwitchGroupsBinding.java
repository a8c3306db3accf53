/*
 * Gives typed access to a ConstraintLayout row made of an arrow image and a text view. inflate
 * always produces the row detached and then optionally adds it to a parent. bind checks both
 * required children by id before building the holder.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class SearchFlightsResultAcListItemSwitchGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final ConstraintLayout searchFlightsResultAcListItemSwitchGroups;

  @NonNull
  public final TextView searchFlightsResultAcListItemSwitchGroupsText;

  private SearchFlightsResultAcListItemSwitchGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImg, @NonNull ConstraintLayout searchFlightsResultAcListItemSwitchGroups,
      @NonNull TextView searchFlightsResultAcListItemSwitchGroupsText) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.searchFlightsResultAcListItemSwitchGroups = searchFlightsResultAcListItemSwitchGroups;
    this.searchFlightsResultAcListItemSwitchGroupsText = searchFlightsResultAcListItemSwitchGroupsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFlightsResultAcListItemSwitchGroupsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFlightsResultAcListItemSwitchGroupsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the root can still receive LayoutParams from parent;
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_flights_result_ac_list_item_switch_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFlightsResultAcListItemSwitchGroupsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowImg;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      // No lookup is done for this field because the root view itself fills it, so it can never be
      // absent. The cast still fails if the root is not a ConstraintLayout.
      ConstraintLayout searchFlightsResultAcListItemSwitchGroups = (ConstraintLayout) rootView;

      id = R.id.search_flights_result_ac_list_item_switch_groups_text;
      TextView searchFlightsResultAcListItemSwitchGroupsText = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcListItemSwitchGroupsText == null) {
        break missingId;
      }

      return new SearchFlightsResultAcListItemSwitchGroupsBinding((ConstraintLayout) rootView,
          arrowImg, searchFlightsResultAcListItemSwitchGroups,
          searchFlightsResultAcListItemSwitchGroupsText);
    }
    // Reached only by a break; id then holds the id of whichever of the arrow or the text view
    // came back null, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
