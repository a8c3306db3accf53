/*
 * Gives typed access to the deep_link_confirm_fare_ac layout: a RelativeLayout root with an
 * ImageView, a TextView and a ProgressPlaneView. Both inflate methods build the tree and pass it
 * to bind, which may also wrap a tree the caller already has. bind checks the image, the label and
 * the progress view in that order and builds the binding only once all three are found; otherwise
 * it throws with the first missing id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ProgressPlaneView;

public final class DeepLinkConfirmFareAcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deepLinkConfirmFareAcImageLogo;

  @NonNull
  public final TextView deepLinkConfirmFareAcLabelRedirect;

  @NonNull
  public final ProgressPlaneView deepLinkConfirmFareAcProgress;

  private DeepLinkConfirmFareAcBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deepLinkConfirmFareAcImageLogo,
      @NonNull TextView deepLinkConfirmFareAcLabelRedirect,
      @NonNull ProgressPlaneView deepLinkConfirmFareAcProgress) {
    this.rootView = rootView;
    this.deepLinkConfirmFareAcImageLogo = deepLinkConfirmFareAcImageLogo;
    this.deepLinkConfirmFareAcLabelRedirect = deepLinkConfirmFareAcLabelRedirect;
    this.deepLinkConfirmFareAcProgress = deepLinkConfirmFareAcProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepLinkConfirmFareAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepLinkConfirmFareAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the root is added at most once, by the step
    // below.
    View root = inflater.inflate(R.layout.deep_link_confirm_fare_ac, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepLinkConfirmFareAcBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      ImageView deepLinkConfirmFareAcImageLogo = ViewBindings.findChildViewById(rootView, R.id.deep_link_confirm_fare_ac_image_logo);
      if (deepLinkConfirmFareAcImageLogo == null) {
        id = R.id.deep_link_confirm_fare_ac_image_logo;
        break missingId;
      }
      // Reached only when the logo was found; if the label and the progress view are both missing,
      // the message names the label.
      TextView deepLinkConfirmFareAcLabelRedirect = ViewBindings.findChildViewById(rootView, R.id.deep_link_confirm_fare_ac_label_redirect);
      if (deepLinkConfirmFareAcLabelRedirect == null) {
        id = R.id.deep_link_confirm_fare_ac_label_redirect;
        break missingId;
      }
      ProgressPlaneView deepLinkConfirmFareAcProgress = ViewBindings.findChildViewById(rootView, R.id.deep_link_confirm_fare_ac_progress);
      if (deepLinkConfirmFareAcProgress == null) {
        id = R.id.deep_link_confirm_fare_ac_progress;
        break missingId;
      }
      // The cast needs a RelativeLayout root; another root type throws ClassCastException.
      return new DeepLinkConfirmFareAcBinding((RelativeLayout) rootView,
          deepLinkConfirmFareAcImageLogo, deepLinkConfirmFareAcLabelRedirect,
          deepLinkConfirmFareAcProgress);
    }
    // Resolves the id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
