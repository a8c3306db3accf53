/*
 * Models a fare from search results as a price plus its directions, where each direction holds
 * flight variants built on segments, alongside filter data read from JSON field names. FareData,
 * Direction and Variant are immutable value types created through Builders, and
 * Direction.filterVariants derives a copy with a new variant list via toBuilder. The similarity
 * checks walk from fare to direction to variant to segment point, comparing entries position by
 * position. Other helpers scan each direction's additional information for particular rules, or
 * look up bonus points for the session's bonus level.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import androidx.annotation.Nullable;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.beans.FlightsAdditionalInformation;
import com.evtetec.android.main.beans.TimeIntervalData;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.data.SegmentData;
import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

@AutoValue
public abstract class FareData implements Serializable {

    /**
     * Returned by getBonusPointsForUser when bonusByLevel is empty or has no entry for the
     * session's level.
     */
    public static final int NO_BONUS_POINTS = 0;

    /**
     * Each constant carries a string resource id for its label, exposed through getText.
     */
    public enum Type {

        DIRECT_ONLY(R.string.label_direct),
        WITH_TRANSFERS(R.string.label_with_transfers);

        private int text;

        Type(int resId) {
            text = resId;
        }


        public int getText() {
            return text;
        }
    }

    /**
     * Sorts by price ascending and breaks ties by parsing both ids as int, so every id must be a
     * decimal integer or a NumberFormatException is thrown. Example: two fares priced 500 with ids
     * "12" and "7" order as 7 before 12, whereas plain string comparison would put "12" first.
     */
    public static final Comparator<FareData> MinPriceComparator = new Comparator<FareData>() {
        @Override
        public int compare(FareData fare, FareData otherFare) {
            int compareResult = Long.valueOf(fare.price()).compareTo(otherFare.price());
            if (compareResult == 0) {
                return Integer.valueOf(fare.id()).compareTo(Integer.valueOf(otherFare.id()));
            }
            return compareResult;
        }
    };

    public abstract String id();

    @Nullable
    public abstract ArrayList<Direction> directions();

    public abstract Type type();

    public abstract long price();

    public abstract TravelClass travelClass();

    public abstract FilterData filterData();

    public abstract boolean isHub();

    public abstract String creditPaymentInfoJson();

    /**
     * Maps a bonus level to the points earned at that level.
     */
    public abstract HashMap<Integer, Integer> bonusByLevel();

    public abstract boolean isMultiticket();

    @Nullable()
    public abstract HashSet<CodeNameData> airCompaniesInFlights();

    @Nullable
    public abstract ArrayList<CodeNameData> airCompanyList();

    public abstract double priceEurForAnalytic();

    private static final long serialVersionUID = -7000145380392701059L;

    /**
     * Requires equal types and equal air-company sets, or both sets null, then compares directions
     * at each index present in both fares. Indexes past the end of otherFare's list are skipped,
     * so a two-direction fare whose first direction matches a one-direction fare counts as
     * similar.
     */
    public final boolean isSimilarWithFare(FareData otherFare) {
        if (type() != otherFare.type()) {
            return false;
        }
        // HashSet.equals ignores element order, so only set membership matters.
        if (airCompaniesInFlights() == null ? otherFare.airCompaniesInFlights() != null
                : !airCompaniesInFlights().equals(otherFare.airCompaniesInFlights())) {
            return false;
        }
        int directionsCount = directions().size();
        for (int i = 0; i < directionsCount; i++) {
            if (i < otherFare.directions().size()) {
                if (!directions().get(i).isSimilarWithDirection(otherFare.directions().get(i))) {
                    return false;
                }
            }

        }
        return true;
    }

    public final boolean containMiddleNameRule() {
        // Returns on the first direction whose known additional information contains the
        // middle-name rule. The size check skips directions with an empty set.
        for (Direction direction : directions()) {
            if (direction.allKnownAdditionalInformationFromVariants().size() > 0) {
                if (FlightsAdditionalInformation.isContainsMiddleNameRule(direction.allKnownAdditionalInformationFromVariants())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Either an issue-city rule or an issue-document rule in any direction makes this true; the
     * city rule is tested first.
     */
    public final boolean containIssuedRules() {
        for (Direction direction : directions()) {
            if (direction.allKnownAdditionalInformationFromVariants().size() > 0) {
                if (FlightsAdditionalInformation.isContainsIssueCityRule(direction.allKnownAdditionalInformationFromVariants())) {
                    return true;
                }
                if (FlightsAdditionalInformation.isContainsIssueDocumentRule(direction.allKnownAdditionalInformationFromVariants())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isContainsPyton() {
        for (Direction direction : directions()) {
            if (direction.allKnownAdditionalInformationFromVariants().size() > 0) {
                if (FlightsAdditionalInformation.isContainsPytontRule(direction.allKnownAdditionalInformationFromVariants())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Example: with bonusByLevel {1=100, 2=250}, a session level of 2 returns 250, while level 3
     * falls through to NO_BONUS_POINTS (0).
     */
    public final int getBonusPointsForUser() {
        if (bonusByLevel().size() > 0) {
            int sessionBonusLevel = SessionManager.getBonusLevel();
            if (bonusByLevel().containsKey(sessionBonusLevel)) {
                return bonusByLevel().get(SessionManager.getBonusLevel());
            }
        }
        return FareData.NO_BONUS_POINTS;
    }

    /**
     * Decides from the first direction alone: a non-null platingCarrier there means true. It is
     * independent of the stored isMultiticket() flag, and it needs at least one direction,
     * otherwise get(0) throws IndexOutOfBoundsException.
     */
    public final boolean isMultiTicket() {
        return directions().get(0).platingCarrier() != null;
    }

    public static Builder builder() {
        return new AutoValue_FareData.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder setId(String value);

        public abstract Builder setDirections(@Nullable ArrayList<Direction> value);

        public abstract Builder setType(Type value);

        public abstract Builder setPrice(long value);

        public abstract Builder setTravelClass(TravelClass value);

        public abstract Builder setFilterData(FilterData value);

        public abstract Builder setIsHub(boolean value);

        public abstract Builder setCreditPaymentInfoJson(String value);

        public abstract Builder setBonusByLevel(HashMap<Integer, Integer> value);

        public abstract Builder setIsMultiticket(boolean value);

        public abstract Builder setAirCompaniesInFlights(HashSet<CodeNameData> value);

        public abstract Builder setAirCompanyList(ArrayList<CodeNameData> value);

        public abstract Builder setPriceEurForAnalytic(double value);

        public abstract FareData build();
    }

    abstract Builder toBuilder();

    @AutoValue
    public static abstract class Direction implements Serializable {

        public abstract ArrayList<Variant> variants();

        @Nullable
        public abstract HashSet<String> commonAdditionalInformationForAllLegs();

        @Nullable
        public abstract TreeSet<FlightsAdditionalInformation> allKnownAdditionalInformationFromVariants();

        public abstract boolean isUpsellSupported();

        @Nullable
        public abstract CodeNameData platingCarrier();

        /**
         * Integer index identifying the search direction this direction belongs to.
         */
        public abstract int searchDirectionIndex();

        private static final long serialVersionUID = 7010314771032579642L;

        public static Builder builder() {
            return new AutoValue_FareData_Direction.Builder();
        }

        @AutoValue.Builder
        public static abstract class Builder {

            public abstract Builder setVariants(ArrayList<Variant> value);

            public abstract Builder setCommonAdditionalInformationForAllLegs(HashSet<String> value);

            public abstract Builder setAllKnownAdditionalInformationFromVariants(TreeSet<FlightsAdditionalInformation> value);

            public abstract Builder setIsUpsellSupported(boolean value);

            public abstract Builder setPlatingCarrier(CodeNameData value);

            public abstract Builder setSearchDirectionIndex(int value);

            public abstract Direction build();
        }

        /**
         * Returns a new Direction with the same other fields and the given variants; the receiver
         * is left unchanged.
         */
        public Direction filterVariants(ArrayList<Variant> filteredVariants) {
            Builder builder = toBuilder();
            builder.setVariants(filteredVariants);
            return builder.build();
        }

        /**
         * Reads from the first variant's segment start point, so it needs at least one variant;
         * getArrivalAirport likewise uses that variant's end point.
         */
        public CodeNameData getDepartureAirport() {
            return variants().get(0).segment().startPoint().departureAirport();
        }

        public CodeNameData getArrivalAirport() {
            return variants().get(0).segment().endPoint().arrivalAirport();
        }

        abstract Builder toBuilder();

        /**
         * Plating carriers must both be null or be equal. Unlike the fare-level check, variant
         * counts must match exactly before the pairwise variant comparison runs.
         */
        public boolean isSimilarWithDirection(Direction otherDirection) {
            if (this.platingCarrier() == null) {
                if (otherDirection.platingCarrier() != null) {
                    return false;
                }
            } else if (!this.platingCarrier().equals(otherDirection.platingCarrier())) {
                return false;
            }

            if (variants().size() != otherDirection.variants().size()) {
                return false;
            }
            int variantsCount = variants().size();
            for (int i = 0; i < variantsCount; i++) {
                if (!variants().get(i).isSimilarWithVariant(otherDirection.variants().get(i))) {
                    return false;
                }
            }
            return true;

        }
    }

    @AutoValue
    public static abstract class Variant implements Serializable {

        public abstract String id();

        public abstract SegmentData segment();

        public abstract TimeIntervalData travelTime();

        private static final long serialVersionUID = 8227811452874124188L;

        public static Builder builder() {
            return new AutoValue_FareData_Variant.Builder();
        }

        /**
         * Baggage is taken from the segment's start point only.
         */
        public FlightsBaggageData getBaggageFromFirstRoute() {
            return segment().startPoint().baggage();
        }

        @AutoValue.Builder
        public static abstract class Builder {

            public abstract Builder setId(String value);

            public abstract Builder setSegment(SegmentData value);

            public abstract Builder setTravelTime(TimeIntervalData value);

            public abstract Variant build();
        }

        /**
         * Order is start, end, then transfers, so comparing two such lists index by index matches
         * starts with starts, ends with ends and transfers in order.
         */
        private ArrayList<SegmentData.SegmentPoint> getAllPointsToCheck() {
            ArrayList<SegmentData.SegmentPoint> pointsToCheck = new ArrayList<>();
            pointsToCheck.add(segment().startPoint());
            pointsToCheck.add(segment().endPoint());
            if (segment().transfers() != null) {
                pointsToCheck.addAll(segment().transfers());
            }
            return pointsToCheck;
        }

        /**
         * Private to Variant yet callable from Direction because both are nested in FareData.
         * Example: a direct variant (2 points) against a one-transfer variant (3 points) returns
         * false at the size check.
         */
        private boolean isSimilarWithVariant(Variant variant) {
            ArrayList<SegmentData.SegmentPoint> currentPoints = getAllPointsToCheck();
            ArrayList<SegmentData.SegmentPoint> otherPoints = variant.getAllPointsToCheck();

            if (currentPoints.size() != otherPoints.size()) {
                return false;
            }

            int pointsCount = currentPoints.size();
            for (int i = 0; i < pointsCount; i++) {
                if (!currentPoints.get(i).isSimilarToPoint(otherPoints.get(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    public static class FilterData implements Serializable {

        public FilterData() {
        }

        @SerializedName("Lowcost")
        private Boolean lowcost;

        @SerializedName("Baggage")
        private Boolean baggage;

        @SerializedName("Directions")
        private List<FilterDirection> directions = null;


        public Boolean getBaggage() {
            return baggage;
        }

        public Boolean getLowcost() {
            return lowcost;
        }

        public List<FilterDirection> getDirections() {
            return directions;
        }

    }

    /**
     * Per-direction filter values as read from JSON. Times and durations are kept as raw strings,
     * not parsed.
     */
    public static class FilterDirection implements Serializable {

        public FilterDirection() {
        }

        /**
         * Boxed so that a missing "BoardChange" key stays null instead of becoming 0.
         */
        @SerializedName("BoardChange")
        private Integer boardChange;

        @SerializedName("DepartureAirport")
        private String departureAirport;

        @SerializedName("ArrivalAirport")
        private String arrivalAirport;

        @SerializedName("DepartureTimes")
        private List<String> departureTimes = null;

        @SerializedName("ArrivalTimes")
        private List<String> arrivalTimes = null;

        @SerializedName("JourneyDurationMin")
        private String journeyDurationMin;

        @SerializedName("JourneyDurationMax")
        private String journeyDurationMax;

        public Integer getBoardChange() {
            return boardChange;
        }

        public String getDepartureAirport() {
            return departureAirport;
        }

        public String getArrivalAirport() {
            return arrivalAirport;
        }

        public List<String> getDepartureTimes() {
            return departureTimes;
        }

        public List<String> getArrivalTimes() {
            return arrivalTimes;
        }

        public String getJourneyDurationMin() {
            return journeyDurationMin;
        }

        public String getJourneyDurationMax() {
            return journeyDurationMax;
        }

    }
}
