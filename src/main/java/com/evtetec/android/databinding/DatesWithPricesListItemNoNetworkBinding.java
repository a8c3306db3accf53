/*
 * Binds the no-network list cell: a RelativeLayout root containing one button, the only child this
 * binding requires. inflate creates the root without attaching it unless asked and passes it to
 * bind. bind fails with the button's resource name if the button is absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class DatesWithPricesListItemNoNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button datesWithPricesListItemNoNetworkBtn;

  private DatesWithPricesListItemNoNetworkBinding(@NonNull RelativeLayout rootView,
      @NonNull Button datesWithPricesListItemNoNetworkBtn) {
    this.rootView = rootView;
    this.datesWithPricesListItemNoNetworkBtn = datesWithPricesListItemNoNetworkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatesWithPricesListItemNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatesWithPricesListItemNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attachment to the attachToParent flag; parent only supplies layout
    // params.
    @NonNull View root = inflater.inflate(R.layout.dates_with_prices_list_item_no_network, parent, false);
    // When the flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatesWithPricesListItemNoNetworkBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure reported by this block names the button's id.
    missingId: {
      id = R.id.dates_with_prices_list_item_no_network_btn;
      Button datesWithPricesListItemNoNetworkBtn = ViewBindings.findChildViewById(rootView, id);
      if (datesWithPricesListItemNoNetworkBtn == null) {
        break missingId;
      }

      // Reached only when the button exists; the cast requires the root to be a RelativeLayout.
      return new DatesWithPricesListItemNoNetworkBinding((RelativeLayout) rootView,
          datesWithPricesListItemNoNetworkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
