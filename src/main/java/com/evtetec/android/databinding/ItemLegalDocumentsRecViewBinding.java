/*
 * Binds the legal-documents list item, a MaterialRippleLayout root holding an arrow ImageView and
 * a TextView. inflate builds the view tree and passes it to bind. bind looks up both children and
 * fails at once if either is missing. Otherwise it returns a binding whose fields reach the views
 * without repeated searches. mainContainerLegalDocuments and getRoot both refer to the root
 * layout.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.balysv.materialripple.MaterialRippleLayout;

public final class ItemLegalDocumentsRecViewBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final MaterialRippleLayout mainContainerLegalDocuments;

  private ItemLegalDocumentsRecViewBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView itemTv,
      @NonNull MaterialRippleLayout mainContainerLegalDocuments) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.itemTv = itemTv;
    this.mainContainerLegalDocuments = mainContainerLegalDocuments;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLegalDocumentsRecViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLegalDocumentsRecViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_legal_documents_rec_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLegalDocumentsRecViewBinding bind(@NonNull View rootView) {
    // `id` holds the first required child that is not found.
    int id;
    // The lookups run in order, arrowIcon then itemTv. Each one stores its ID in id before
    // searching, so a break leaves id naming the first view that is absent. For example, if
    // arrowIcon is found but itemTv is not, the exception names itemTv.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.itemTv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // The container field is the root itself rather than a child, so it needs no lookup. The
      // cast throws ClassCastException if the root is not a MaterialRippleLayout.
      MaterialRippleLayout mainContainerLegalDocuments = (MaterialRippleLayout) rootView;

      return new ItemLegalDocumentsRecViewBinding((MaterialRippleLayout) rootView, arrowIcon, itemTv,
          mainContainerLegalDocuments);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
