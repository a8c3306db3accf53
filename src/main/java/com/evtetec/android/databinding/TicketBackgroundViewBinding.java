/*
 * Binds the ticket_background_view layout, whose views are inflated straight into a
 * caller-supplied parent, so the parent itself becomes the binding's root. The layout is meant to
 * be placed inside an existing container such as a custom view. It supplies a RelativeLayout
 * background and four corner views. Unlike layouts inflated on their own, there is no parent-less
 * inflate, and bind keeps the root as a plain View without casting it. bind either finds all five
 * children under the given root or throws with the resource name of the first one missing.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class TicketBackgroundViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind, not a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout ticketBackgroundViewBackground;

  @NonNull
  public final View ticketBackgroundViewLeftBottomCorner;

  @NonNull
  public final View ticketBackgroundViewLeftTopCorner;

  @NonNull
  public final View ticketBackgroundViewRightBottomCorner;

  @NonNull
  public final View ticketBackgroundViewRightTopCorner;

  private TicketBackgroundViewBinding(@NonNull View rootView,
      @NonNull RelativeLayout ticketBackgroundViewBackground,
      @NonNull View ticketBackgroundViewLeftBottomCorner,
      @NonNull View ticketBackgroundViewLeftTopCorner,
      @NonNull View ticketBackgroundViewRightBottomCorner,
      @NonNull View ticketBackgroundViewRightTopCorner) {
    this.rootView = rootView;
    this.ticketBackgroundViewBackground = ticketBackgroundViewBackground;
    this.ticketBackgroundViewLeftBottomCorner = ticketBackgroundViewLeftBottomCorner;
    this.ticketBackgroundViewLeftTopCorner = ticketBackgroundViewLeftTopCorner;
    this.ticketBackgroundViewRightBottomCorner = ticketBackgroundViewRightBottomCorner;
    this.ticketBackgroundViewRightTopCorner = ticketBackgroundViewRightTopCorner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory, because the layout's views are added directly into it.
   */
  public static TicketBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException named "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent by default, so the new views become
    // the parent's children right away.
    inflater.inflate(R.layout.ticket_background_view, parent);
    // Binds against the parent and not against the return value, so getRoot later returns the
    // parent.
    return bind(parent);
  }

  public static TicketBackgroundViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // Looks up background, left-bottom, left-top, right-bottom, then right-top. If only the
      // right corners are missing, the first three lookups pass and id holds the right-bottom
      // corner's id at the break.
      id = R.id.ticket_background_view_background;
      RelativeLayout ticketBackgroundViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (ticketBackgroundViewBackground == null) {
        break missingId;
      }

      id = R.id.ticket_background_view_left_bottom_corner;
      View ticketBackgroundViewLeftBottomCorner = ViewBindings.findChildViewById(rootView, id);
      if (ticketBackgroundViewLeftBottomCorner == null) {
        break missingId;
      }

      id = R.id.ticket_background_view_left_top_corner;
      View ticketBackgroundViewLeftTopCorner = ViewBindings.findChildViewById(rootView, id);
      if (ticketBackgroundViewLeftTopCorner == null) {
        break missingId;
      }

      id = R.id.ticket_background_view_right_bottom_corner;
      View ticketBackgroundViewRightBottomCorner = ViewBindings.findChildViewById(rootView, id);
      if (ticketBackgroundViewRightBottomCorner == null) {
        break missingId;
      }

      id = R.id.ticket_background_view_right_top_corner;
      View ticketBackgroundViewRightTopCorner = ViewBindings.findChildViewById(rootView, id);
      if (ticketBackgroundViewRightTopCorner == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type works as the root.
      return new TicketBackgroundViewBinding(rootView, ticketBackgroundViewBackground,
          ticketBackgroundViewLeftBottomCorner, ticketBackgroundViewLeftTopCorner,
          ticketBackgroundViewRightBottomCorner, ticketBackgroundViewRightTopCorner);
    }
    // id still names the child whose lookup returned null; it is turned into a full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
