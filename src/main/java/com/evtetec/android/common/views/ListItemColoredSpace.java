/*
 * Recycler list item that draws a spacer row filled with a solid color, with card elevation that
 * the two-argument constructor turns on. Items are matched by id only, and their contents are
 * always reported as equal.
 */
package com.evtetec.android.common.views;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class ListItemColoredSpace extends RecyclerUniversalItem<ListItemColoredSpace.ViewHolderSpace> {

    public static final int VIEW_TYPE = R.layout.list_item_colored_space;

    private final String id;

    private final int color;

    /**
     * When false, bind leaves the view's elevation untouched.
     */
    private final boolean isElevation;

    public ListItemColoredSpace(String id, int color) {
        this.id = id;
        this.color = color;
        this.isElevation = true;
    }

    public ListItemColoredSpace(String id, int color, boolean isElevation) {
        this.id = id;
        this.color = color;
        this.isElevation = isElevation;
    }

    public static ViewHolderSpace getHolder(View view) {
        return new ViewHolderSpace(view);
    }

    @Override
    protected void bind(ViewHolderSpace holder) {
        holder.itemView.setBackgroundColor(color);
        if (isElevation)
            holder.itemView.setElevation(holder.itemView.getContext().getResources().getDimension(R.dimen.elevation_card));

    }

    @Override
    public int getItemViewType() {
        return R.layout.list_item_colored_space;
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem otherItem) {
        // otherItem is cast without a check, so it must be a ListItemColoredSpace.
        return id.equals(((ListItemColoredSpace) otherItem).id);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        // An item with the same id but a different color is reported as unchanged.
        return true;
    }

    public static class ViewHolderSpace extends RecyclerUniversalViewHolder {

        private ViewHolderSpace(View itemView) {
            super(itemView);
        }

    }

}
