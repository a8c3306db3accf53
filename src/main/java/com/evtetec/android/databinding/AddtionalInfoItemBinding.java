/*
 * Binds the addtional_info_item layout, a LinearLayout root holding an ImageViewWithColorStates
 * icon, a text and a Space. inflate builds the tree and hands it to bind. bind looks up the icon,
 * the text and the space in that order, and creates the holder only when all three exist. The
 * first missing one ends the search with a NullPointerException that names its id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class AddtionalInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewWithColorStates additionalInfoItemAdditionalItemIcon;

  @NonNull
  public final TextView additionalInfoItemAdditionalItemText;

  @NonNull
  public final Space additionalInfoItemLinearExtraSpace;

  private AddtionalInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewWithColorStates additionalInfoItemAdditionalItemIcon,
      @NonNull TextView additionalInfoItemAdditionalItemText,
      @NonNull Space additionalInfoItemLinearExtraSpace) {
    this.rootView = rootView;
    this.additionalInfoItemAdditionalItemIcon = additionalInfoItemAdditionalItemIcon;
    this.additionalInfoItemAdditionalItemText = additionalInfoItemAdditionalItemText;
    this.additionalInfoItemLinearExtraSpace = additionalInfoItemLinearExtraSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddtionalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddtionalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that the returned view is this item's LinearLayout root. parent
    // is used only to produce matching layout params.
    View root = inflater.inflate(R.layout.addtional_info_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddtionalInfoItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each id is assigned before its lookup, so a break leaves the unfound id for the message.
    // With the icon and the space both missing, the icon is named.
    missingId: {
      id = R.id.additional_info_item_additional_item_icon;
      ImageViewWithColorStates additionalInfoItemAdditionalItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoItemAdditionalItemIcon == null) {
        break missingId;
      }

      id = R.id.additional_info_item_additional_item_text;
      TextView additionalInfoItemAdditionalItemText = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoItemAdditionalItemText == null) {
        break missingId;
      }

      id = R.id.additional_info_item_linear_extra_space;
      // The Space is a required view like the others. A layout without it makes bind throw, even
      // though it draws nothing.
      Space additionalInfoItemLinearExtraSpace = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoItemLinearExtraSpace == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException once
      // the three children have been found.
      return new AddtionalInfoItemBinding((LinearLayout) rootView,
          additionalInfoItemAdditionalItemIcon, additionalInfoItemAdditionalItemText,
          additionalInfoItemLinearExtraSpace);
    }
    // The numeric id of the missing view is resolved to its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
