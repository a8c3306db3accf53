/*
 * Abstract value type for one insurance record, plus the Status values and a helper that renders
 * the insurance type as text. Instances come from builder(), which returns a concrete builder that
 * already holds an empty policy number; callers set the remaining required properties and then
 * call build(). getInsuranceType reads packageName() and rate() and resolves Android string
 * resources through the given Context.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;

import java.io.Serializable;

public abstract class InsuranceData implements Serializable {

    private static final long serialVersionUID = 3361366578306377761L;
    /**
     * Presets policyNumber to "" so that a record whose caller never sets it has an empty number
     * rather than null; callers can still override it.
     */
    public static Builder builder() {
        return new AutoValue_InsuranceData.Builder()
                .setPolicyNumber("");
    }

    public abstract InsuredData insured();

    public abstract InsurancePackageName packageName();

    public abstract InsuranceRate rate();

    public abstract String policyNumber();

    public abstract Status status();

    public abstract String ticketId();

    public abstract String orderNumber();

    public abstract String parentCartId();

    public abstract boolean returnAllowed();

    public abstract String price();

    public abstract Currency currency();

    public abstract String changeRequestId();

    /**
     * Builder для создания бинов класса InsuranceData
     */
    public static abstract class Builder {
        public abstract Builder setInsured(InsuredData insured);

        public abstract Builder setPackageName(InsurancePackageName packageName);

        public abstract Builder setRate(InsuranceRate rate);

        public abstract Builder setPolicyNumber(String policyNumber);

        public abstract Builder setStatus(Status status);

        public abstract Builder setTicketId(String ticketId);

        public abstract Builder setOrderNumber(String orderNumber);

        public abstract Builder setParentCartId(String parentCartId);

        public abstract Builder setReturnAllowed(boolean returnAllowed);

        public abstract Builder setPrice(String price);

        public abstract Builder setCurrency(Currency currency);

        public abstract Builder setChangeRequestId(String changeRequestId);

        public abstract InsuranceData build();
    }

    /**
     * Lifecycle state of a record. Java serialization writes enum constants by name, so renaming a
     * constant breaks deserialization of instances that were serialized before the rename.
     */
    public enum Status {
        InProgress,
        Reserved,
        Issued,
        Canceled,
        Canceling,
        ManualMode,
        Returned,
        Returning,
    }

    /**
     * For Package1, appends the rate label between setBold() and unset(): the premium label for
     * Premium, and the full standard label for any other rate, including Unknown. It then adds a
     * space and the package name, lower-cased with the default locale through toLowerCase().
     */
    public CharSequence getInsuranceType(Context context) {
        AwadSpannableStringBuilder consequence = new AwadSpannableStringBuilder(context);
        if (packageName() == InsurancePackageName.Package1) {
            consequence
                    .setBold()
                    .append(rate() == InsuranceRate.Premium ?
                            R.string.button_insurance_rate_premium
                            :
                            R.string.button_insurance_rate_standard_full
                    ).unset()
                    .space()
                    .append(context.getString(packageName().getName()).toLowerCase());
        } else {
            // Any package other than Package1 skips the rate, so rate() does not affect the result
            // here.
            consequence.append(packageName().getName());
        }
        return consequence.build();
    }
}
