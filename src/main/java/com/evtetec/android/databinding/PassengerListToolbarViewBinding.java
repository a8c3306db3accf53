/*
 * Binds the views of the passenger_list_toolbar_view layout after they are inflated straight into
 * a caller-supplied parent, instead of under a root of their own. The binding's root is therefore
 * the parent, and getRoot returns it. bind resolves the search field, the add image, the search
 * image and the title in order beneath that parent. It throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class PassengerListToolbarViewBinding implements ViewBinding {
  /**
   * Typed as View, not as a layout class, because it is whatever parent the caller supplied to
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText passengerListToolbarEditSearch;

  @NonNull
  public final ImageViewWithColorStates passengerListToolbarImageAdd;

  @NonNull
  public final ImageView passengerListToolbarImageSearch;

  @NonNull
  public final TextView passengerListToolbarTextTitle;

  private PassengerListToolbarViewBinding(@NonNull View rootView,
      @NonNull EditText passengerListToolbarEditSearch,
      @NonNull ImageViewWithColorStates passengerListToolbarImageAdd,
      @NonNull ImageView passengerListToolbarImageSearch,
      @NonNull TextView passengerListToolbarTextTitle) {
    this.rootView = rootView;
    this.passengerListToolbarEditSearch = passengerListToolbarEditSearch;
    this.passengerListToolbarImageAdd = passengerListToolbarImageAdd;
    this.passengerListToolbarImageSearch = passengerListToolbarImageSearch;
    this.passengerListToolbarTextTitle = passengerListToolbarTextTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent-less overload exists, because the inflated views are added directly into parent.
   */
  @NonNull
  public static PassengerListToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, since the annotation alone does not stop a null argument from reaching the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and does not return a root of
    // their own, so nothing is kept from this call.
    inflater.inflate(R.layout.passenger_list_toolbar_view, parent);
    // bind searches the whole parent, so views that parent held before this inflation are searched
    // as well.
    return bind(parent);
  }

  @NonNull
  public static PassengerListToolbarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves id at the failed lookup. If the add image is missing, for instance, neither
    // image-search nor title is looked up, and the message names the add-image id.
    missingId: {
      id = R.id.passenger_list_toolbar_edit_search;
      EditText passengerListToolbarEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (passengerListToolbarEditSearch == null) {
        break missingId;
      }

      id = R.id.passenger_list_toolbar_image_add;
      ImageViewWithColorStates passengerListToolbarImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (passengerListToolbarImageAdd == null) {
        break missingId;
      }

      id = R.id.passenger_list_toolbar_image_search;
      ImageView passengerListToolbarImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (passengerListToolbarImageSearch == null) {
        break missingId;
      }

      id = R.id.passenger_list_toolbar_text_title;
      TextView passengerListToolbarTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengerListToolbarTextTitle == null) {
        break missingId;
      }

      // Unlike the other bindings, rootView is stored uncast, so any View type works as the root
      // here.
      return new PassengerListToolbarViewBinding(rootView, passengerListToolbarEditSearch,
          passengerListToolbarImageAdd, passengerListToolbarImageSearch,
          passengerListToolbarTextTitle);
    }
    // getResourceName converts the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
