/*
 * Abstract immutable record of a travel insurance order: insured person, order number, status,
 * policy id, dates, sport, policy link, return permission, price, currency and insurance class.
 * Callers get a Builder from builder(), set values and call build(). The concrete class and
 * builder are in AutoValue_TravelInsuranceData.
 */
package com.evtetec.android.main.additionalServices.travelInsurances.beans;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuredData;

import java.io.Serializable;

import org.threeten.bp.LocalDate;

abstract public class TravelInsuranceData implements Serializable {

    private static final long serialVersionUID = -2106046135077539039L;

    public static Builder builder() {
        // Presets sportType to an empty string and returnAllowed to false, so callers need only
        // set the other required properties. urlPolicy, price and currency may be left null.
        return new AutoValue_TravelInsuranceData.Builder()
                .setSportType("")
                .setReturnAllowed(false);
    }

    /**
     * The lifecycle states an order can report, including transitional ones such as Canceling and
     * Returning.
     */
    public enum Status {
        InProgress,
        Reserved,
        Issued,
        Canceled,
        Canceling,
        ManualMode,
        Returned,
        Returning
    }

    abstract public InsuredData insured();

    abstract public String orderNumber();

    abstract public Status status();

    abstract public String policyId();

    abstract public LocalDate startDate();

    abstract public LocalDate endDate();

    abstract public String sportType();

    abstract public String urlPolicy();

    abstract public boolean returnAllowed();

    abstract public String price();

    abstract public Currency currency();

    abstract public String insuranceClass();

    public static abstract class Builder {

        /**
         * In the implementation, the setters for insured, orderNumber, status, policyId,
         * startDate, endDate and insuranceClass throw NullPointerException when passed null.
         */
        public abstract Builder setInsured(InsuredData value);

        public abstract Builder setOrderNumber(String value);

        public abstract Builder setStatus(Status value);

        public abstract Builder setPolicyId(String value);

        public abstract Builder setStartDate(LocalDate value);

        public abstract Builder setEndDate(LocalDate value);

        public abstract Builder setSportType(String value);

        public abstract Builder setUrlPolicy(String value);

        public abstract Builder setReturnAllowed(boolean value);

        public abstract Builder setPrice(String value);

        public abstract Builder setCurrency(Currency value);

        public abstract Builder setInsuranceClass(String value);

        /**
         * Throws IllegalStateException naming every required property that was never set.
         */
        public abstract TravelInsuranceData build();

    }
}
