/*
 * Holds one pending payment for an exchange request as a value of seven fields, created only
 * through the nested Builder. Builder setters reject null for every object field except
 * timeLimitDateTime, and build() refuses to run until all six required values are set, so the
 * constructor can trust its arguments. equals and hashCode both cover all seven fields and treat
 * timeLimitDateTime as the only one that may be null, which keeps them consistent for hash-based
 * collections.
 */
package com.evtetec.android.main.flights.orders.beans;

import com.evtetec.core.common.utils.Currency;

import org.threeten.bp.LocalDateTime;

final class AutoValue_FlightsOrderData_WaitingForPaymentExchangeRequest extends FlightsOrderData.WaitingForPaymentExchangeRequest {

    private final String id;
    private final long amount;
    private final Currency currency;
    private final LocalDateTime createDateTime;
    /**
     * The only field that can be null: build() does not require it and setTimeLimitDateTime
     * accepts null.
     */
    private final LocalDateTime timeLimitDateTime;
    private final String invoiceNumber;
    private final String paySystemTag;
    /**
     * Fixed serialization version; changing it makes streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5661170177740525629L;

    /**
     * Private, so instances come only from Builder.build(); it does no null checks of its own and
     * relies on the builder having rejected missing required values.
     */
    private AutoValue_FlightsOrderData_WaitingForPaymentExchangeRequest(
            String id,
            long amount,
            Currency currency,
            LocalDateTime createDateTime,
            LocalDateTime timeLimitDateTime,
            String invoiceNumber,
            String paySystemTag) {
        this.id = id;
        this.amount = amount;
        this.currency = currency;
        this.createDateTime = createDateTime;
        this.timeLimitDateTime = timeLimitDateTime;
        this.invoiceNumber = invoiceNumber;
        this.paySystemTag = paySystemTag;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public long amount() {
        return amount;
    }

    @Override
    public Currency currency() {
        return currency;
    }

    @Override
    public LocalDateTime createDateTime() {
        return createDateTime;
    }

    @Override
    public LocalDateTime timeLimitDateTime() {
        return timeLimitDateTime;
    }

    @Override
    public String invoiceNumber() {
        return invoiceNumber;
    }

    @Override
    public String paySystemTag() {
        return paySystemTag;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; an absent time limit prints as
        // "timeLimitDateTime=null".
        return "WaitingForPaymentExchangeRequest{"
                + "id=" + id + ", "
                + "amount=" + amount + ", "
                + "currency=" + currency + ", "
                + "createDateTime=" + createDateTime + ", "
                + "timeLimitDateTime=" + timeLimitDateTime + ", "
                + "invoiceNumber=" + invoiceNumber + ", "
                + "paySystemTag=" + paySystemTag
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Tests against the abstract type and reads the other side through its accessors, so this
        // object can equal any implementation of WaitingForPaymentExchangeRequest with the same
        // values, not only this class.
        if (o instanceof FlightsOrderData.WaitingForPaymentExchangeRequest) {
            FlightsOrderData.WaitingForPaymentExchangeRequest that = (FlightsOrderData.WaitingForPaymentExchangeRequest) o;
            // Required fields are compared with equals directly because the builder guarantees
            // they are non-null; only timeLimitDateTime needs the null-aware branch, where two
            // nulls count as equal.
            return (this.id.equals(that.id()))
                    && (this.amount == that.amount())
                    && (this.currency.equals(that.currency()))
                    && (this.createDateTime.equals(that.createDateTime()))
                    && ((this.timeLimitDateTime == null) ? (that.timeLimitDateTime() == null) : this.timeLimitDateTime.equals(that.timeLimitDateTime()))
                    && (this.invoiceNumber.equals(that.invoiceNumber()))
                    && (this.paySystemTag.equals(that.paySystemTag()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying the running value by 1000003 and XORing in the
        // field's hash, so field order matters. The fields are exactly those compared in equals,
        // so equal objects hash equally.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        // Folds the 64-bit amount into 32 bits by XORing its high and low halves, as Long.hashCode
        // does; for amount 0x100000002 the halves are 1 and 2, giving 3.
        h ^= (int) ((this.amount >>> 32) ^ this.amount);
        h *= 1000003;
        h ^= this.currency.hashCode();
        h *= 1000003;
        h ^= this.createDateTime.hashCode();
        h *= 1000003;
        // A missing time limit contributes 0, matching the null-aware check in equals.
        h ^= (this.timeLimitDateTime == null) ? 0 : this.timeLimitDateTime.hashCode();
        h *= 1000003;
        h ^= this.invoiceNumber.hashCode();
        h *= 1000003;
        h ^= this.paySystemTag.hashCode();
        return h;
    }

    static final class Builder extends FlightsOrderData.WaitingForPaymentExchangeRequest.Builder {
        private String id;
        /**
         * Boxed so build() can tell "never set" (null) apart from a real amount of 0.
         */
        private Long amount;
        private Currency currency;
        private LocalDateTime createDateTime;
        private LocalDateTime timeLimitDateTime;
        private String invoiceNumber;
        private String paySystemTag;
        @Override
        public FlightsOrderData.WaitingForPaymentExchangeRequest.Builder setId(String id) {
            // Required setters fail fast with a NullPointerException naming the property, instead
            // of waiting until build().
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }
        @Override
        public FlightsOrderData.WaitingForPaymentExchangeRequest.Builder setAmount(long amount) {
            this.amount = amount;
            return this;
        }
        @Override
        public FlightsOrderData.WaitingForPaymentExchangeRequest.Builder setCurrency(Currency currency) {
            if (currency == null) {
                throw new NullPointerException("Null currency");
            }
            this.currency = currency;
            return this;
        }
        @Override
        public FlightsOrderData.WaitingForPaymentExchangeRequest.Builder setCreateDateTime(LocalDateTime createDateTime) {
            if (createDateTime == null) {
                throw new NullPointerException("Null createDateTime");
            }
            this.createDateTime = createDateTime;
            return this;
        }
        @Override
        public FlightsOrderData.WaitingForPaymentExchangeRequest.Builder setTimeLimitDateTime(LocalDateTime timeLimitDateTime) {
            // Optional: null is accepted and leaves the built object without a time limit.
            this.timeLimitDateTime = timeLimitDateTime;
            return this;
        }
        @Override
        public FlightsOrderData.WaitingForPaymentExchangeRequest.Builder setInvoiceNumber(String invoiceNumber) {
            if (invoiceNumber == null) {
                throw new NullPointerException("Null invoiceNumber");
            }
            this.invoiceNumber = invoiceNumber;
            return this;
        }
        @Override
        public FlightsOrderData.WaitingForPaymentExchangeRequest.Builder setPaySystemTag(String paySystemTag) {
            if (paySystemTag == null) {
                throw new NullPointerException("Null paySystemTag");
            }
            this.paySystemTag = paySystemTag;
            return this;
        }
        @Override
        public FlightsOrderData.WaitingForPaymentExchangeRequest build() {
            // timeLimitDateTime is not part of this check.
            if (this.id == null
                    || this.amount == null
                    || this.currency == null
                    || this.createDateTime == null
                    || this.invoiceNumber == null
                    || this.paySystemTag == null) {
                // Collects every missing name, each with a leading space, so unset id and currency
                // give "Missing required properties: id currency".
                StringBuilder missing = new StringBuilder();
                if (this.id == null) {
                    missing.append(" id");
                }
                if (this.amount == null) {
                    missing.append(" amount");
                }
                if (this.currency == null) {
                    missing.append(" currency");
                }
                if (this.createDateTime == null) {
                    missing.append(" createDateTime");
                }
                if (this.invoiceNumber == null) {
                    missing.append(" invoiceNumber");
                }
                if (this.paySystemTag == null) {
                    missing.append(" paySystemTag");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The builder keeps its values, so build() can be called again and each call returns a
            // new instance sharing the same field references; amount is unboxed here.
            return new AutoValue_FlightsOrderData_WaitingForPaymentExchangeRequest(
                    this.id,
                    this.amount,
                    this.currency,
                    this.createDateTime,
                    this.timeLimitDateTime,
                    this.invoiceNumber,
                    this.paySystemTag);
        }
    }

}
