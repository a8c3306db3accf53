/*
 * Wraps the toolbar_spinner_item layout, whose root is a RelativeLayout holding one TextView with
 * the id toolbar_spinner_item_text. inflate always ends in bind, which returns a binding only when
 * that TextView is present and otherwise throws a NullPointerException naming the id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class ToolbarSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView toolbarSpinnerItemText;

  private ToolbarSpinnerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView toolbarSpinnerItemText) {
    this.rootView = rootView;
    this.toolbarSpinnerItemText = toolbarSpinnerItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater; addView attaches the root only when
   * attachToParent is true.
   */
  @NonNull
  public static ToolbarSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, any failure here always reports toolbar_spinner_item_text.
   */
  @NonNull
  public static ToolbarSpinnerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar_spinner_item_text;
      TextView toolbarSpinnerItemText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpinnerItemText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new ToolbarSpinnerItemBinding((RelativeLayout) rootView, toolbarSpinnerItemText);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
