/*
 * Immutable fare family value with a required name and description, built through the nested
 * Builder and compared by value.
 */
package com.evtetec.android.main.flights.data;

final class AutoValue_SegmentData_FareFamily extends SegmentData.FareFamily {

    private final String name;

    private final String description;

    private AutoValue_SegmentData_FareFamily(
        String name,
        String description) {
        this.name = name;
        this.description = description;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String toString() {
        return "FareFamily{"
            + "name=" + name + ", "
            + "description=" + description
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Both fields are compared directly because the builder never lets either be null; any
        // FareFamily with equal values matches, whatever its class.
        if (o instanceof SegmentData.FareFamily) {
            SegmentData.FareFamily that = (SegmentData.FareFamily) o;
            return (this.name.equals(that.name()))
                && (this.description.equals(that.description()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR mixing as the segment hash, over name and
        // then description; both are non-null, so no zero fallback is needed.
        int h = 1;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        return h;
    }

    static final class Builder extends SegmentData.FareFamily.Builder {
        private String name;
        private String description;
        Builder() {
        }
        @Override
        public SegmentData.FareFamily.Builder setName(String name) {
            // Null fails fast here; build's own check catches a setter that was never called.
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }
        @Override
        public SegmentData.FareFamily.Builder setDescription(String description) {
            if (description == null) {
                throw new NullPointerException("Null description");
            }
            this.description = description;
            return this;
        }
        @Override
        public SegmentData.FareFamily build() {
            // For example, a builder given only a name throws "Missing required properties:
            // description".
            if (this.name == null
                || this.description == null) {
                StringBuilder missing = new StringBuilder();
                if (this.name == null) {
                    missing.append(" name");
                }
                if (this.description == null) {
                    missing.append(" description");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_SegmentData_FareFamily(
                this.name,
                this.description);
        }
    }

}
