/*
 * Holds one travel insurance order as mutable properties: order number, policy id, amount and
 * currency, status, offer, insurance details, policy holder, a return-allowed flag and a policy
 * link. Accessors read or replace fields directly with no validation, so reference fields remain
 * null until set. The class is Serializable, so instances move through Java serialization as a
 * whole.
 */
package com.evtetec.android.main.account.orders.beans;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.account.orders.status.OrderInsuranceStatus;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;

import java.io.Serializable;

public class OrderTravelInsuranceBean implements Serializable {

    /**
     * Version id for Java serialization; changing it breaks restoring instances serialized
     * earlier.
     */
    private static final long serialVersionUID = -525792758056003008L;

    private String orderNumber;
    private String policyId;
    private String amount;
    private Currency currency;
    /**
     * Reuses the OrderInsuranceStatus type of OrderInsuranceBean rather than a travel-specific
     * status type.
     */
    private OrderInsuranceStatus status;
    private TravelOfferAlfaStraBean offer;
    private TravelInsuranceBean insurance;
    private InsurancePolicyHolder policyHolder;
    /**
     * Primitive, so it reads false until setReturnAllowed(true); the field keeps the is prefix
     * while the setter drops it.
     */
    private boolean isReturnAllowed;
    private String urlPolicy;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public OrderInsuranceStatus getStatus() {
        return status;
    }

    public void setStatus(OrderInsuranceStatus status) {
        this.status = status;
    }

    public TravelOfferAlfaStraBean getOffer() {
        return offer;
    }

    public void setOffer(TravelOfferAlfaStraBean offer) {
        this.offer = offer;
    }

    public TravelInsuranceBean getInsurance() {
        return insurance;
    }

    public void setInsurance(TravelInsuranceBean insurance) {
        this.insurance = insurance;
    }

    public InsurancePolicyHolder getPolicyHolder() {
        return policyHolder;
    }

    public void setPolicyHolder(InsurancePolicyHolder policyHolder) {
        this.policyHolder = policyHolder;
    }

    public boolean isReturnAllowed() {
        return isReturnAllowed;
    }

    public void setReturnAllowed(boolean isReturnAllowed) {
        this.isReturnAllowed = isReturnAllowed;
    }

    /**
     * Returns the policy link as stored text; nothing here parses or checks it as a URL.
     */
    public String getUrlPolicy() {
		return urlPolicy;
	}

    public void setUrlPolicy(String urlPolicy) {
		this.urlPolicy = urlPolicy;
	}
}
