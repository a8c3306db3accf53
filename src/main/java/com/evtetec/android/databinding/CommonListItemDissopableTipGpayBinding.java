/*
 * Binds the common_list_item_dissopable_tip_gpay layout: a LinearLayout root with two TextView
 * children reached through public final fields. inflate creates the tree and bind resolves both
 * child IDs before the private constructor stores them. A tree missing either ID makes bind throw
 * a NullPointerException naming that ID instead of returning a binding.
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

public final class CommonListItemDissopableTipGpayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as TextView, so any view class extending TextView under this ID passes the lookup.
   */
  @NonNull
  public final TextView commonListItemDisposableTipButtonGpay;

  @NonNull
  public final TextView commonListItemDisposableTipGpayEditText;

  private CommonListItemDissopableTipGpayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonListItemDisposableTipButtonGpay,
      @NonNull TextView commonListItemDisposableTipGpayEditText) {
    this.rootView = rootView;
    this.commonListItemDisposableTipButtonGpay = commonListItemDisposableTipButtonGpay;
    this.commonListItemDisposableTipGpayEditText = commonListItemDisposableTipGpayEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListItemDissopableTipGpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListItemDissopableTipGpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflater returns the layout root itself,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.common_list_item_dissopable_tip_gpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListItemDissopableTipGpayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checked before the edit text, so when both are absent the button's ID is the one reported.
      id = R.id.common_list_item_disposable_tip_button_gpay;
      TextView commonListItemDisposableTipButtonGpay = ViewBindings.findChildViewById(rootView, id);
      if (commonListItemDisposableTipButtonGpay == null) {
        break missingId;
      }

      id = R.id.common_list_item_disposable_tip_gpay_edit_text;
      TextView commonListItemDisposableTipGpayEditText = ViewBindings.findChildViewById(rootView, id);
      if (commonListItemDisposableTipGpayEditText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when both
      // children were found.
      return new CommonListItemDissopableTipGpayBinding((LinearLayout) rootView,
          commonListItemDisposableTipButtonGpay, commonListItemDisposableTipGpayEditText);
    }
    // The numeric ID is turned into its resource name so the message points at the absent view's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
