/*
 * Holds one flight order as a mutable set of properties: identifiers, status, amount and currency,
 * payment method and system tag, fare and time-limit data, fare rules by direction, processing
 * variants, promo codes and a contact phone. Accessors read or replace fields directly with no
 * validation, so any reference field stays null until its setter is called. Being Serializable
 * lets the whole order travel through Java serialization, which succeeds only if every non-null,
 * non-transient field value is itself serializable.
 */
package com.evtetec.android.main.account.orders.beans;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.account.orders.status.OrderCancelReason;
import com.evtetec.android.main.account.orders.status.OrderFlightStatus;
import com.evtetec.android.main.account.orders.utils.PaymentMethod;
import com.evtetec.android.main.beans.PhoneBean;
import com.evtetec.android.main.beans.PromoCodeBean;
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;
import com.evtetec.android.network.parser.wrappers.ProcessingVariantWrapper;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderFlightBean implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 2947948036860871433L;

    private String orderId;
    private String orderNumber;
    private String cartId;
    private OrderFlightStatus status;
    /**
     * Kept as text, not a number, so any formatting or parsing is left to callers, together with
     * the separate currency field.
     */
    private String amount;
    private Currency currency;
    private PaymentMethod paymentMethod;
    private String fareId;
    private String timeLimit;
    private String invoiceNumber;
    private String paySystemTag;
    /**
     * Creation date as raw text; nothing in this bean parses or checks its format.
     */
    private String createdDate;
    /**
     * Both lists are held by reference: the getters return the same ArrayList instance, so a
     * caller that adds or removes items changes this order's data.
     */
    private ArrayList<ProcessingVariantWrapper> processingVariantsList;
    private ArrayList<FareRulesDirectionBean> fareRulesDirections;
    private OrderCancelReason cancelReason;
    private ArrayList<PromoCodeBean> promoCodes;
    private PhoneBean phone;

    public String getCartId() {
        return cartId;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getCreatedDate() {
        return createdDate;
    }


    public String getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public OrderFlightStatus getStatus() {
        return status;
    }

    public Currency getCurrency() {
        return currency;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public String getFareId() {
        return fareId;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public ArrayList<ProcessingVariantWrapper> getProcessingVariantsList() {
        return processingVariantsList;
    }

    public ArrayList<FareRulesDirectionBean> getFareRulesDirections() {
        return fareRulesDirections;
    }

    public String getPaySystemTag() {
        return paySystemTag;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setStatus(OrderFlightStatus status) {
        this.status = status;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setFareId(String fareId) {
        this.fareId = fareId;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list show through this
     * bean.
     */
    public void setProcessingVariantsList(ArrayList<ProcessingVariantWrapper> processingVariantsList) {
        this.processingVariantsList = processingVariantsList;
    }

    public void setFareRulesDirections(ArrayList<FareRulesDirectionBean> fareRulesDirections) {
        this.fareRulesDirections = fareRulesDirections;
    }

    public void setPaySystemTag(String paySystemTag) {
        this.paySystemTag = paySystemTag;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    /**
     * Promo codes here are PromoCodeBean objects, unlike the hotel order, which keeps them as
     * plain strings.
     */
    public ArrayList<PromoCodeBean> getPromoCodes() {
        return promoCodes;
    }

    public void setPromoCodes(ArrayList<PromoCodeBean> promoCodes) {
        this.promoCodes = promoCodes;
    }

    /**
     * Returns the stored PhoneBean itself, so edits made through this reference change the order's
     * phone.
     */
    public PhoneBean getPhone() {
        return phone;
    }

    public void setPhone(PhoneBean phone) {
        this.phone = phone;
    }
}
