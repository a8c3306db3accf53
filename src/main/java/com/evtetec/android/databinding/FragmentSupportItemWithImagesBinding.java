/*
 * Holds typed references to the fragment_support_item_with_images layout: its LinearLayout root
 * and three ImageViews. inflate produces the detached root and optionally attaches it to parent.
 * bind then fetches the images by id and fails with NullPointerException on the first one absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FragmentSupportItemWithImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  private FragmentSupportItemWithImagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportItemWithImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportItemWithImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attach is false; attaching, if asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_support_item_with_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportItemWithImagesBinding bind(@NonNull View rootView) {
    int id;
    // The order is first_image, secondImage, thirdImage; with secondImage absent, the break fires
    // with id set to R.id.secondImage, and thirdImage is never looked up.
    missingId: {
      // The field firstImage comes from the id first_image, turned into camel case.
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSupportItemWithImagesBinding((LinearLayout) rootView, firstImage, secondImage, thirdImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

