/*
 * Binds the gallery_attaches_ac layout: a LinearLayout root with a delete button, an EmptyView, a
 * RecyclerView and a PseudoToolBar. inflate loads the layout and passes its root to bind. bind
 * looks up the four children in a fixed order and throws a NullPointerException naming the first
 * id not found. Only a fully resolved set of views reaches the private constructor, so every
 * public field is non-null for the life of the object.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;

public final class GalleryAttachesAcBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button galleryAttachesAcButtonDelete;

  @NonNull
  public final com.evtetec.android.common.views.EmptyView galleryAttachesAcEmptyView;

  @NonNull
  public final RecyclerView galleryAttachesAcRecycler;

  @NonNull
  public final com.evtetec.android.common.views.PseudoToolBar galleryAttachesAcToolbar;

  /**
   * Reached only from bind, once all four lookups have returned views.
   */
  private GalleryAttachesAcBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.Button galleryAttachesAcButtonDelete,
      @NonNull com.evtetec.android.common.views.EmptyView galleryAttachesAcEmptyView,
      @NonNull RecyclerView galleryAttachesAcRecycler,
      @NonNull com.evtetec.android.common.views.PseudoToolBar galleryAttachesAcToolbar) {
    this.rootView = rootView;
    this.galleryAttachesAcButtonDelete = galleryAttachesAcButtonDelete;
    this.galleryAttachesAcEmptyView = galleryAttachesAcEmptyView;
    this.galleryAttachesAcRecycler = galleryAttachesAcRecycler;
    this.galleryAttachesAcToolbar = galleryAttachesAcToolbar;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryAttachesAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryAttachesAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. addView below attaches the view when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.gallery_attaches_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryAttachesAcBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so the break leaves it on the view that failed. For
    // example, if only the recycler is absent, the button and empty view pass and the message
    // names gallery_attaches_ac_recycler.
    missingId: {
      id = R.id.gallery_attaches_ac_button_delete;
      Button galleryAttachesAcButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (galleryAttachesAcButtonDelete == null) {
        break missingId;
      }

      id = R.id.gallery_attaches_ac_empty_view;
      EmptyView galleryAttachesAcEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (galleryAttachesAcEmptyView == null) {
        break missingId;
      }

      id = R.id.gallery_attaches_ac_recycler;
      RecyclerView galleryAttachesAcRecycler = ViewBindings.findChildViewById(rootView, id);
      if (galleryAttachesAcRecycler == null) {
        break missingId;
      }

      id = R.id.gallery_attaches_ac_toolbar;
      PseudoToolBar galleryAttachesAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (galleryAttachesAcToolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups, so a missing child is reported
      // before a wrong root type.
      return new GalleryAttachesAcBinding((LinearLayout) rootView, galleryAttachesAcButtonDelete,
          galleryAttachesAcEmptyView, galleryAttachesAcRecycler, galleryAttachesAcToolbar);
    }
    // The name comes from the root view's Resources, so the message shows the id's resource name
    // rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
