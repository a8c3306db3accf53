/*
 * Describes an invoice payment through one fixed bank app as a JSON POST body. Callers supply only
 * type, amount and currency; the deep link and bank app name are preset.
 */
package com.evtetec.android.network.requests.params;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayInvoiceSberPayParams extends PayInvoiceParams {
    @SerializedName("PaymentInfo")
    private PaymentInfo paymentInfo;

    public PayInvoiceSberPayParams(String invoiceNumber, PaymentInfo paymentInfo) {
        super(invoiceNumber);
        this.paymentInfo = paymentInfo;
    }

    public static class PaymentInfo implements Serializable {
        @SerializedName("DeepLink")
        private String deeplink = "awadapp://PAYMENT";
        @SerializedName("BankApp")
        private String bankApp = "Sber";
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
