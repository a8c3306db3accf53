/*
 * Binds the thank_you_page_ac layout, a LinearLayout root, to a PseudoToolBar and an OK button.
 * inflate builds the views and delegates to bind, which resolves the two children in order and
 * throws, naming the first one missing, before any binding is constructed. Holders of an instance
 * can therefore use both fields without null checks.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class ThankYouPageAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name comes from the toolbar's layout id, which uses a different prefix from this
   * layout.
   */
  @NonNull
  public final PseudoToolBar bonusPointsCompletedBuyAcToolbar;

  @NonNull
  public final Button completedBuyAcButtonOk;

  private ThankYouPageAcBinding(@NonNull LinearLayout rootView,
      @NonNull PseudoToolBar bonusPointsCompletedBuyAcToolbar,
      @NonNull Button completedBuyAcButtonOk) {
    this.rootView = rootView;
    this.bonusPointsCompletedBuyAcToolbar = bonusPointsCompletedBuyAcToolbar;
    this.completedBuyAcButtonOk = completedBuyAcButtonOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ThankYouPageAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  public static ThankYouPageAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Does not attach during inflation, so this layout's root is what bind receives.
    View root = inflater.inflate(R.layout.thank_you_page_ac, parent, false);
    // Calling with true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThankYouPageAcBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // The toolbar is looked up before the button. If both are absent, the message names only the
      // toolbar's id.
      id = R.id.bonus_points_completed_buy_ac_toolbar;
      PseudoToolBar bonusPointsCompletedBuyAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsCompletedBuyAcToolbar == null) {
        break missingId;
      }

      id = R.id.completed_buy_ac_button_ok;
      Button completedBuyAcButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (completedBuyAcButtonOk == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching getRoot's return type.
      return new ThankYouPageAcBinding((LinearLayout) rootView, bonusPointsCompletedBuyAcToolbar,
          completedBuyAcButtonOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
