/*
 * Binds the additional_information_view_old layout by inflating it straight into a caller-supplied
 * parent, which then acts as the binding's root. inflate requires that parent, adds the layout's
 * views to it, then calls bind on parent. bind finds the container, the arrow image, the header
 * and the description text under that root. It builds the holder only if all four are present,
 * otherwise it throws a NullPointerException naming the first missing id. Because the root is kept
 * as a plain View, getRoot returns the parent, not a view from the layout.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class AdditionalInformationViewOldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout additionalInformationViewContainer;

  @NonNull
  public final ImageView additionalInformationViewImageViewArrow;

  @NonNull
  public final LinearLayout additionalInformationViewLinearHeader;

  @NonNull
  public final TextView additionalInformationViewTextDescription;

  private AdditionalInformationViewOldBinding(@NonNull View rootView,
      @NonNull LinearLayout additionalInformationViewContainer,
      @NonNull ImageView additionalInformationViewImageViewArrow,
      @NonNull LinearLayout additionalInformationViewLinearHeader,
      @NonNull TextView additionalInformationViewTextDescription) {
    this.rootView = rootView;
    this.additionalInformationViewContainer = additionalInformationViewContainer;
    this.additionalInformationViewImageViewArrow = additionalInformationViewImageViewArrow;
    this.additionalInformationViewLinearHeader = additionalInformationViewLinearHeader;
    this.additionalInformationViewTextDescription = additionalInformationViewTextDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalInformationViewOldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are placed inside it and it becomes the root
    // that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent. Its return value is ignored because
    // bind starts from parent.
    inflater.inflate(R.layout.additional_information_view_old, parent);
    // Binding the parent, not the inflated view, means lookups search everything under parent.
    // Another view with the same id inside parent could therefore be found instead.
    return bind(parent);
  }

  @NonNull
  public static AdditionalInformationViewOldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break reports the first missing view in the order
    // container, arrow, header, description.
    missingId: {
      id = R.id.additional_information_view_container;
      LinearLayout additionalInformationViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationViewContainer == null) {
        break missingId;
      }

      id = R.id.additional_information_view_image_view_arrow;
      ImageView additionalInformationViewImageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationViewImageViewArrow == null) {
        break missingId;
      }

      id = R.id.additional_information_view_linear_header;
      LinearLayout additionalInformationViewLinearHeader = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationViewLinearHeader == null) {
        break missingId;
      }

      id = R.id.additional_information_view_text_description;
      TextView additionalInformationViewTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationViewTextDescription == null) {
        break missingId;
      }

      // There is no cast here, unlike the other bindings. rootView is stored as a plain View, so
      // any parent holding these ids can serve as the root.
      return new AdditionalInformationViewOldBinding(rootView, additionalInformationViewContainer,
          additionalInformationViewImageViewArrow, additionalInformationViewLinearHeader,
          additionalInformationViewTextDescription);
    }
    // The missing id is converted to its resource name so that the exception says which view could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
