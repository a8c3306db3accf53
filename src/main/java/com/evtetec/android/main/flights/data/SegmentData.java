/*
 * Declares the abstract value types that describe a flight segment: the segment itself with its
 * number, start and end points, transfers, fare family and check-in id, plus nested point, stop
 * and fare family types. Each type exposes only abstract accessors and an abstract Builder, and
 * its static builder() method hands out the concrete builder, so callers never name the
 * implementing classes. Inner objects are built first and then passed to the outer builder: stops
 * go into a point's builder, and points into a segment's. SegmentPoint adds two comparison helpers
 * that work only through its accessors.
 */
package com.evtetec.android.main.flights.data;

import com.evtetec.android.main.beans.TimeIntervalData;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsBaggageData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsPointData;

import java.io.Serializable;
import java.util.ArrayList;

import org.threeten.bp.LocalDateTime;

/**
 * Сегмент перелета
 */
public abstract class SegmentData implements Serializable {

    /**
     * Serialization version for the segment class; points and stops declare their own values.
     */
    private static final long serialVersionUID = 9208436586010416668L;

    // номер сегмента
    public abstract int number();

    // точка отправления
    public abstract SegmentPoint startPoint();

    // точка прибытия
    public abstract SegmentPoint endPoint();

    public abstract ArrayList<SegmentPoint> transfers();

    // fare family for segment
    public abstract SegmentData.FareFamily fareFamily();

    // данные для check in
    public abstract String idForCheckIn();

    /**
     * Each call returns a new, empty builder for the concrete segment class.
     */
    public static Builder builder() {
        return new AutoValue_SegmentData.Builder();
    }

    /**
     * Fare family attached to a segment, made of a name and a description, and created only
     * through its own builder.
     */
    public abstract static class FareFamily implements Serializable {

        public abstract String name();

        public abstract String description();

        public static Builder builder() {
            return new AutoValue_SegmentData_FareFamily.Builder();
        }

        public abstract static class Builder {
            public abstract Builder setName(String s);

            public abstract Builder setDescription(String s);

            public abstract FareFamily build();

        }

    }

    /**
     * Точка сегмента перелета
     */
    public static abstract class SegmentPoint implements Serializable {

        /**
         * Same number as the concrete point class declares for itself.
         */
        private static final long serialVersionUID = -9092544531933814144L;

        /**
         * Город вылета или прилета
         */
        public abstract String cityName();

        /**
         * Страна вылета или прилета
         */
        public abstract String countryName();

        /**
         * Аэропорт вылета
         */
        public abstract CodeNameData departureAirport();

        /**
         * Терминал вылета
         */
        public abstract String departureTerminal();

        /**
         * Аэропорт прилета
         */
        public abstract CodeNameData arrivalAirport();

        /**
         * Терминал прилета
         */
        public abstract String arrivalTerminal();

        /**
         * Дата и время вылета
         */
        public abstract LocalDateTime departureFromDateTime();

        /**
         * Дата и время прилета
         */
        public abstract LocalDateTime arrivalToDateTime();

        /**
         * Авиакомпания
         */
        public abstract CodeNameData flightAirCompany();

        public abstract String planeName(); // название самолета

        // Номер рейса
        public abstract String flightNumber();

        /**
         * Время стоянки
         */
        public abstract TimeIntervalData onEarthTimeInterval();

        /**
         * Время полета
         */
        public abstract TimeIntervalData flightTime();

        /**
         * Класс перелета
         */
        public abstract TravelClass travelClass();

        /**
         * Информация о багаже
         */
        public abstract FlightsBaggageData baggage();

        /**
         * Текущий перевозчик
         */
        public abstract String currentCarrierName();

        /**
         * Промежуточные остановки
         */
        public abstract ArrayList<SegmentStop> stops();

        /**
         * Returns true when the departure and arrival airports differ. Example: both null gives
         * false, and a null departure with a set arrival gives true. When the departure is set,
         * the result is the negation of CodeNameData's own equals.
         */
        public final boolean isDifferentAirports() {
            if (departureAirport() == null) {
                return arrivalAirport() != null;
            }
            return !departureAirport().equals(arrivalAirport());
        }

        // сравнение по городу, стране, времени вылета и прилета и номеру рейса
        public final boolean isSimilarToPoint(SegmentPoint dataGroupPoint) {
            // Throws NullPointerException when dataGroupPoint is null. Airports, terminals,
            // carrier, class, baggage and stops are ignored, so two points that differ only in
            // baggage still match. For the two times and the flight number, null on both sides
            // counts as a match.
            return cityName().equals(dataGroupPoint.cityName())
                    && countryName().equals(dataGroupPoint.countryName())
                    && (departureFromDateTime() == null ?
                    dataGroupPoint.departureFromDateTime() == null :
                    departureFromDateTime().equals(dataGroupPoint.departureFromDateTime()))
                    && (arrivalToDateTime() == null ?
                    dataGroupPoint.arrivalToDateTime() == null :
                    arrivalToDateTime().equals(dataGroupPoint.arrivalToDateTime()))
                    && (flightNumber() == null ? dataGroupPoint.flightNumber() == null :
                    flightNumber().equals(dataGroupPoint.flightNumber()));
        }

        /**
         * Returns a new empty builder; build() throws IllegalStateException unless cityName and
         * countryName were both set.
         */
        public static Builder builder() {
            return new AutoValue_SegmentData_SegmentPoint.Builder();
        }

        public static abstract class Builder {

            public abstract Builder setCityName(String cityName);

            public abstract Builder setCountryName(String countryName);

            public abstract Builder setDepartureAirport(CodeNameData departureAirport);

            public abstract Builder setDepartureTerminal(String departureTerminal);

            public abstract Builder setArrivalAirport(CodeNameData arrivalAirport);

            public abstract Builder setArrivalTerminal(String arrivalTerminal);

            public abstract Builder setDepartureFromDateTime(LocalDateTime departureFromDateTime);

            public abstract Builder setArrivalToDateTime(LocalDateTime arrivalToDateTime);

            public abstract Builder setFlightAirCompany(CodeNameData flightAirCompany);

            public abstract Builder setPlaneName(String planeName);

            public abstract Builder setFlightNumber(String flightNumber);

            public abstract Builder setOnEarthTimeInterval(TimeIntervalData onEarthTimeInterval);

            public abstract Builder setFlightTime(TimeIntervalData flightTime);

            public abstract Builder setTravelClass(TravelClass travelClass);

            public abstract Builder setBaggage(FlightsBaggageData baggage);

            public abstract Builder setCurrentCarrierName(String currentCarrierName);

            public abstract Builder setStops(ArrayList<SegmentStop> stops);

            /**
             * Throws IllegalStateException when cityName or countryName was never set.
             */
            public abstract SegmentPoint build();
        }
    }

    public static abstract class SegmentStop implements Serializable {

        private static final long serialVersionUID = -833963127299010902L;

        public abstract FlightsPointData flightsPoint();

        public abstract TimeIntervalData duration();

        /**
         * Both flightsPoint and duration must be set before build(), and neither setter accepts
         * null.
         */
        public static Builder builder() {
            return new AutoValue_SegmentData_SegmentStop.Builder();
        }

        public abstract static class Builder {

            public abstract Builder setFlightsPoint(FlightsPointData flightsPoint);

            public abstract Builder setDuration(TimeIntervalData duration);

            public abstract SegmentStop build();
        }

    }

    /**
     * Builder for the segment; its start and end points, transfers and fare family are passed in
     * already built.
     */
    public abstract static class Builder {
        public abstract Builder setNumber(int number);

        public abstract Builder setStartPoint(SegmentPoint startPoint);

        public abstract Builder setEndPoint(SegmentPoint endPoint);

        public abstract Builder setTransfers(ArrayList<SegmentPoint> transfers);

        public abstract Builder setFareFamily(FareFamily fareFamily);

        public abstract Builder setIdForCheckIn(String idForCheckIn);

        public abstract SegmentData build();
    }

}
