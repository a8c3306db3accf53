/*
 * Describes paying an invoice from a deposit as a JSON POST body. It adds a PaymentInfo with type,
 * amount and currency strings to the fields that PayInvoiceParams supplies.
 */
package com.evtetec.android.network.requests.params;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayInvoiceDepositParams extends PayInvoiceParams {
    private static final long serialVersionUID = -269464151528841343L;
    @SerializedName("PaymentInfo")
    private PaymentInfo paymentInfo;

    public PayInvoiceDepositParams(String invoiceNumber, PaymentInfo paymentInfo) {
        super(invoiceNumber);
        this.paymentInfo = paymentInfo;
    }

    public static class PaymentInfo implements Serializable {
        private static final long serialVersionUID = 8358847784749072744L;
        @SerializedName("MerchantWebsite")
        private final String url;
        @SerializedName("$type")
        private final String type;
        @SerializedName("Amount")
        private final String amount;
        @SerializedName("Currency")
        private final String currency;

        public PaymentInfo(String paymentType, String amount, String currency) {
            // The merchant website is the same for every deposit payment and cannot be set by
            // callers. All four fields are final, so the object never changes after construction.
            url = "https://www.travel-merchant.example";
            this.type = paymentType;
            this.amount = amount;
            this.currency = currency;
        }
    }
}
