/*
 * Wraps the time_examples_ac_list_item layout: a LinearLayout root holding two TextViews, format
 * and value, found by id. inflate always ends in bind, and bind rejects a root that lacks either
 * id by throwing a NullPointerException with that id's resource name.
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

public final class TimeExamplesAcListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeExamplesAcListItemFormat;

  @NonNull
  public final TextView timeExamplesAcListItemValue;

  private TimeExamplesAcListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timeExamplesAcListItemFormat,
      @NonNull TextView timeExamplesAcListItemValue) {
    this.rootView = rootView;
    this.timeExamplesAcListItemFormat = timeExamplesAcListItemFormat;
    this.timeExamplesAcListItemValue = timeExamplesAcListItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeExamplesAcListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * attach is passed as false to the inflater, and addView runs only when attachToParent is true,
   * so parent supplies layout parameters either way.
   */
  @NonNull
  public static TimeExamplesAcListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_examples_ac_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the format id before the value id, so when both are missing the message names the
   * format view.
   */
  @NonNull
  public static TimeExamplesAcListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.time_examples_ac_list_item_format;
      TextView timeExamplesAcListItemFormat = ViewBindings.findChildViewById(rootView, id);
      if (timeExamplesAcListItemFormat == null) {
        break missingId;
      }

      id = R.id.time_examples_ac_list_item_value;
      TextView timeExamplesAcListItemValue = ViewBindings.findChildViewById(rootView, id);
      if (timeExamplesAcListItemValue == null) {
        break missingId;
      }

      // Runs only after both TextViews were found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new TimeExamplesAcListItemBinding((LinearLayout) rootView, timeExamplesAcListItemFormat,
          timeExamplesAcListItemValue);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
