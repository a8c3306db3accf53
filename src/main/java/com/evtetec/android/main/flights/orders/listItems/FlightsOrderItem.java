/*
 * Base type for every row in the flights order list, and the one factory that turns a layout id
 * into the matching view holder. Each subclass reports one of the layout constants below from
 * getLayoutId, and the adapter later passes that id back to getViewHolder. This lets the list
 * recreate the right holder class for each view type. All holders share one
 * OnFlightsOrderActionListener, through which row clicks are sent back to the screen. Holders
 * whose rows have no clickable controls are built without the listener.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewItemWithTicketBackground;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceData;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceData;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionType;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;

import java.util.ArrayList;

/**
 * Generic over the holder type so that each subclass's bind gets its own holder class, while every
 * holder is typed to the shared listener interface.
 */
public abstract class FlightsOrderItem<T extends RecyclerViewHolder<FlightsOrderItem.OnFlightsOrderActionListener>> extends RecyclerViewItemWithTicketBackground<T, FlightsOrderItem.OnFlightsOrderActionListener> {
    /**
     * Each constant is a layout resource id that doubles as the view type key in getViewHolder.
     * The values must stay pairwise distinct, because two equal values would be duplicate case
     * labels and fail to compile.
     */
    public static final int ROUTE_PART = R.layout.flights_route_part;
    public static final int POLICY_HOLDER = R.layout.flights_confirm_list_item_policy_holder;
    public static final int LABEL = R.layout.flights_order_ac_list_item_label;
    /**
     * Uses the same layout that FlightsListItemLabelOrder returns from getLayoutId, so rows with
     * that layout are built as FlightsListItemLabelOrder holders.
     */
    public static final int WARNING_MULTI_TICKET = R.layout.flights_list_item_label;
    public static final int PASSENGER = R.layout.flights_order_ac_list_item_passenger;
    public static final int STATUS = R.layout.flights_order_ac_list_item_status;
    public static final int SUB_STATUS = R.layout.flights_order_ac_list_item_sub_status;
    public static final int BUTTONS = R.layout.flights_order_ac_list_item_buttons;
    public static final int SUB_AIR_COMPANY = R.layout.flights_order_ac_list_item_air_company;
    public static final int AVIA_ANCILLARY = R.layout.flights_order_ac_item_avia_ancillary;
    public static final int INSURANCE = R.layout.flights_order_ac_list_item_insurance;
    public static final int TRAVEL_INSURANCE = R.layout.flights_order_ac_list_item_travel_insurance;
    public static final int ONLINE_CHECK_IN = R.layout.flights_order_ac_list_item_online_check_in;
    public static final int ONLINE_CHECKIN_INFO = R.layout.flights_order_ac_list_item_online_checkin_info;
    public static final int ADDITIONAL_SERVICES_HEADER = R.layout.flights_order_ac_list_item_additional_services_header;
    public static final int ADDITIONAL_SERVICES_STATUS = R.layout.flights_order_ac_list_item_additional_services_status;
    public static final int ADDITIONAL_SERVICES_FOOTER = R.layout.flights_order_ac_list_item_additional_services_footer;
    public static final int ADDITIONAL_SERVICES_REMAINING_UNPAID = R.layout.flights_order_ac_list_item_attention_unpaid;
    public static final int ADDITIONAL_INFO_HEADER = R.layout.flights_order_ac_list_item_additional_header;
    public static final int ADDITIONAL_INFO_SUB_AIR_COMPANY = R.layout.flights_order_ac_list_item_additional_sub_air_company;
    public static final int ADDITIONAL_INFO_ITEM = R.layout.addtional_info_item;
    public static final int EXISTED_CHAT = R.layout.flights_order_ac_list_item_existed_chat;
    public static final int EXCHANGE_HEADER = R.layout.flights_order_ac_list_item_exchange_header;
    public static final int EXCHANGE_IN_PROGRESS = R.layout.flights_order_ac_list_item_exchange_in_progress;

    /**
     * Forwards the ticket background state to the base class; FlightsListItemLabelOrder passes
     * null here.
     */
    public FlightsOrderItem(TicketBackgroundState ticketBackgroundState) {
        super(ticketBackgroundState);
    }

    /**
     * Maps a view type back to its holder. viewId must be one of the layout constants above. The
     * listener is passed only to holders whose rows react to clicks, for example the passenger,
     * route part and services footer rows; label, status and info rows get none.
     */
    public static RecyclerViewHolder<OnFlightsOrderActionListener> getViewHolder(int viewId, View view, OnFlightsOrderActionListener onRecyclerViewActionListener) {
        RecyclerViewHolder<OnFlightsOrderActionListener> viewHolder;
        // The switch compiles only because every case is a constant expression, so these layout
        // ids must stay compile-time constants.
        switch (viewId) {
            case FlightsOrderItem.INSURANCE:
                viewHolder = FlightsOrderItemInsurance.getHolder(view, onRecyclerViewActionListener);
                break;
            case FlightsOrderItem.TRAVEL_INSURANCE:
                viewHolder = FlightsOrderItemTravelInsurance.getHolder(view, onRecyclerViewActionListener);
                break;
            case FlightsOrderItem.AVIA_ANCILLARY:
                viewHolder = FlightsOrderItemAviaAncillary.getHolder(view, onRecyclerViewActionListener);
                break;
            case FlightsOrderItem.BUTTONS:
                viewHolder = FlightsOrderItemButtons.getHolder(view, onRecyclerViewActionListener);
                break;
            case FlightsOrderItem.ONLINE_CHECK_IN:
                viewHolder = FlightsOrderItemOnlineCheckIn.getHolder(view, onRecyclerViewActionListener);
                break;
            case FlightsOrderItem.ONLINE_CHECKIN_INFO:
                viewHolder = FlightsOrderItemOnlineInfo.getHolder(view);
                break;
            case FlightsOrderItem.ADDITIONAL_SERVICES_STATUS:
                viewHolder = FlightsOrderItemAdditionalServicesStatus.getHolder(view);
                break;
            case FlightsOrderItem.ADDITIONAL_SERVICES_REMAINING_UNPAID:
                viewHolder = FlightsOrderItemAdditionalServicesRemainingUnpaid.getHolder(view, onRecyclerViewActionListener);
                break;
            case FlightsOrderItem.ADDITIONAL_SERVICES_HEADER:
                viewHolder = FlightsOrderItemAdditionalServicesHeader.getHolder(view, onRecyclerViewActionListener);
                break;
            case FlightsOrderItem.ADDITIONAL_SERVICES_FOOTER:
                viewHolder = FlightsOrderItemAdditionalServicesFooter.getHolder(view, onRecyclerViewActionListener);
                break;
            case FlightsOrderItem.ADDITIONAL_INFO_HEADER:
                viewHolder = FlightsOrderItemAdditionalInfoHeader.getHolder(view, onRecyclerViewActionListener);
                break;
            case FlightsOrderItem.ADDITIONAL_INFO_SUB_AIR_COMPANY:
                viewHolder = FlightsOrderItemAdditionalInfoSubAirCompany.getHolder(view);
                break;
            case FlightsOrderItem.ADDITIONAL_INFO_ITEM:
                viewHolder = FlightsOrderItemAdditionalInfoItem.getHolder(view);
                break;
            case FlightsOrderItem.LABEL:
                viewHolder = FlightsOrderItemLabel.getHolder(view);
                break;
            case FlightsOrderItem.STATUS:
                viewHolder = FlightsOrderItemStatus.getHolder(view);
                break;
            case FlightsOrderItem.SUB_STATUS:
                viewHolder = FlightsOrderItemSubStatus.getHolder(view);
                break;
            case FlightsOrderItem.PASSENGER:
                viewHolder = FlightsOrderItemPassenger.getHolder(view, onRecyclerViewActionListener);
                break;
            case FlightsOrderItem.POLICY_HOLDER:
                viewHolder = FlightsOrderItemPolicyHolder.getHolder(view);
                break;
            case FlightsOrderItem.ROUTE_PART:
                viewHolder = FlightsOrderItemRoutePart.getHolder(view, onRecyclerViewActionListener);
                break;
            case FlightsOrderItem.SUB_AIR_COMPANY:
                viewHolder = FlightsOrderItemSubAirCompany.getHolder(view, onRecyclerViewActionListener);
                break;
            case FlightsOrderItem.WARNING_MULTI_TICKET:
                viewHolder = FlightsListItemLabelOrder.getHolder(view);
                break;
            case FlightsOrderItem.EXISTED_CHAT:
                viewHolder = FlightsOrderItemExistedChat.getHolder(view, onRecyclerViewActionListener);
                break;
            case FlightsOrderItem.EXCHANGE_HEADER:
                viewHolder = FlightsOrderItemExchangeHeader.getHolder(view, onRecyclerViewActionListener);
                break;
            case FlightsOrderItem.EXCHANGE_IN_PROGRESS:
                viewHolder = FlightsOrderItemExchangeInProgress.getHolder(view, onRecyclerViewActionListener);
                break;
            // An id that matches no constant gives null, so the caller must either never request
            // other view types or handle a null holder.
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    /**
     * Single callback sink for all order rows. The adapter hands one implementation to
     * getViewHolder, and each holder calls only the methods for its own controls. For example, the
     * additional-info header calls onAdditionalInfoExpandClick, and the services footer calls one
     * of three add-cart methods, chosen by its ButtonType.
     */
    public interface OnFlightsOrderActionListener extends RecyclerItem.OnRecyclerViewActionListener {
        void onFareRulesClick(ArrayList<FareRulesDirectionBean> directionDataArray);

        void onTicketNumberClick(View view, String ticketNumber);

        void onReservationNumberClick(View view, String reservationNumber);

        void onCancelFlightsCartClick();

        void onCancelFlightsOrderClick();

        void onPayFlightsCartClick();

        void onCheckPassenger(String id);

        void onCheckInsurance(String insurancePlanId);

        void onReceiptClick(String ticketId);

        void onSegmentClick(String segmentId);

        void onAddNewCarWithAviaAncillaryClick();

        void onAddNewCartWithInsurancesClick();

        void onAddNewCartWithTravelInsurancesClick();

        void onEditAviaAncillaryClick();

        void onEditInsuranceClick();

        void onCancelAdditionalCartClick();

        void onPayAdditionalCartClick();

        void onInsurancePolicyClick(InsuranceData insuranceData);

        void onRefundInsuranceClick();

        void onRefundTravelInsuranceClick();

        void onTravelInsurancePolicyClick(TravelInsuranceData insuranceData);

        void onEditTravelInsurancesClick();

        void onAddNewCartWithOnlineCheckInClick();

        void onEditOnlineCheckInClick();

        void onOnlineCheckInRecieptClick(OnlineCheckInData item);

        void onRefundOnlineCheckInClick();

        void onRemoveOnlineCheckInFromCurrentCart();

        void onAttentionUnpaidClick(int position);

        void onAdditionalInfoExpandClick();

        void onExistedChatClick(ChatSessionType type);

        void onExchangeHistoryClick(String ticketId);

        void onPayForExchangeClick(FlightsOrderData.Ticket ticket);

        void showAviaInfoDialog();

        void onStartOnlineTermsActivity();
    }
}
