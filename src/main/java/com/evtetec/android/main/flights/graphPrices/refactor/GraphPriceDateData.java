/*
 * Declares an immutable, serializable pair of a date and an int price, built through builder(),
 * which returns a fresh concrete Builder whose build() fails if either value was not set.
 */
package com.evtetec.android.main.flights.graphPrices.refactor;

import java.io.Serializable;

import org.threeten.bp.LocalDate;

public abstract class GraphPriceDateData implements Serializable {

    private static final long serialVersionUID = 5526278644832913920L;

    public abstract LocalDate date();

    public abstract int price();

    public static Builder builder() {
        return new AutoValue_GraphPriceDateData.Builder();
    }

    public abstract static class Builder {

        public abstract Builder setDate(LocalDate date);

        public abstract Builder setPrice(int price);

        public abstract GraphPriceDateData build();

    }

}
