/*
 * Holds the additional services of one order cart: cart-level payment data set field by field,
 * plus three collections that grow only through add methods. Insurance items are grouped by policy
 * holder in a map, while aero express tickets and travel insurances are kept in plain lists in
 * insertion order. OrderBean keeps one instance for completed services and one for waiting
 * services. The class is Java-serializable, so every key and element type it holds must be
 * serializable too.
 */
package com.evtetec.android.main.account.orders.beans;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.account.orders.status.OrderCartStatus;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class AdditionalServicesBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * edits; changing the value makes them fail to deserialize.
     */
    private static final long serialVersionUID = -6609647531225536766L;

    private String cartId;
    private OrderCartStatus cartStatus;
    private boolean isMainCart;
    private String cartNumber;
    private String timeLimit;
    private Currency currency;
    private String amount;
    private String createData;
    private String invoiceNumber;
    private String paySystemTag;
    /**
     * Keyed by the holder object itself, so grouping relies on InsurancePolicyHolder's equals and
     * hashCode. All three collections start empty, so the add methods never meet a null
     * collection.
     */
    private HashMap<InsurancePolicyHolder, ArrayList<OrderInsuranceBean>> insuranceMap = new HashMap<>();
    private ArrayList<OrderAeroExpressBean> aeroExpressList = new ArrayList<>();
    private ArrayList<OrderTravelInsuranceBean> travelInsuranceList = new ArrayList<>();
    private boolean isContainsOnlineCheckIn = false;

    public OrderCartStatus getCartStatus() {
        return cartStatus;
    }

    public void setCartStatus(OrderCartStatus cartStatus) {
        this.cartStatus = cartStatus;
    }

    public String getCartId() {
        return cartId;
    }

    public boolean isContainsOnlineCheckIn() {
        return isContainsOnlineCheckIn;
    }

    public void setContainsOnlineCheckIn(boolean containsOnlineCheckIn) {
        isContainsOnlineCheckIn = containsOnlineCheckIn;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getCartNumber() {
        return cartNumber;
    }

    public void setCartNumber(String cartNumber) {
        this.cartNumber = cartNumber;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateData(String createData) {
        this.createData = createData;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public boolean isMainCart() {
        return isMainCart;
    }

    public void setIsMainCart(boolean mainCart) {
        isMainCart = mainCart;
    }

    public void setPaySystemTag(String paySystemTag) {
        this.paySystemTag = paySystemTag;
    }

    /**
     * Appends bean to its holder's list and creates that list on first use. Example: adding A and
     * B for holder H1, then C for H2, yields {H1: [A, B], H2: [C]}. A null holder is a valid
     * HashMap key, so such beans share one group, but bean itself must not be null.
     */
    public void addInsurance(OrderInsuranceBean bean) {

        if (insuranceMap.containsKey(bean.getPolicyHolder())) {

            insuranceMap.get(bean.getPolicyHolder()).add(bean);

        } else {

            ArrayList<OrderInsuranceBean> list = new ArrayList<>();
            list.add(bean);
            insuranceMap.put(bean.getPolicyHolder(), list);

        }
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers alter this bean. The
     * iteration order of holders is unspecified, while each holder's list keeps the order of the
     * add calls.
     */
    public HashMap<InsurancePolicyHolder, ArrayList<OrderInsuranceBean>> getInsuranceMap() {
        return insuranceMap;
    }

    public void addAeroExpress(OrderAeroExpressBean bean) {
        aeroExpressList.add(bean);
    }

    /**
     * Like the other collection getters, this hands out the internal list itself.
     */
    public List<OrderAeroExpressBean> getAeroExpressList() {
        return aeroExpressList;
    }

    public ArrayList<OrderTravelInsuranceBean> getTravelInsuranceList() {
        return travelInsuranceList;
    }

    public void addTravelInsuranceList(OrderTravelInsuranceBean bean) {
        travelInsuranceList.add(bean);
    }
}
