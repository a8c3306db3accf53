/*
 * Fills a parent supplied by the caller with the number picker layout. It binds the left arrow
 * ImageView, the right arrow ImageView and the count TextView. inflate requires a parent, adds the
 * content to it and binds that parent, so getRoot() returns the parent rather than a new view.
 * bind checks the three children in turn and builds the binding only when all exist.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class NumberPickerViewBinding implements ViewBinding {
  /**
   * Not cast to any layout type, so the root can be whatever view hosts these children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView numberPickerViewImgArrowLeft;

  @NonNull
  public final ImageView numberPickerViewImgArrowRight;

  @NonNull
  public final TextView numberPickerViewTextCount;

  private NumberPickerViewBinding(@NonNull View rootView,
      @NonNull ImageView numberPickerViewImgArrowLeft,
      @NonNull ImageView numberPickerViewImgArrowRight,
      @NonNull TextView numberPickerViewTextCount) {
    this.rootView = rootView;
    this.numberPickerViewImgArrowLeft = numberPickerViewImgArrowLeft;
    this.numberPickerViewImgArrowRight = numberPickerViewImgArrowRight;
    this.numberPickerViewTextCount = numberPickerViewTextCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content goes straight into parent. Binding parent afterwards finds the new children
    // among its descendants.
    inflater.inflate(R.layout.number_picker_view, parent);
    return bind(parent);
  }

  @NonNull
  public static NumberPickerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.number_picker_view_img_arrow_left;
      ImageView numberPickerViewImgArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerViewImgArrowLeft == null) {
        break missingId;
      }

      id = R.id.number_picker_view_img_arrow_right;
      ImageView numberPickerViewImgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerViewImgArrowRight == null) {
        break missingId;
      }

      id = R.id.number_picker_view_text_count;
      TextView numberPickerViewTextCount = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerViewTextCount == null) {
        break missingId;
      }

      return new NumberPickerViewBinding(rootView, numberPickerViewImgArrowLeft,
          numberPickerViewImgArrowRight, numberPickerViewTextCount);
    }
    // id holds the first ID whose lookup returned null. For example, it is
    // R.id.number_picker_view_text_count when both arrows were found but the count text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
