/*
 * Binds a toolbar layout that is inflated straight into a given parent, giving typed access to a
 * search field, a search image and two spinners. The parent itself becomes the root, so bind
 * searches below the parent for the four ids. It throws with the name of the first id it cannot
 * find.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

/**
 * A view Binding object can inflate ViewBinding and have a hard reference to the views it holds.
 */
@SuppressWarnings("ALL")
public final class OrderListToolbarViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind. It is kept as a plain View
   * because no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText orderListToolbarEditSearch;

  @NonNull
  public final ImageViewWithColorStates orderListToolbarImageSearch;

  @NonNull
  public final Spinner orderListToolbarSpinnerSort;

  @NonNull
  public final Spinner orderListToolbarViewSpinner;

  private OrderListToolbarViewBinding(@NonNull View rootView,
      @NonNull EditText orderListToolbarEditSearch,
      @NonNull ImageViewWithColorStates orderListToolbarImageSearch,
      @NonNull Spinner orderListToolbarSpinnerSort, @NonNull Spinner orderListToolbarViewSpinner) {
    this.rootView = rootView;
    this.orderListToolbarEditSearch = orderListToolbarEditSearch;
    this.orderListToolbarImageSearch = orderListToolbarImageSearch;
    this.orderListToolbarSpinnerSort = orderListToolbarSpinnerSort;
    this.orderListToolbarViewSpinner = orderListToolbarViewSpinner;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless form, because the views go straight into parent and parent is then what
   * gets bound.
   */
  @NonNull
  public static OrderListToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null at once with a message naming the argument, since @NonNull is not enforced at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so the return value is not needed
    // and the children are reachable from parent.
    inflater.inflate(R.layout.order_list_toolbar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderListToolbarViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order. The first null breaks out with id still set to that view's id, which
    // the throw below reports.
    missingId: {
      id = R.id.order_list_toolbar_edit_search;
      EditText orderListToolbarEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (orderListToolbarEditSearch == null) {
        break missingId;
      }

      id = R.id.order_list_toolbar_image_search;
      ImageViewWithColorStates orderListToolbarImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (orderListToolbarImageSearch == null) {
        break missingId;
      }

      id = R.id.order_list_toolbar_spinner_sort;
      Spinner orderListToolbarSpinnerSort = ViewBindings.findChildViewById(rootView, id);
      if (orderListToolbarSpinnerSort == null) {
        break missingId;
      }

      id = R.id.order_list_toolbar_view_spinner;
      Spinner orderListToolbarViewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderListToolbarViewSpinner == null) {
        break missingId;
      }

      return new OrderListToolbarViewBinding(rootView, orderListToolbarEditSearch,
          orderListToolbarImageSearch, orderListToolbarSpinnerSort, orderListToolbarViewSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
