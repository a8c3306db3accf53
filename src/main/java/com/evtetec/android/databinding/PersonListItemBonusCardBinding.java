/*
 * Holds typed references to the five views of the person_list_item_bonus_card layout under its
 * LinearLayout root: two plain views, a delete Button, an EditTextWithTitle and a Spinner. Callers
 * either inflate the layout, which funnels into bind, or call bind on a root that is already
 * inflated. bind resolves every child before construction, so the private constructor is reached
 * only with all five present, and no field is null afterwards.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextWithTitle;

public final class PersonListItemBonusCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View personListItemBonusCardBottomBorder;

  @NonNull
  public final View personListItemBonusCardBottomSpace;

  @NonNull
  public final Button personListItemBonusCardBtnDelete;

  @NonNull
  public final EditTextWithTitle personListItemBonusCardNumber;

  @NonNull
  public final Spinner personListItemBonusCardSpinner;

  private PersonListItemBonusCardBinding(@NonNull LinearLayout rootView,
      @NonNull View personListItemBonusCardBottomBorder,
      @NonNull View personListItemBonusCardBottomSpace, @NonNull Button personListItemBonusCardBtnDelete,
      @NonNull EditTextWithTitle personListItemBonusCardNumber,
      @NonNull Spinner personListItemBonusCardSpinner) {
    this.rootView = rootView;
    this.personListItemBonusCardBottomBorder = personListItemBonusCardBottomBorder;
    this.personListItemBonusCardBottomSpace = personListItemBonusCardBottomSpace;
    this.personListItemBonusCardBtnDelete = personListItemBonusCardBtnDelete;
    this.personListItemBonusCardNumber = personListItemBonusCardNumber;
    this.personListItemBonusCardSpinner = personListItemBonusCardSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonListItemBonusCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root gets no layout
    // params from a parent and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonListItemBonusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; with it true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.person_list_item_bonus_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonListItemBonusCardBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view and reports it after the block.
    int id;
    // Lookups run in field order: border, space, delete button, number, spinner. If, say, both the
    // space and the spinner are missing, the break after the space check fires first, so only the
    // space id is reported.
    missingId: {
      View personListItemBonusCardBottomBorder = ViewBindings.findChildViewById(rootView, R.id.person_list_item_bonus_card_bottom_border);
      if (personListItemBonusCardBottomBorder == null) {
        id = R.id.person_list_item_bonus_card_bottom_border;
        break missingId;
      }
      View personListItemBonusCardBottomSpace = ViewBindings.findChildViewById(rootView, R.id.person_list_item_bonus_card_bottom_space);
      if (personListItemBonusCardBottomSpace == null) {
        id = R.id.person_list_item_bonus_card_bottom_space;
        break missingId;
      }
      // findChildViewById is generic, so the assignment casts to Button. A view with this id that
      // is not a Button fails with ClassCastException here rather than taking the missing path.
      Button personListItemBonusCardBtnDelete = ViewBindings.findChildViewById(rootView, R.id.person_list_item_bonus_card_btn_delete);
      if (personListItemBonusCardBtnDelete == null) {
        id = R.id.person_list_item_bonus_card_btn_delete;
        break missingId;
      }
      EditTextWithTitle personListItemBonusCardNumber = ViewBindings.findChildViewById(rootView, R.id.person_list_item_bonus_card_number);
      if (personListItemBonusCardNumber == null) {
        id = R.id.person_list_item_bonus_card_number;
        break missingId;
      }
      Spinner personListItemBonusCardSpinner = ViewBindings.findChildViewById(rootView, R.id.person_list_item_bonus_card_spinner);
      if (personListItemBonusCardSpinner == null) {
        id = R.id.person_list_item_bonus_card_spinner;
        break missingId;
      }
      return new PersonListItemBonusCardBinding((LinearLayout) rootView,
          personListItemBonusCardBottomBorder, personListItemBonusCardBottomSpace,
          personListItemBonusCardBtnDelete, personListItemBonusCardNumber, personListItemBonusCardSpinner);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the entry, such as the spinner's, instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
