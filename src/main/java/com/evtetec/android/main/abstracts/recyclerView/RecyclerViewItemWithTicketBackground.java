/*
 * List item that paints its holder's root view with a ticket-shaped background built from a
 * TicketBackgroundState, choosing a striped or a plain drawable and copying the state's border,
 * card, corner and divider settings into it.
 */
package com.evtetec.android.main.abstracts.recyclerView;

import android.graphics.drawable.Drawable;

import com.evtetec.android.common.views.TicketBackgroundDrawable;
import com.evtetec.android.common.views.TicketBackgroundWithStripesDrawable;
import com.evtetec.android.main.beans.TicketBackgroundState;

public abstract class RecyclerViewItemWithTicketBackground<T extends RecyclerViewHolder<I>, I extends RecyclerItem.OnRecyclerViewActionListener> extends RecyclerItem<T, I> {
    final protected TicketBackgroundState state;

    public RecyclerViewItemWithTicketBackground(TicketBackgroundState state) {
        this.state = state;
    }

    /**
     * A new drawable is built on each call, so each bind gives the view its own instance.
     */
    protected Drawable getBackground() {
        TicketBackgroundDrawable drawable;

        if (state.needAddStripes())
            drawable= new TicketBackgroundWithStripesDrawable();
        else
            drawable= new TicketBackgroundDrawable();

        // A null divider color becomes 0, the fully transparent color value.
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


    @Override
    protected void bind(T holder) {
        // With a null state, no background is set, so a recycled view keeps whatever background it
        // had before.
        if (state != null)
            holder.itemView.setBackground(getBackground());
    }
}
