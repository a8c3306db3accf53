/*
 * Holds direct references to the views of the customer_info_view layout: the email and phone
 * inputs, the login button and layout, and the surrounding labels. inflate adds the layout's views
 * straight into a parent the caller must supply, then hands that parent to bind. bind looks up
 * each required child by id in a fixed order and builds the object only if every lookup succeeds.
 * Otherwise it throws, naming the first id that was not found. After inflate, getRoot returns the
 * parent itself, not a view created from the layout.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextFormatting;
import com.evtetec.android.common.views.EditTextPhone;

public final class CustomerInfoViewBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind; when reached through inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView alreadyRegistered;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView choosePassengers;

  @NonNull
  public final TextView customer;

  @NonNull
  public final EditTextFormatting customerInfoViewEditTextEmail;

  @NonNull
  public final EditTextPhone customerInfoViewEditTextPhone;

  @NonNull
  public final TextView customerInfoViewTextEmail;

  @NonNull
  public final TextView enterNumberEmail;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout loginLayout;

  /**
   * Private, so bind is the only way to build an instance, which ensures every public field was
   * actually found and is non-null.
   */
  private CustomerInfoViewBinding(@NonNull View rootView, @NonNull TextView alreadyRegistered,
      @NonNull Barrier barrier, @NonNull TextView choosePassengers, @NonNull TextView customer,
      @NonNull EditTextFormatting customerInfoViewEditTextEmail,
      @NonNull EditTextPhone customerInfoViewEditTextPhone,
      @NonNull TextView customerInfoViewTextEmail, @NonNull TextView enterNumberEmail,
      @NonNull Button login, @NonNull LinearLayout loginLayout) {
    this.rootView = rootView;
    this.alreadyRegistered = alreadyRegistered;
    this.barrier = barrier;
    this.choosePassengers = choosePassengers;
    this.customer = customer;
    this.customerInfoViewEditTextEmail = customerInfoViewEditTextEmail;
    this.customerInfoViewEditTextPhone = customerInfoViewEditTextPhone;
    this.customerInfoViewTextEmail = customerInfoViewTextEmail;
    this.enterNumberEmail = enterNumberEmail;
    this.login = login;
    this.loginLayout = loginLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is turned into a NullPointerException
    // named "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the layout's views to parent. Its
    // return value is not kept because bind then searches parent's subtree.
    inflater.inflate(R.layout.customer_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomerInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the absent view. If
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.already_registered;
      TextView alreadyRegistered = ViewBindings.findChildViewById(rootView, id);
      if (alreadyRegistered == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.choose_passengers;
      TextView choosePassengers = ViewBindings.findChildViewById(rootView, id);
      if (choosePassengers == null) {
        break missingId;
      }

      id = R.id.customer;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.customer_info_view_edit_text_email;
      EditTextFormatting customerInfoViewEditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoViewEditTextEmail == null) {
        break missingId;
      }

      id = R.id.customer_info_view_edit_text_phone;
      EditTextPhone customerInfoViewEditTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoViewEditTextPhone == null) {
        break missingId;
      }

      id = R.id.customer_info_view_text_email;
      TextView customerInfoViewTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoViewTextEmail == null) {
        break missingId;
      }

      id = R.id.enter_number_email;
      TextView enterNumberEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterNumberEmail == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new CustomerInfoViewBinding(rootView, alreadyRegistered, barrier, choosePassengers,
          customer, customerInfoViewEditTextEmail, customerInfoViewEditTextPhone,
          customerInfoViewTextEmail, enterNumberEmail, login, loginLayout);
    }
    // getResourceName turns the int id into a readable "package:type/entry" name, so a missing
    // barrier yields a message ending in ":id/barrier".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
