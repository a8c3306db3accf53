/*
 * Implements the FareRefs part of AviaAncillaryAvailabilityBean as an immutable value of three
 * required strings: search id, fare number and ticket index. Only the nested Builder creates
 * instances; its setters reject null and build refuses to proceed until all three are set, so
 * every field is non-null. equals, hashCode and toString cover all three fields, and equality
 * holds against any FareRefs implementation with the same values.
 */
package com.evtetec.android.main.additionalServices.aviaAncillary;

final class AutoValue_AviaAncillaryAvailabilityBean_FareRefs extends AviaAncillaryAvailabilityBean.FareRefs {

    private static final long serialVersionUID = 8400710101031506802L;

    private final String searchId;
    private final String fareNumber;
    private final String ticketIndex;

    /**
     * Private constructor; the Builder has already checked every value for null before calling it.
     */
    private AutoValue_AviaAncillaryAvailabilityBean_FareRefs(
            final String searchId,
            final String fareNumber,
            final String ticketIndex) {
        this.searchId = searchId;
        this.fareNumber = fareNumber;
        this.ticketIndex = ticketIndex;
    }

    @Override
    public String searchId() {
        return searchId;
    }

    @Override
    public String fareNumber() {
        return fareNumber;
    }

    @Override
    public String ticketIndex() {
        return ticketIndex;
    }

    @Override
    public String toString() {
        return "FareRefs{"
                + "searchId=" + searchId + ", "
                + "fareNumber=" + fareNumber + ", "
                + "ticketIndex=" + ticketIndex
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Checks against the abstract FareRefs type and reads through its accessors, so any
        // implementation with the same three strings is equal.
        if (o instanceof AviaAncillaryAvailabilityBean.FareRefs) {
            AviaAncillaryAvailabilityBean.FareRefs that = (AviaAncillaryAvailabilityBean.FareRefs) o;
            return searchId.equals(that.searchId())
                    && fareNumber.equals(that.fareNumber())
                    && ticketIndex.equals(that.ticketIndex());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in the order searchId, fareNumber, ticketIndex, multiplying by 1000003
        // before each XOR, so swapping two different values changes the hash. Overflow wraps in
        // int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= searchId.hashCode();
        h *= 1000003;
        h ^= fareNumber.hashCode();
        h *= 1000003;
        h ^= ticketIndex.hashCode();
        return h;
    }

    static final class Builder extends AviaAncillaryAvailabilityBean.FareRefs.Builder {
        private String fareNumber;
        private String searchId;
        private String ticketIndex;

        /**
         * Throws at once on null, so the failing field is named where it was passed rather than
         * later at build.
         */
        @Override
        public AviaAncillaryAvailabilityBean.FareRefs.Builder setSearchId(final String searchId) {
            if (searchId == null) {
                throw new NullPointerException("Null searchId");
            }
            this.searchId = searchId;
            return this;
        }

        @Override
        public AviaAncillaryAvailabilityBean.FareRefs.Builder setFareNumber(final String fareNumber) {
            if (fareNumber == null) {
                throw new NullPointerException("Null fareNumber");
            }
            this.fareNumber = fareNumber;
            return this;
        }

        @Override
        public AviaAncillaryAvailabilityBean.FareRefs.Builder setTicketIndex(final String ticketIndex) {
            if (ticketIndex == null) {
                throw new NullPointerException("Null ticketIndex");
            }
            this.ticketIndex = ticketIndex;
            return this;
        }

        @Override
        public AviaAncillaryAvailabilityBean.FareRefs build() {
            // Builds only when all three values are set; otherwise every missing name is gathered
            // for the exception.
            if (searchId != null && fareNumber != null && ticketIndex != null) {
                return new AutoValue_AviaAncillaryAvailabilityBean_FareRefs(
                        searchId,
                        fareNumber,
                        ticketIndex);
            }
            StringBuilder missing = new StringBuilder();
            if (searchId == null) {
                missing.append(" searchId");
            }
            if (fareNumber == null) {
                missing.append(" fareNumber");
            }
            if (ticketIndex == null) {
                missing.append(" ticketIndex");
            }
            // For example, with only searchId set the message is "Missing required properties:
            // fareNumber ticketIndex".
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
