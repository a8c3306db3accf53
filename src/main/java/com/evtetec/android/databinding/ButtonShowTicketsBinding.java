/*
 * Holds typed references to the button_show_tickets layout: its FrameLayout root and the Button
 * btnShowTickets. Both inflate overloads inflate the layout without attaching it, add the root to
 * parent only when asked, and pass it to bind. bind finds the button by id or throws.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class ButtonShowTicketsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnShowTickets;

  private ButtonShowTicketsBinding(@NonNull FrameLayout rootView, @NonNull Button btnShowTickets) {
    this.rootView = rootView;
    this.btnShowTickets = btnShowTickets;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonShowTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonShowTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, not the parent, which is what
    // bind expects; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.button_show_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonShowTicketsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the missing view's id, so the
    // exception below names it in the form package:id/btnShowTickets.
    missingId: {
      id = R.id.btnShowTickets;
      Button btnShowTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTickets == null) {
        break missingId;
      }

      return new ButtonShowTicketsBinding((FrameLayout) rootView, btnShowTickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

