/*
 * Describes an invoice payment through a bank app as a JSON POST body. Its PaymentInfo carries
 * type, amount and currency plus a return URL, a deep link and the bank app name, alongside the
 * base invoice and device fields.
 */
package com.evtetec.android.network.requests.params;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayInvoiceSBPParams extends PayInvoiceParams {
    /**
     * Matches the value in PayInvoiceCreditCardParams. Java serialization checks this number per
     * class, so sharing it causes no clash.
     */
    private static final long serialVersionUID = 684580418724064302L;
    @SerializedName("PaymentInfo")
    private PaymentInfo paymentInfo;

    public PayInvoiceSBPParams(String invoiceNumber, PaymentInfo paymentInfo) {
        super(invoiceNumber);
        this.paymentInfo = paymentInfo;
    }

    public static class PaymentInfo implements Serializable {
        private static final long serialVersionUID = 2298852203346572591L;
        @SerializedName("$type")
        private String type;
        @SerializedName("Amount")
        private String amount;
        @SerializedName("Currency")
        private String currency;
        @SerializedName("TermUrl3Ds")
        private String termUrl;
        @SerializedName("DeepLink")
        private String deeplink;
        @SerializedName("BankApp")
        private String bankApp;

        /**
         * Unlike the credit card variant, no bank name is set, so CardBankName never appears in
         * this body.
         */
        public PaymentInfo(String paymentType, String amount, String currency, String termUrl, String deeplink, String bankApp) {
            this.type = paymentType;
            this.amount = amount;
            this.currency = currency;
            this.termUrl = termUrl;
            this.deeplink = deeplink;
            this.bankApp = bankApp;
        }
    }
}
