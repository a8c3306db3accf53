/*
 * Shows a row holding only a fare condition's name, without the airline name or the fare-rules
 * link. Taps on it are reported through the same onAirCompanyItemsClickListener that
 * FareDetailsListItemAirCompany uses. bind copies the condition name into the holder's text view
 * and stores the condition on the holder, whose click handler reads it when tapped. The row is
 * identified by getItemId, built from fareId and directionNumber, and compared by condition name.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails.listItems;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.fareFamilies.models.ConditionData;

/**
 * эл-т списка для отображения только условий, без АК, без кнопки "Правила тарифов"
 */

public class FareDetailsListItemOnlyCondition extends RecyclerUniversalItemWithTicketBackground<FareDetailsListItemOnlyCondition.ViewHolderAirCompany> {

    public final static int VIEW_TYPE = R.layout.flights_order_ac_list_item_only_condition;
    private final ConditionData condition;
    private final String fareId;
    private final int directionNumber;

    public FareDetailsListItemOnlyCondition(TicketBackgroundState ticketBackgroundState, String fareId,
                                            int directionNumber, ConditionData condition) {
        super(ticketBackgroundState);
        this.fareId = fareId;
        this.directionNumber = directionNumber;
        this.condition = condition;
    }

    //метод возвращает холдер для отображения эл-та FareDetailsListItemOnlyCondition в recyclerView
    public static FareDetailsListItemOnlyCondition.ViewHolderAirCompany getHolder(View v,
                                                                                  FareDetailsListItemAirCompany.onAirCompanyItemsClickListener listener) {
        return new FareDetailsListItemOnlyCondition.ViewHolderAirCompany(v, listener);
    }

    @Override
    protected void bind(FareDetailsListItemOnlyCondition.ViewHolderAirCompany holder) {
        super.bind(holder);

        // condition must be non-null here, since its name is read directly.
        holder.name.setText(condition.name);
        // Stored so that the click handler, attached once in the holder constructor, reports the
        // condition of the item currently bound and not of an earlier one.
        holder.setCondition(condition);
    }

    @Override
    public String getItemId() {
        // Joins the fare id and the direction with an underscore, so fareId "F7" with direction 2
        // gives "F7_2".
        return fareId + "_" + directionNumber;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        // Only the condition names are compared. The cast assumes newItem is of this class, and
        // both conditions and this name must be non-null.
        return condition.name.equals(((FareDetailsListItemOnlyCondition) newItem).condition.name);
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    /**
     * класс отвечает за присваивание значений элементам в эл-те списка FareDetailsListItemOnlyCondition
     */
    public static class ViewHolderAirCompany extends RecyclerUniversalViewHolder {

        final TextView name;
        private ConditionData condition;

        public ViewHolderAirCompany(View itemView, final FareDetailsListItemAirCompany.onAirCompanyItemsClickListener listener) {

            super(itemView);
            name = itemView.findViewById(R.id.flights_order_ac_list_item_only_condition_text);

            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check keeps the listener from receiving a null condition when a tap
                    // comes before the first bind.
                    if (canHandleClick() && condition != null)
                        listener.onConditionInfoClick(condition);
                }
            });
        }

        public void setCondition(ConditionData condition) {
            this.condition = condition;
        }
    }
}
