/*
 * Binds the gallery_ac layout, a LinearLayout root holding a RecyclerView and a PseudoToolBar.
 * inflate loads it, and bind resolves both children by id or throws, naming the first one absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class GalleryAcBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final RecyclerView galleryAcRecycler;

  @NonNull
  public final com.evtetec.android.common.views.PseudoToolBar galleryAcToolbar;

  /**
   * Private; bind is its only caller and passes views it has already null-checked.
   */
  private GalleryAcBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull RecyclerView galleryAcRecycler,
      @NonNull com.evtetec.android.common.views.PseudoToolBar galleryAcToolbar) {
    this.rootView = rootView;
    this.galleryAcRecycler = galleryAcRecycler;
    this.galleryAcToolbar = galleryAcToolbar;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Form without a parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached below if requested, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryAcBinding bind(@NonNull View rootView) {
    int id;
    // The recycler is checked before the toolbar, so when both are missing the exception names
    // gallery_ac_recycler.
    missingId: {
      id = R.id.gallery_ac_recycler;
      RecyclerView galleryAcRecycler = ViewBindings.findChildViewById(rootView, id);
      if (galleryAcRecycler == null) {
        break missingId;
      }

      id = R.id.gallery_ac_toolbar;
      PseudoToolBar galleryAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (galleryAcToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, but only after
      // both lookups have succeeded.
      return new GalleryAcBinding((LinearLayout) rootView, galleryAcRecycler, galleryAcToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
