/*
 * Renders an airline header row for an order, laid out by the screen mode passed in. bind sets the
 * name, then picks icons, the name's selected and enabled state, and the fare rules link for
 * NORMAL, SELECT_TICKET or TICKET_DETAILS. In TICKET_DETAILS, bind gives the fare rules list to
 * the holder. Tapping the link then sends that list to onFareRulesClick on the order listener.
 * Diffing identifies rows by airline id and compares fare rules or mode for content.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.orders.FlightsOrderActivity;
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;

import java.util.ArrayList;

public class FlightsOrderItemSubAirCompany extends FlightsOrderItem<FlightsOrderItemSubAirCompany.ViewHolderAirCompany> {

    private final ArrayList<FareRulesDirectionBean> fareRules;
    private final String airCompanyName;
    private final String airCompanyId;
    private final FlightsOrderActivity.Mode currentMode;

    /**
     * Defaults to TICKET_DETAILS mode, the mode in which the fare rules link is shown.
     */
    public FlightsOrderItemSubAirCompany(TicketBackgroundState state, String airCompanyName, String airCompanyId, ArrayList<FareRulesDirectionBean> fareRules) {
        this(state, airCompanyName,  airCompanyId, fareRules, FlightsOrderActivity.Mode.TICKET_DETAILS);
    }

    /**
     * Leaves fare rules null. If the mode is TICKET_DETAILS, the link then reports a null list.
     */
    public FlightsOrderItemSubAirCompany(TicketBackgroundState state, String airCompanyName, String airCompanyId, FlightsOrderActivity.Mode currentMode){
        this(state, airCompanyName, airCompanyId, null, currentMode);
    }

    public FlightsOrderItemSubAirCompany(TicketBackgroundState state, String airCompanyName, String airCompanyId, ArrayList<FareRulesDirectionBean> fareRules, FlightsOrderActivity.Mode currentMode){
        super(state);
        this.airCompanyName = airCompanyName;
        this.airCompanyId = airCompanyId;
        this.fareRules = fareRules;
        this.currentMode = currentMode;
    }

    public static ViewHolderAirCompany getHolder(View view, OnFlightsOrderActionListener listener) {
        return new ViewHolderAirCompany(view, listener);
    }

    @Override
    public void bind(ViewHolderAirCompany holder) {
        super.bind(holder);

        holder.textName.setText(airCompanyName);
        // The condition text is always hidden and the logo container disabled. No mode changes
        // either one.
        holder.texCondition.setVisibility(View.GONE);
        holder.containerAirCompany.setEnabled(false);


        // There is no default case, so any other mode value leaves the icons, name state and link
        // as the holder's previous bind left them.
        switch (currentMode){
            case NORMAL:
                holder.iconNormal.setVisibility(View.VISIBLE);
                holder.iconSelectTickets.setVisibility(View.GONE);
                holder.textName.setSelected(false);
                holder.textName.setEnabled(true);
                holder.textFareRules.setVisibility(View.GONE);
                break;
            case SELECT_TICKET:
                holder.iconNormal.setVisibility(View.GONE);
                holder.iconSelectTickets.setVisibility(View.VISIBLE);
                holder.textName.setEnabled(false);
                holder.textFareRules.setVisibility(View.GONE);
                break;
            case TICKET_DETAILS:
                holder.iconNormal.setVisibility(View.GONE);
                holder.iconSelectTickets.setVisibility(View.GONE);
                holder.textName.setSelected(true);
                holder.textName.setEnabled(true);
                holder.textFareRules.setVisibility(View.VISIBLE);
                // Only this mode hands the list to the holder. In the other modes the link is
                // hidden, so its stored list is not reached.
                holder.setFareRules(fareRules);
                break;
        }
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderAirCompany, OnFlightsOrderActionListener> item) {
        FlightsOrderItemSubAirCompany other = (FlightsOrderItemSubAirCompany) item;
        // Rows match by airline id alone. The cast assumes the other item is the same type.
        return airCompanyId.equals(other.airCompanyId);
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderAirCompany, OnFlightsOrderActionListener> item) {
        FlightsOrderItemSubAirCompany other = (FlightsOrderItemSubAirCompany) item;
        // With fare rules present, only the lists are compared and the mode is ignored. With null
        // rules, the content matches only when the other item's rules are also null and the modes
        // are equal. For example, two null-rule rows in NORMAL and SELECT_TICKET differ and are
        // rebound.
        return fareRules != null ? fareRules.equals(other.fareRules) : (other.fareRules == null && this.currentMode == other.currentMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_air_company;
    }

    public static class ViewHolderAirCompany extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        final ImageView iconNormal;
        final ImageView iconSelectTickets;
        final LinearLayout containerAirCompany;
        final TextView textName;
        final TextView texCondition;
        final TextView textFareRules;
        /**
         * Set by bind in TICKET_DETAILS mode and read when the fare rules text is tapped.
         */
        private ArrayList<FareRulesDirectionBean> fareRules;

        private ViewHolderAirCompany(View itemView, OnFlightsOrderActionListener listener) {
            super(itemView, listener);

            iconNormal = itemView.findViewById(R.id.flights_order_ac_list_item_air_company_icn_normal);
            iconSelectTickets = itemView.findViewById(R.id.flights_order_ac_list_item_air_company_icn_grey);
            containerAirCompany = itemView.findViewById(R.id.flights_order_ac_list_item_air_company_container_logo);
            textName = itemView.findViewById(R.id.flights_order_ac_list_item_air_company_text_name);
            texCondition = itemView.findViewById(R.id.flights_order_ac_list_item_air_company_text_condition);
            textFareRules = itemView.findViewById(R.id.flights_order_ac_list_item_air_company_text_fare_rules);

            // The tap reports the list held at that moment. With no listener, the tap does
            // nothing.
            textFareRules.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null)
                    {
                        getListener().onFareRulesClick(fareRules);
                    }
                }
            });
        }

        public void setFareRules(ArrayList<FareRulesDirectionBean> fareRules) {
            this.fareRules = fareRules;
        }
    }
}
