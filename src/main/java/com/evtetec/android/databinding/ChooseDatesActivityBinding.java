/*
 * Holds direct references to the fifteen child views of the choose_dates_activity layout, whose
 * root is a RelativeLayout, so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind resolves every child by ID and only then creates
 * an instance through the private constructor. bind can also be called on a tree inflated
 * elsewhere. If the layout lacks any one of these IDs, bind throws rather than returning a partly
 * filled binding.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.common.views.TicketBackgroundView;

public final class ChooseDatesActivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it with its concrete RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor and is non-null, because bind will not
   * construct the binding when any lookup returns null.
   */
  @NonNull
  public final Button chooseDateBtnApply;

  @NonNull
  public final ImageButton chooseDateBtnClear;

  @NonNull
  public final TicketBackgroundView chooseDateHotelBg;

  @NonNull
  public final LinearLayout chooseDateHotelLinear;

  @NonNull
  public final RatingBar chooseDateHotelStars;

  @NonNull
  public final TextView chooseDateHotelTxtAddress;

  @NonNull
  public final TextView chooseDateHotelTxtName;

  @NonNull
  public final LinearLayout chooseDateLinearDateFrom;

  @NonNull
  public final LinearLayout chooseDateLinearDateTo;

  @NonNull
  public final TicketBackgroundView chooseDateOfferBg;

  @NonNull
  public final RelativeLayout chooseDateOfferDivider;

  @NonNull
  public final TextView chooseDateOfferTxtName;

  @NonNull
  public final PseudoToolBar chooseDateToolbar;

  @NonNull
  public final TextView chooseDateTxtDateFrom;

  @NonNull
  public final TextView chooseDateTxtDateTo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references and never touches the views.
   */
  private ChooseDatesActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button chooseDateBtnApply, @NonNull ImageButton chooseDateBtnClear,
      @NonNull TicketBackgroundView chooseDateHotelBg, @NonNull LinearLayout chooseDateHotelLinear,
      @NonNull RatingBar chooseDateHotelStars, @NonNull TextView chooseDateHotelTxtAddress,
      @NonNull TextView chooseDateHotelTxtName, @NonNull LinearLayout chooseDateLinearDateFrom,
      @NonNull LinearLayout chooseDateLinearDateTo, @NonNull TicketBackgroundView chooseDateOfferBg,
      @NonNull RelativeLayout chooseDateOfferDivider, @NonNull TextView chooseDateOfferTxtName,
      @NonNull PseudoToolBar chooseDateToolbar, @NonNull TextView chooseDateTxtDateFrom,
      @NonNull TextView chooseDateTxtDateTo) {
    this.rootView = rootView;
    this.chooseDateBtnApply = chooseDateBtnApply;
    this.chooseDateBtnClear = chooseDateBtnClear;
    this.chooseDateHotelBg = chooseDateHotelBg;
    this.chooseDateHotelLinear = chooseDateHotelLinear;
    this.chooseDateHotelStars = chooseDateHotelStars;
    this.chooseDateHotelTxtAddress = chooseDateHotelTxtAddress;
    this.chooseDateHotelTxtName = chooseDateHotelTxtName;
    this.chooseDateLinearDateFrom = chooseDateLinearDateFrom;
    this.chooseDateLinearDateTo = chooseDateLinearDateTo;
    this.chooseDateOfferBg = chooseDateOfferBg;
    this.chooseDateOfferDivider = chooseDateOfferDivider;
    this.chooseDateOfferTxtName = chooseDateOfferTxtName;
    this.chooseDateToolbar = chooseDateToolbar;
    this.chooseDateTxtDateFrom = chooseDateTxtDateFrom;
    this.chooseDateTxtDateTo = chooseDateTxtDateTo;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDatesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent and attachToParent false, the new tree is not added
    // to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDatesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.choose_dates_activity, parent, false);
    // Attaching is done by hand after inflation, so root still points at the inflated layout when
    // it reaches bind; this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected IDs, but the view itself must be a
   * RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ChooseDatesActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed; a full pass returns from inside and never reaches the error code below it.
    missingId: {
      // Example: if choose_date_btn_apply is found but choose_date_btn_clear is not, id holds the
      // clear button's ID when break runs, and the exception names that ID.
      id = R.id.choose_date_btn_apply;
      // The result type comes from the assignment, so a view under this ID that is not a Button
      // fails with ClassCastException here rather than returning null.
      Button chooseDateBtnApply = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateBtnApply == null) {
        break missingId;
      }

      id = R.id.choose_date_btn_clear;
      ImageButton chooseDateBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateBtnClear == null) {
        break missingId;
      }

      id = R.id.choose_date_hotel_bg;
      TicketBackgroundView chooseDateHotelBg = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateHotelBg == null) {
        break missingId;
      }

      id = R.id.choose_date_hotel_linear;
      LinearLayout chooseDateHotelLinear = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateHotelLinear == null) {
        break missingId;
      }

      id = R.id.choose_date_hotel_stars;
      RatingBar chooseDateHotelStars = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateHotelStars == null) {
        break missingId;
      }

      id = R.id.choose_date_hotel_txt_address;
      TextView chooseDateHotelTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateHotelTxtAddress == null) {
        break missingId;
      }

      id = R.id.choose_date_hotel_txt_name;
      TextView chooseDateHotelTxtName = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateHotelTxtName == null) {
        break missingId;
      }

      id = R.id.choose_date_linear_date_from;
      LinearLayout chooseDateLinearDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateLinearDateFrom == null) {
        break missingId;
      }

      id = R.id.choose_date_linear_date_to;
      LinearLayout chooseDateLinearDateTo = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateLinearDateTo == null) {
        break missingId;
      }

      id = R.id.choose_date_offer_bg;
      TicketBackgroundView chooseDateOfferBg = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateOfferBg == null) {
        break missingId;
      }

      id = R.id.choose_date_offer_divider;
      RelativeLayout chooseDateOfferDivider = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateOfferDivider == null) {
        break missingId;
      }

      id = R.id.choose_date_offer_txt_name;
      TextView chooseDateOfferTxtName = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateOfferTxtName == null) {
        break missingId;
      }

      id = R.id.choose_date_toolbar;
      PseudoToolBar chooseDateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateToolbar == null) {
        break missingId;
      }

      id = R.id.choose_date_txt_date_from;
      TextView chooseDateTxtDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateTxtDateFrom == null) {
        break missingId;
      }

      id = R.id.choose_date_txt_date_to;
      TextView chooseDateTxtDateTo = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateTxtDateTo == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed.
      return new ChooseDatesActivityBinding((RelativeLayout) rootView, chooseDateBtnApply,
          chooseDateBtnClear, chooseDateHotelBg, chooseDateHotelLinear, chooseDateHotelStars,
          chooseDateHotelTxtAddress, chooseDateHotelTxtName, chooseDateLinearDateFrom,
          chooseDateLinearDateTo, chooseDateOfferBg, chooseDateOfferDivider, chooseDateOfferTxtName,
          chooseDateToolbar, chooseDateTxtDateFrom, chooseDateTxtDateTo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // This propagates out of both inflate overloads; with attachToParent true, the root has
    // already been added to the parent when it fires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
