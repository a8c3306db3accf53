/*
 * Holds one insurance order as mutable properties: order, cart, policy and ticket identifiers,
 * price and currency, order status with status tag and a separate cart status, change-request
 * data, the chosen package and rate, the insured person, the policy holder and an age type. Four
 * boolean flags record whether the cart is the main one and whether cancellation and return are
 * allowed or required. Accessors read or replace fields directly with no checks, and the class is
 * Serializable, so an instance can be passed as a whole through Java serialization.
 */
package com.evtetec.android.main.account.orders.beans;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.account.orders.status.OrderCartStatus;
import com.evtetec.android.main.account.orders.status.OrderInsuranceStatus;
import com.evtetec.android.main.account.orders.status.OrderInsuranceStatusTag;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.evtetec.core.beans.payment.beans.InsuredBean;
import com.evtetec.android.main.beans.AgeType;

import java.io.Serializable;

public class OrderInsuranceBean implements Serializable {

    /**
     * Serialization version id; changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 2842123232793282967L;

    private String orderId;
    private String orderNumber;
    private String cartId;
    private String policyNumber;
    private String ticketId;
    /**
     * Price is text, not a number; its currency is kept separately in the currency field.
     */
    private String price;
    /**
     * The change-request id and its status date are plain strings with no format check.
     */
    private String changeRequestId;
    private String changeStatusDate;
    /**
     * Read through isMainCart() and written through setIsMainCart, not setMainCart, so bean tools
     * that derive property names from accessors see different names.
     */
    private boolean isMainCart;
    /**
     * These three primitive flags default to false, so an order with nothing set reads as not
     * cancellable, return not required and return not allowed.
     */
    private boolean cancellationAllowed;
    private boolean returnRequired;
    private boolean returnAllowed;
    private Currency currency;
    private OrderInsuranceStatus status;
    private OrderInsuranceStatusTag statusTag;
    /**
     * Cart-level status, held apart from the order-level status and statusTag and set
     * independently of them.
     */
    private OrderCartStatus cartStatus;
    private AgeType ageType;

    /**
     * Package name and rate picked for this order, stored as given with no cross-check between the
     * two.
     */
    private InsurancePackageName choosenPackageName;
    private InsuranceRate choosenRate;

    /**
     * The insured person and the policy holder are separate objects and can be set independently.
     */
    private InsuredBean insured;
    private InsurancePolicyHolder policyHolder;

    public OrderCartStatus getCartStatus() {
        return cartStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getCartId() {
        return cartId;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public OrderInsuranceStatus getStatus() {
        return status;
    }

    public OrderInsuranceStatusTag getStatusTag() {
        return statusTag;
    }

    public String getPrice() {
        return price;
    }

    public InsurancePackageName getChoosenPackageName() {
        return choosenPackageName;
    }

    public InsuranceRate getChoosenRate() {
        return choosenRate;
    }

    public String getTicketId() {
        return ticketId;
    }

    public boolean isCancellationAllowed() {
        return cancellationAllowed;
    }

    public boolean isReturnRequired() {
        return returnRequired;
    }

    public boolean isReturnAllowed() {
        return returnAllowed;
    }

    public String getChangeStatusDate() {
        return changeStatusDate;
    }

    public String getChangeRequestId() {
        return changeRequestId;
    }

    public InsurancePolicyHolder getPolicyHolder() {
        return policyHolder;
    }

    public InsuredBean getInsured() {
        return insured;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setStatus(OrderInsuranceStatus status) {
        this.status = status;
    }

    public void setStatusTag(OrderInsuranceStatusTag statusTag) {
        this.statusTag = statusTag;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setChoosenPackageName(InsurancePackageName choosenPackageName) {
        this.choosenPackageName = choosenPackageName;
    }

    public void setChoosenRate(InsuranceRate choosenRate) {
        this.choosenRate = choosenRate;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setCancellationAllowed(boolean cancellationAllowed) {
        this.cancellationAllowed = cancellationAllowed;
    }

    public void setReturnRequired(boolean returnRequired) {
        this.returnRequired = returnRequired;
    }

    public void setReturnAllowed(boolean returnAllowed) {
        this.returnAllowed = returnAllowed;
    }

    public void setChangeStatusDate(String changeStatusDate) {
        this.changeStatusDate = changeStatusDate;
    }

    public void setChangeRequestId(String changeRequestId) {
        this.changeRequestId = changeRequestId;
    }

    public void setPolicyHolder(InsurancePolicyHolder policyHolder) {
        this.policyHolder = policyHolder;
    }

    public void setInsured(InsuredBean insured) {
        this.insured = insured;
    }

    public void setCartStatus(OrderCartStatus cartStatus) {
        this.cartStatus = cartStatus;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public boolean isMainCart() {
        return isMainCart;
    }

    public void setIsMainCart(boolean isMainCart) {
        this.isMainCart = isMainCart;
    }

    /**
     * Null until setAgeType is called.
     */
    public AgeType getAgeType() {
        return ageType;
    }

    public void setAgeType(AgeType ageType) {
        this.ageType = ageType;
    }

}
