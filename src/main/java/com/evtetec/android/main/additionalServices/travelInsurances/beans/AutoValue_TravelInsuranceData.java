/*
 * Immutable value implementation of TravelInsuranceData. The nested Builder collects values,
 * rejects nulls for required properties, and is the only way to call the private constructor.
 * equals and hashCode cover all twelve properties. sportType, urlPolicy, price and currency are
 * treated as nullable, and the other fields are dereferenced directly, so the builder's checks are
 * what keep those calls from throwing. toString prints every property under the name
 * TravelInsuranceData.
 */
package com.evtetec.android.main.additionalServices.travelInsurances.beans;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuredData;

import org.threeten.bp.LocalDate;

final class AutoValue_TravelInsuranceData extends TravelInsuranceData {

    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape.
     * Keep it unless old serialized instances should stop loading.
     */
    private static final long serialVersionUID = -2106046135077539039L;
    /**
     * insured, orderNumber, status, policyId, startDate, endDate and insuranceClass are non-null
     * whenever built through the Builder. sportType, urlPolicy, price and currency may be null.
     */
    private final InsuredData insured;
    private final String orderNumber;
    private final Status status;
    private final String policyId;
    private final LocalDate startDate;
    private final LocalDate endDate;
    private final String sportType;
    private final String urlPolicy;
    private final boolean returnAllowed;
    private final String price;
    private final Currency currency;
    private final String insuranceClass;

    private AutoValue_TravelInsuranceData(
            InsuredData insured,
            String orderNumber,
            Status status,
            String policyId,
            LocalDate startDate,
            LocalDate endDate,
            String sportType,
            String urlPolicy,
            boolean returnAllowed,
            String price,
            Currency currency,
            String insuranceClass) {
        this.insured = insured;
        this.orderNumber = orderNumber;
        this.status = status;
        this.policyId = policyId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.sportType = sportType;
        this.urlPolicy = urlPolicy;
        this.returnAllowed = returnAllowed;
        this.price = price;
        this.currency = currency;
        this.insuranceClass = insuranceClass;
    }

    @Override
    public InsuredData insured() {
        return insured;
    }

    @Override
    public String orderNumber() {
        return orderNumber;
    }

    @Override
    public Status status() {
        return status;
    }

    @Override
    public String policyId() {
        return policyId;
    }

    @Override
    public LocalDate startDate() {
        return startDate;
    }

    @Override
    public LocalDate endDate() {
        return endDate;
    }

    @Override
    public String sportType() {
        return sportType;
    }

    @Override
    public String urlPolicy() {
        return urlPolicy;
    }

    @Override
    public boolean returnAllowed() {
        return returnAllowed;
    }

    @Override
    public String price() {
        return price;
    }

    @Override
    public Currency currency() {
        return currency;
    }

    @Override
    public String insuranceClass() {
        return insuranceClass;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. Null optional fields print as "null".
        return "TravelInsuranceData{"
                + "insured=" + insured + ", "
                + "orderNumber=" + orderNumber + ", "
                + "status=" + status + ", "
                + "policyId=" + policyId + ", "
                + "startDate=" + startDate + ", "
                + "endDate=" + endDate + ", "
                + "sportType=" + sportType + ", "
                + "urlPolicy=" + urlPolicy + ", "
                + "returnAllowed=" + returnAllowed + ", "
                + "price=" + price + ", "
                + "currency=" + currency + ", "
                + "insuranceClass=" + insuranceClass
                + "}";
    }

    /**
     * Accepts any TravelInsuranceData, not only this class, and reads the other side through its
     * accessors.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut that skips the field-by-field comparison.
        if (o == this) {
            return true;
        }
        if (o instanceof TravelInsuranceData) {
            TravelInsuranceData that = (TravelInsuranceData) o;
            // Fields that cannot be null use plain equals. The four optional fields need a
            // null-on-both-sides check first. returnAllowed is a primitive and is compared with
            // ==.
            return (this.insured.equals(that.insured()))
                    && (this.orderNumber.equals(that.orderNumber()))
                    && (this.status.equals(that.status()))
                    && (this.policyId.equals(that.policyId()))
                    && (this.startDate.equals(that.startDate()))
                    && (this.endDate.equals(that.endDate()))
                    && ((this.sportType == null ? that.sportType() == null : this.sportType.equals(that.sportType())))
                    && ((this.urlPolicy == null) ? (that.urlPolicy() == null) : this.urlPolicy.equals(that.urlPolicy()))
                    && (this.returnAllowed == that.returnAllowed())
                    && ((this.price == null) ? (that.price() == null) : this.price.equals(that.price()))
                    && ((this.currency == null) ? (that.currency() == null) : this.currency.equals(that.currency()))
                    && (this.insuranceClass.equals(that.insuranceClass()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1. For each field it multiplies by 1000003 and then XORs in that field's hash,
        // in the same order as equals. Objects that are equal therefore always hash the same.
        int h = 1;
        h *= 1000003;
        h ^= this.insured.hashCode();
        h *= 1000003;
        h ^= this.orderNumber.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= this.policyId.hashCode();
        h *= 1000003;
        h ^= this.startDate.hashCode();
        h *= 1000003;
        h ^= this.endDate.hashCode();
        h *= 1000003;
        // A null optional field contributes 0, matching the way equals treats null as equal to
        // null.
        h ^= (this.sportType == null) ? 0 : this.sportType.hashCode();
        h *= 1000003;
        h ^= (urlPolicy == null) ? 0 : this.urlPolicy.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= this.returnAllowed ? 1231 : 1237;
        h *= 1000003;
        h ^= (price == null) ? 0 : this.price.hashCode();
        h *= 1000003;
        h ^= (currency == null) ? 0 : this.currency.hashCode();
        h *= 1000003;
        h ^= this.insuranceClass.hashCode();
        return h;
    }

    /**
     * Mutable, single-use collector of property values for build(). Setters return this so calls
     * can be chained.
     */
    static final class Builder extends TravelInsuranceData.Builder {
        private InsuredData insured;
        private String orderNumber;
        private Status status;
        private String policyId;
        private LocalDate startDate;
        private LocalDate endDate;
        private String sportType;
        private String urlPolicy;
        /**
         * Boxed on purpose: null means "never set", which build() reports as missing, while false
         * is a real value.
         */
        private Boolean returnAllowed;
        private String price;
        private Currency currency;
        private String insuranceClass;
        Builder() {
        }
        @Override
        public TravelInsuranceData.Builder setInsured(InsuredData insured) {
            // Rejecting null here fails at the call that passed it, so the stack trace points at
            // the bad caller rather than at build().
            if (insured == null) {
                throw new NullPointerException("Null insured");
            }
            this.insured = insured;
            return this;
        }
        @Override
        public TravelInsuranceData.Builder setOrderNumber(String orderNumber) {
            if (orderNumber == null) {
                throw new NullPointerException("Null orderNumber");
            }
            this.orderNumber = orderNumber;
            return this;
        }
        @Override
        public TravelInsuranceData.Builder setStatus(Status status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }
        @Override
        public TravelInsuranceData.Builder setPolicyId(String policyId) {
            if (policyId == null) {
                throw new NullPointerException("Null policyId");
            }
            this.policyId = policyId;
            return this;
        }
        @Override
        public TravelInsuranceData.Builder setStartDate(LocalDate startDate) {
            if (startDate == null) {
                throw new NullPointerException("Null startDate");
            }
            this.startDate = startDate;
            return this;
        }
        @Override
        public TravelInsuranceData.Builder setEndDate(LocalDate endDate) {
            if (endDate == null) {
                throw new NullPointerException("Null endDate");
            }
            this.endDate = endDate;
            return this;
        }
        @Override
        public TravelInsuranceData.Builder setSportType(String sportType) {
            // The optional properties sportType, urlPolicy, price and currency accept null without
            // a check.
            this.sportType = sportType;
            return this;
        }
        @Override
        public TravelInsuranceData.Builder setUrlPolicy(String urlPolicy) {
            this.urlPolicy = urlPolicy;
            return this;
        }
        @Override
        public TravelInsuranceData.Builder setReturnAllowed(boolean returnAllowed) {
            this.returnAllowed = returnAllowed;
            return this;
        }
        @Override
        public TravelInsuranceData.Builder setPrice(String price) {
            this.price = price;
            return this;
        }
        @Override
        public TravelInsuranceData.Builder setCurrency(Currency currency) {
            this.currency = currency;
            return this;
        }
        @Override
        public TravelInsuranceData.Builder setInsuranceClass(String insuranceClass) {
            if (insuranceClass == null) {
                throw new NullPointerException("Null insuranceClass");
            }
            this.insuranceClass = insuranceClass;
            return this;
        }
        @Override
        public TravelInsuranceData build() {
            // Fails if any required property was never set. Setters throw on null, so a null here
            // can only mean the setter was never called.
            if (this.insured == null
                    || this.orderNumber == null
                    || this.status == null
                    || this.policyId == null
                    || this.startDate == null
                    || this.endDate == null
                    || this.returnAllowed == null
                    || this.insuranceClass == null) {
                // Builds a space-separated list of the unset names. Example: with sportType set
                // and only status and endDate unset, the message is "Missing required properties:
                // status endDate".
                StringBuilder missing = new StringBuilder();
                if (this.insured == null) {
                    missing.append(" insured");
                }
                if (this.orderNumber == null) {
                    missing.append(" orderNumber");
                }
                if (this.status == null) {
                    missing.append(" status");
                }
                if (this.policyId == null) {
                    missing.append(" policyId");
                }
                if (this.startDate == null) {
                    missing.append(" startDate");
                }
                if (this.endDate == null) {
                    missing.append(" endDate");
                }
                if (this.sportType == null) {
                    missing.append(" sportType");
                }
                if (this.returnAllowed == null) {
                    missing.append(" returnAllowed");
                }
                if (this.insuranceClass == null) {
                    missing.append(" insuranceClass");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxes returnAllowed, which cannot throw here because the check above has ruled out
            // null.
            return new AutoValue_TravelInsuranceData(
                    this.insured,
                    this.orderNumber,
                    this.status,
                    this.policyId,
                    this.startDate,
                    this.endDate,
                    this.sportType,
                    this.urlPolicy,
                    this.returnAllowed,
                    this.price,
                    this.currency,
                    this.insuranceClass);
        }
    }

}
