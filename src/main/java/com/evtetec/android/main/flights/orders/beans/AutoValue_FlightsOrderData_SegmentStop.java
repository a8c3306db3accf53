/*
 * Holds one stop of a segment as a pair of city and country names, both required. The nested
 * Builder rejects null names in its setters and again in build, which then calls the private
 * constructor. equals, hashCode and toString use only these two names.
 */
package com.evtetec.android.main.flights.orders.beans;

final class AutoValue_FlightsOrderData_SegmentStop extends FlightsOrderData.SegmentStop {

    private static final long serialVersionUID = 9082326320239221084L;
    private final String cityName;
    private final String countryName;

    private AutoValue_FlightsOrderData_SegmentStop(
            String cityName,
            String countryName) {
        this.cityName = cityName;
        this.countryName = countryName;
    }

    @Override
    public String cityName() {
        return cityName;
    }

    @Override
    public String countryName() {
        return countryName;
    }

    @Override
    public String toString() {
        return "SegmentStop{"
                + "cityName=" + cityName + ", "
                + "countryName=" + countryName + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SegmentStop matches when both names are equal by String.equals; no null checks are
        // needed on this side because build forbids null names.
        if (o instanceof FlightsOrderData.SegmentStop) {
            FlightsOrderData.SegmentStop that = (FlightsOrderData.SegmentStop) o;
            return (this.cityName.equals(that.cityName()))
                    && (this.countryName.equals(that.countryName()));
        }
        return false;
    }

    /**
     * Uses the same fold as SegmentPoint, multiplying by 1000003 and then XORing, over cityName
     * then countryName. Because the first name is multiplied once more, swapping the two names
     * generally changes the hash.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.cityName.hashCode();
        h *= 1000003;
        h ^= this.countryName.hashCode();
        return h;
    }

    static final class Builder extends FlightsOrderData.SegmentStop.Builder {
        private String cityName;
        private String countryName;
        Builder() {
        }
        @Override
        public FlightsOrderData.SegmentStop.Builder setCityName(String cityName) {
            if (cityName == null) {
                throw new NullPointerException("Null cityName");
            }
            this.cityName = cityName;
            return this;
        }
        @Override
        public FlightsOrderData.SegmentStop.Builder setCountryName(String countryName) {
            if (countryName == null) {
                throw new NullPointerException("Null countryName");
            }
            this.countryName = countryName;
            return this;
        }
        @Override
        public FlightsOrderData.SegmentStop build() {
            // Collects every unset name into one message; when only setCityName was called, the
            // error reads Missing required properties: countryName.
            if (this.cityName == null
                    || this.countryName == null) {
                StringBuilder missing = new StringBuilder();
                if (this.cityName == null) {
                    missing.append(" cityName");
                }
                if (this.countryName == null) {
                    missing.append(" countryName");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_FlightsOrderData_SegmentStop(
                    this.cityName,
                    this.countryName);
        }
    }

}
