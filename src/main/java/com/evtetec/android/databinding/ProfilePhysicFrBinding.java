/*
 * Binds the views of the profile_physic_fr layout, whose root is a ScrollView, to typed final
 * fields so callers reach them without their own lookups. Callers either go through inflate, which
 * builds the view tree and hands it to bind, or call bind on a tree they already hold. bind
 * resolves every child id in a fixed order and calls the private constructor only once all ten are
 * found. A layout lacking any of them makes bind throw rather than return a partial object, so
 * every public field of an instance is set once and is non-null.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;

public final class ProfilePhysicFrBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to ScrollView, so a root of any other type
   * fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button profilePhysicFrBtnDeleteAccount;

  @NonNull
  public final Button profilePhysicFrBtnLogout;

  @NonNull
  public final EmptyView profilePhysicFrEmptyView;

  @NonNull
  public final ImageView profilePhysicFrImageGender;

  @NonNull
  public final TextView profilePhysicFrTextBirthdate;

  @NonNull
  public final TextView profilePhysicFrTextCity;

  @NonNull
  public final TextView profilePhysicFrTextEmail;

  @NonNull
  public final TextView profilePhysicFrTextName;

  @NonNull
  public final TextView profilePhysicFrTextPhone;

  @NonNull
  public final PseudoToolBar profilePhysicFrToolbar;

  /**
   * Private, so instances come only from bind after each argument has been checked for null.
   */
  private ProfilePhysicFrBinding(@NonNull ScrollView rootView,
      @NonNull Button profilePhysicFrBtnDeleteAccount, @NonNull Button profilePhysicFrBtnLogout,
      @NonNull EmptyView profilePhysicFrEmptyView, @NonNull ImageView profilePhysicFrImageGender,
      @NonNull TextView profilePhysicFrTextBirthdate, @NonNull TextView profilePhysicFrTextCity,
      @NonNull TextView profilePhysicFrTextEmail, @NonNull TextView profilePhysicFrTextName,
      @NonNull TextView profilePhysicFrTextPhone, @NonNull PseudoToolBar profilePhysicFrToolbar) {
    this.rootView = rootView;
    this.profilePhysicFrBtnDeleteAccount = profilePhysicFrBtnDeleteAccount;
    this.profilePhysicFrBtnLogout = profilePhysicFrBtnLogout;
    this.profilePhysicFrEmptyView = profilePhysicFrEmptyView;
    this.profilePhysicFrImageGender = profilePhysicFrImageGender;
    this.profilePhysicFrTextBirthdate = profilePhysicFrTextBirthdate;
    this.profilePhysicFrTextCity = profilePhysicFrTextCity;
    this.profilePhysicFrTextEmail = profilePhysicFrTextEmail;
    this.profilePhysicFrTextName = profilePhysicFrTextName;
    this.profilePhysicFrTextPhone = profilePhysicFrTextPhone;
    this.profilePhysicFrToolbar = profilePhysicFrToolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePhysicFrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePhysicFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the return value as the inflated ScrollView rather than the
    // parent, while the parent still lets the inflater build layout params for the root; the real
    // attach happens below.
    View root = inflater.inflate(R.layout.profile_physic_fr, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws when the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ProfilePhysicFrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id still holds
    // the id that was not found; the return inside the block is the only way out on success.
    // Example: if the delete button is found but the logout button is not, the second check breaks
    // with id equal to R.id.profile_physic_fr_btn_logout, and the eight later lookups never run.
    missingId: {
      id = R.id.profile_physic_fr_btn_delete_account;
      // The lookup returns null rather than throwing when no view carries the id, which the check
      // below relies on; assigning it to a typed local makes a view of another class under this id
      // fail with ClassCastException here.
      Button profilePhysicFrBtnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (profilePhysicFrBtnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.profile_physic_fr_btn_logout;
      Button profilePhysicFrBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (profilePhysicFrBtnLogout == null) {
        break missingId;
      }

      id = R.id.profile_physic_fr_empty_view;
      EmptyView profilePhysicFrEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (profilePhysicFrEmptyView == null) {
        break missingId;
      }

      id = R.id.profile_physic_fr_image_gender;
      ImageView profilePhysicFrImageGender = ViewBindings.findChildViewById(rootView, id);
      if (profilePhysicFrImageGender == null) {
        break missingId;
      }

      id = R.id.profile_physic_fr_text_birthdate;
      TextView profilePhysicFrTextBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (profilePhysicFrTextBirthdate == null) {
        break missingId;
      }

      id = R.id.profile_physic_fr_text_city;
      TextView profilePhysicFrTextCity = ViewBindings.findChildViewById(rootView, id);
      if (profilePhysicFrTextCity == null) {
        break missingId;
      }

      id = R.id.profile_physic_fr_text_email;
      TextView profilePhysicFrTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (profilePhysicFrTextEmail == null) {
        break missingId;
      }

      id = R.id.profile_physic_fr_text_name;
      TextView profilePhysicFrTextName = ViewBindings.findChildViewById(rootView, id);
      if (profilePhysicFrTextName == null) {
        break missingId;
      }

      id = R.id.profile_physic_fr_text_phone;
      TextView profilePhysicFrTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (profilePhysicFrTextPhone == null) {
        break missingId;
      }

      id = R.id.profile_physic_fr_toolbar;
      PseudoToolBar profilePhysicFrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profilePhysicFrToolbar == null) {
        break missingId;
      }

      return new ProfilePhysicFrBinding((ScrollView) rootView, profilePhysicFrBtnDeleteAccount,
          profilePhysicFrBtnLogout, profilePhysicFrEmptyView, profilePhysicFrImageGender,
          profilePhysicFrTextBirthdate, profilePhysicFrTextCity, profilePhysicFrTextEmail,
          profilePhysicFrTextName, profilePhysicFrTextPhone, profilePhysicFrToolbar);
    }
    // Turns the numeric id into its resource name so the message names the view; in the example
    // above it names the logout button's id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
