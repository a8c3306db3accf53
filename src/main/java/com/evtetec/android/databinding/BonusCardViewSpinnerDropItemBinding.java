/*
 * Gives typed access to the spinner drop-down item layout, whose root is itself a TextView:
 * inflate builds the layout and hands its root to bind, which casts it.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class BonusCardViewSpinnerDropItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BonusCardViewSpinnerDropItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusCardViewSpinnerDropItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusCardViewSpinnerDropItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching stays false so the item
    // root, not the parent, comes back, and addView then attaches it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bonus_card_view_spinner_drop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusCardViewSpinnerDropItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BonusCardViewSpinnerDropItemBinding((TextView) rootView);
  }
}
