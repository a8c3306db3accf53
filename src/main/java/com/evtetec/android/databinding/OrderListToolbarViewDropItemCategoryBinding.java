/*
 * Wraps a category entry for the toolbar's dropdown: a LinearLayout holding an image and a name
 * text view. It can be inflated, optionally into a parent, or bound to an existing root. bind
 * requires both children and otherwise throws with the missing id's name.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

/**
 * A view Binding object can inflate ViewBinding and have a hard reference to the views it holds.
 */
@SuppressWarnings("ALL")
public final class OrderListToolbarViewDropItemCategoryBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewWithColorStates orderListToolbarViewDropItemCategoryImage;

  @NonNull
  public final TextView orderListToolbarViewDropItemCategoryTextName;

  private OrderListToolbarViewDropItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewWithColorStates orderListToolbarViewDropItemCategoryImage,
      @NonNull TextView orderListToolbarViewDropItemCategoryTextName) {
    this.rootView = rootView;
    this.orderListToolbarViewDropItemCategoryImage = orderListToolbarViewDropItemCategoryImage;
    this.orderListToolbarViewDropItemCategoryTextName = orderListToolbarViewDropItemCategoryTextName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListToolbarViewDropItemCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListToolbarViewDropItemCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Here parent only supplies layout params,
    // and the addView below does the attach, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.order_list_toolbar_view_drop_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListToolbarViewDropItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks out with id left at the failing lookup. For example, a
    // missing name text leaves id at order_list_toolbar_view_drop_item_category_text_name, and
    // that name is reported.
    missingId: {
      id = R.id.order_list_toolbar_view_drop_item_category_image;
      ImageViewWithColorStates orderListToolbarViewDropItemCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (orderListToolbarViewDropItemCategoryImage == null) {
        break missingId;
      }

      id = R.id.order_list_toolbar_view_drop_item_category_text_name;
      TextView orderListToolbarViewDropItemCategoryTextName = ViewBindings.findChildViewById(rootView, id);
      if (orderListToolbarViewDropItemCategoryTextName == null) {
        break missingId;
      }

      return new OrderListToolbarViewDropItemCategoryBinding((LinearLayout) rootView,
          orderListToolbarViewDropItemCategoryImage, orderListToolbarViewDropItemCategoryTextName);
    }
    // Resolves the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
