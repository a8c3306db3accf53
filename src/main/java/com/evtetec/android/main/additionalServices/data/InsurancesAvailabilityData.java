/*
 * Abstract value type for three insurance price tables, whose availability comes from the table
 * sizes. Cancel and fly insurance are reported separately and combined in isAvailable. builder()
 * starts each table as a new empty HashMap, so a fresh build is unavailable until prices are set.
 */
package com.evtetec.android.main.additionalServices.data;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.AgeType;

import java.io.Serializable;
import java.util.HashMap;

public abstract class InsurancesAvailabilityData implements Serializable {
    private static final long serialVersionUID = -8660633572591375582L;

    public abstract HashMap<Currency, HashMap<AgeType, String>> cancelPrices();
    public abstract HashMap<Currency, HashMap<AgeType, String>> flyStandardPrices();
    public abstract HashMap<Currency, HashMap<AgeType, String>> flyPremiumPrices();

    public final boolean isAvailable() {
        return isCancelInsurancesAvailable() || isFlyInsurancesAvailable();
    }

    public final boolean isCancelInsurancesAvailable() {
        // There is no null check here; this depends on the builder refusing null tables.
        return cancelPrices().size() > 0;
    }

    public final boolean isFlyInsurancesAvailable() {
        // Either fly table is enough: with standard empty and one currency entry in premium, this
        // still returns true.
        return flyStandardPrices().size() > 0
                || flyPremiumPrices().size() > 0;
    }

    public static Builder builder() {
        return new AutoValue_InsurancesAvailabilityData.Builder()
                .setCancelPrices(new HashMap<>())
                .setFlyStandardPrices(new HashMap<>())
                .setFlyPremiumPrices(new HashMap<>());
    }

    public static abstract class Builder {
        public abstract Builder setCancelPrices(HashMap<Currency, HashMap<AgeType, String>> cancelPrices);
        public abstract Builder setFlyStandardPrices(HashMap<Currency, HashMap<AgeType, String>> flyStandardPrices);
        public abstract Builder setFlyPremiumPrices(HashMap<Currency, HashMap<AgeType, String>> flyPremiumPrices);

        public abstract InsurancesAvailabilityData build();
    }
}
