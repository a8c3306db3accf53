/*
 * Holds one aero express booking of an order: route point, direction, ticket count and type,
 * price, and the individual ticket records. Values are filled one by one through setters, since no
 * field carries a JSON annotation. Both dates are stored as strings in yyyy-MM-dd'T'HH:mm:ss form.
 * The Formatting getters convert them to display text through TimeConverters on every call.
 * AdditionalServicesBean gathers these beans in its aero express list.
 */
package com.evtetec.android.main.account.orders.beans;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.TimeConverters;
import com.evtetec.android.main.account.orders.status.OrderInsuranceStatus;
import com.evtetec.android.main.additionalServices.aeroExpress.beans.AeroExpressPoint;
import com.evtetec.android.main.additionalServices.aeroExpress.beans.AeroExpressRouteBean;
import com.evtetec.android.network.parser.wrappers.OrderWrapper;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderAeroExpressBean implements Serializable {

    private static final long serialVersionUID = 6881741856638462665L;

    private String id;
    private String orderNumber;
    private AeroExpressPoint airportCode;
    private OrderInsuranceStatus status;
    private String departureDate;
    private boolean isArrival;
    /**
     * ticketCount is stored separately from aeroExpressTicketInfoList, and nothing here keeps the
     * count equal to the list size.
     */
    private int ticketCount;
    private AeroExpressRouteBean.TicketType ticketType;
    private String reserveDate;
    private Currency currency;
    /**
     * The amount is kept as a string exactly as set, so any arithmetic first needs parsing.
     */
    private String amount;
    private ArrayList<OrderWrapper.AeroExpressTicketInfo> aeroExpressTicketInfoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public AeroExpressPoint getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(AeroExpressPoint airportCode) {
        this.airportCode = airportCode;
    }

    public OrderInsuranceStatus getStatus() {
        return status;
    }

    public void setStatus(OrderInsuranceStatus status) {
        this.status = status;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    /**
     * Parses departureDate with yyyy-MM-dd'T'HH:mm:ss and renders it in the
     * TimeConverters.Type.d_MMMM layout. The next getter reads the same input but renders it as
     * d_MMMM_EE. A string in another shape is handled however TimeConverters handles a mismatch.
     */
    public String getDepartureDateFormatting() {
        return TimeConverters
                .getStringFromPatternByType(departureDate, "yyyy-MM-dd'T'HH:mm:ss", TimeConverters.Type.d_MMMM);
    }

    public String getDepartureDateFormattingWithDayOfWeek() {
        return TimeConverters
                .getStringFromPatternByType(departureDate, "yyyy-MM-dd'T'HH:mm:ss", TimeConverters.Type.d_MMMM_EE);
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public boolean isArrival() {
        return isArrival;
    }

    public void setIsArrival(boolean arrival) {
        isArrival = arrival;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public AeroExpressRouteBean.TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(AeroExpressRouteBean.TicketType ticketType) {
        this.ticketType = ticketType;
    }

    public String getReserveDate() {
        return reserveDate;
    }

    /**
     * Unlike the departure getters, this uses the WithTimeZone converter variant, so reserveDate
     * goes through the time-zone-aware conversion before it is rendered as
     * d_MMMM_yyyy_HH_colon_mm.
     */
    public String getReserveDateFormatting() {
        return TimeConverters.getStringFromPatternByTypeWithTimeZone(reserveDate, "yyyy-MM-dd'T'HH:mm:ss", TimeConverters.Type.d_MMMM_yyyy_HH_colon_mm);
    }

    public void setReserveDate(String reserveDate) {
        this.reserveDate = reserveDate;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public ArrayList<OrderWrapper.AeroExpressTicketInfo> getAeroExpressTicketInfoList() {
        return aeroExpressTicketInfoList;
    }

    /**
     * Stores the list by reference, and the getter returns that same list.
     */
    public void setAeroExpressTicketInfoList(ArrayList<OrderWrapper.AeroExpressTicketInfo> aeroExpressTicketInfoList) {
        this.aeroExpressTicketInfoList = aeroExpressTicketInfoList;
    }
}
