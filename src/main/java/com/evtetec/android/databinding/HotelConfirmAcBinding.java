/*
 * Binds the hotel_confirm_ac layout: a LinearLayout root holding a toolbar, a ListView and an OK
 * button. inflate delegates to bind. bind resolves the three ids in order and returns a binding
 * with all of them set, or throws naming the first id absent from the tree.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

/**
 * Created only through bind, so all three public views are non-null whenever an instance exists.
 */
public final class HotelConfirmAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button hotelConfirmAcBtnOk;

  @NonNull
  public final ListView hotelConfirmAcList;

  @NonNull
  public final PseudoToolBar hotelConfirmAcToolbar;

  /**
   * The three children have distinct types, so a swapped argument here would fail to compile.
   */
  private HotelConfirmAcBinding(@NonNull LinearLayout rootView, @NonNull Button hotelConfirmAcBtnOk,
      @NonNull ListView hotelConfirmAcList, @NonNull PseudoToolBar hotelConfirmAcToolbar) {
    this.rootView = rootView;
    this.hotelConfirmAcBtnOk = hotelConfirmAcBtnOk;
    this.hotelConfirmAcList = hotelConfirmAcList;
    this.hotelConfirmAcToolbar = hotelConfirmAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelConfirmAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelConfirmAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root, not the parent; when
    // attaching is requested, it is done below with addView.
    View root = inflater.inflate(R.layout.hotel_confirm_ac, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelConfirmAcBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The button is checked first, so if every child is missing the message names the button's
      // id.
      id = R.id.hotel_confirm_ac_btn_ok;
      Button hotelConfirmAcBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (hotelConfirmAcBtnOk == null) {
        break missingId;
      }

      id = R.id.hotel_confirm_ac_list;
      ListView hotelConfirmAcList = ViewBindings.findChildViewById(rootView, id);
      if (hotelConfirmAcList == null) {
        break missingId;
      }

      id = R.id.hotel_confirm_ac_toolbar;
      PseudoToolBar hotelConfirmAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hotelConfirmAcToolbar == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException after the
      // lookups succeed.
      return new HotelConfirmAcBinding((LinearLayout) rootView, hotelConfirmAcBtnOk,
          hotelConfirmAcList, hotelConfirmAcToolbar);
    }
    // id still holds the lookup that broke out, so the message names the exact view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
