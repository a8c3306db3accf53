/*
 * Immutable value for one flight segment: a number, required start and end points, and an optional
 * check-in id, transfer list and fare family. Instances come from the nested Builder, whose build
 * checks the required values and then calls the private constructor. equals, hashCode and toString
 * cover all six fields, so segments compare by value.
 */
package com.evtetec.android.main.flights.data;

import java.util.ArrayList;

final class AutoValue_SegmentData extends SegmentData {

    private static final long serialVersionUID = 9208436586010416668L;
    private final int number;

    private final SegmentData.SegmentPoint startPoint;

    private final SegmentData.SegmentPoint endPoint;

    private final String idForCheckIn;

    private final ArrayList<SegmentData.SegmentPoint> transfers;

    private final SegmentData.FareFamily fareFamily;

    /**
     * Stores each argument as given; startPoint and endPoint are non-null because the builder
     * rejects null for them.
     */
    private AutoValue_SegmentData(
        int number,
        SegmentData.SegmentPoint startPoint,
        SegmentData.SegmentPoint endPoint,
        String idForCheckIn,
        ArrayList<SegmentData.SegmentPoint> transfers,
        SegmentData.FareFamily fareFamily) {
        this.number = number;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.idForCheckIn = idForCheckIn;
        this.transfers = transfers;
        this.fareFamily = fareFamily;
    }

    @Override
    public int number() {
        return number;
    }

    @Override
    public SegmentData.SegmentPoint startPoint() {
        return startPoint;
    }

    @Override
    public SegmentData.SegmentPoint endPoint() {
        return endPoint;
    }

    @Override
    public String idForCheckIn() {
        return idForCheckIn;
    }

    @Override
    public ArrayList<SegmentData.SegmentPoint> transfers() {
        return transfers;
    }

    @Override
    public SegmentData.FareFamily fareFamily() {
        return fareFamily;
    }

    @Override
    public String toString() {
        return "SegmentData{"
            + "number=" + number + ", "
            + "startPoint=" + startPoint + ", "
            + "endPoint=" + endPoint + ", "
            + "idForCheckIn=" + idForCheckIn + ", "
            + "transfers=" + transfers + ", "
            + "fareFamily=" + fareFamily
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SegmentData and reads the other side through its accessors. startPoint and
        // endPoint are compared directly because they are never null; each of the three optional
        // fields counts as equal when both sides are null.
        if (o instanceof SegmentData) {
            SegmentData that = (SegmentData) o;
            return (this.number == that.number())
                && (this.startPoint.equals(that.startPoint()))
                && (this.endPoint.equals(that.endPoint()))
                && ((this.idForCheckIn == null) ? (that.idForCheckIn() == null) : this.idForCheckIn.equals(that.idForCheckIn()))
                && ((this.transfers == null) ? (that.transfers() == null) : this.transfers.equals(that.transfers()))
                && ((this.fareFamily == null) ? (that.fareFamily() == null) : this.fareFamily.equals(that.fareFamily()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field in declaration order, with a null
        // optional field adding 0. For example, with number 2: 1 * 1000003 = 1000003, and 1000003
        // ^ 2 = 1000001, before startPoint is mixed in.
        int h = 1;
        h *= 1000003;
        h ^= number;
        h *= 1000003;
        h ^= startPoint.hashCode();
        h *= 1000003;
        h ^= endPoint.hashCode();
        h *= 1000003;
        h ^= (idForCheckIn == null) ? 0 : idForCheckIn.hashCode();
        h *= 1000003;
        h ^= (transfers == null) ? 0 : transfers.hashCode();
        h *= 1000003;
        h ^= (fareFamily == null) ? 0 : fareFamily.hashCode();
        return h;
    }

    static final class Builder extends SegmentData.Builder {
        /**
         * Boxed so that build can tell an unset number apart from 0.
         */
        private Integer number;
        private SegmentData.SegmentPoint startPoint;
        private SegmentData.SegmentPoint endPoint;
        private String idForCheckIn;
        private ArrayList<SegmentData.SegmentPoint> transfers;
        private SegmentData.FareFamily fareFamily;
        Builder() {
        }
        @Override
        public SegmentData.Builder setNumber(int number) {
            this.number = number;
            return this;
        }
        @Override
        public SegmentData.Builder setStartPoint(SegmentData.SegmentPoint startPoint) {
            // Null is rejected at once here, so build's null check for startPoint fires only when
            // this setter was never called.
            if (startPoint == null) {
                throw new NullPointerException("Null startPoint");
            }
            this.startPoint = startPoint;
            return this;
        }
        @Override
        public SegmentData.Builder setEndPoint(SegmentData.SegmentPoint endPoint) {
            if (endPoint == null) {
                throw new NullPointerException("Null endPoint");
            }
            this.endPoint = endPoint;
            return this;
        }
        @Override
        public SegmentData.Builder setIdForCheckIn(String idForCheckIn) {
            // Optional values are stored without any check, so null is allowed.
            this.idForCheckIn = idForCheckIn;
            return this;
        }
        @Override
        public SegmentData.Builder setTransfers(ArrayList<SegmentData.SegmentPoint> transfers) {
            this.transfers = transfers;
            return this;
        }
        @Override
        public SegmentData.Builder setFareFamily(SegmentData.FareFamily fareFamily) {
            this.fareFamily = fareFamily;
            return this;
        }
        @Override
        public SegmentData build() {
            // Collects every missing required name before throwing; for example, with only
            // startPoint set the message is "Missing required properties: number endPoint".
            if (this.number == null
                || this.startPoint == null
                || this.endPoint == null) {
                StringBuilder missing = new StringBuilder();
                if (this.number == null) {
                    missing.append(" number");
                }
                if (this.startPoint == null) {
                    missing.append(" startPoint");
                }
                if (this.endPoint == null) {
                    missing.append(" endPoint");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // number is unboxed here and is non-null after the check above.
            return new AutoValue_SegmentData(
                this.number,
                this.startPoint,
                this.endPoint,
                this.idForCheckIn,
                this.transfers,
                this.fareFamily);
        }
    }

}
