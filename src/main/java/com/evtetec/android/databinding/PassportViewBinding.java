/*
 * Wraps the passport_view layout, whose root is a LinearLayout, and holds typed references to its
 * seven child views so callers can reach them without repeated lookups. Either inflate overload
 * loads the layout and hands its root to bind. bind looks up each child by id in a fixed order and
 * builds an instance only when all seven are found; otherwise it throws a NullPointerException
 * naming the first absent id. bind can also be called directly on a view inflated elsewhere, and
 * the final fields mean an instance keeps pointing at the same views.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.DateTextView;
import com.evtetec.android.common.views.EditTextWithTitle;

public final class PassportViewBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which narrows the ViewBinding return type from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View passportViewDivider;

  @NonNull
  public final EditTextWithTitle passportViewEditNumber;

  @NonNull
  public final DateTextView passportViewEditValidity;

  @NonNull
  public final View passportViewEmptySpace;

  @NonNull
  public final TextView passportViewLabelCitizenship;

  @NonNull
  public final Spinner passportViewSpinnerCountry;

  @NonNull
  public final TextView passportViewTextViewDelete;

  private PassportViewBinding(@NonNull LinearLayout rootView, @NonNull View passportViewDivider,
      @NonNull EditTextWithTitle passportViewEditNumber,
      @NonNull DateTextView passportViewEditValidity, @NonNull View passportViewEmptySpace,
      @NonNull TextView passportViewLabelCitizenship, @NonNull Spinner passportViewSpinnerCountry,
      @NonNull TextView passportViewTextViewDelete) {
    this.rootView = rootView;
    this.passportViewDivider = passportViewDivider;
    this.passportViewEditNumber = passportViewEditNumber;
    this.passportViewEditValidity = passportViewEditValidity;
    this.passportViewEmptySpace = passportViewEmptySpace;
    this.passportViewLabelCitizenship = passportViewLabelCitizenship;
    this.passportViewSpinnerCountry = passportViewSpinnerCountry;
    this.passportViewTextViewDelete = passportViewTextViewDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes have no container to resolve against.
   */
  @NonNull
  public static PassportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while returning the inflated root rather than parent; attaching is then done by addView.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.passport_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so only the first absent id is reported: with both the divider
      // and the delete text missing, passport_view_divider is named.
      id = R.id.passport_view_divider;
      // The generic result is cast to the local's declared class, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      View passportViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (passportViewDivider == null) {
        break missingId;
      }

      id = R.id.passport_view_edit_number;
      EditTextWithTitle passportViewEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (passportViewEditNumber == null) {
        break missingId;
      }

      id = R.id.passport_view_edit_validity;
      DateTextView passportViewEditValidity = ViewBindings.findChildViewById(rootView, id);
      if (passportViewEditValidity == null) {
        break missingId;
      }

      id = R.id.passport_view_empty_space;
      View passportViewEmptySpace = ViewBindings.findChildViewById(rootView, id);
      if (passportViewEmptySpace == null) {
        break missingId;
      }

      id = R.id.passport_view_label_citizenship;
      TextView passportViewLabelCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (passportViewLabelCitizenship == null) {
        break missingId;
      }

      id = R.id.passport_view_spinner_country;
      Spinner passportViewSpinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (passportViewSpinnerCountry == null) {
        break missingId;
      }

      id = R.id.passport_view_text_view_delete;
      TextView passportViewTextViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (passportViewTextViewDelete == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PassportViewBinding((LinearLayout) rootView, passportViewDivider,
          passportViewEditNumber, passportViewEditValidity, passportViewEmptySpace,
          passportViewLabelCitizenship, passportViewSpinnerCountry, passportViewTextViewDelete);
    }
    // The name has the form package:type/entry, e.g.
    // "com.evtetec.android:id/passport_view_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
