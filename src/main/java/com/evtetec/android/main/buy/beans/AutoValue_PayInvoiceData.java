/*
 * Implements PayInvoiceData as an immutable value. The nested Builder collects the five
 * properties, checks that the 3-D Secure flag was given, and calls the private constructor, after
 * which the accessors only return the stored fields. Equality, hashing and the text form all cover
 * the same five properties in the same order, so two instances built from equal inputs behave the
 * same as map keys or in sets.
 */
package com.evtetec.android.main.buy.beans;

import com.evtetec.android.main.buy.beans.d3s.ThreedsV2Data;

final class AutoValue_PayInvoiceData extends PayInvoiceData {

    private static final long serialVersionUID = -3573484517553089731L;
    /**
     * The only required property; the other four fields may be null.
     */
    private final boolean needProceed3DS;
    private final String navigateUrl;
    private final String mdOrder;
    private final String paReq;
    private final ThreedsV2Data threedsV2Data;

    private AutoValue_PayInvoiceData(
            boolean needProceed3DS,
            String navigateUrl,
            String mdOrder,
            String paReq,
            ThreedsV2Data threedsV2Data) {
        this.needProceed3DS = needProceed3DS;
        this.navigateUrl = navigateUrl;
        this.mdOrder = mdOrder;
        this.paReq = paReq;
        this.threedsV2Data = threedsV2Data;
    }

    @Override
    public boolean needProceed3DS() {
        return needProceed3DS;
    }

    @Override
    public String navigateUrl() {
        return navigateUrl;
    }

    @Override
    public String mdOrder() {
        return mdOrder;
    }

    @Override
    public String paReq() {
        return paReq;
    }

    @Override
    public ThreedsV2Data threedsV2Data() {
        return threedsV2Data;
    }

    /**
     * Lists every property in declaration order; null values print as "null".
     */
    @Override
    public String toString() {
        return "PayInvoiceData{"
                + "needProceed3DS=" + needProceed3DS
                + ", navigateUrl=" + navigateUrl
                + ", mdOrder=" + mdOrder
                + ", paReq=" + paReq
                + ", threedsV2Data=" + threedsV2Data
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PayInvoiceData, not only this class, and compares through its accessors;
        // each reference field counts as equal when both sides are null or when equals() holds.
        if (o instanceof PayInvoiceData) {
            PayInvoiceData that = (PayInvoiceData) o;
            return (this.needProceed3DS == that.needProceed3DS())
                    && ((this.navigateUrl == null) ? (that.navigateUrl() == null) : this.navigateUrl.equals(that.navigateUrl()))
                    && ((this.mdOrder == null) ? (that.mdOrder() == null) : this.mdOrder.equals(that.mdOrder()))
                    && ((this.paReq == null) ? (that.paReq() == null) : this.paReq.equals(that.paReq()))
                    && ((this.threedsV2Data == null) ? (that.threedsV2Data() == null) : this.threedsV2Data.equals(that.threedsV2Data()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the five properties in the same order as equals, multiplying by 1000003 before
        // each XOR; 1231 and 1237 are the values Boolean.hashCode gives for true and false, and
        // null fields add 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= needProceed3DS ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (navigateUrl == null) ? 0 : navigateUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (mdOrder == null) ? 0 : mdOrder.hashCode();
        h$ *= 1000003;
        h$ ^= (paReq == null) ? 0 : paReq.hashCode();
        h$ *= 1000003;
        h$ ^= (threedsV2Data == null) ? 0 : threedsV2Data.hashCode();
        return h$;
    }

    static final class Builder extends PayInvoiceData.Builder {
        /**
         * Boxed so that an unset flag stays null and build() can tell it apart from false.
         */
        private Boolean needProceed3DS;
        private String navigateUrl;
        private String mdOrder;
        private String paReq;
        private ThreedsV2Data threedsV2Data;

        @Override
        public PayInvoiceData.Builder setNeedProceed3DS(boolean needProceed3DS) {
            this.needProceed3DS = needProceed3DS;
            return this;
        }

        @Override
        public PayInvoiceData.Builder setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
            return this;
        }

        @Override
        public PayInvoiceData.Builder setMdOrder(String mdOrder) {
            this.mdOrder = mdOrder;
            return this;
        }

        @Override
        public PayInvoiceData.Builder setPaReq(String paReq) {
            this.paReq = paReq;
            return this;
        }

        @Override
        public PayInvoiceData.Builder setThreedsV2Data(ThreedsV2Data threedsV2Data) {
            this.threedsV2Data = threedsV2Data;
            return this;
        }

        @Override
        public PayInvoiceData build() {
            // Collects the names of unset required properties; for example, a builder whose
            // setNeedProceed3DS was never called fails with "Missing required properties:
            // needProceed3DS".
            String missing = "";
            if (this.needProceed3DS == null) {
                missing += " needProceed3DS";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxes the flag, which is non-null at this point, and passes the reference fields
            // unchanged, nulls included.
            return new AutoValue_PayInvoiceData(
                    this.needProceed3DS,
                    this.navigateUrl,
                    this.mdOrder,
                    this.paReq,
                    this.threedsV2Data);
        }
    }
}
