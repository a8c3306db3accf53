/*
 * Describes a card or bank-app invoice payment as a JSON POST body. The invoice number and device
 * data come from PayInvoiceParams; this class adds a nested PaymentInfo, an optional partner
 * string and optional browser details. The SerializedName values, not the Java field names, set
 * the JSON keys, so renaming a field is harmless but editing an annotation changes the wire
 * format. PaymentInfo takes one of two shapes: raw card data, or a deep link and bank app for
 * paying in another app.
 */
package com.evtetec.android.network.requests.params;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayInvoiceCreditCardParams extends PayInvoiceParams {
    private static final long serialVersionUID = 684580418724064302L;
    @SerializedName("PaymentInfo")
    private PaymentInfo paymentInfo;
    @SerializedName("Partner")
    private String partner;
    @SerializedName("BrowserInfo")
    private BrowserInfo browserInfo;

    /**
     * Partner is null and browserInfo is never assigned. With Gson's default settings, null fields
     * are left out of the JSON.
     */
    public PayInvoiceCreditCardParams(String invoiceNumber, PaymentInfo paymentInfo) {
        super(invoiceNumber);
        this.paymentInfo = paymentInfo;
        this.partner = null;
    }

    /**
     * Same as the two-argument form, but it also attaches browser details, so a BrowserInfo block
     * is sent.
     */
    public PayInvoiceCreditCardParams(String invoiceNumber, PaymentInfo paymentInfo, BrowserInfo browserInfo) {
        super(invoiceNumber);
        this.paymentInfo = paymentInfo;
        this.browserInfo = browserInfo;
        this.partner = null;
    }

    /**
     * The first argument is passed on as the invoice number even though it is named orderId. This
     * is the only constructor that sets partner, and browserInfo stays unset.
     */
    public PayInvoiceCreditCardParams(String orderId, PaymentInfo paymentInfo, String partner) {
        super(orderId);
        this.paymentInfo = paymentInfo;
        this.partner = partner;
    }

    /**
     * Payment method details. $type carries whatever payment type string the caller passes in, and
     * the constructor used decides which other fields are filled.
     */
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
        @SerializedName("CardBankName")
        private String cardBankName;
        @SerializedName("DeepLink")
        private String deeplink;
        @SerializedName("BankApp")
        private String bankApp;
        @SerializedName("CardPan")
        private String cardPan;
        @SerializedName("CardExpMonth")
        private String cardExpMonth;
        @SerializedName("CardExpYear")
        private String cardExpYear;
        @SerializedName("CardOwnerName")
        private String cardOwnerName;
        @SerializedName("Cvc2")
        private String cvc2;

        /**
         * Full card shape: card number, expiry, owner and Cvc2 are set together with the 3-D
         * Secure return URL, while deeplink and bankApp stay null.
         */
        public PaymentInfo(String paymentType, String amount, String currency, String cardPan, String cardExpMonth, String cardExpYear, String cardOwnerName, String cvc2,
                           String termUrl) {
            this.type = paymentType;
            this.amount = amount;
            this.currency = currency;
            this.cardPan = cardPan;
            this.cardExpMonth = cardExpMonth;
            this.cardExpYear = cardExpYear;
            this.cardOwnerName = cardOwnerName;
            this.cvc2 = cvc2;
            this.termUrl = termUrl;
            // Each constructor of this class sets the same fixed bank name; it is not taken from
            // the caller.
            this.cardBankName = "Bank";
        }

        /**
         * Card payment without a return URL: this delegates with termUrl set to null, so
         * TermUrl3Ds is null while the fixed bank name is still set.
         */
        public PaymentInfo(String paymentType, String amount, String currency, String cardPan, String cardExpMonth, String cardExpYear, String cardOwnerName, String cvc2) {
            this(paymentType, amount, currency, cardPan, cardExpMonth, cardExpYear, cardOwnerName, cvc2, null);
        }

        /**
         * Bank-app shape: all card fields stay null, and deeplink and bankApp are filled instead,
         * along with the same fixed bank name.
         */
        public PaymentInfo(String paymentType, String amount, String currency, String termUrl, String deeplink, String bankApp) {
            this.type = paymentType;
            this.amount = amount;
            this.currency = currency;
            this.termUrl = termUrl;
            this.cardBankName = "Bank";
            this.deeplink = deeplink;
            this.bankApp = bankApp;
        }
    }

    /**
     * Browser environment values sent with a card payment. The two booleans and colorDepth are
     * primitives, so they are always present; only null strings can be dropped from the JSON.
     */
    public static class BrowserInfo implements Serializable {
        @SerializedName("Language")
        private String language;
        @SerializedName("UserAgent")
        private String userAgent;
        @SerializedName("Accept")
        private String accept;
        /**
         * Unlike the other keys, javaEnabled and colorDepth use lower-case JSON names, so they
         * must be kept exactly as written.
         */
        @SerializedName("javaEnabled")
        private boolean javaEnabled;
        @SerializedName("colorDepth")
        private int colorDepth;
        @SerializedName("Height")
        private String height;
        @SerializedName("Width")
        private String width;
        @SerializedName("WindowHeight")
        private String windowHeight;
        @SerializedName("WindowWidth")
        private String windowWidth;
        @SerializedName("Timezone")
        private String timezone;
        @SerializedName("JavaScriptEnabled")
        private boolean javaScriptEnabled;

        public BrowserInfo(String language, String userAgent, String accept, boolean javaEnabled, int colorDepth, String height, String width, String windowHeight,
                           String windowWidth, String timezone, boolean javaScriptEnabled) {
            this.language = language;
            this.userAgent = userAgent;
            this.accept = accept;
            this.javaEnabled = javaEnabled;
            this.colorDepth = colorDepth;
            this.height = height;
            this.width = width;
            this.windowHeight = windowHeight;
            this.windowWidth = windowWidth;
            this.timezone = timezone;
            this.javaScriptEnabled = javaScriptEnabled;
        }
    }
}
