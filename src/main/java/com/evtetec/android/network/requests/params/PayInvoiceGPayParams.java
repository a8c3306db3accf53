/*
 * Describes a token-based invoice payment as a JSON POST body. It sends a payment token id, the
 * name of its token pay system, a small PaymentInfo and the partner from device data, on top of
 * the fields PayInvoiceParams adds.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.App;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayInvoiceGPayParams extends PayInvoiceParams {
    @SerializedName("Partner")
    private String partner;
    @SerializedName("PaymentTokenId")
    private String token;
    @SerializedName("PaymentInfo")
    private PaymentInfo paymentInfo;
    @SerializedName("TokenPaySystem")
    private String tokenPaySystem;

    public PayInvoiceGPayParams(String invoiceNumber, PaymentInfo paymentInfo, String paymentTokenId, String tokenPaySystem) {
        super(invoiceNumber);
        // Partner is read from the app-wide device data at construction, so the App instance must
        // exist before this object is created.
        partner = App.Companion.getInstance().getDeviceData().getPartner();
        this.token = paymentTokenId;
        this.paymentInfo = paymentInfo;
        this.tokenPaySystem = tokenPaySystem;
    }

    /**
     * Only type, amount and currency are sent; the payment token itself is carried by the outer
     * object, not here.
     */
    public static class PaymentInfo implements Serializable {
        private static final long serialVersionUID = 2298852203346572591L;
        @SerializedName("$type")
        private String type;
        @SerializedName("Amount")
        private String amount;
        @SerializedName("Currency")
        private String currency;

        public PaymentInfo(String paymentType, String amount, String currency) {
            this.type = paymentType;
            this.amount = amount;
            this.currency = currency;
        }
    }
}
