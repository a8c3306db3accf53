/*
 * Holds one intermediate stop of a segment as a value object with two required properties, a point
 * and a duration. The nested Builder rejects null for both in its setters and again in build().
 * Because of that, equals and hashCode can dereference both fields directly.
 */
package com.evtetec.android.main.flights.data;

import com.evtetec.android.main.beans.TimeIntervalData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsPointData;

final class AutoValue_SegmentData_SegmentStop extends SegmentData.SegmentStop {

    /**
     * Changing this value makes stops serialized with the old value fail to deserialize; it is the
     * same number that SegmentData.SegmentStop declares.
     */
    private static final long serialVersionUID = -833963127299010902L;
    private final FlightsPointData flightsPoint;
    private final TimeIntervalData duration;

    private AutoValue_SegmentData_SegmentStop(
            FlightsPointData flightsPoint,
            TimeIntervalData duration) {
        this.flightsPoint = flightsPoint;
        this.duration = duration;
    }

    @Override
    public FlightsPointData flightsPoint() {
        return flightsPoint;
    }

    @Override
    public TimeIntervalData duration() {
        return duration;
    }

    @Override
    public String toString() {
        return "SegmentStop{" +
                "flightsPoint=" + flightsPoint + ", " +
                "duration=" + duration +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SegmentData.SegmentStop with an equal point and duration compares equal, whatever
        // its concrete class.
        if (o instanceof SegmentData.SegmentStop) {
            SegmentData.SegmentStop that = (SegmentData.SegmentStop) o;
            return (this.flightsPoint.equals(that.flightsPoint()))
                    && (this.duration.equals(that.duration()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same fold as in SegmentPoint. Example: with a point hash of 5, h goes from 1 to 1000003
        // to 1000006, is multiplied by 1000003 again with int wraparound, and is then XORed with
        // the duration's hash.
        int h = 1;
        h *= 1000003;
        h ^= this.flightsPoint.hashCode();
        h *= 1000003;
        h ^= this.duration.hashCode();
        return h;
    }

    static final class Builder extends SegmentData.SegmentStop.Builder {
        private FlightsPointData flightsPoint;
        private TimeIntervalData duration;

        Builder() {
        }

        @Override
        public SegmentData.SegmentStop.Builder setFlightsPoint(FlightsPointData flightsPoint) {
            if (flightsPoint == null) {
                throw new NullPointerException("Null flightsPoint");
            }
            this.flightsPoint = flightsPoint;
            return this;
        }

        @Override
        public SegmentData.SegmentStop.Builder setDuration(TimeIntervalData duration) {
            if (duration == null) {
                throw new NullPointerException("Null duration");
            }
            this.duration = duration;
            return this;
        }

        @Override
        public SegmentData.SegmentStop build() {
            // Reached only when a setter was never called, since both setters refuse null; with
            // neither set, the message is Missing required properties: flightsPoint duration.
            if (this.flightsPoint == null ||
                    this.duration == null) {
                StringBuilder missing = new StringBuilder();
                if (this.flightsPoint == null) {
                    missing.append(" flightsPoint");
                }
                if (this.duration == null) {
                    missing.append(" duration");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_SegmentData_SegmentStop(
                    this.flightsPoint,
                    this.duration);
        }
    }

}
