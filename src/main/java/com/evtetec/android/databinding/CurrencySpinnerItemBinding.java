/*
 * Binds the currency_spinner_item layout: a LinearLayout root holding an ImageViewWithColorStates
 * icon, an androidx legacy Space and a TextViewWithColorStates label. inflate builds the tree and
 * passes it to bind. bind checks the three child IDs in order and constructs the binding only when
 * all three are found. Otherwise it throws naming the first absent ID.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.common.views.TextViewWithColorStates;

public final class CurrencySpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The icon and text fields use the app's own view types, so their layout entries must declare
   * those classes or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final ImageViewWithColorStates currencySpinnerItemIcon;

  /**
   * The spacer is bound like any other child, so removing it from the layout makes bind throw even
   * though it shows no content.
   */
  @NonNull
  public final Space currencySpinnerItemLeftSpace;

  @NonNull
  public final TextViewWithColorStates currencySpinnerItemText;

  private CurrencySpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewWithColorStates currencySpinnerItemIcon,
      @NonNull Space currencySpinnerItemLeftSpace,
      @NonNull TextViewWithColorStates currencySpinnerItemText) {
    this.rootView = rootView;
    this.currencySpinnerItemIcon = currencySpinnerItemIcon;
    this.currencySpinnerItemLeftSpace = currencySpinnerItemLeftSpace;
    this.currencySpinnerItemText = currencySpinnerItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencySpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencySpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; the layout root comes back and is handed to
    // bind.
    View root = inflater.inflate(R.layout.currency_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencySpinnerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order icon, space, text sets which ID is reported: for example, with the space and
      // text both missing, the space's ID is named.
      id = R.id.currency_spinner_item_icon;
      ImageViewWithColorStates currencySpinnerItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinnerItemIcon == null) {
        break missingId;
      }

      id = R.id.currency_spinner_item_left_space;
      Space currencySpinnerItemLeftSpace = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinnerItemLeftSpace == null) {
        break missingId;
      }

      id = R.id.currency_spinner_item_text;
      TextViewWithColorStates currencySpinnerItemText = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinnerItemText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new CurrencySpinnerItemBinding((LinearLayout) rootView, currencySpinnerItemIcon,
          currencySpinnerItemLeftSpace, currencySpinnerItemText);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
