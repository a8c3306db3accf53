/*
 * Wraps the passenger_notebook_list_item layout, whose root is a LinearLayout, together with its
 * single gender ImageView. Both inflate overloads end in bind. bind looks up the image by id and
 * builds the holder, or throws a NullPointerException that names the missing id. Callers that
 * already have an inflated view can call bind directly.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class PassengerNotebookListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView passengersNotebookListItemImageGender;

  private PassengerNotebookListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView passengersNotebookListItemImageGender) {
    this.rootView = rootView;
    this.passengersNotebookListItemImageGender = passengersNotebookListItemImageGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static PassengerNotebookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerNotebookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching is done by hand below; a
    // non-null parent here only supplies layout params.
    View root = inflater.inflate(R.layout.passenger_notebook_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerNotebookListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.passengers_notebook_list_item_image_gender;
      ImageView passengersNotebookListItemImageGender = ViewBindings.findChildViewById(rootView, id);
      if (passengersNotebookListItemImageGender == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new PassengerNotebookListItemBinding((LinearLayout) rootView,
          passengersNotebookListItemImageGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
