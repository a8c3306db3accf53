/*
 * Gives typed access to the personal_data_view layout: a LinearLayout root with first, last and
 * middle name fields, a GenderView and a birthday DateTextView. inflate builds the tree and passes
 * its root to bind, which resolves the five children by id in that order. The instance therefore
 * either has all of them or is never created.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.DateTextView;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.common.views.GenderView;

public final class PersonalDataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, this is set once by the private constructor from a view that
   * bind has already found.
   */
  @NonNull
  public final EditTextWithTitle personalDataViewEditFirstName;

  @NonNull
  public final EditTextWithTitle personalDataViewEditLastName;

  @NonNull
  public final EditTextWithTitle personalDataViewEditMiddleName;

  @NonNull
  public final GenderView personalDataViewGenderView;

  @NonNull
  public final DateTextView personalDataViewTextBirthday;

  private PersonalDataViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithTitle personalDataViewEditFirstName,
      @NonNull EditTextWithTitle personalDataViewEditLastName,
      @NonNull EditTextWithTitle personalDataViewEditMiddleName,
      @NonNull GenderView personalDataViewGenderView,
      @NonNull DateTextView personalDataViewTextBirthday) {
    this.rootView = rootView;
    this.personalDataViewEditFirstName = personalDataViewEditFirstName;
    this.personalDataViewEditLastName = personalDataViewEditLastName;
    this.personalDataViewEditMiddleName = personalDataViewEditMiddleName;
    this.personalDataViewGenderView = personalDataViewGenderView;
    this.personalDataViewTextBirthday = personalDataViewTextBirthday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent and no attachment. The caller must add getRoot to a container, and
    // the root gets no parent layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Adding the root to it waits for
    // attachToParent, so the inflater returns the root rather than the parent.
    View root = inflater.inflate(R.layout.personal_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDataViewBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view and reports it after the block.
    int id;
    // The name fields are checked first, then gender, then birthday. If the middle name and
    // birthday are both absent, the break at the middle name check leaves id holding that entry,
    // and the birthday is never looked up.
    missingId: {
      EditTextWithTitle personalDataViewEditFirstName = ViewBindings.findChildViewById(rootView, R.id.personal_data_view_edit_first_name);
      if (personalDataViewEditFirstName == null) {
        id = R.id.personal_data_view_edit_first_name;
        break missingId;
      }
      EditTextWithTitle personalDataViewEditLastName = ViewBindings.findChildViewById(rootView, R.id.personal_data_view_edit_last_name);
      if (personalDataViewEditLastName == null) {
        id = R.id.personal_data_view_edit_last_name;
        break missingId;
      }
      EditTextWithTitle personalDataViewEditMiddleName = ViewBindings.findChildViewById(rootView, R.id.personal_data_view_edit_middle_name);
      if (personalDataViewEditMiddleName == null) {
        id = R.id.personal_data_view_edit_middle_name;
        break missingId;
      }
      GenderView personalDataViewGenderView = ViewBindings.findChildViewById(rootView, R.id.personal_data_view_gender_view);
      if (personalDataViewGenderView == null) {
        id = R.id.personal_data_view_gender_view;
        break missingId;
      }
      // The assignment casts to DateTextView, so a view under this id of another type throws
      // ClassCastException instead of taking the missing path.
      DateTextView personalDataViewTextBirthday = ViewBindings.findChildViewById(rootView, R.id.personal_data_view_text_birthday);
      if (personalDataViewTextBirthday == null) {
        id = R.id.personal_data_view_text_birthday;
        break missingId;
      }
      return new PersonalDataViewBinding((LinearLayout) rootView, personalDataViewEditFirstName,
          personalDataViewEditLastName, personalDataViewEditMiddleName, personalDataViewGenderView,
          personalDataViewTextBirthday);
    }
    // getResourceName gives the full package:id/entry form of id, so the exception names, for
    // example, the middle name's entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
