/*
 * Binds the policy_holder_ac layout's root LinearLayout and eight required children into one
 * holder, so callers reach each view through a final field instead of repeated lookups. Both
 * inflate overloads end in bind, the only place a binding is built, and bind can also take a view
 * tree inflated elsewhere. If any child is absent or of another class, bind throws before any
 * object is created, so a binding never holds a null field.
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
import com.evtetec.android.common.views.EditTextPhone;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.common.views.PseudoToolBar;

public final class PolicyHolderAcBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithTitle policyHolderAcEditTextFirstName;

  @NonNull
  public final EditTextWithTitle policyHolderAcEditTextLastName;

  @NonNull
  public final EditTextWithTitle policyHolderAcEditTextNumber;

  @NonNull
  public final EditTextPhone policyHolderAcEditTextPhone;

  @NonNull
  public final TextView policyHolderAcLabelCitizenship;

  @NonNull
  public final Spinner policyHolderAcSpinnerCountry;

  @NonNull
  public final DateTextView policyHolderAcTextBirthday;

  @NonNull
  public final PseudoToolBar policyHolderAcToolbar;

  /**
   * Private, so instances come only from bind after every child has been found; the constructor
   * stores references and checks nothing.
   */
  private PolicyHolderAcBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithTitle policyHolderAcEditTextFirstName,
      @NonNull EditTextWithTitle policyHolderAcEditTextLastName,
      @NonNull EditTextWithTitle policyHolderAcEditTextNumber,
      @NonNull EditTextPhone policyHolderAcEditTextPhone,
      @NonNull TextView policyHolderAcLabelCitizenship, @NonNull Spinner policyHolderAcSpinnerCountry,
      @NonNull DateTextView policyHolderAcTextBirthday, @NonNull PseudoToolBar policyHolderAcToolbar) {
    this.rootView = rootView;
    this.policyHolderAcEditTextFirstName = policyHolderAcEditTextFirstName;
    this.policyHolderAcEditTextLastName = policyHolderAcEditTextLastName;
    this.policyHolderAcEditTextNumber = policyHolderAcEditTextNumber;
    this.policyHolderAcEditTextPhone = policyHolderAcEditTextPhone;
    this.policyHolderAcLabelCitizenship = policyHolderAcLabelCitizenship;
    this.policyHolderAcSpinnerCountry = policyHolderAcSpinnerCountry;
    this.policyHolderAcTextBirthday = policyHolderAcTextBirthday;
    this.policyHolderAcToolbar = policyHolderAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout gets no layout params from one and stays detached.
   */
  @NonNull
  public static PolicyHolderAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyHolderAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and the inflater returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.policy_holder_ac, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id under rootView, in field order, and casts it to its
   * declared class; a child of another class throws ClassCastException.
   */
  @NonNull
  public static PolicyHolderAcBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // The labelled block gives every lookup one shared failure exit: id always holds the last id
    // tried, so after a break it names the first child not found.
    missingId: {
      id = R.id.policy_holder_ac_edit_text_first_name;
      EditTextWithTitle policyHolderAcEditTextFirstName = (EditTextWithTitle) ViewBindings.findChildViewById(rootView, id);
      if (policyHolderAcEditTextFirstName == null) {
        break missingId;
      }

      id = R.id.policy_holder_ac_edit_text_last_name;
      EditTextWithTitle policyHolderAcEditTextLastName = (EditTextWithTitle) ViewBindings.findChildViewById(rootView, id);
      if (policyHolderAcEditTextLastName == null) {
        break missingId;
      }

      id = R.id.policy_holder_ac_edit_text_number;
      EditTextWithTitle policyHolderAcEditTextNumber = (EditTextWithTitle) ViewBindings.findChildViewById(rootView, id);
      if (policyHolderAcEditTextNumber == null) {
        break missingId;
      }

      id = R.id.policy_holder_ac_edit_text_phone;
      EditTextPhone policyHolderAcEditTextPhone = (EditTextPhone) ViewBindings.findChildViewById(rootView, id);
      if (policyHolderAcEditTextPhone == null) {
        break missingId;
      }

      id = R.id.policy_holder_ac_label_citizenship;
      TextView policyHolderAcLabelCitizenship = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (policyHolderAcLabelCitizenship == null) {
        break missingId;
      }

      id = R.id.policy_holder_ac_spinner_country;
      Spinner policyHolderAcSpinnerCountry = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (policyHolderAcSpinnerCountry == null) {
        break missingId;
      }

      id = R.id.policy_holder_ac_text_birthday;
      DateTextView policyHolderAcTextBirthday = (DateTextView) ViewBindings.findChildViewById(rootView, id);
      if (policyHolderAcTextBirthday == null) {
        break missingId;
      }

      id = R.id.policy_holder_ac_toolbar;
      PseudoToolBar policyHolderAcToolbar = (PseudoToolBar) ViewBindings.findChildViewById(rootView, id);
      if (policyHolderAcToolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView must be a LinearLayout or this
      // cast throws.
      return new PolicyHolderAcBinding((LinearLayout) rootView, policyHolderAcEditTextFirstName,
          policyHolderAcEditTextLastName, policyHolderAcEditTextNumber, policyHolderAcEditTextPhone,
          policyHolderAcLabelCitizenship, policyHolderAcSpinnerCountry, policyHolderAcTextBirthday,
          policyHolderAcToolbar);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
