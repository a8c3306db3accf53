/*
 * Binds the dialog_select_bonus_card_fr layout, a LinearLayout root that holds an
 * EditTextWithTitle and a Spinner. bind looks up both children, the text field first, and returns
 * the binding only if both exist; otherwise it throws naming the missing one.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextWithTitle;

public final class DialogSelectBonusCardFrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ID as an EditTextWithTitle; if the view with this ID is of another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditTextWithTitle dialogSelectBonusCardFrNumber;

  @NonNull
  public final Spinner dialogSelectBonusCardFrSpinner;

  private DialogSelectBonusCardFrBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithTitle dialogSelectBonusCardFrNumber,
      @NonNull Spinner dialogSelectBonusCardFrSpinner) {
    this.rootView = rootView;
    this.dialogSelectBonusCardFrNumber = dialogSelectBonusCardFrNumber;
    this.dialogSelectBonusCardFrSpinner = dialogSelectBonusCardFrSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBonusCardFrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBonusCardFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; attaching is then done with
    // addView when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_bonus_card_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBonusCardFrBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, skipping the return.
    missingId: {
      id = R.id.dialog_select_bonus_card_fr_number;
      EditTextWithTitle dialogSelectBonusCardFrNumber = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectBonusCardFrNumber == null) {
        break missingId;
      }

      id = R.id.dialog_select_bonus_card_fr_spinner;
      Spinner dialogSelectBonusCardFrSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectBonusCardFrSpinner == null) {
        break missingId;
      }

      return new DialogSelectBonusCardFrBinding((LinearLayout) rootView,
          dialogSelectBonusCardFrNumber, dialogSelectBonusCardFrSpinner);
    }
    // If both views are absent, only the number field is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
