/*
 * Tracks the state of an order's exchange and refund flow: the order, a private copy of its chat
 * sessions, the kind of request chosen, and a cursor through insurance order numbers refunded one
 * at a time. Request checks find the session of the chosen kind with the highest index and allow a
 * new request when there is none or it is FINISHED or CANCELED. The insurance cursor must be set
 * with setInsurancesToRefund before the next-number methods run.
 */
package com.evtetec.android.main.flights.orders.beans;

import com.evtetec.android.main.exchanges.chat.beans.ChatSessionData;
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionType;
import com.evtetec.android.main.exchanges.chat.beans.ChatStatus;

import java.util.ArrayList;

public class FlightsExchangeAndRefundHelper {

    private final ArrayList<ChatSessionData> chatSessions = new ArrayList<>();
    private ChatSessionType chatSessionType;
    private FlightsOrderData orderData;
    private ArrayList<String> insurancesToRefund;

    private int refundingInsurancePosition;
    private CharSequence refundedSummaryText;
    private boolean wasErrorDuringRefund;

    public final void setOrderData(FlightsOrderData orderData) {
        this.orderData = orderData;
    }

    /**
     * Copies into the helper's own list, so later changes to the caller's list are not seen; null
     * just empties it.
     */
    public final void setChatSessions(ArrayList<ChatSessionData> chatSessions) {
        this.chatSessions.clear();
        if (chatSessions != null) {
            this.chatSessions.addAll(chatSessions);
        }
    }

    public final void setChatSessionType(ChatSessionType value) {
        chatSessionType = value;
    }

    public final boolean hasUserWantedToCreateChat() {
        return chatSessionType != null;
    }

    public final ChatSessionType getChatSessionType() {
        return chatSessionType;
    }

    /**
     * Returns the internal list itself, so changes made through it affect the request checks.
     */
    public final ArrayList<ChatSessionData> getChatSessions() {
        return chatSessions;
    }


    /**
     * True as soon as the order is Completed and any ticket has neither a successful refund date
     * nor a paid exchange request; false for a missing order or any other status.
     */
    public final boolean hasTicketsForExchangeOrRefundRequest() {
        if (orderData != null && orderData.cartState().status() == FlightsOrderData.FlightsOrderStatus.Completed) {
            for (FlightsOrderData.AirCompany airCompany : orderData.airCompanies()) {
                for (FlightsOrderData.Ticket ticket : airCompany.tickets()) {
                    if (ticket.successRefundDate() == null && ticket.paidExchangeRequest() == null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean canInitiateRequest() {
        // Any other type, including null when none was chosen, falls through to the refund check.
        if (chatSessionType == ChatSessionType.CHANGE) {
            return canInitiateExchangeRequest();
        } else {
            return canInitiateRefundRequest();
        }
    }

    public final boolean canInitiateExchangeRequest() {
        final ChatSessionData lastExchangeRequest = getLastExchangeRequest();
        // Allowed when no CHANGE session exists or the one found has ended as FINISHED or
        // CANCELED; any other status blocks a new request.
        return lastExchangeRequest == null || lastExchangeRequest.status() == ChatStatus.FINISHED || lastExchangeRequest.status() == ChatStatus.CANCELED;
    }

    public final boolean canInitiateRefundRequest() {
        final ChatSessionData lastRefundRequest = getLastRefundRequest();
        return lastRefundRequest == null || lastRefundRequest.status() == ChatStatus.FINISHED || lastRefundRequest.status() == ChatStatus.CANCELED;
    }

    public final ChatSessionData getLastExchangeRequest() {
        // надо вернуть первую c конца чат-сессию, которая является запросом на обмен.
        for (int i = chatSessions.size() - 1; i >= 0; i--) {
            ChatSessionData currentSession = chatSessions.get(i);
            if (currentSession.type() == ChatSessionType.CHANGE) {
                return currentSession;
            }
        }
        return null;
    }

    public final ChatSessionData getLastRefundRequest() {
        // надо вернуть первую c конца чат-сессию, которая является запросом на возврат.
        for (int i = chatSessions.size() - 1; i >= 0; i--) {
            ChatSessionData currentSession = chatSessions.get(i);
            if (currentSession.type() == ChatSessionType.RETURN) {
                return currentSession;
            }
        }
        return null;
    }

    public void clearInsuranceRefundInfo() {
        insurancesToRefund = null;
        // -1 together with a null list marks no refund in progress; the next-number methods read
        // the list, so setInsurancesToRefund must come first.
        refundingInsurancePosition = -1;
        refundedSummaryText = null;
        wasErrorDuringRefund = false;
    }

    public void setInsurancesToRefund(ArrayList<String> insurancesToRefund, int refundingInsurancePosition, CharSequence refundedSummaryText, boolean wasErrorDuringRefund) {
        this.insurancesToRefund = new ArrayList<>(insurancesToRefund);
        this.insurancesToRefund = new ArrayList<>(insurancesToRefund);
        this.refundingInsurancePosition = refundingInsurancePosition;
        this.refundedSummaryText = refundedSummaryText;
        this.wasErrorDuringRefund = wasErrorDuringRefund;
    }

    public ArrayList<String> getInsurancesToRefund() {
        return insurancesToRefund;
    }

    public int getRefundingInsurancePosition() {
        return refundingInsurancePosition;
    }

    public CharSequence getRefundedSummaryText() {
        return refundedSummaryText;
    }

    public boolean wasErrorDuringRefund() {
        return wasErrorDuringRefund;
    }

    public String getNextInsuranceOrderNumberToRefundAfterError() {
        // Flags the error before advancing, so wasErrorDuringRefund stays true until cleared or
        // reset.
        wasErrorDuringRefund = true;
        return getNextInsuranceOrderNumberToRefund();
    }

    public String getNextInsuranceOrderNumberToRefund() {
        // Returns the number at the cursor and moves past it; with two numbers and position 0,
        // calls yield the first, then the second, then null.
        if (refundingInsurancePosition < insurancesToRefund.size()) {
            String orderNumber = insurancesToRefund.get(refundingInsurancePosition);
            refundingInsurancePosition ++;
            return orderNumber;
        }
        return null;
    }

    public String getCurrentInsuranceOrderNumberToRefund() {
        // Reads the entry just returned by a next call; with position 0 the index is -1 and get
        // throws IndexOutOfBoundsException.
        return insurancesToRefund.get(refundingInsurancePosition - 1);
    }

}
