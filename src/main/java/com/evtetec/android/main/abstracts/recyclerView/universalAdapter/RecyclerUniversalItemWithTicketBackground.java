/*
 * Base item that paints its root view with a ticket-shaped drawable built from a
 * TicketBackgroundState; a null state leaves the existing background untouched. The static
 * getBackground does the building and can be used on its own. It picks the striped drawable when
 * the state asks for stripes, then copies borders, colors, corner modes and divider settings from
 * the state.
 */
package com.evtetec.android.main.abstracts.recyclerView.universalAdapter;

import android.graphics.drawable.Drawable;

import com.evtetec.android.common.views.TicketBackgroundDrawable;
import com.evtetec.android.common.views.TicketBackgroundWithStripesDrawable;
import com.evtetec.android.main.beans.TicketBackgroundState;

public abstract class RecyclerUniversalItemWithTicketBackground<T extends RecyclerUniversalViewHolder> extends RecyclerUniversalItem<T> {

  protected final TicketBackgroundState state;

  public RecyclerUniversalItemWithTicketBackground(TicketBackgroundState state) {
    this.state = state;
  }

  @Override
  protected void bind(T holder) {
    // The background is set only here, so a subclass override of bind that skips super gets no
    // ticket background.
    if (state != null) {
      holder.itemView.setBackground(getBackground(state));
    }

  }


  public static Drawable getBackground(TicketBackgroundState state) {
    TicketBackgroundDrawable drawable;
    // The striped drawable is a subclass of TicketBackgroundDrawable, so both branches are
    // configured the same way below.
    if (state.needAddStripes()) {
      drawable = new TicketBackgroundWithStripesDrawable();
    } else {
      drawable = new TicketBackgroundDrawable();
    }
    drawable.getBuilder()
        .setLeftBorderColor(state.borderColor())
        .setRightContentColor(state.cardColor())
        .setTopCornersMode(state.topMode())
        .setBottomCornersMode(state.bottomMode())
        .setDividerTopMode(state.dividerTopMode())
        .setDividerTopColor(state.dividerTopColor() != null ? state.dividerTopColor() : 0)
        .setDividerBottomMode(state.dividerBottomMode())
        .setDividerBottomColor(state.dividerBottomColor() != null ? state.dividerBottomColor() : 0);

    return drawable;
  }

}
