/*
 * Binds the common_list_item_disposable_tip layout: a LinearLayout root with two TextView children
 * exposed as public final fields. The inflate overloads build the tree and pass it to bind. bind
 * must find both children before the private constructor runs; otherwise it throws with the first
 * absent ID.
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

public final class CommonListItemDisposableTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both children are typed as TextView whatever their names suggest, so callers get only TextView
   * methods unless they cast.
   */
  @NonNull
  public final TextView commonListItemDisposableTipButton;

  @NonNull
  public final TextView commonListItemDisposableTipEditText;

  private CommonListItemDisposableTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonListItemDisposableTipButton,
      @NonNull TextView commonListItemDisposableTipEditText) {
    this.rootView = rootView;
    this.commonListItemDisposableTipButton = commonListItemDisposableTipButton;
    this.commonListItemDisposableTipEditText = commonListItemDisposableTipEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListItemDisposableTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListItemDisposableTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attaching happens next, so the
    // layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.common_list_item_disposable_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListItemDisposableTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when both are missing: the button's ID is
      // checked and named first.
      id = R.id.common_list_item_disposable_tip_button;
      TextView commonListItemDisposableTipButton = ViewBindings.findChildViewById(rootView, id);
      if (commonListItemDisposableTipButton == null) {
        break missingId;
      }

      id = R.id.common_list_item_disposable_tip_edit_text;
      TextView commonListItemDisposableTipEditText = ViewBindings.findChildViewById(rootView, id);
      if (commonListItemDisposableTipEditText == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout.
      return new CommonListItemDisposableTipBinding((LinearLayout) rootView,
          commonListItemDisposableTipButton, commonListItemDisposableTipEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
