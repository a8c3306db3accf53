/*
 * Shows one row with an airline name, the name of its fare condition and a fare-rules link, inside
 * a recycler list with a ticket background. The item holds the data, and bind copies it into a
 * ViewHolderAirCompany. The holder keeps the last bound condition, so its click handlers, attached
 * once in its constructor, report the condition of whichever item it currently shows. Clicks go to
 * an onAirCompanyItemsClickListener, which FareDetailsListItemOnlyCondition also uses. Row
 * identity comes from fareId and directionNumber, and content equality from the airline name and
 * the condition.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails.listItems;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.fareFamilies.models.ConditionData;

/**
 * элемент списка с названием авиа компании и названием условий тарифа
 * <p>
 * также выводится текст "Правила тарифа", при нажатии на который вызывается onFareRulesClick слушателя
 */
public class FareDetailsListItemAirCompany extends RecyclerUniversalItemWithTicketBackground<FareDetailsListItemAirCompany.ViewHolderAirCompany> {

    /**
     * The layout resource id is also used as the view type, so each layout maps to one kind of
     * holder.
     */
    public final static int VIEW_TYPE = R.layout.flights_order_ac_list_item_air_company;

    private final String airCompanyName;
    private final String fareId;
    private final int directionNumber;
    private final ConditionData condition;

    public FareDetailsListItemAirCompany(TicketBackgroundState ticketBackgroundState, String airCompanyName, String fareId,
                                         int directionNumber, ConditionData condition) {
        super(ticketBackgroundState);
        this.airCompanyName = airCompanyName;
        this.fareId = fareId;
        this.directionNumber = directionNumber;
        this.condition = condition;
    }

    //метод возвращает холдер для отображения эл-та FareDetailsListItemAirCompany в recyclerView
    public static ViewHolderAirCompany getHolder(View v, onAirCompanyItemsClickListener listener) {
        return new ViewHolderAirCompany(v, listener);
    }

    /**
     * метод присваивает элементам LisItem значения
     */
    @Override
    protected void bind(ViewHolderAirCompany holder) {
        super.bind(holder);
        holder.textName.setText(airCompanyName);
        holder.textName.setSelected(true);
        holder.textName.setEnabled(true);

        // Visibility is set to VISIBLE only in this branch; the null branch leaves whatever
        // visibility the recycled view already had.
        if (condition != null) {
            holder.texConditionName.setVisibility(View.VISIBLE);
            holder.texConditionName.setText(condition.name);


            //если NO_BRAND_CODE или API_BRAND_CODE, нажатие отключено и стрелка не отображается
            boolean hasEconomAlways = !condition.code.equals(ConditionData.NO_BRAND_CODE)
                    && !condition.code.equals(ConditionData.API_BRAND_CODE);

            // The row is clickable only when condition.code differs from both NO_BRAND_CODE and
            // API_BRAND_CODE. For example, a code equal to API_BRAND_CODE disables the container
            // and removes the right-hand arrow drawable, while any other code enables it and shows
            // the arrow. condition.code must be non-null, since equals is called on it.
            holder.containerAirCompany.setEnabled(hasEconomAlways);
            holder.texConditionName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    hasEconomAlways ? R.drawable.ic_arrow_blue_right_small : 0,
                    0);
        } else {
            // With no condition, the NO_BRAND_CODE constant itself is shown as the text, the arrow
            // is cleared and the container is disabled.
            holder.texConditionName.setText(ConditionData.NO_BRAND_CODE);
            holder.texConditionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            holder.containerAirCompany.setEnabled(false);
        }

        // The holder stores the condition for its click listener, so this must run on every bind;
        // otherwise a recycled holder would report the previous item's condition. Null is stored
        // as is.
        holder.setCondition(condition);
        holder.textFareRules.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem newItem) {
        // Two rows are the same item only when fareId and directionNumber both match, so fare "A"
        // direction 0 and fare "A" direction 1 are different rows. The cast assumes newItem is of
        // this class, and fareId must be non-null.
        return fareId.equals(((FareDetailsListItemAirCompany) newItem).fareId) &&
                directionNumber == ((FareDetailsListItemAirCompany) newItem).directionNumber;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        // Contents are equal when the airline name and the condition both match.
        FareDetailsListItemAirCompany other = (FareDetailsListItemAirCompany) newItem;
        // TextUtils.equals counts two null names as equal. A null condition matches only another
        // null condition; otherwise ConditionData.isSame decides.
        return TextUtils.equals(airCompanyName, other.airCompanyName)
                && (condition == null ? other.condition == null : condition.isSame(other.condition));
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    /**
     * класс отвечает за присваивание значений элементам в эл-те списка FareDetailsListItemAirCompany
     */
    public static class ViewHolderAirCompany extends RecyclerUniversalViewHolder {

        final LinearLayout mainContainer;
        final LinearLayout containerAirCompany;
        final TextView textName;
        final TextView texConditionName; //название условий у air company
        final TextView textFareRules;
        /**
         * Set by setCondition during bind and read at click time, not when the listener is
         * created.
         */
        private ConditionData condition;

        public ViewHolderAirCompany(View itemView, onAirCompanyItemsClickListener listener) {
            super(itemView);
            mainContainer = itemView.findViewById(R.id.flights_order_ac_list_item_air_company_main_container);
            containerAirCompany = itemView.findViewById(R.id.flights_order_ac_list_item_air_company_container_logo);
            textName = itemView.findViewById(R.id.flights_order_ac_list_item_air_company_text_name);
            texConditionName = itemView.findViewById(R.id.flights_order_ac_list_item_air_company_text_condition);
            textFareRules = itemView.findViewById(R.id.flights_order_ac_list_item_air_company_text_fare_rules);

            // Listeners are attached once per holder, and canHandleClick gates both of them. The
            // container passes the stored condition; bind leaves the container enabled only for a
            // non-null condition whose code is not one of the two excluded codes.
            containerAirCompany.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canHandleClick())
                        listener.onConditionInfoClick(condition);
                }
            });
            textFareRules.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canHandleClick())
                        listener.onFareRulesClick();
                }
            });
        }

        public void setCondition(ConditionData condition) {
            this.condition = condition;
        }
    }

    /**
     * Callbacks shared by both list items: a tap on a condition passes its ConditionData, and a
     * tap on the fare-rules text carries no data.
     */
    public interface onAirCompanyItemsClickListener {

        void onConditionInfoClick(ConditionData data);

        void onFareRulesClick();

    }
}
