/*
 * Wraps the price_and_time_dialog layout, a LinearLayout whose one required child is a ListView,
 * exposing that list as a field. inflate builds the tree and hands it to bind, which finds the
 * list by id and throws, naming the id, when it is absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class PriceAndTimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView priceAndTimeDialogList;

  private PriceAndTimeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView priceAndTimeDialogList) {
    this.rootView = rootView;
    this.priceAndTimeDialogList = priceAndTimeDialogList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceAndTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceAndTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not the parent; attaching
    // is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.price_and_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceAndTimeDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // With a single lookup the block still gives one exit: a break means the list was not found,
    // and id then names it.
    missingId: {
      id = R.id.price_and_time_dialog_list;
      ListView priceAndTimeDialogList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (priceAndTimeDialogList == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a root of another class throws ClassCastException.
      return new PriceAndTimeDialogBinding((LinearLayout) rootView, priceAndTimeDialogList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
