/*
 * Implements the date-and-price value type with immutable fields and value-based equals, hashCode
 * and toString, plus a nested Builder that checks both properties are set before building.
 */
package com.evtetec.android.main.flights.graphPrices.refactor;

import org.threeten.bp.LocalDate;

final class AutoValue_GraphPriceDateData extends GraphPriceDateData {

    private static final long serialVersionUID = 5526278644832913920L;

    private final LocalDate date;
    private final int price;

    /**
     * Private, so within this class only Builder.build creates instances, and only after its
     * checks.
     */
    private AutoValue_GraphPriceDateData(
            LocalDate date,
            int price) {
        this.date = date;
        this.price = price;
    }

    @Override
    public LocalDate date() {
        return date;
    }

    @Override
    public int price() {
        return price;
    }

    @Override
    public String toString() {
        return "GraphPriceDateData{"
                + "date=" + date
                + ", price=" + price
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any GraphPriceDateData, not only this class, and compares through its accessors;
        // the date here is never null because the builder rejects null.
        if (o instanceof GraphPriceDateData) {
            GraphPriceDateData that = (GraphPriceDateData) o;
            return (this.date.equals(that.date()))
                    && (this.price == that.price());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both fields with wrapping int arithmetic: h becomes 1000003, is XORed with the
        // date hash, is multiplied by 1000003 again and is XORed with the price.
        int h = 1;
        h *= 1000003;
        h ^= this.date.hashCode();
        h *= 1000003;
        h ^= this.price;
        return h;
    }

    static final class Builder extends GraphPriceDateData.Builder {
        private LocalDate date;
        /**
         * Boxed so that an unset price stays null and can be told apart from a price of 0, which
         * counts as set.
         */
        private Integer price;

        @Override
        public GraphPriceDateData.Builder setDate(LocalDate date) {
            if (date == null) {
                throw new NullPointerException("Null date");
            }
            this.date = date;
            return this;
        }

        @Override
        public GraphPriceDateData.Builder setPrice(int price) {
            this.price = price;
            return this;
        }

        @Override
        public GraphPriceDateData build() {
            if (this.date == null
                    || this.price == null) {
                // Names each missing property; with neither set, the message reads "Missing
                // required properties: date price".
                StringBuilder missing = new StringBuilder();
                if (this.date == null) {
                    missing.append(" date");
                }
                if (this.price == null) {
                    missing.append(" price");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_GraphPriceDateData(
                    this.date,
                    this.price);
        }
    }
}
