/*
 * Wraps the toolbar_spinner_dropdown_item layout: a LinearLayout root with a TintableImageView and
 * a TextView found by id. The TextView uses the id toolbar_spinner_item_text, the same id that
 * ToolbarSpinnerItemBinding and ToolbarSpinnerItemWrapBinding look up, so the text view is found
 * by the same id in all three layouts. inflate always ends in bind, which throws a
 * NullPointerException naming the first missing id.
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
import com.evtetec.android.common.views.TintableImageView;

public final class ToolbarSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintableImageView toolbarSpinnerDropdownItemImage;

  @NonNull
  public final TextView toolbarSpinnerItemText;

  private ToolbarSpinnerDropdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull TintableImageView toolbarSpinnerDropdownItemImage,
      @NonNull TextView toolbarSpinnerItemText) {
    this.rootView = rootView;
    this.toolbarSpinnerDropdownItemImage = toolbarSpinnerDropdownItemImage;
    this.toolbarSpinnerItemText = toolbarSpinnerItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * parent shapes the layout parameters, while addView attaches the root only when attachToParent
   * is true.
   */
  @NonNull
  public static ToolbarSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The image is looked up before the text, so if both are missing the image id is the one
   * reported.
   */
  @NonNull
  public static ToolbarSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar_spinner_dropdown_item_image;
      TintableImageView toolbarSpinnerDropdownItemImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpinnerDropdownItemImage == null) {
        break missingId;
      }

      id = R.id.toolbar_spinner_item_text;
      TextView toolbarSpinnerItemText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpinnerItemText == null) {
        break missingId;
      }

      // Reached only with both views found; the cast throws ClassCastException unless the root is
      // a LinearLayout.
      return new ToolbarSpinnerDropdownItemBinding((LinearLayout) rootView,
          toolbarSpinnerDropdownItemImage, toolbarSpinnerItemText);
    }
    // getResourceName turns the failing id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
