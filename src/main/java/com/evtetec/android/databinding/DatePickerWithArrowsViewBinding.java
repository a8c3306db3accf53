/*
 * Binds the four views of date_picker_with_arrows_view: a date label, left and right arrow images,
 * and a days-count label. inflate attaches the layout to a required parent and binds against that
 * parent, so getRoot returns the parent. bind looks the views up in a fixed order: date text, left
 * arrow, right arrow, days count. It throws on the first one it cannot find.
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

public final class DatePickerWithArrowsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView datePickerWithArrowsViewTextDate;

  @NonNull
  public final ImageView datePickerWithArrowsViewTextDateImgArrowLeft;

  @NonNull
  public final ImageView datePickerWithArrowsViewTextDateImgArrowRight;

  @NonNull
  public final TextView datePickerWithArrowsViewTextDaysCount;

  /**
   * Private, so instances come only from bind, after all four views were found.
   */
  private DatePickerWithArrowsViewBinding(@NonNull View rootView,
      @NonNull TextView datePickerWithArrowsViewTextDate,
      @NonNull ImageView datePickerWithArrowsViewTextDateImgArrowLeft,
      @NonNull ImageView datePickerWithArrowsViewTextDateImgArrowRight,
      @NonNull TextView datePickerWithArrowsViewTextDaysCount) {
    this.rootView = rootView;
    this.datePickerWithArrowsViewTextDate = datePickerWithArrowsViewTextDate;
    this.datePickerWithArrowsViewTextDateImgArrowLeft = datePickerWithArrowsViewTextDateImgArrowLeft;
    this.datePickerWithArrowsViewTextDateImgArrowRight = datePickerWithArrowsViewTextDateImgArrowRight;
    this.datePickerWithArrowsViewTextDaysCount = datePickerWithArrowsViewTextDaysCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerWithArrowsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime; this makes a null parent fail fast with the
    // message "parent" instead of later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views become children of parent. The returned view is ignored because bind is
    // run on parent directly.
    inflater.inflate(R.layout.date_picker_with_arrows_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DatePickerWithArrowsViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so the failure message names the right view. For
    // example, if only the right arrow is absent, id still holds
    // date_picker_with_arrows_view_text_date_img_arrow_right when the break leaves the block.
    missingId: {
      id = R.id.date_picker_with_arrows_view_text_date;
      TextView datePickerWithArrowsViewTextDate = ViewBindings.findChildViewById(rootView, id);
      if (datePickerWithArrowsViewTextDate == null) {
        break missingId;
      }

      id = R.id.date_picker_with_arrows_view_text_date_img_arrow_left;
      ImageView datePickerWithArrowsViewTextDateImgArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (datePickerWithArrowsViewTextDateImgArrowLeft == null) {
        break missingId;
      }

      id = R.id.date_picker_with_arrows_view_text_date_img_arrow_right;
      ImageView datePickerWithArrowsViewTextDateImgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (datePickerWithArrowsViewTextDateImgArrowRight == null) {
        break missingId;
      }

      id = R.id.date_picker_with_arrows_view_text_days_count;
      TextView datePickerWithArrowsViewTextDaysCount = ViewBindings.findChildViewById(rootView, id);
      if (datePickerWithArrowsViewTextDaysCount == null) {
        break missingId;
      }

      return new DatePickerWithArrowsViewBinding(rootView, datePickerWithArrowsViewTextDate,
          datePickerWithArrowsViewTextDateImgArrowLeft, datePickerWithArrowsViewTextDateImgArrowRight,
          datePickerWithArrowsViewTextDaysCount);
    }
    // Converts the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
