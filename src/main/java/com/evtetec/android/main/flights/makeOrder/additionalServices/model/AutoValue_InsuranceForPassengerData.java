/*
 * Holds one immutable, serializable set of insurance values for a single passenger, with
 * value-based equality, hashing and a readable text form. Instances come only from the nested
 * Builder: its setters collect values in mutable fields, and build() checks that passengerNumber,
 * ageType, insured, packageName, rate and isAvailable were all set before it calls the private
 * constructor. Because of that check, the required object fields are non-null in every built
 * instance. This lets equals and hashCode call them directly, while passengerId, id, cacheId,
 * ticketIndex and fareNumber get null-safe handling.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.model;

import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuredData;
import com.evtetec.android.main.beans.AgeType;

/**
 * Implements every accessor of InsuranceForPassengerData by returning a final field that the
 * constructor sets once.
 */
final class AutoValue_InsuranceForPassengerData extends InsuranceForPassengerData {
    /**
     * Declares the same serialVersionUID as InsuranceForPassengerData; serialized instances are
     * checked against this class's value.
     */
    private static final long serialVersionUID = 3361366578306377761L;

    private final String passengerId;
    private final int passengerNumber;
    private final AgeType ageType;
    private final String id;
    private final String cacheId;
    private final Integer ticketIndex;
    private final Integer fareNumber;
    private final InsuredData insured;
    private final InsurancePackageName packageName;
    private final InsuranceRate rate;
    private final boolean isAvailable;

    /**
     * Private, so build() is the only way to create an instance; it stores the arguments as given
     * and does no null checks of its own.
     */
    private AutoValue_InsuranceForPassengerData(
            String passengerId,
            int passengerNumber,
            AgeType ageType,
            String id,
            String cacheId,
            Integer ticketIndex,
            Integer fareNumber,
            InsuredData insured,
            InsurancePackageName packageName,
            InsuranceRate rate,
            boolean isAvailable) {
        this.passengerId = passengerId;
        this.passengerNumber = passengerNumber;
        this.ageType = ageType;
        this.id = id;
        this.cacheId = cacheId;
        this.ticketIndex = ticketIndex;
        this.fareNumber = fareNumber;
        this.insured = insured;
        this.packageName = packageName;
        this.rate = rate;
        this.isAvailable = isAvailable;
    }

    @Override
    public String passengerId() {
        return passengerId;
    }

    @Override
    public int passengerNumber() {
        return passengerNumber;
    }

    @Override
    public AgeType ageType() {
        return ageType;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String cacheId() {
        return cacheId;
    }

    @Override
    public Integer ticketIndex() {
        return ticketIndex;
    }

    @Override
    public Integer fareNumber() {
        return fareNumber;
    }

    @Override
    public InsuredData insured() {
        return insured;
    }

    @Override
    public InsurancePackageName packageName() {
        return packageName;
    }

    @Override
    public InsuranceRate rate() {
        return rate;
    }

    @Override
    public boolean isAvailable() {
        return isAvailable;
    }

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order; a nullable field that was never set prints
        // as null, for example passengerId=null.
        return "InsuranceForPassengerData{"
                + "passengerId=" + passengerId + ", "
                + "passengerNumber=" + passengerNumber + ", "
                + "ageType=" + ageType + ", "
                + "id=" + id + ", "
                + "cacheId=" + cacheId + ", "
                + "ticketIndex=" + ticketIndex + ", "
                + "fareNumber=" + fareNumber + ", "
                + "insured=" + insured + ", "
                + "packageName=" + packageName + ", "
                + "rate=" + rate + ", "
                + "isAvailable=" + isAvailable
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any InsuranceForPassengerData, not only this class, and reads the other side
        // through its accessors, so two instances with equal field values compare equal.
        if (o instanceof InsuranceForPassengerData) {
            InsuranceForPassengerData that = (InsuranceForPassengerData) o;
            // Nullable fields match when both are null or when equals agrees; ageType, insured,
            // packageName and rate are compared directly because the builder rejects null for
            // them.
            return (this.passengerId == null ? that.passengerId() == null : this.passengerId.equals(that.passengerId()))
                    && this.passengerNumber == that.passengerNumber()
                    && this.ageType.equals(that.ageType())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.cacheId == null ? that.cacheId() == null : this.cacheId.equals(that.cacheId()))
                    && (this.ticketIndex == null ? that.ticketIndex() == null : this.ticketIndex.equals(that.ticketIndex()))
                    && (this.fareNumber == null ? that.fareNumber() == null : this.fareNumber.equals(that.fareNumber()))
                    && this.insured.equals(that.insured())
                    && this.packageName.equals(that.packageName())
                    && this.rate.equals(that.rate())
                    && this.isAvailable == that.isAvailable();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in turn by multiplying by 1000003 and then XOR-ing in the field's hash,
        // using 0 for a null field. For example, a null passengerId leaves h at 1 * 1000003 ^ 0 =
        // 1000003 after the first step. Fields that are equal under equals give the same result,
        // which keeps hashCode consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= (passengerId == null) ? 0 : passengerId.hashCode();
        h *= 1000003;
        h ^= passengerNumber;
        h *= 1000003;
        h ^= ageType.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (cacheId == null) ? 0 : cacheId.hashCode();
        h *= 1000003;
        h ^= (ticketIndex == null) ? 0 : ticketIndex.hashCode();
        h *= 1000003;
        h ^= (fareNumber == null) ? 0 : fareNumber.hashCode();
        h *= 1000003;
        h ^= insured.hashCode();
        h *= 1000003;
        h ^= packageName.hashCode();
        h *= 1000003;
        h ^= rate.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values that Boolean.hashCode returns for true and false.
        h ^= isAvailable ? 1231 : 1237;
        return h;
    }

    /**
     * Collects values one setter at a time; each setter returns this for chaining, and a later
     * call for the same property overwrites the earlier value.
     */
    static final class Builder extends InsuranceForPassengerData.Builder {
        private String passengerId;
        /**
         * passengerNumber and isAvailable are boxed so that null can mean not yet set; their
         * setters take primitives, so once set they can never go back to null.
         */
        private Integer passengerNumber;
        private AgeType ageType;
        private String id;
        private String cacheId;
        private Integer ticketIndex;
        private Integer fareNumber;
        private InsuredData insured;
        private InsurancePackageName packageName;
        private InsuranceRate rate;
        private Boolean isAvailable;

        @Override
        public InsuranceForPassengerData.Builder setPassengerId(String passengerId) {
            this.passengerId = passengerId;
            return this;
        }

        @Override
        public InsuranceForPassengerData.Builder setPassengerNumber(int passengerNumber) {
            this.passengerNumber = passengerNumber;
            return this;
        }

        @Override
        public InsuranceForPassengerData.Builder setAgeType(AgeType ageType) {
            // Required object properties fail at once with a NullPointerException that names the
            // property, rather than waiting for build().
            if (ageType == null) {
                throw new NullPointerException("Null ageType");
            }
            this.ageType = ageType;
            return this;
        }

        @Override
        public InsuranceForPassengerData.Builder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public InsuranceForPassengerData.Builder setCacheId(String cacheId) {
            this.cacheId = cacheId;
            return this;
        }

        @Override
        public InsuranceForPassengerData.Builder setTicketIndex(Integer ticketIndex) {
            this.ticketIndex = ticketIndex;
            return this;
        }

        @Override
        public InsuranceForPassengerData.Builder setFareNumber(Integer fareNumber) {
            this.fareNumber = fareNumber;
            return this;
        }

        @Override
        public InsuranceForPassengerData.Builder setInsured(InsuredData insured) {
            if (insured == null) {
                throw new NullPointerException("Null insured");
            }
            this.insured = insured;
            return this;
        }

        @Override
        public InsuranceForPassengerData.Builder setPackageName(InsurancePackageName packageName) {
            if (packageName == null) {
                throw new NullPointerException("Null packageName");
            }
            this.packageName = packageName;
            return this;
        }

        @Override
        public InsuranceForPassengerData.Builder setRate(InsuranceRate rate) {
            if (rate == null) {
                throw new NullPointerException("Null rate");
            }
            this.rate = rate;
            return this;
        }

        @Override
        public InsuranceForPassengerData.Builder setIsAvailable(boolean isAvailable) {
            this.isAvailable = isAvailable;
            return this;
        }

        @Override
        public InsuranceForPassengerData build() {
            // The required properties are the two boxed primitives and the four object fields
            // whose setters reject null; passengerId, id, cacheId, ticketIndex and fareNumber may
            // stay null.
            if (this.passengerNumber == null ||
                    this.ageType == null ||
                    this.insured == null ||
                    this.packageName == null ||
                    this.rate == null ||
                    this.isAvailable == null) {
                // Names every missing property, not just the first, in declaration order; with
                // passengerNumber and rate unset, the message is "Missing required properties:
                // passengerNumber rate".
                StringBuilder missing = new StringBuilder();
                if (this.passengerNumber == null) {
                    missing.append(" passengerNumber");
                }
                if (this.ageType == null) {
                    missing.append(" ageType");
                }
                if (this.insured == null) {
                    missing.append(" insured");
                }
                if (this.packageName == null) {
                    missing.append(" packageName");
                }
                if (this.rate == null) {
                    missing.append(" rate");
                }
                if (this.isAvailable == null) {
                    missing.append(" isAvailable");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // passengerNumber and isAvailable are unboxed here, and the check above has already
            // proved both non-null.
            return new AutoValue_InsuranceForPassengerData(
                    this.passengerId,
                    this.passengerNumber,
                    this.ageType,
                    this.id,
                    this.cacheId,
                    this.ticketIndex,
                    this.fareNumber,
                    this.insured,
                    this.packageName,
                    this.rate,
                    this.isAvailable);
        }
    }
}
