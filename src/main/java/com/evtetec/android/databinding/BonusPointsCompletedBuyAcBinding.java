/*
 * Binds the bonus_points_completed_buy_ac layout: inflate builds the view tree and hands its root
 * to bind, which finds a button, a text view and a PseudoToolBar by ID in that order and
 * constructs the binding only when all three exist, otherwise throwing with the missing ID.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class BonusPointsCompletedBuyAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bonusPointsCompletedBuyAcButtonCopy;

  @NonNull
  public final TextView bonusPointsCompletedBuyAcTextCode;

  @NonNull
  public final PseudoToolBar bonusPointsCompletedBuyAcToolbar;

  /**
   * Private, so the three view fields are only ever set by bind after its null checks.
   */
  private BonusPointsCompletedBuyAcBinding(@NonNull LinearLayout rootView,
      @NonNull Button bonusPointsCompletedBuyAcButtonCopy,
      @NonNull TextView bonusPointsCompletedBuyAcTextCode,
      @NonNull PseudoToolBar bonusPointsCompletedBuyAcToolbar) {
    this.rootView = rootView;
    this.bonusPointsCompletedBuyAcButtonCopy = bonusPointsCompletedBuyAcButtonCopy;
    this.bonusPointsCompletedBuyAcTextCode = bonusPointsCompletedBuyAcTextCode;
    this.bonusPointsCompletedBuyAcToolbar = bonusPointsCompletedBuyAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPointsCompletedBuyAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPointsCompletedBuyAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach stays false so the layout root is returned
    // for bind, and the separate addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bonus_points_completed_buy_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPointsCompletedBuyAcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the view that was not found;
      // with the button present but the code text missing, the text view's ID is the one reported.
      id = R.id.bonus_points_completed_buy_ac_button_copy;
      Button bonusPointsCompletedBuyAcButtonCopy = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsCompletedBuyAcButtonCopy == null) {
        break missingId;
      }

      id = R.id.bonus_points_completed_buy_ac_text_code;
      TextView bonusPointsCompletedBuyAcTextCode = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsCompletedBuyAcTextCode == null) {
        break missingId;
      }

      id = R.id.bonus_points_completed_buy_ac_toolbar;
      PseudoToolBar bonusPointsCompletedBuyAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsCompletedBuyAcToolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // three lookups succeeded.
      return new BonusPointsCompletedBuyAcBinding((LinearLayout) rootView,
          bonusPointsCompletedBuyAcButtonCopy, bonusPointsCompletedBuyAcTextCode,
          bonusPointsCompletedBuyAcToolbar);
    }
    // Converts the numeric ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
