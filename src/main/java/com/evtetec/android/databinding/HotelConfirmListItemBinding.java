/*
 * Binds the hotel_confirm_list_item layout: inflate creates the tree and passes its root to bind.
 * bind finds four child views by id in order and hands them, with the root cast to LinearLayout,
 * to the private constructor. A binding is returned only when all four were found; otherwise bind
 * throws, naming the first id that was missing.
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

public final class HotelConfirmListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout guestInfo;

  @NonNull
  public final TextView guestTextBirthday;

  @NonNull
  public final TextView hotelConfirmListItemTxtGuest;

  @NonNull
  public final TextView passengerTextPassport;

  private HotelConfirmListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout guestInfo, @NonNull TextView guestTextBirthday,
      @NonNull TextView hotelConfirmListItemTxtGuest,
      @NonNull TextView passengerTextPassport) {
    this.rootView = rootView;
    this.guestInfo = guestInfo;
    this.guestTextBirthday = guestTextBirthday;
    this.hotelConfirmListItemTxtGuest = hotelConfirmListItemTxtGuest;
    this.passengerTextPassport = passengerTextPassport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelConfirmListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the tree detached, so the root's layout attributes are
    // not turned into params for any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelConfirmListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to inflate stays false so the returned view is this layout's root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.hotel_confirm_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelConfirmListItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out of this block carries the missing id to
    // the error message below.
    missingId: {
      id = R.id.guestInfo;
      LinearLayout guestInfo = ViewBindings.findChildViewById(rootView, id);
      if (guestInfo == null) {
        break missingId;
      }

      id = R.id.guestTextBirthday;
      TextView guestTextBirthday = ViewBindings.findChildViewById(rootView, id);
      if (guestTextBirthday == null) {
        break missingId;
      }

      id = R.id.hotel_confirm_list_item_txt_guest;
      TextView hotelConfirmListItemTxtGuest = ViewBindings.findChildViewById(rootView, id);
      if (hotelConfirmListItemTxtGuest == null) {
        break missingId;
      }

      id = R.id.passengerTextPassport;
      TextView passengerTextPassport = ViewBindings.findChildViewById(rootView, id);
      if (passengerTextPassport == null) {
        break missingId;
      }

      // Runs only after all four lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HotelConfirmListItemBinding((LinearLayout) rootView, guestInfo,
          guestTextBirthday, hotelConfirmListItemTxtGuest, passengerTextPassport);
    }
    // If guestTextBirthday and passengerTextPassport are both absent, the break at
    // guestTextBirthday ends the search, so only that id's resource name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
