/*
 * Binds a notebook passenger list item: a LinearLayout root holding one TintableImageView icon.
 * inflate builds the layout and attaches it to a parent only on request. Both paths end in bind,
 * which finds the icon by id and throws with its resource name if it is absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TintableImageView;

/**
 * A view Binding object can inflate ViewBinding and have a hard reference to the views it holds.
 */
@SuppressWarnings("ALL")
public final class PassengerBuyNotebookListItemBinding implements ViewBinding {
  /**
   * Set from the view passed to bind through a LinearLayout cast, so other root types fail with
   * ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintableImageView passengerBuyNotebookListItemIcon;

  private PassengerBuyNotebookListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TintableImageView passengerBuyNotebookListItemIcon) {
    this.rootView = rootView;
    this.passengerBuyNotebookListItemIcon = passengerBuyNotebookListItemIcon;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerBuyNotebookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerBuyNotebookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the attach happens once, through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.passenger_buy_notebook_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerBuyNotebookListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.passenger_buy_notebook_list_item_icon;
      TintableImageView passengerBuyNotebookListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (passengerBuyNotebookListItemIcon == null) {
        break missingId;
      }

      return new PassengerBuyNotebookListItemBinding((LinearLayout) rootView,
          passengerBuyNotebookListItemIcon);
    }
    // Reached only when the icon lookup returned null. The id is converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
