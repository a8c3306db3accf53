/*
 * Binds the fare-family information text row, a RelativeLayout root with two TextViews, itemTv and
 * point. inflate builds the tree from list_view_fare_family_information_text_item and passes it to
 * bind. bind looks the views up in that order and throws naming the first that is missing.
 * Otherwise it returns a binding that keeps them together with the root.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class ListViewFareFamilyInformationTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final TextView point;

  private ListViewFareFamilyInformationTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTv, @NonNull TextView point) {
    this.rootView = rootView;
    this.itemTv = itemTv;
    this.point = point;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewFareFamilyInformationTextItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewFareFamilyInformationTextItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_view_fare_family_information_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewFareFamilyInformationTextItemBinding bind(@NonNull View rootView) {
    // `id` holds the first required child that is not found.
    int id;
    // If itemTv is present and point is not, id is left at R.id.point and that ID names the
    // exception.
    missingId: {
      id = R.id.itemTv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ListViewFareFamilyInformationTextItemBinding((RelativeLayout) rootView, itemTv,
          point);
    }
    // This runs only after a break, converting id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
