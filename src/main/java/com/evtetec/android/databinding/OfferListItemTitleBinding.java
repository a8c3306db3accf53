package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

/**
 * A view binding class for the layout {@code R.layout.offer_list_item_title}
 *
 * 
 * 
 * You probably want to use the {@link #inflate(LayoutInflater)} method ({@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} if you are inflating the layout over an existing
 * {@link ViewGroup}), which will generate a {@code ViewBinding} for the given XML layout and
 * inflate all the included views according to the attributes given.
 */
@SuppressWarnings("unused")
public final class OfferListItemTitleBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so only a layout whose root is a FrameLayout can be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView offerListItemTxtTitle;

  private OfferListItemTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView offerListItemTxtTitle) {
    this.rootView = rootView;
    this.offerListItemTxtTitle = offerListItemTxtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so root is the layout itself. A null parent with
    // attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.offer_list_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferListItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup id still names the title view, which the exception reports by resource
    // name.
    missingId: {
      id = R.id.offer_list_item_txt_title;
      TextView offerListItemTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerListItemTxtTitle == null) {
        break missingId;
      }

      // Cast only after the child is found. A non-FrameLayout root throws ClassCastException.
      return new OfferListItemTitleBinding((FrameLayout) rootView, offerListItemTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
