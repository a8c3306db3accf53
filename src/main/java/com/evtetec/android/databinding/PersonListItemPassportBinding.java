/*
 * Holds typed references to the nine views of the person_list_item_passport layout under a
 * LinearLayout root. Among them are an issue-field container, issue city and date fields, document
 * number and validity fields, a delete Button and a Spinner. Both inflate overloads end in bind,
 * which resolves every child by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Because the constructor is private and bind passes it only found
 * views, every public field of an instance is non-null.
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
import com.evtetec.android.common.views.LocalDateBlockView;

public final class PersonListItemPassportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout issueFieldContainer;

  @NonNull
  public final EditTextWithTitle passportViewEditIssueCity;

  @NonNull
  public final LocalDateBlockView passportViewEditIssueDate;

  @NonNull
  public final View personListItemPassportBottomBorder;

  @NonNull
  public final View personListItemPassportBottomSpace;

  @NonNull
  public final Button personListItemPassportBtnDelete;

  @NonNull
  public final EditTextWithTitle personListItemPassportDocumentNumber;

  @NonNull
  public final LocalDateBlockView personListItemPassportDocumentValidity;

  @NonNull
  public final Spinner personListItemPassportSpinner;

  private PersonListItemPassportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout issueFieldContainer,
      @NonNull EditTextWithTitle passportViewEditIssueCity,
      @NonNull LocalDateBlockView passportViewEditIssueDate,
      @NonNull View personListItemPassportBottomBorder,
      @NonNull View personListItemPassportBottomSpace,
      @NonNull Button personListItemPassportBtnDelete,
      @NonNull EditTextWithTitle personListItemPassportDocumentNumber,
      @NonNull LocalDateBlockView personListItemPassportDocumentValidity,
      @NonNull Spinner personListItemPassportSpinner) {
    this.rootView = rootView;
    this.issueFieldContainer = issueFieldContainer;
    this.passportViewEditIssueCity = passportViewEditIssueCity;
    this.passportViewEditIssueDate = passportViewEditIssueDate;
    this.personListItemPassportBottomBorder = personListItemPassportBottomBorder;
    this.personListItemPassportBottomSpace = personListItemPassportBottomSpace;
    this.personListItemPassportBtnDelete = personListItemPassportBtnDelete;
    this.personListItemPassportDocumentNumber = personListItemPassportDocumentNumber;
    this.personListItemPassportDocumentValidity = personListItemPassportDocumentValidity;
    this.personListItemPassportSpinner = personListItemPassportSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonListItemPassportBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form detaches the root entirely: with a null parent and no attachment, the
    // root's layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonListItemPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below means the inflater returns the layout root, which is
    // what bind must receive. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.person_list_item_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonListItemPassportBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view and reports it after the block.
    int id;
    // Nine lookups follow in field order, from issueFieldContainer to the spinner, and each
    // failure records the id and breaks out. For example, with the issue date and the spinner both
    // absent, the third check fires first and the message names only the issue date id.
    missingId: {
      // findChildViewById is generic, so the assignment casts to LinearLayout. A view with this id
      // of some other type raises ClassCastException instead of taking the missing path.
      LinearLayout issueFieldContainer = ViewBindings.findChildViewById(rootView, R.id.issue_field_container);
      if (issueFieldContainer == null) {
        id = R.id.issue_field_container;
        break missingId;
      }
      EditTextWithTitle passportViewEditIssueCity = ViewBindings.findChildViewById(rootView, R.id.passport_view_edit_issue_city);
      if (passportViewEditIssueCity == null) {
        id = R.id.passport_view_edit_issue_city;
        break missingId;
      }
      LocalDateBlockView passportViewEditIssueDate = ViewBindings.findChildViewById(rootView, R.id.passport_view_edit_issue_date);
      if (passportViewEditIssueDate == null) {
        id = R.id.passport_view_edit_issue_date;
        break missingId;
      }
      // The bottom border and bottom space are bound as plain View, so any view type under these
      // ids is accepted.
      View personListItemPassportBottomBorder = ViewBindings.findChildViewById(rootView, R.id.person_list_item_passport_bottom_border);
      if (personListItemPassportBottomBorder == null) {
        id = R.id.person_list_item_passport_bottom_border;
        break missingId;
      }
      View personListItemPassportBottomSpace = ViewBindings.findChildViewById(rootView, R.id.person_list_item_passport_bottom_space);
      if (personListItemPassportBottomSpace == null) {
        id = R.id.person_list_item_passport_bottom_space;
        break missingId;
      }
      Button personListItemPassportBtnDelete = ViewBindings.findChildViewById(rootView, R.id.person_list_item_passport_btn_delete);
      if (personListItemPassportBtnDelete == null) {
        id = R.id.person_list_item_passport_btn_delete;
        break missingId;
      }
      EditTextWithTitle personListItemPassportDocumentNumber = ViewBindings.findChildViewById(rootView, R.id.person_list_item_passport_document_number);
      if (personListItemPassportDocumentNumber == null) {
        id = R.id.person_list_item_passport_document_number;
        break missingId;
      }
      // Document validity uses LocalDateBlockView, the same type as the issue date, but it is
      // found under its own id.
      LocalDateBlockView personListItemPassportDocumentValidity = ViewBindings.findChildViewById(rootView, R.id.person_list_item_passport_document_validity);
      if (personListItemPassportDocumentValidity == null) {
        id = R.id.person_list_item_passport_document_validity;
        break missingId;
      }
      Spinner personListItemPassportSpinner = ViewBindings.findChildViewById(rootView, R.id.person_list_item_passport_spinner);
      if (personListItemPassportSpinner == null) {
        id = R.id.person_list_item_passport_spinner;
        break missingId;
      }
      // All nine lookups have succeeded by this point. The root cast to LinearLayout is the last
      // check and throws ClassCastException if the layout root is another type.
      return new PersonListItemPassportBinding((LinearLayout) rootView, issueFieldContainer,
          passportViewEditIssueCity, passportViewEditIssueDate, personListItemPassportBottomBorder,
          personListItemPassportBottomSpace, personListItemPassportBtnDelete,
          personListItemPassportDocumentNumber, personListItemPassportDocumentValidity,
          personListItemPassportSpinner);
    }
    // The numeric id is turned into its full resource name, package:id/entry, so the message shows
    // which entry was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
