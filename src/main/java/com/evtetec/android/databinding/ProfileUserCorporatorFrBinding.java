/*
 * Binds the profile_user_corporator_fr layout, rooted at a LinearLayout, to seven typed final
 * fields. inflate builds the tree and passes it to bind; bind looks up each id in order and builds
 * the object only when all are present, otherwise it throws with the name of the first missing id.
 * A second LinearLayout, the user content container, is held apart from the root and is found by
 * id like the other children.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;

public final class ProfileUserCorporatorFrBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts its argument to LinearLayout, so binding a tree with another
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button profileUserCorporatorFrButtonLogout;

  @NonNull
  public final EmptyView profileUserCorporatorFrEmptyView;

  @NonNull
  public final ImageView profileUserCorporatorFrImageGender;

  /**
   * A LinearLayout found by id below the root, held separately from rootView.
   */
  @NonNull
  public final LinearLayout profileUserCorporatorFrLinearUserContent;

  @NonNull
  public final TextView profileUserCorporatorFrTextDeposit;

  @NonNull
  public final TextView profileUserCorporatorFrTextName;

  @NonNull
  public final PseudoToolBar profileUserCorporatorFrToolbar;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private ProfileUserCorporatorFrBinding(@NonNull LinearLayout rootView,
      @NonNull Button profileUserCorporatorFrButtonLogout,
      @NonNull EmptyView profileUserCorporatorFrEmptyView,
      @NonNull ImageView profileUserCorporatorFrImageGender,
      @NonNull LinearLayout profileUserCorporatorFrLinearUserContent,
      @NonNull TextView profileUserCorporatorFrTextDeposit,
      @NonNull TextView profileUserCorporatorFrTextName,
      @NonNull PseudoToolBar profileUserCorporatorFrToolbar) {
    this.rootView = rootView;
    this.profileUserCorporatorFrButtonLogout = profileUserCorporatorFrButtonLogout;
    this.profileUserCorporatorFrEmptyView = profileUserCorporatorFrEmptyView;
    this.profileUserCorporatorFrImageGender = profileUserCorporatorFrImageGender;
    this.profileUserCorporatorFrLinearUserContent = profileUserCorporatorFrLinearUserContent;
    this.profileUserCorporatorFrTextDeposit = profileUserCorporatorFrTextDeposit;
    this.profileUserCorporatorFrTextName = profileUserCorporatorFrTextName;
    this.profileUserCorporatorFrToolbar = profileUserCorporatorFrToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUserCorporatorFrBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the root then has no layout params from a container
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUserCorporatorFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the inflated root rather than the parent, while the
    // parent still lets the inflater create layout params; the addView below does the attach.
    View root = inflater.inflate(R.layout.profile_user_corporator_fr, parent, false);
    // A true flag with a null parent fails at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUserCorporatorFrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it names the view not found. Example: if the
    // first three lookups succeed and the linear user content view is absent, the fourth check
    // breaks with id equal to R.id.profile_user_corporator_fr_linear_user_content, and the last
    // three lookups are skipped.
    missingId: {
      id = R.id.profile_user_corporator_fr_button_logout;
      // Assigning the lookup to a typed local makes a view of another class under this id fail
      // with ClassCastException here rather than later.
      Button profileUserCorporatorFrButtonLogout = ViewBindings.findChildViewById(rootView, id);
      if (profileUserCorporatorFrButtonLogout == null) {
        break missingId;
      }

      id = R.id.profile_user_corporator_fr_empty_view;
      EmptyView profileUserCorporatorFrEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (profileUserCorporatorFrEmptyView == null) {
        break missingId;
      }

      id = R.id.profile_user_corporator_fr_image_gender;
      ImageView profileUserCorporatorFrImageGender = ViewBindings.findChildViewById(rootView, id);
      if (profileUserCorporatorFrImageGender == null) {
        break missingId;
      }

      id = R.id.profile_user_corporator_fr_linear_user_content;
      LinearLayout profileUserCorporatorFrLinearUserContent = ViewBindings.findChildViewById(rootView, id);
      if (profileUserCorporatorFrLinearUserContent == null) {
        break missingId;
      }

      id = R.id.profile_user_corporator_fr_text_deposit;
      TextView profileUserCorporatorFrTextDeposit = ViewBindings.findChildViewById(rootView, id);
      if (profileUserCorporatorFrTextDeposit == null) {
        break missingId;
      }

      id = R.id.profile_user_corporator_fr_text_name;
      TextView profileUserCorporatorFrTextName = ViewBindings.findChildViewById(rootView, id);
      if (profileUserCorporatorFrTextName == null) {
        break missingId;
      }

      id = R.id.profile_user_corporator_fr_toolbar;
      PseudoToolBar profileUserCorporatorFrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileUserCorporatorFrToolbar == null) {
        break missingId;
      }

      return new ProfileUserCorporatorFrBinding((LinearLayout) rootView,
          profileUserCorporatorFrButtonLogout, profileUserCorporatorFrEmptyView,
          profileUserCorporatorFrImageGender, profileUserCorporatorFrLinearUserContent,
          profileUserCorporatorFrTextDeposit, profileUserCorporatorFrTextName,
          profileUserCorporatorFrToolbar);
    }
    // Turns the id into its resource name for the message, such as the user content id in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here; it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
