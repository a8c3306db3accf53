/*
 * Wraps the toolbar_spinner_item_wrap layout. Like ToolbarSpinnerItemBinding, it binds one
 * TextView with the id toolbar_spinner_item_text, but its root is a LinearLayout rather than a
 * RelativeLayout. inflate always ends in bind, which throws a NullPointerException naming the id
 * when the TextView is absent.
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

public final class ToolbarSpinnerItemWrapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toolbarSpinnerItemText;

  private ToolbarSpinnerItemWrapBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toolbarSpinnerItemText) {
    this.rootView = rootView;
    this.toolbarSpinnerItemText = toolbarSpinnerItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSpinnerItemWrapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached without parent layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView only when attachToParent is true keeps
   * attaching under the caller's control.
   */
  @NonNull
  public static ToolbarSpinnerItemWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_spinner_item_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup, so a failure always names toolbar_spinner_item_text.
   */
  @NonNull
  public static ToolbarSpinnerItemWrapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar_spinner_item_text;
      TextView toolbarSpinnerItemText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpinnerItemText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; passing the root of the RelativeLayout variant
      // would throw ClassCastException here.
      return new ToolbarSpinnerItemWrapBinding((LinearLayout) rootView, toolbarSpinnerItemText);
    }
    // getResourceName converts the failing id to package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
