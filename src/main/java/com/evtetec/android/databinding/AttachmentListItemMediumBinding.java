/*
 * Wraps the attachment_list_item_medium layout, whose whole content is a single ImageView used as
 * the root. There are no child views to look up, so bind only checks the view for null and casts
 * it.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class AttachmentListItemMediumBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private AttachmentListItemMediumBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentListItemMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentListItemMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attachment_list_item_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentListItemMediumBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a view that is not an
    // ImageView passes it and then fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AttachmentListItemMediumBinding((ImageView) rootView);
  }
}
