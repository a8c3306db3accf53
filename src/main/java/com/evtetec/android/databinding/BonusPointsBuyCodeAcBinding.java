/*
 * Binds the bonus_points_buy_code_ac layout to typed fields: inflate builds the view tree and
 * passes its root to bind, which looks up nine child views by ID in a fixed order and calls the
 * private constructor only once all are found. A missing view ends the lookups and throws an
 * exception naming that ID, so every binding handed out has all nine fields set and a LinearLayout
 * root.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextFormatting;
import com.evtetec.android.common.views.PseudoToolBar;

public final class BonusPointsBuyCodeAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this one is assigned once in the constructor and is
   * non-null, because bind constructs an instance only after each lookup returned a view.
   */
  @NonNull
  public final Button bonusPointsBuyCodeAcButtonBuy;

  @NonNull
  public final ImageView bonusPointsBuyCodeAcButtonRules;

  @NonNull
  public final CheckBox bonusPointsBuyCodeAcCheckBoxConfirmRules;

  @NonNull
  public final TextView bonusPointsBuyCodeAcEditTextDescription;

  @NonNull
  public final EditTextFormatting bonusPointsBuyCodeAcEditTextSpendPoints;

  @NonNull
  public final ProgressBar bonusPointsBuyCodeAcProgress;

  @NonNull
  public final TextView bonusPointsBuyCodeAcTextAllPoints;

  @NonNull
  public final TextView bonusPointsBuyCodeAcTextAmount;

  @NonNull
  public final PseudoToolBar bonusPointsBuyCodeAcToolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private BonusPointsBuyCodeAcBinding(@NonNull LinearLayout rootView,
      @NonNull Button bonusPointsBuyCodeAcButtonBuy,
      @NonNull ImageView bonusPointsBuyCodeAcButtonRules,
      @NonNull CheckBox bonusPointsBuyCodeAcCheckBoxConfirmRules,
      @NonNull TextView bonusPointsBuyCodeAcEditTextDescription,
      @NonNull EditTextFormatting bonusPointsBuyCodeAcEditTextSpendPoints,
      @NonNull ProgressBar bonusPointsBuyCodeAcProgress,
      @NonNull TextView bonusPointsBuyCodeAcTextAllPoints,
      @NonNull TextView bonusPointsBuyCodeAcTextAmount,
      @NonNull PseudoToolBar bonusPointsBuyCodeAcToolbar) {
    this.rootView = rootView;
    this.bonusPointsBuyCodeAcButtonBuy = bonusPointsBuyCodeAcButtonBuy;
    this.bonusPointsBuyCodeAcButtonRules = bonusPointsBuyCodeAcButtonRules;
    this.bonusPointsBuyCodeAcCheckBoxConfirmRules = bonusPointsBuyCodeAcCheckBoxConfirmRules;
    this.bonusPointsBuyCodeAcEditTextDescription = bonusPointsBuyCodeAcEditTextDescription;
    this.bonusPointsBuyCodeAcEditTextSpendPoints = bonusPointsBuyCodeAcEditTextSpendPoints;
    this.bonusPointsBuyCodeAcProgress = bonusPointsBuyCodeAcProgress;
    this.bonusPointsBuyCodeAcTextAllPoints = bonusPointsBuyCodeAcTextAllPoints;
    this.bonusPointsBuyCodeAcTextAmount = bonusPointsBuyCodeAcTextAmount;
    this.bonusPointsBuyCodeAcToolbar = bonusPointsBuyCodeAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPointsBuyCodeAcBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root element have no container to
    // produce layout params for, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPointsBuyCodeAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent, which
    // bind needs; the parent is still passed so its layout params apply, and addView attaches
    // afterwards, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bonus_points_buy_code_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPointsBuyCodeAcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; the block's last
    // statement returns, so the throw runs only after a break.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the ID that was not
      // found; the lookup order fixes which ID is reported when several are missing.
      id = R.id.bonus_points_buy_code_ac_button_buy;
      // findChildViewById searches the views under rootView and returns null when the ID is
      // absent; a view of another class with this ID fails with ClassCastException here.
      Button bonusPointsBuyCodeAcButtonBuy = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsBuyCodeAcButtonBuy == null) {
        break missingId;
      }

      id = R.id.bonus_points_buy_code_ac_button_rules;
      ImageView bonusPointsBuyCodeAcButtonRules = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsBuyCodeAcButtonRules == null) {
        break missingId;
      }

      id = R.id.bonus_points_buy_code_ac_check_box_confirm_rules;
      CheckBox bonusPointsBuyCodeAcCheckBoxConfirmRules = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsBuyCodeAcCheckBoxConfirmRules == null) {
        break missingId;
      }

      id = R.id.bonus_points_buy_code_ac_edit_text_description;
      TextView bonusPointsBuyCodeAcEditTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsBuyCodeAcEditTextDescription == null) {
        break missingId;
      }

      id = R.id.bonus_points_buy_code_ac_edit_text_spend_points;
      EditTextFormatting bonusPointsBuyCodeAcEditTextSpendPoints = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsBuyCodeAcEditTextSpendPoints == null) {
        break missingId;
      }

      id = R.id.bonus_points_buy_code_ac_progress;
      ProgressBar bonusPointsBuyCodeAcProgress = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsBuyCodeAcProgress == null) {
        break missingId;
      }

      id = R.id.bonus_points_buy_code_ac_text_all_points;
      TextView bonusPointsBuyCodeAcTextAllPoints = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsBuyCodeAcTextAllPoints == null) {
        break missingId;
      }

      id = R.id.bonus_points_buy_code_ac_text_amount;
      TextView bonusPointsBuyCodeAcTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsBuyCodeAcTextAmount == null) {
        break missingId;
      }

      id = R.id.bonus_points_buy_code_ac_toolbar;
      PseudoToolBar bonusPointsBuyCodeAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsBuyCodeAcToolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new BonusPointsBuyCodeAcBinding((LinearLayout) rootView, bonusPointsBuyCodeAcButtonBuy, bonusPointsBuyCodeAcButtonRules, bonusPointsBuyCodeAcCheckBoxConfirmRules, bonusPointsBuyCodeAcEditTextDescription, bonusPointsBuyCodeAcEditTextSpendPoints, bonusPointsBuyCodeAcProgress, bonusPointsBuyCodeAcTextAllPoints, bonusPointsBuyCodeAcTextAmount, bonusPointsBuyCodeAcToolbar);
    }
    // getResourceName returns the full package:type/entry name, so if only the toolbar were
    // missing the message would end in id/bonus_points_buy_code_ac_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
