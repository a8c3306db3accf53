/*
 * Binds the empty_view layout's button and icon text. As with the phone binding, inflate places
 * the layout's views into a required parent and binds that parent, so getRoot returns the parent,
 * not a separately inflated view. bind looks up the button first and the icon text second,
 * throwing with the resource name of the first one missing.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button emptyViewButton;

  @NonNull
  public final TextView emptyViewIconText;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private EmptyViewBinding(@NonNull View rootView, @NonNull Button emptyViewButton,
      @NonNull TextView emptyViewIconText) {
    this.rootView = rootView;
    this.emptyViewButton = emptyViewButton;
    this.emptyViewIconText = emptyViewIconText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent here; the inflater's return value is ignored and parent is
    // bound instead.
    inflater.inflate(R.layout.empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A missing button breaks out before the icon text is searched, so when both are absent the
    // message names only the button.
    missingId: {
      id = R.id.empty_view_button;
      Button emptyViewButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewButton == null) {
        break missingId;
      }

      id = R.id.empty_view_icon_text;
      TextView emptyViewIconText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewIconText == null) {
        break missingId;
      }

      return new EmptyViewBinding(rootView, emptyViewButton, emptyViewIconText);
    }
    // For a layout lacking only the icon text this gives "Missing required view with ID:
    // com.evtetec.android:id/empty_view_icon_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
