/*
 * Binds the price_and_time_dialog_list_item_title layout, a LinearLayout root with one required
 * TextView for the title text. inflate creates the row and calls bind, which finds the text view
 * by id or throws a NullPointerException naming the id.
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

public final class PriceAndTimeDialogListItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceAndTimeDialogListItemTitleText;

  private PriceAndTimeDialogListItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priceAndTimeDialogListItemTitleText) {
    this.rootView = rootView;
    this.priceAndTimeDialogListItemTitleText = priceAndTimeDialogListItemTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceAndTimeDialogListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceAndTimeDialogListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row root; attaching, which then needs a
    // non-null parent, is done explicitly.
    View root = inflater.inflate(R.layout.price_and_time_dialog_list_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceAndTimeDialogListItemTitleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // A break here means the title view was not found under rootView; id still holds its resource
    // id for the message.
    missingId: {
      id = R.id.price_and_time_dialog_list_item_title_text;
      // The cast requires the found view to be a TextView or a subclass; anything else throws
      // ClassCastException.
      TextView priceAndTimeDialogListItemTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceAndTimeDialogListItemTitleText == null) {
        break missingId;
      }

      return new PriceAndTimeDialogListItemTitleBinding((LinearLayout) rootView,
          priceAndTimeDialogListItemTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
