/*
 * Holds the views of the passenger_passport_issue_data_dialog layout under a LinearLayout root: a
 * description TextView, an EditTextWithTitle for the issue city and a LocalDateBlockView for the
 * issue date. inflate builds the view tree without attaching it, optionally adds it to the parent,
 * then hands it to bind. bind resolves the three ids in a fixed order, and the first id that
 * cannot be found stops binding and is reported by its resource name.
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
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.common.views.LocalDateBlockView;

public final class PassengerPassportIssueDataDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView passengerMiddleNameDialogTextDescription;

  @NonNull
  public final EditTextWithTitle passportViewEditIssueCity;

  @NonNull
  public final LocalDateBlockView passportViewEditIssueDate;

  private PassengerPassportIssueDataDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView passengerMiddleNameDialogTextDescription,
      @NonNull EditTextWithTitle passportViewEditIssueCity,
      @NonNull LocalDateBlockView passportViewEditIssueDate) {
    this.rootView = rootView;
    this.passengerMiddleNameDialogTextDescription = passengerMiddleNameDialogTextDescription;
    this.passportViewEditIssueCity = passportViewEditIssueCity;
    this.passportViewEditIssueDate = passportViewEditIssueDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerPassportIssueDataDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerPassportIssueDataDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. When attachToParent is true the parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.passenger_passport_issue_data_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerPassportIssueDataDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's resource, so
    // the code after the block knows which view was missing. For example, if the date view is
    // absent, id was last set to passport_view_edit_issue_date and the message names it, even
    // though the first two views were found.
    missingId: {
      id = R.id.passenger_middle_name_dialog_text_description;
      TextView passengerMiddleNameDialogTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (passengerMiddleNameDialogTextDescription == null) {
        break missingId;
      }

      id = R.id.passport_view_edit_issue_city;
      EditTextWithTitle passportViewEditIssueCity = ViewBindings.findChildViewById(rootView, id);
      if (passportViewEditIssueCity == null) {
        break missingId;
      }

      id = R.id.passport_view_edit_issue_date;
      LocalDateBlockView passportViewEditIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (passportViewEditIssueDate == null) {
        break missingId;
      }

      return new PassengerPassportIssueDataDialogBinding((LinearLayout) rootView,
          passengerMiddleNameDialogTextDescription, passportViewEditIssueCity,
          passportViewEditIssueDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
