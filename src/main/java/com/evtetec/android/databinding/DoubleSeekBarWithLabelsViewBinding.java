/*
 * Binds the double_seek_bar_with_labels_view layout into a container the caller supplies. The
 * layout's views are added straight into that parent, so the parent itself becomes the binding's
 * root. inflate attaches the views and then calls bind on the parent. bind fetches the type label,
 * the DoubleSeekBar and the value text, in that order. No overload without a parent exists, and
 * the root stays a plain View because it is whatever container was passed.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.DoubleSeekBar;

public final class DoubleSeekBarWithLabelsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView doubleSeekBarWithLabelsViewLabelType;

  @NonNull
  public final DoubleSeekBar doubleSeekBarWithLabelsViewSeekBar;

  @NonNull
  public final TextView doubleSeekBarWithLabelsViewTextValue;

  private DoubleSeekBarWithLabelsViewBinding(@NonNull View rootView,
      @NonNull TextView doubleSeekBarWithLabelsViewLabelType,
      @NonNull DoubleSeekBar doubleSeekBarWithLabelsViewSeekBar,
      @NonNull TextView doubleSeekBarWithLabelsViewTextValue) {
    this.rootView = rootView;
    this.doubleSeekBarWithLabelsViewLabelType = doubleSeekBarWithLabelsViewLabelType;
    this.doubleSeekBarWithLabelsViewSeekBar = doubleSeekBarWithLabelsViewSeekBar;
    this.doubleSeekBarWithLabelsViewTextValue = doubleSeekBarWithLabelsViewTextValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleSeekBarWithLabelsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are attached to it during inflation; this check turns
    // a null into an error naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent. Its return value is ignored
    // because parent, not a separate root, is what gets bound.
    inflater.inflate(R.layout.double_seek_bar_with_labels_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DoubleSeekBarWithLabelsViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first of the three lookups to fail decides the reported id. A missing seek bar reports
    // double_seek_bar_with_labels_view_seek_bar even when the value text is also absent, because
    // the value text is never checked.
    missingId: {
      id = R.id.double_seek_bar_with_labels_view_label_type;
      TextView doubleSeekBarWithLabelsViewLabelType = ViewBindings.findChildViewById(rootView, id);
      if (doubleSeekBarWithLabelsViewLabelType == null) {
        break missingId;
      }

      id = R.id.double_seek_bar_with_labels_view_seek_bar;
      DoubleSeekBar doubleSeekBarWithLabelsViewSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (doubleSeekBarWithLabelsViewSeekBar == null) {
        break missingId;
      }

      id = R.id.double_seek_bar_with_labels_view_text_value;
      TextView doubleSeekBarWithLabelsViewTextValue = ViewBindings.findChildViewById(rootView, id);
      if (doubleSeekBarWithLabelsViewTextValue == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the container passed to inflate or bind.
      // That container can hold other views besides this layout's.
      return new DoubleSeekBarWithLabelsViewBinding(rootView,
          doubleSeekBarWithLabelsViewLabelType, doubleSeekBarWithLabelsViewSeekBar,
          doubleSeekBarWithLabelsViewTextValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
