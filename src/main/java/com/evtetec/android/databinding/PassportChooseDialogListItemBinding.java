/*
 * Binds the passport_choose_dialog_list_item layout, a LinearLayout row with an
 * ImageViewWithColorStates for the passport type and a TextView for the passport number. Both
 * inflate overloads produce the tree, optionally attach it, and delegate to bind. bind looks up
 * the image first and the text second. It either returns a holder with both views or throws a
 * NullPointerException that names the first missing id through the resource name lookup.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class PassportChooseDialogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view found at this id is not an ImageViewWithColorStates, the typed assignment in bind
   * throws ClassCastException instead of reporting it missing.
   */
  @NonNull
  public final ImageViewWithColorStates passportChooseDialogListItemImagePassportType;

  @NonNull
  public final TextView passportChooseDialogListItemTextPassportNumber;

  private PassportChooseDialogListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewWithColorStates passportChooseDialogListItemImagePassportType,
      @NonNull TextView passportChooseDialogListItemTextPassportNumber) {
    this.rootView = rootView;
    this.passportChooseDialogListItemImagePassportType = passportChooseDialogListItemImagePassportType;
    this.passportChooseDialogListItemTextPassportNumber = passportChooseDialogListItemTextPassportNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportChooseDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportChooseDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; the manual addView afterwards requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.passport_choose_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportChooseDialogListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.passport_choose_dialog_list_item_image_passport_type;
      ImageViewWithColorStates passportChooseDialogListItemImagePassportType = ViewBindings.findChildViewById(rootView, id);
      if (passportChooseDialogListItemImagePassportType == null) {
        break missingId;
      }

      // If this lookup fails, id has moved on from the image id, so the error names the passport
      // number view.
      id = R.id.passport_choose_dialog_list_item_text_passport_number;
      TextView passportChooseDialogListItemTextPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (passportChooseDialogListItemTextPassportNumber == null) {
        break missingId;
      }

      return new PassportChooseDialogListItemBinding((LinearLayout) rootView,
          passportChooseDialogListItemImagePassportType,
          passportChooseDialogListItemTextPassportNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
