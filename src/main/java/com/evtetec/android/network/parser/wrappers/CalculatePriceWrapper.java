/*
 * Holds a price calculation reply parsed by Gson. It has a top-level Error and a list of Result
 * entries. Each Result carries a payment method, string amounts, a currency and a list of
 * ComboItemType entries, which may in turn hold TravelInsuranceItem prices. getError returns the
 * parsed Error unchanged, getUnknownError supplies CalculatePriceError.Unknown, and isDataValid
 * accepts the reply only when Result has at least one element. Every nested type implements
 * Serializable with its own serialVersionUID.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceBean;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.network.parser.errors.CalculatePriceError;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalculatePriceWrapper extends BaseWrapper<CalculatePriceError> {

    private static final long serialVersionUID = 4386065890904163926L;

    public CalculatePriceError Error;
    public ArrayList<Result> Result;

    @Override
    protected CalculatePriceError getError() {
        return Error;
    }

    @Override
    protected CalculatePriceError getUnknownError() {
        return CalculatePriceError.Unknown;
    }

    @Override
    protected boolean isDataValid() {
        // An empty Result list is rejected just like a missing one; a reply with a single Result
        // entry passes.
        return Result != null && Result.size() > 0;
    }

    public ArrayList<Result> getResult() {
        return Result;
    }


    /**
     * Amounts stay as the strings received, with no numeric parsing here. totalAmountCeiled is the
     * only field with a setter, so it is the one value callers can replace after parsing.
     */
    public class Result implements Serializable {

        private static final long serialVersionUID = -367729424531100497L;

        @SerializedName("PaymentMethod")
        public PaymentMethodType paymentMethod;

        @SerializedName("TimeLimit")
        public String timeLimit;

        @SerializedName("PaySystemMarkupCeiled")
        public String paySystemMarkupCeiled;

        @SerializedName("PaySystemTag")
        public String paySystemTag;

        @SerializedName("Currency")
        public Currency currency;

        @SerializedName("TotalAmountCeiled")
        public String totalAmountCeiled;

        @SerializedName("TotalFullAmountCeiled")
        public String totalFullAmountCeiled;

        @SerializedName("Items")
        public List<ComboItemType> items;

        public PaymentMethodType getPaymentMethod() {
            return paymentMethod;
        }

        public String getPaySystemTag() {
            return paySystemTag;
        }

        public Currency getCurrency() {
            return currency;
        }

        public String getPaySystemMarkupCeiled() {
            return paySystemMarkupCeiled;
        }

        public String getTotalAmountCeiled() {
            return totalAmountCeiled;
        }

        public void setTotalAmountCeiled(String totalAmountCeiled) {
            this.totalAmountCeiled = totalAmountCeiled;
        }

        public String getTotalFullAmountCeiled() {
            return totalFullAmountCeiled;
        }

        public List<ComboItemType> getItems() {
            return items;
        }

        public String getTimeLimit() {
            return timeLimit;
        }

    }

    /**
     * Gson matches the PaymentMethod JSON value to these constants by name; a value that matches
     * none of them parses to null, not to Unknown.
     */
    public enum PaymentMethodType {
        Unknown, CreditCard, Deposit
    }

    public class ComboItemType implements Serializable {

        private static final long serialVersionUID = 7742048381439265461L;

        private String Price;
        private ArrayList<TravelInsuranceItem> Items;
        private String PricingVariantId;
        private ServiceKeyType ServiceKey;
        private String TotalAmountCeiled;

        public String getTotalAmountCeiled() {
            return TotalAmountCeiled;
        }

        public void setTotalAmountCeiled(String totalAmountCeiled) {
            TotalAmountCeiled = totalAmountCeiled;
        }

        public ServiceKeyType getServiceKey() {
            return ServiceKey;
        }

        public String getPrice() {
            return Price;
        }

        public String getPricingVariantId() {
            return PricingVariantId;
        }

        public ArrayList<TravelInsuranceItem> getTravelInsuranceItems() {
            return Items;
        }
    }

    /**
     * One insurance option with its price string, read, like ComboItemType, through the field
     * names Insurance and Price.
     */
    public class TravelInsuranceItem implements Serializable {

        private static final long serialVersionUID = 3606375745990457624L;
        private TravelInsuranceBean Insurance;
        private String Price;

        public TravelInsuranceBean getInsurance() {
            return Insurance;
        }

        public String getPrice() {
            return Price;
        }

    }


}
