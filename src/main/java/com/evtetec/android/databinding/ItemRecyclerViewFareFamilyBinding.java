/*
 * Binds the fare-family list row, a MaterialRippleLayout root around a CheckBoxCircular, an info
 * ImageView, a RelativeLayout container and three TextViews for name, price and short text.
 * inflate builds a fresh tree from item_recycler_view_fare_family and passes it to bind. bind
 * finds the six children in order and returns a binding only when all are present. Otherwise it
 * throws with the missing view's resource name.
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
import com.evtetec.android.kotlinGlobalClasses.design.CheckBoxCircular;
import com.balysv.materialripple.MaterialRippleLayout;

public final class ItemRecyclerViewFareFamilyBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final CheckBoxCircular check;

  @NonNull
  public final TextView fareNameTv;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final RelativeLayout mainContainerLegalDocuments;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView shortTextTv;

  private ItemRecyclerViewFareFamilyBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull CheckBoxCircular check, @NonNull TextView fareNameTv, @NonNull ImageView infoIcon,
      @NonNull RelativeLayout mainContainerLegalDocuments, @NonNull TextView priceTv,
      @NonNull TextView shortTextTv) {
    this.rootView = rootView;
    this.check = check;
    this.fareNameTv = fareNameTv;
    this.infoIcon = infoIcon;
    this.mainContainerLegalDocuments = mainContainerLegalDocuments;
    this.priceTv = priceTv;
    this.shortTextTv = shortTextTv;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerViewFareFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerViewFareFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_view_fare_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerViewFareFamilyBinding bind(@NonNull View rootView) {
    // `id` holds the first required child that is not found.
    int id;
    // The order is check, fareNameTv, infoIcon, main_container_legal_documents, priceTv,
    // shortTextTv. id is updated before each search, so a failure at infoIcon, for example, leaves
    // id equal to R.id.infoIcon and skips the remaining three lookups.
    missingId: {
      id = R.id.check;
      // The lookup returns whatever type the assignment asks for, so a view with this ID of
      // another class fails here with ClassCastException rather than giving null.
      CheckBoxCircular check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.fareNameTv;
      TextView fareNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fareNameTv == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // Unlike the field of the same name in the legal-documents binding, this container is a
      // child RelativeLayout found by lookup, not the root.
      id = R.id.main_container_legal_documents;
      RelativeLayout mainContainerLegalDocuments = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerLegalDocuments == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.shortTextTv;
      TextView shortTextTv = ViewBindings.findChildViewById(rootView, id);
      if (shortTextTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a
      // MaterialRippleLayout.
      return new ItemRecyclerViewFareFamilyBinding((MaterialRippleLayout) rootView, check,
          fareNameTv, infoIcon, mainContainerLegalDocuments, priceTv, shortTextTv);
    }
    // This is reached only after a break, so id holds the ID of the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
