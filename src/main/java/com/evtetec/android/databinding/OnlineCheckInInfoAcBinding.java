/*
 * Binds the online_check_in_info_ac layout: two description TextViews and a PseudoToolBar under a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind looks up the three
 * children by id and returns an immutable holder, or throws NullPointerException with the name of
 * the first missing id.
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
import com.evtetec.android.common.views.PseudoToolBar;

/**
 * A view binding class for the layout {@code R.layout.online_check_in_info_ac}
 *
 * 
 * 
 * You probably want to use the {@link #inflate(LayoutInflater)} method ({@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} if you are inflating the layout over an existing
 * {@link ViewGroup}), which will generate a {@code ViewBinding} for the given XML layout and
 * inflate all the included views according to the attributes given.
 */
@SuppressWarnings("unused")
public final class OnlineCheckInInfoAcBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onlineInfoDescription;

  @NonNull
  public final TextView onlineInfoPriceDescription;

  @NonNull
  public final PseudoToolBar orderOnlineInfoAcActionbar;

  /**
   * Called only from bind once all three views are found, so the public fields never hold null.
   */
  private OnlineCheckInInfoAcBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onlineInfoDescription, @NonNull TextView onlineInfoPriceDescription,
      @NonNull PseudoToolBar orderOnlineInfoAcActionbar) {
    this.rootView = rootView;
    this.onlineInfoDescription = onlineInfoDescription;
    this.onlineInfoPriceDescription = onlineInfoPriceDescription;
    this.orderOnlineInfoAcActionbar = orderOnlineInfoAcActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineCheckInInfoAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineCheckInInfoAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only informs layout params; the explicit addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_check_in_info_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineCheckInInfoAcBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id first. If order_online_info_ac_actionbar is
    // missing, both descriptions are found, the break leaves id equal to that toolbar id, and the
    // throw names it.
    missingId: {
      id = R.id.online_info_description;
      TextView onlineInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (onlineInfoDescription == null) {
        break missingId;
      }

      id = R.id.online_info_price_description;
      TextView onlineInfoPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (onlineInfoPriceDescription == null) {
        break missingId;
      }

      id = R.id.order_online_info_ac_actionbar;
      PseudoToolBar orderOnlineInfoAcActionbar = ViewBindings.findChildViewById(rootView, id);
      if (orderOnlineInfoAcActionbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new OnlineCheckInInfoAcBinding((LinearLayout) rootView, onlineInfoDescription,
          onlineInfoPriceDescription, orderOnlineInfoAcActionbar);
    }
    // getResourceName turns the stored int id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
