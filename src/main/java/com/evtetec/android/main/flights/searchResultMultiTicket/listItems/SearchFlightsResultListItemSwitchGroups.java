/*
 * A list row that toggles the expansion of a fare group identified by fareId, showing text and an
 * arrow rotated 180 degrees when expanded. bind copies the item's text, fareId and expanded state
 * into the holder. A click on the row, its text or its arrow sends an analytics event, then, if
 * canHandleClick allows, flips the holder's local expanded state and reports the bound fareId to
 * OnSwitchGroupsClickListener. The next bind replaces any local toggle with the item's isExpanded.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.listItems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;

import java.util.HashMap;

public class SearchFlightsResultListItemSwitchGroups extends RecyclerUniversalItemWithTicketBackground<SearchFlightsResultListItemSwitchGroups.ViewHolderSwitchGroup> implements SearchFlightsListItemWithFareId {

    public interface OnSwitchGroupsClickListener {
        void onSwitchGroup(String fareId);
    }

    public static class ViewHolderSwitchGroup extends RecyclerUniversalViewHolder {

        private final TextView text;
        private final ImageView arrowImg;
        /**
         * Set in bind and read by the click handler, so a click before the first bind reports
         * null.
         */
        private String fareId;
        /**
         * Local view of expansion, starting collapsed; it can differ from the item's isExpanded
         * until the next bind.
         */
        private boolean isExpanded = false;


        private ViewHolderSwitchGroup(@NonNull View itemView, OnSwitchGroupsClickListener onSwitchGroupsClickListener) {
            super(itemView);

            text = itemView.findViewById(R.id.search_flights_result_ac_list_item_switch_groups_text);
            arrowImg = itemView.findViewById(R.id.arrowImg);

            ConstraintLayout constraintLayout = itemView.findViewById(R.id.search_flights_result_ac_list_item_switch_groups);
            // Built once per holder and reused as the parameters of every click event.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("eventType", "interaction");
            hashMap.put("screenName", "SearchResultsAvia");

            View.OnClickListener onSwitchGroupClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sent before the canHandleClick check, so every click is logged even when it
                    // is not acted on.
                    SessionManager.sendAppMetricaAnalytics( "Авиа. Результаты поиска. Клик на Еще варианты", hashMap);
                    if (canHandleClick()) {
                        rotateArrow();
                        onSwitchGroupsClickListener.onSwitchGroup(fareId);
                    }
                }
            };

            // One handler on the container and both children, so a tap on any of them reports the
            // same fareId.
            constraintLayout.setOnClickListener(onSwitchGroupClickListener);
            text.setOnClickListener(onSwitchGroupClickListener);
            arrowImg.setOnClickListener(onSwitchGroupClickListener);
        }

        /**
         * Flips the state and applies the rotation: collapsed (0 degrees) becomes expanded (180
         * degrees) and back.
         */
        private void rotateArrow() {
            isExpanded = !isExpanded;
            arrowImg.setRotation(isExpanded ? 180f : 0f);
            setExpanded(isExpanded);
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
            arrowImg.setRotation(isExpanded ? 180f : 0f);
        }

        public void setFareId(String fareId) {
            this.fareId = fareId;
        }
    }

    public static final int VIEW_TYPE = R.layout.search_flights_result_ac_list_item_switch_groups;
    private final String fareId;
    private final String text;
    private final boolean isExpanded;


    public SearchFlightsResultListItemSwitchGroups(TicketBackgroundState ticketBackgroundState, String fareId, String text, boolean isExpanded) {
        super(ticketBackgroundState);
        this.fareId = fareId;
        this.text = text;
        this.isExpanded = isExpanded;
    }

    public static ViewHolderSwitchGroup getHolder(View view, OnSwitchGroupsClickListener onSwitchGroupsClickListener) {
        return new ViewHolderSwitchGroup(view, onSwitchGroupsClickListener);
    }


    @Override
    protected void bind(ViewHolderSwitchGroup holder) {
        // The superclass bind runs first, with the TicketBackgroundState given to the constructor.
        super.bind(holder);

        holder.text.setText(this.text);
        holder.setFareId(fareId);
        holder.setExpanded(isExpanded);
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem other) {
        // Identity is the fareId; it must be non-null and other must be this class, since both are
        // used without checks.
        return fareId.equals(((SearchFlightsResultListItemSwitchGroups) other).fareId);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem other) {
        SearchFlightsResultListItemSwitchGroups otherI = (SearchFlightsResultListItemSwitchGroups) other;
        // Text and expansion are compared, so a new item with a different isExpanded counts as
        // changed content.
        return text.equals(otherI.text) && isExpanded == otherI.isExpanded;
    }

    @Override
    public int getItemViewType() {
        return R.layout.search_flights_result_ac_list_item_switch_groups;
    }

    @NonNull
    @Override
    public final String getFareId() {
        return fareId;
    }
}
