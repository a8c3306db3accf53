/*
 * Holds one hotel order as mutable properties: identifiers, creation date, amount and currency,
 * status with status tag, room count, bonus, policy, residence, time limit, pre-order id, retry
 * and cancellation flags, and promo codes. Accessors read or replace fields without checks;
 * reference fields are null and primitives are false, 0 or 0.0 until set. The class is
 * Serializable, so an instance can be written and restored as a whole through Java serialization.
 */
package com.evtetec.android.main.account.orders.beans;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.account.orders.status.OrderHotelStatus;
import com.evtetec.android.main.account.orders.status.OrderHotelStatusTag;
import com.evtetec.android.network.parser.wrappers.OrderWrapper;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderHotelBean implements Serializable {

    /**
     * Serialization version id; altering it stops instances serialized earlier from being read
     * back.
     */
    private static final long serialVersionUID = -8646461348974591310L;

    private String orderId;
    private String cartId;
    private String itineraryId;
    private String orderNumber;
    private String createDate;
    private String amount;
    private Currency currency;
    /**
     * Primitive flag, so an order whose setter was never called reads as not cancellable.
     */
    private boolean cancellationAllowed;
    private OrderHotelStatus orderStatus;
    private OrderHotelStatusTag orderStatusTag;
    /**
     * Defaults to 0 when unset; the bean does not reject negative counts.
     */
    private int roomCount;
    /**
     * Stored as a double, unlike amount, which is kept as text.
     */
    private double bonus;
    /**
     * The policy type is the nested Policy class of OrderWrapper, so this bean depends on that
     * network wrapper's shape.
     */
    private OrderWrapper.Policy policy;
    private HotelResidenceBean residence;
    private String timeLimit;
    private String preOrderId;
    private boolean canTryAgain;
    /**
     * Promo codes are plain strings here, whereas the flight order keeps PromoCodeBean objects.
     */
    private ArrayList<String> promoCodes;

    public String getOrderId() {
        return orderId;
    }

    public String getCartId() {
        return cartId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getItineraryId() {
        return itineraryId;
    }

    /**
     * Reads the createDate field; the getter is named getCreatedDate while the setter is
     * setCreateDate, so tools that pair accessors by name treat them as two different properties.
     */
    public String getCreatedDate() {
        return createDate;
    }

    public String getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public boolean isCancellationAllowed() {
        return cancellationAllowed;
    }

    public OrderHotelStatus getOrderStatus() {
        return orderStatus;
    }

    public OrderHotelStatusTag getOrderStatusTag() {
        return orderStatusTag;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public double getBonus() {
        return bonus;
    }

    public OrderWrapper.Policy getPolicy() {
        return policy;
    }

    public HotelResidenceBean getResidence() {
        return residence;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setItineraryId(String itineraryId) {
        this.itineraryId = itineraryId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setCancellationAllowed(boolean cancellationAllowed) {
        this.cancellationAllowed = cancellationAllowed;
    }

    public void setOrderStatus(OrderHotelStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusTag(OrderHotelStatusTag orderStatusTag) {
        this.orderStatusTag = orderStatusTag;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public void setPolicy(OrderWrapper.Policy policy) {
        this.policy = policy;
    }

    public void setResidence(HotelResidenceBean residence) {
        this.residence = residence;
    }

    /**
     * Defaults to false until setCanTryAgain(true) is called.
     */
    public boolean isCanTryAgain() {
        return canTryAgain;
    }

    public void setCanTryAgain(boolean canTryAgain) {
        this.canTryAgain = canTryAgain;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public String getPreOrderId() {
        return preOrderId;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    /**
     * Returns the live list, so changes made by the caller alter this order's promo codes.
     */
    public ArrayList<String> getPromoCodes() {
        return promoCodes;
    }

    public void setPreOrderId(String preOrderId) {
        this.preOrderId = preOrderId;
    }

    public void setPromoCodes(ArrayList<String> promoCodes) {
        this.promoCodes = promoCodes;
    }

}
