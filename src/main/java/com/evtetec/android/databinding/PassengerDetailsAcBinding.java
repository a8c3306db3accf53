/*
 * Keeps direct, typed references to the views of the passenger_details_ac layout, whose root must
 * be a LinearLayout, so callers reach them without repeated id lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind is the only caller of the private
 * constructor. It looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. After construction every field is final and non-null, and
 * getRoot returns the same root view that was bound.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PersonalDataView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.account.notebook.utils.ListBuilder;

public final class PassengerDetailsAcBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot, so adding this object's views to a screen means
   * adding this one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this field and the passport list builder are ListBuilder instances, told apart only by
   * the layout id each was found under.
   */
  @NonNull
  public final ListBuilder passengerDetailsAcBonusCardListBuilder;

  @NonNull
  public final Button passengerDetailsAcButtonAddBonusCard;

  @NonNull
  public final Button passengerDetailsAcButtonAddPassport;

  @NonNull
  public final LinearLayout passengerDetailsAcFieldRemove;

  @NonNull
  public final ListBuilder passengerDetailsAcPassportListBuilder;

  @NonNull
  public final PersonalDataView passengerDetailsAcPersonalDataView;

  @NonNull
  public final ScrollView passengerDetailsAcScrollView;

  @NonNull
  public final TextView passengerDetailsAcTextViewRemove;

  @NonNull
  public final PseudoToolBar passengerDetailsAcToolbar;

  /**
   * Private so instances come only from bind, after every argument has passed its null check
   * there.
   */
  private PassengerDetailsAcBinding(@NonNull LinearLayout rootView,
      @NonNull ListBuilder passengerDetailsAcBonusCardListBuilder,
      @NonNull Button passengerDetailsAcButtonAddBonusCard,
      @NonNull Button passengerDetailsAcButtonAddPassport,
      @NonNull LinearLayout passengerDetailsAcFieldRemove,
      @NonNull ListBuilder passengerDetailsAcPassportListBuilder,
      @NonNull PersonalDataView passengerDetailsAcPersonalDataView,
      @NonNull ScrollView passengerDetailsAcScrollView,
      @NonNull TextView passengerDetailsAcTextViewRemove,
      @NonNull PseudoToolBar passengerDetailsAcToolbar) {
    this.rootView = rootView;
    this.passengerDetailsAcBonusCardListBuilder = passengerDetailsAcBonusCardListBuilder;
    this.passengerDetailsAcButtonAddBonusCard = passengerDetailsAcButtonAddBonusCard;
    this.passengerDetailsAcButtonAddPassport = passengerDetailsAcButtonAddPassport;
    this.passengerDetailsAcFieldRemove = passengerDetailsAcFieldRemove;
    this.passengerDetailsAcPassportListBuilder = passengerDetailsAcPassportListBuilder;
    this.passengerDetailsAcPersonalDataView = passengerDetailsAcPersonalDataView;
    this.passengerDetailsAcScrollView = passengerDetailsAcScrollView;
    this.passengerDetailsAcTextViewRemove = passengerDetailsAcTextViewRemove;
    this.passengerDetailsAcToolbar = passengerDetailsAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root attributes get no parent-derived layout params
   * and the root stays detached until the caller adds it.
   */
  @NonNull
  public static PassengerDetailsAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerDetailsAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false for attachToRoot lets the inflater build layout params
    // suited to parent, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.passenger_details_ac, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever path was taken, the views are resolved by the same bind logic, so a layout missing
    // a view fails here at inflation time.
    return bind(root);
  }

  @NonNull
  public static PassengerDetailsAcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this block skips the return and falls through to the throw, with id still
    // holding the lookup that failed. Lookups run in this order, so if both the add-passport
    // button and the toolbar were absent, the message names only the add-passport id.
    missingId: {
      id = R.id.passenger_details_ac_bonus_card_list_builder;
      ListBuilder passengerDetailsAcBonusCardListBuilder = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsAcBonusCardListBuilder == null) {
        break missingId;
      }

      id = R.id.passenger_details_ac_button_add_bonus_card;
      Button passengerDetailsAcButtonAddBonusCard = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsAcButtonAddBonusCard == null) {
        break missingId;
      }

      id = R.id.passenger_details_ac_button_add_passport;
      Button passengerDetailsAcButtonAddPassport = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsAcButtonAddPassport == null) {
        break missingId;
      }

      id = R.id.passenger_details_ac_field_remove;
      LinearLayout passengerDetailsAcFieldRemove = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsAcFieldRemove == null) {
        break missingId;
      }

      id = R.id.passenger_details_ac_passport_list_builder;
      ListBuilder passengerDetailsAcPassportListBuilder = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsAcPassportListBuilder == null) {
        break missingId;
      }

      id = R.id.passenger_details_ac_personal_data_view;
      PersonalDataView passengerDetailsAcPersonalDataView = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsAcPersonalDataView == null) {
        break missingId;
      }

      id = R.id.passenger_details_ac_scroll_view;
      ScrollView passengerDetailsAcScrollView = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsAcScrollView == null) {
        break missingId;
      }

      id = R.id.passenger_details_ac_text_view_remove;
      TextView passengerDetailsAcTextViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsAcTextViewRemove == null) {
        break missingId;
      }

      id = R.id.passenger_details_ac_toolbar;
      PseudoToolBar passengerDetailsAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsAcToolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed, so a root that is not a
      // LinearLayout fails with a ClassCastException instead of the missing-view message.
      return new PassengerDetailsAcBinding((LinearLayout) rootView, passengerDetailsAcBonusCardListBuilder,
          passengerDetailsAcButtonAddBonusCard, passengerDetailsAcButtonAddPassport,
          passengerDetailsAcFieldRemove, passengerDetailsAcPassportListBuilder,
          passengerDetailsAcPersonalDataView, passengerDetailsAcScrollView,
          passengerDetailsAcTextViewRemove, passengerDetailsAcToolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the exception text identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
