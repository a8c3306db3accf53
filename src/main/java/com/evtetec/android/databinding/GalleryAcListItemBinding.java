/*
 * Wraps the gallery_ac_list_item layout, whose root is itself a PhotoView; no child views are
 * looked up, so the binding carries only that root.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class GalleryAcListItemBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  private GalleryAcListItemBinding(@NonNull PhotoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryAcListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryAcListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_ac_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryAcListItemBinding bind(@NonNull View rootView) {
    // No lookup could fail here, so a null root is rejected explicitly, with the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PhotoView throws ClassCastException.
    return new GalleryAcListItemBinding((PhotoView) rootView);
  }
}
