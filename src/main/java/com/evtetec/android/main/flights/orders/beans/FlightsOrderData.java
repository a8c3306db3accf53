/*
 * Holds one flight order as a tree of immutable values: the order lists carriers, each carrier
 * lists its segments, tickets, extra information and fare rules, and each ticket carries its
 * passenger, receipt and exchange requests. Every type is built through its builder() and
 * implements Serializable. The order-level methods walk airCompanies() to answer per-ticket
 * questions: which segments apply to a ticket, which receipt belongs to an id, and whether any
 * carrier's fare rules rule out a refund. Enums map order status, cancel reason and manual-mode
 * tag to string resource ids for display.
 */
package com.evtetec.android.main.flights.orders.beans;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.account.beans.Gender;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.beans.PassportBean;
import com.evtetec.android.main.account.beans.PassportType;
import com.evtetec.android.main.account.orders.utils.PaymentMethod;
import com.evtetec.android.main.additionalServices.beans.FlightsOrderAdditionalServicesData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.beans.AgeType;
import com.evtetec.android.main.beans.FlightsAdditionalInformation;
import com.evtetec.android.main.beans.PaySystemTag;
import com.evtetec.android.main.beans.PhoneBean;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.beans.ProcessingVariantRaw;
import com.evtetec.android.main.beans.PromoCodeGroupType;
import com.evtetec.android.main.beans.TimeIntervalData;
import com.evtetec.android.main.beans.status.PromoCodeStatus;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsBaggageData;
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;
import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * AutoValue generates the concrete AutoValue_FlightsOrderData subclass with fields, equals,
 * hashCode and toString. It stores each ArrayList and HashMap reference as given, so changing such
 * a list after build() changes what the built value returns and how it compares.
 */
@AutoValue
public abstract class FlightsOrderData implements Serializable {

    /**
     * Java serialization checks this value against the one recorded in the stream for this class,
     * so changing it makes instances written under the old value fail with InvalidClassException
     * when read back; each nested class's own serialVersionUID below works the same way for that
     * class.
     */
    private static final long serialVersionUID = -6429011168602506334L;

    /**
     * Baggage allowance tied to a place in the trip by three ints: direction, the search direction
     * index and the part index within that direction. A consumer matches an entry to a leg by
     * those three numbers.
     */
    @AutoValue
    public abstract static class TripBaggage implements Serializable {
        private static final long serialVersionUID = -6787773047425448185L;
        public abstract int direction();

        public abstract int searchDirectionIndex();

        public abstract int searchDirectionPartIndex();

        public abstract FlightsBaggageData baggage();

        /**
         * Nothing is preset, so build() throws IllegalStateException unless all four properties
         * were set; AutoValue treats primitive ints as required too.
         */
        public static Builder builder() {
            return new AutoValue_FlightsOrderData_TripBaggage.Builder();
        }

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder setDirection(int value);

            public abstract Builder setSearchDirectionIndex(int value);

            public abstract Builder setSearchDirectionPartIndex(int value);

            public abstract Builder setBaggage(FlightsBaggageData value);

            public abstract TripBaggage build();
        }
    }

    /**
     * An exchange whose payment has gone through, kept only as an id and the payment moment. A
     * Ticket holds at most one of these, beside at most one waiting request and a list of
     * completed ones.
     */
    @AutoValue
    public abstract static class PaidExchangeRequest implements Serializable {
        private static final long serialVersionUID = -5819576218935189308L;
        public abstract String id();

        public abstract LocalDateTime paymentDateTime();

        public static Builder builder() {
            return new AutoValue_FlightsOrderData_PaidExchangeRequest.Builder();
        }

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder setId(String value);

            public abstract Builder setPaymentDateTime(LocalDateTime value);

            public abstract PaidExchangeRequest build();
        }
    }

    /**
     * An exchange still awaiting payment: the invoice to pay, an amount as a long with its
     * Currency, the deadline timeLimitDateTime and the creation time. The pay-system tag is kept
     * only as a raw String here, while CartState keeps both a raw and a parsed PaySystemTag.
     */
    @AutoValue
    public abstract static class WaitingForPaymentExchangeRequest implements Serializable {
        private static final long serialVersionUID = 5661170177740525629L;
        public abstract String id();

        public abstract LocalDateTime timeLimitDateTime();

        public abstract String invoiceNumber();

        public abstract long amount();

        public abstract Currency currency();

        public abstract String paySystemTag();

        public abstract LocalDateTime createDateTime();

        public static Builder builder() {
            return new AutoValue_FlightsOrderData_WaitingForPaymentExchangeRequest.Builder();
        }

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder setId(String value);

            public abstract Builder setTimeLimitDateTime(LocalDateTime value);

            public abstract Builder setInvoiceNumber(String value);

            public abstract Builder setAmount(long value);

            public abstract Builder setCurrency(Currency value);

            public abstract Builder setPaySystemTag(String value);

            public abstract Builder setCreateDateTime(LocalDateTime value);

            public abstract WaitingForPaymentExchangeRequest build();
        }
    }

    /**
     * A completed exchange carries its own segment list and the new ticket number.
     * Ticket.getActualTicketNumber and getCurrentSegmentsForTicket read only the last element of a
     * ticket's list of these, so the list's order decides which exchange counts as current.
     */
    @AutoValue
    public abstract static class SuccessExchangeRequest implements Serializable {
        private static final long serialVersionUID = -3620066942143859449L;
        public abstract String id();

        public abstract ArrayList<Segment> segments();

        public abstract String ticketNumber();

        public abstract LocalDateTime paymentDateTime();

        public static Builder builder() {
            return new AutoValue_FlightsOrderData_SuccessExchangeRequest.Builder();
        }

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder setId(String value);

            public abstract Builder setSegments(ArrayList<Segment> value);

            public abstract Builder setTicketNumber(String value);

            public abstract Builder setPaymentDateTime(LocalDateTime value);

            public abstract SuccessExchangeRequest build();
        }
    }

    /**
     * One flight within a segment: airports with terminals, departure and arrival times, flight
     * number, the company code and name plus a separate current carrier name, travel class,
     * baggage, plane and intermediate stops. Segment uses this type for its start point, its end
     * point and each transfer.
     */
    @AutoValue
    public abstract static class SegmentPoint implements Serializable {
        private static final long serialVersionUID = -9092544531933814144L;

        public abstract String id();

        public abstract CodeNameData departureAirport();

        public abstract LocalDateTime departureFromDateTime();

        public abstract String departureTerminal();

        public abstract CodeNameData arrivalAirport();

        public abstract LocalDateTime arrivalToDateTime();

        public abstract String arrivalTerminal();

        public abstract String flightNumber();

        public abstract String flightAirCompanyCode();

        public abstract String flightAirCompanyName();

        public abstract String currentCarrierName();

        public abstract TimeIntervalData flightTime();

        public abstract TimeIntervalData onEarthTimeInterval();

        public abstract TravelClass travelClass();

        public abstract FlightsBaggageData baggage();

        public abstract String cityName();

        public abstract String countryName();

        public abstract String planeName();

        public abstract ArrayList<SegmentStop> stops();

        public static Builder builder() {
            return new AutoValue_FlightsOrderData_SegmentPoint.Builder();
        }

        /**
         * Compares the two airports through CodeNameData.equals, so the result depends on how that
         * class defines equality. True when they don't compare equal. A null departureAirport
         * throws NullPointerException.
         */
        public boolean isDifferentAirports() {
            return !departureAirport().equals(arrivalAirport());
        }

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder setId(String value);

            public abstract Builder setDepartureAirport(CodeNameData value);

            public abstract Builder setDepartureFromDateTime(LocalDateTime value);

            public abstract Builder setDepartureTerminal(String value);

            public abstract Builder setArrivalAirport(CodeNameData value);

            public abstract Builder setArrivalToDateTime(LocalDateTime value);

            public abstract Builder setArrivalTerminal(String value);

            public abstract Builder setFlightNumber(String value);

            public abstract Builder setFlightAirCompanyCode(String value);

            public abstract Builder setFlightAirCompanyName(String value);

            public abstract Builder setCurrentCarrierName(String value);

            public abstract Builder setFlightTime(TimeIntervalData value);

            public abstract Builder setOnEarthTimeInterval(TimeIntervalData value);

            public abstract Builder setTravelClass(TravelClass value);

            public abstract Builder setBaggage(FlightsBaggageData value);

            public abstract Builder setCityName(String value);

            public abstract Builder setCountryName(String value);

            public abstract Builder setPlaneName(String value);

            public abstract Builder setStops(ArrayList<SegmentStop> value);

            public abstract SegmentPoint build();
        }
    }

    /**
     * An intermediate stop kept only as city and country names, with no airport code or times;
     * SegmentPoint lists these in stops().
     */
    @AutoValue
    public abstract static class SegmentStop implements Serializable {
        private static final long serialVersionUID = 9082326320239221084L;
        public abstract String cityName();

        public abstract String countryName();

        public static Builder builder() {
            return new AutoValue_FlightsOrderData_SegmentStop.Builder();
        }

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder setCityName(String value);

            public abstract Builder setCountryName(String value);

            public abstract SegmentStop build();
        }
    }

    /**
     * A numbered part of the trip with a start point, an end point and a list of further points in
     * transfers, all SegmentPoint values.
     */
    @AutoValue
    public abstract static class Segment implements Serializable {
        private static final long serialVersionUID = 7861092137632642818L;

        public abstract int number();

        public abstract SegmentPoint startPoint();

        public abstract SegmentPoint endPoint();

        public abstract ArrayList<SegmentPoint> transfers();

        public static Builder builder() {
            return new AutoValue_FlightsOrderData_Segment.Builder();
        }

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder setNumber(int value);

            public abstract Builder setStartPoint(SegmentPoint value);

            public abstract Builder setEndPoint(SegmentPoint value);

            public abstract Builder setTransfers(ArrayList<SegmentPoint> value);

            public abstract Segment build();
        }
    }

    /**
     * Passenger details as stored on a ticket. Ticket.passenger() still returns this type, and the
     * two methods below convert it to the account and insurance beans.
     */
    @Deprecated
    @AutoValue
    public abstract static class Passenger implements Serializable {

        private static final long serialVersionUID = 780873868174515357L;

        public abstract int fullYears();

        public abstract LocalDate birthday();

        public abstract String firstName();

        public abstract String lastName();

        public abstract String middleName();

        public abstract Gender gender();

        public abstract PassportType passportType();

        public abstract String passportNumber();

        public abstract String passportNationality();

        public abstract AgeType ageType();

        /**
         * Builds a fresh mutable PassengerBean on each call from names, birthday and age type, and
         * attaches a new PassportBean holding the passport number and the nationality as its
         * country. Gender, passport type and fullYears are not copied to the bean.
         */
        public final PassengerBean getPassengerBean() {
            PassengerBean bean = new PassengerBean();
            bean.setFirstName(firstName());
            bean.setLastName(lastName());
            bean.setMiddleName(middleName());
            bean.setBirthDayFromOrderAkaJava8(birthday());
            PassportBean passportBean = new PassportBean();
            passportBean.setNumber(passportNumber());
            passportBean.setCountry(passportNationality());
            bean.setCurrentPassport(passportBean);
            bean.setAgeType(ageType());
            return bean;
        }

        /**
         * Formats the birthday with the yyyy_dash_MM_dash_dd pattern and appends "T00:00", so the
         * holder gets a date-time string set to midnight of that day. It also builds a PhoneBean
         * from phoneData, so a null phoneData throws NullPointerException. If the numeric code is
         * a String, Integer.valueOf throws NumberFormatException when it isn't a decimal integer.
         */
        public final InsurancePolicyHolder getOldInsurancePolicyHolder(PhoneData phoneData){
            String birthDay = TimeAkaJava8.formatToString(birthday(), TimeAkaJava8.Format.yyyy_dash_MM_dash_dd)+"T00:00";
            return new InsurancePolicyHolder(
                    firstName(), lastName(), birthDay, passportNumber(), passportNationality(),
                    new PhoneBean(phoneData.countryCode(), Integer.valueOf(phoneData.numericCode()), phoneData.number())
            );
        }

        public static Builder builder() {
            // middleName is preset to an empty string, so a passenger without a middle name builds
            // without calling setMiddleName; a later setMiddleName call replaces the preset.
            return new AutoValue_FlightsOrderData_Passenger.Builder().setMiddleName("");
        }

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder setFullYears(int value);

            public abstract Builder setBirthday(LocalDate value);

            public abstract Builder setFirstName(String value);

            public abstract Builder setLastName(String value);

            public abstract Builder setMiddleName(String value);

            public abstract Builder setGender(Gender value);

            public abstract Builder setPassportType(PassportType value);

            public abstract Builder setPassportNumber(String value);

            public abstract Builder setPassportNationality(String value);

            public abstract Builder setAgeType(AgeType value);

            public abstract Passenger build();
        }
    }

    /**
     * One passenger's ticket on one carrier. Exchange state is split into a list of completed
     * exchanges plus single waiting and paid requests, and the number currently valid comes from
     * getActualTicketNumber rather than number().
     */
    @AutoValue
    public abstract static class Ticket implements Serializable {
        private static final long serialVersionUID = 1852988616748092006L;
        public abstract String id();

        public abstract int startPosition();

        public abstract String number();

        public abstract Passenger passenger();

        public abstract ArrayList<SuccessExchangeRequest> successExchangeRequests();

        public abstract LocalDate successRefundDate();

        public abstract WaitingForPaymentExchangeRequest waitingForPaymentExchangeRequest();

        public abstract PaidExchangeRequest paidExchangeRequest();

        public abstract TicketReceipt receipt();

        public static Builder builder() {
            return new AutoValue_FlightsOrderData_Ticket.Builder();
        }

        /**
         * Returns the ticket number of the last successful exchange, or the original number if
         * there is none. This assumes the list is in chronological order. An empty list is
         * treated the same as no exchange.
         */
        public String getActualTicketNumber() {
            // Example: a ticket numbered A with completed exchanges giving B and then C returns C;
            // with no exchanges it returns A.
            return successExchangeRequests() != null && !successExchangeRequests().isEmpty()
                    ? successExchangeRequests().get(successExchangeRequests().size() - 1).ticketNumber()
                    : number();
        }

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder setId(String value);

            public abstract Builder setStartPosition(int value);

            public abstract Builder setNumber(String value);

            public abstract Builder setPassenger(Passenger value);

            public abstract Builder setSuccessExchangeRequests(ArrayList<SuccessExchangeRequest> value);

            public abstract Builder setSuccessRefundDate(LocalDate value);

            public abstract Builder setWaitingForPaymentExchangeRequest(WaitingForPaymentExchangeRequest value);

            public abstract Builder setPaidExchangeRequest(PaidExchangeRequest value);

            public abstract Builder setReceipt(TicketReceipt value);

            public abstract Ticket build();
        }
    }

    /**
     * Receipt data for one ticket. Fare, taxes, total with margins and currency are all kept as
     * strings, and agentFee is the one numeric amount. The trips list carries one entry per flight
     * line.
     */
    @AutoValue
    public abstract static class TicketReceipt implements Serializable {

        private static final long serialVersionUID = -5649048451678210007L;
        public abstract String agencyName();

        public abstract String agencyIATANum();

        public abstract LocalDateTime ticketIssueDate();

        public abstract String reservationNumber();

        public abstract String vendorReservationNumber();

        public abstract String ticketNumber();

        public abstract String passengerName();

        public abstract String fareCalc();

        public abstract String fare();

        public abstract String taxes();

        public abstract String totalAmountWithMargins();

        public abstract String currency();

        public abstract ArrayList<TicketReceiptTrip> tripsList();

        public abstract String endorsement();

        public abstract float agentFee();

        public static Builder builder() {
            // agentFee is preset to 0, so a receipt without an agent fee still builds; every other
            // property must be set before build().
            return new AutoValue_FlightsOrderData_TicketReceipt.Builder().setAgentFee(0F);
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setAgencyName(String value);

            public abstract Builder setAgencyIATANum(String value);

            public abstract Builder setTicketIssueDate(LocalDateTime value);

            public abstract Builder setReservationNumber(String value);

            public abstract Builder setVendorReservationNumber(String value);

            public abstract Builder setTicketNumber(String value);

            public abstract Builder setPassengerName(String value);

            public abstract Builder setFareCalc(String value);

            public abstract Builder setFare(String value);

            public abstract Builder setTaxes(String value);

            public abstract Builder setTotalAmountWithMargins(String value);

            public abstract Builder setCurrency(String value);

            public abstract Builder setTripsList(ArrayList<TicketReceiptTrip> value);

            public abstract Builder setEndorsement(String value);

            public abstract Builder setAgentFee(float value);

            public abstract TicketReceipt build();
        }
    }

    /**
     * One flight line on a receipt: airline, endpoints, dates, flight number, and class, baggage,
     * fare basis and status as plain strings. notValidBefore and notValidAfter bound the line's
     * validity window.
     */
    @AutoValue
    public abstract static class TicketReceiptTrip implements Serializable {
        private static final long serialVersionUID = -3380216084250717130L;

        public abstract String airline();

        public abstract TicketReceiptPoint startPoint();

        public abstract TicketReceiptPoint endPoint();

        public abstract LocalDateTime startDate();

        public abstract LocalDateTime endDate();

        public abstract String flightNumber();

        public abstract String travelClass();

        public abstract String baggage();

        public abstract String fareBasis();

        public abstract String status();

        public abstract LocalDateTime notValidBefore();

        public abstract LocalDateTime notValidAfter();

        /**
         * Joins airline and flight number with one space, so airline "XX" and number "123" give
         * "XX 123". Returns null if either part is null, never a half-filled string.
         */
        public String getAirlineAndNumber() {
            return airline() != null && flightNumber() != null ? airline() + " " + flightNumber() : null;
        }

        /**
         * Static so it can describe either endpoint. For airport name "Central", code "ABC" and
         * city "Town" it returns "Central(ABC), Town", with no space before the parenthesis. It
         * returns null when the point or any of those three fields is null. The terminal is never
         * included.
         */
        public static String getPointFullDescription(TicketReceiptPoint point) {
            return point != null && point.airportName() != null && point.airportCode() != null && point.cityName() != null
                    ? point.airportName() + "(" + point.airportCode() + "), " + point.cityName()
                    : null;
        }

        public static Builder builder() {
            return new AutoValue_FlightsOrderData_TicketReceiptTrip.Builder();

        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setAirline(String value);

            public abstract Builder setStartPoint(TicketReceiptPoint value);

            public abstract Builder setEndPoint(TicketReceiptPoint value);

            public abstract Builder setStartDate(LocalDateTime value);

            public abstract Builder setEndDate(LocalDateTime value);

            public abstract Builder setFlightNumber(String value);

            public abstract Builder setTravelClass(String value);

            public abstract Builder setBaggage(String value);

            public abstract Builder setFareBasis(String value);

            public abstract Builder setStatus(String value);

            public abstract Builder setNotValidBefore(LocalDateTime value);

            public abstract Builder setNotValidAfter(LocalDateTime value);

            public abstract TicketReceiptTrip build();
        }
    }

    /**
     * Airport details for one receipt endpoint. getPointFullDescription uses the name, code and
     * city; the terminal field is kept but not part of that text.
     */
    @AutoValue
    public abstract static class TicketReceiptPoint implements Serializable {
        private static final long serialVersionUID = -9092544531933814144L;

        public abstract String airportName();

        public abstract String airportCode();

        public abstract String cityName();

        public abstract String terminal();

        public static Builder builder() {
            return new AutoValue_FlightsOrderData_TicketReceiptPoint.Builder();
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setAirportName(String value);

            public abstract Builder setAirportCode(String value);

            public abstract Builder setCityName(String value);

            public abstract Builder setTerminal(String value);

            public abstract TicketReceiptPoint build();
        }
    }

    /**
     * Everything sold on one carrier: its segments, the tickets for them, additional information
     * and fare rules by direction. getCurrentSegmentsForTicket finds a ticket's segments through
     * the carrier whose tickets list holds it, and isRefundUnavailable scans the fareRules of each
     * carrier.
     */
    @AutoValue
    public abstract static class AirCompany implements Serializable {
        private static final long serialVersionUID = -3736778002399171550L;

        public abstract String code();

        public abstract String name();

        public abstract ArrayList<Segment> segments();

        public abstract ArrayList<Ticket> tickets();

        public abstract ArrayList<FlightsAdditionalInformation> additionalInformation();

        public abstract ArrayList<FareRulesDirectionBean> fareRules();

        public static Builder builder() {
            return new AutoValue_FlightsOrderData_AirCompany.Builder();
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setCode(String value);

            public abstract Builder setName(String value);

            public abstract Builder setSegments(ArrayList<Segment> value);

            public abstract Builder setTickets(ArrayList<Ticket> value);

            public abstract Builder setAdditionalInformation(ArrayList<FlightsAdditionalInformation> value);

            public abstract Builder setFareRules(ArrayList<FareRulesDirectionBean> value);

            public abstract AirCompany build();
        }
    }

    /**
     * An applied promo code with both an int amount in a Currency and a percent kept as a string,
     * flags canBeDiscard and disabled, and separate lists of warning and error statuses.
     */
    @AutoValue
    public abstract static class PromoCodeData implements Serializable {
        private static final long serialVersionUID = 9082326320239221084L;
        public abstract String id();

        public abstract PromoCodeGroupType group();

        public abstract String promoCode();

        public abstract Currency currency();

        public abstract int amount();

        public abstract String percent();

        public abstract boolean canBeDiscard();

        public abstract ArrayList<PromoCodeStatus> warnings();

        public abstract ArrayList<PromoCodeStatus> errors();

        public abstract boolean disabled();

        public static Builder builder() {
            // disabled is preset to false, so only codes explicitly marked disabled carry true;
            // all other properties must be set before build().
            return new AutoValue_FlightsOrderData_PromoCodeData.Builder().setDisabled(false);
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setId(String value);

            public abstract Builder setGroup(PromoCodeGroupType value);

            public abstract Builder setPromoCode(String value);

            public abstract Builder setCurrency(Currency value);

            public abstract Builder setAmount(int value);

            public abstract Builder setPercent(String value);

            public abstract Builder setCanBeDiscard(boolean value);

            public abstract Builder setWarnings(ArrayList<PromoCodeStatus> value);

            public abstract Builder setErrors(ArrayList<PromoCodeStatus> value);

            public abstract Builder setDisabled(boolean value);

            public abstract PromoCodeData build();
        }
    }

    /**
     * Cart and payment state of the order: status, price as a double, cancellation time and
     * reason, payment account and cart ids, payment deadline, creation time, payment method,
     * invoice and currency. The pay-system tag is held both as the raw string and as a
     * PaySystemTag, and the manual-mode reason as a ManualModeTag.
     */
    @AutoValue
    public abstract static class CartState implements Serializable {
        private static final long serialVersionUID = 2389246440004077722L;
        public abstract FlightsOrderStatus status();

        public abstract double price();

        public abstract LocalDateTime cancelDateTime();

        public abstract CancelReason cancelReason();

        public abstract String paymentAccountId();

        public abstract String cartId();

        /**
         * A boxed Boolean, unlike the primitive flags elsewhere in this file, so callers that
         * unbox it should expect an object rather than a primitive.
         */
        public abstract Boolean isMultiTicket();

        public abstract LocalDateTime timeLimit();

        public abstract LocalDateTime createdDateTime();

        public abstract String cartNumber();

        public abstract PaymentMethod paymentMethod();

        public abstract String invoiceNumber();

        public abstract Currency currency();

        public abstract String paySystemTagRaw();

        public abstract PaySystemTag paySystemTag();

        public abstract ManualModeTag manualModeTag();

        public static Builder builder() {
            return new AutoValue_FlightsOrderData_CartState.Builder();
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setStatus(FlightsOrderStatus value);

            public abstract Builder setPrice(double value);

            public abstract Builder setCancelDateTime(LocalDateTime value);

            public abstract Builder setCancelReason(CancelReason value);

            public abstract Builder setPaymentAccountId(String value);

            public abstract Builder setCartId(String value);

            public abstract Builder setIsMultiTicket(Boolean value);

            public abstract Builder setTimeLimit(LocalDateTime value);

            public abstract Builder setCreatedDateTime(LocalDateTime value);

            public abstract Builder setCartNumber(String value);

            public abstract Builder setPaymentMethod(PaymentMethod value);

            public abstract Builder setInvoiceNumber(String value);

            public abstract Builder setCurrency(Currency value);

            public abstract Builder setPaySystemTagRaw(String value);

            public abstract Builder setPaySystemTag(PaySystemTag value);

            public abstract Builder setManualModeTag(ManualModeTag value);

            public abstract CartState build();
        }
    }

    /**
     * Each status carries a string resource id for display. Several statuses share a text:
     * InProgress, Returning and ManualMode all show the in-process text, WaitingForPayment and
     * PendingForMoneyGuaranted both show the payment-expected text, and Failed reuses the
     * server-error message. The displayed text alone therefore cannot tell these statuses apart;
     * compare the enum values instead.
     */
    public enum FlightsOrderStatus {
        InProgress(R.string.text_order_status_in_process),
        Completed(R.string.text_order_status_completed),
        Returning(R.string.text_order_status_in_process),
        ManualMode(R.string.text_order_status_in_process),
        WaitingForPayment(R.string.text_order_status_payment_expected),
        PendingForMoneyGuaranted(R.string.text_order_status_payment_expected),
        Failed(R.string.message_error_server),
        Canceled(R.string.text_order_status_cancelled);

        /**
         * An R.string resource id, resolved to text by whoever displays the status; it is not the
         * text itself.
         */
        private final int message;

        FlightsOrderStatus(int message) {
            this.message = message;
        }

        public int getMessage() {
            return message;
        }
    }

    /**
     * Cancellation reasons held in CartState.cancelReason, each mapped to its own text resource,
     * with CancelByAK mapped to text_order_cancel_reason_by_aircompany.
     */
    public enum CancelReason {
        CancelByClient(R.string.text_order_cancel_reason_by_client),
        CancelByAK(R.string.text_order_cancel_reason_by_aircompany),
        CancelExpired(R.string.text_order_cancel_reason_expired);

        private final int message;

        CancelReason(int message) {
            this.message = message;
        }

        public final int getMessage(){
            return message;
        }
    }

    /**
     * Held in CartState.manualModeTag. Each value maps to its own text_order_manual_mode_message
     * resource, with Other as the general message.
     */
    public enum ManualModeTag {
        Other(R.string.text_order_manual_mode_message_other),
        CheckFraud(R.string.text_order_manual_mode_message_fraud),
        CodeShare(R.string.text_order_manual_mode_message_share);

        private final int message;

        ManualModeTag(int message) {
            this.message = message;
        }

        public int getMessage() {
            return message;
        }
    }

    /**
     * Transaction data for analytics: revenue is held both as a double and as an int, next to the
     * transaction id, payment method, discount id and transaction status as strings.
     */
    @AutoValue
    public abstract static class FlightsAnalyticData implements Serializable {
        private static final long serialVersionUID = 6617528843215539605L;
        public abstract String transactionId();

        public abstract double transactionRevenue();

        public abstract int transactionRevenueNumeric();

        public abstract String paymentMethod();

        public abstract String discountId();

        public abstract String transactionStatus();

        public static Builder builder() {
            // Both revenue fields are preset to zero, so a transaction without revenue still
            // builds; the four string properties must still be set before build().
            return new AutoValue_FlightsOrderData_FlightsAnalyticData.Builder()
                    .setTransactionRevenue(0D)
                    .setTransactionRevenueNumeric(0);
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setTransactionId(String value);

            public abstract Builder setTransactionRevenue(double value);

            public abstract Builder setTransactionRevenueNumeric(int value);

            public abstract Builder setPaymentMethod(String value);

            public abstract Builder setDiscountId(String value);

            public abstract Builder setTransactionStatus(String value);

            public abstract FlightsAnalyticData build();
        }
    }

    public abstract String id();

    public abstract String number();

    /**
     * Order content split by carrier. getCurrentSegmentsForTicket and getTicketReceiptByTicketId
     * iterate this list and each carrier's tickets in list order, so the first carrier holding a
     * ticket id wins.
     */
    public abstract ArrayList<AirCompany> airCompanies();

    public abstract ArrayList<PromoCodeData> promoCodes();

    public abstract String email();

    public abstract PhoneData phone();

    public abstract FlightsOrderAdditionalServicesData additionalServices();

    public abstract FlightsAnalyticData analytic();

    public abstract CartState cartState();

    /**
     * Pricing variants grouped by ProcessingVariantRaw key. As a HashMap it keeps no key order, so
     * callers that show the variants must order the keys themselves.
     */
    public abstract HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> processingVariants();

    public abstract ArrayList<TripBaggage> tripsBaggage();

    /**
     * An exchanged ticket's segments come from its last successful exchange. Otherwise they are
     * the segments of the carrier whose ticket list contains a ticket with the same id. If no
     * carrier holds that id, a RuntimeException is thrown, so callers must pass a ticket that
     * belongs to this order. An empty exchange list counts as no exchange.
     */
    public final ArrayList<Segment> getCurrentSegmentsForTicket(Ticket ticket) {
        if (ticket.successExchangeRequests() != null && !ticket.successExchangeRequests().isEmpty()) {
            return ticket.successExchangeRequests().get(ticket.successExchangeRequests().size() - 1).segments();
        }
        // Tickets are matched by id through String.equals, not by object identity, so a separately
        // built copy of a ticket still finds its carrier.
        for (AirCompany company : airCompanies()) {
            for (Ticket comTicket : company.tickets()) {
                if (comTicket.id().equals(ticket.id())) {
                    return company.segments();
                }
            }
        }
        // Also reached when airCompanies is empty. The message is fixed and carries no ticket id.
        throw new RuntimeException("Ошибка парсинга");
    }

    public static Builder builder() {
        return new AutoValue_FlightsOrderData.Builder();
    }

    /**
     * Returns the receipt of the first ticket, in carrier and ticket order, whose id equals
     * ticketId. When nothing matches it returns null instead of throwing, which is the opposite of
     * getCurrentSegmentsForTicket. A null ticketId matches no ticket and also gives null, so
     * callers must handle a null result.
     */
    public final TicketReceipt getTicketReceiptByTicketId(String ticketId) {
        for (AirCompany airCompany : airCompanies()) {
            for (Ticket ticket : airCompany.tickets()) {
                if (ticket.id().equals(ticketId)) {
                    return ticket.receipt();
                }
            }
        }
        return null;
    }

    /**
     * Stops at the first fare-rules entry on any carrier whose header is present and reports
     * isRBD() false, and returns true. Entries without a header are skipped. No carriers, empty or
     * null rule lists, or only headers with isRBD() true give false. Example: carrier one has two
     * headers with isRBD() true and carrier two has one with false, so the scan returns true at
     * carrier two.
     */
    public boolean isRefundUnavailable() {
        for (AirCompany airCompany : airCompanies()) {
            List<FareRulesDirectionBean> fareRules = airCompany.fareRules();
            if (fareRules != null && fareRules.size() > 0) {
                for (FareRulesDirectionBean fareRulesBean : fareRules) {
                    if (fareRulesBean.getHeader() != null && !fareRulesBean.getHeader().isRBD())
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * builder() presets nothing at order level, so build() throws IllegalStateException unless
     * every property of the order was set.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setId(String value);

        public abstract Builder setNumber(String value);

        public abstract Builder setAirCompanies(ArrayList<AirCompany> value);

        public abstract Builder setPromoCodes(ArrayList<PromoCodeData> value);

        public abstract Builder setEmail(String value);

        public abstract Builder setPhone(PhoneData value);

        public abstract Builder setAdditionalServices(FlightsOrderAdditionalServicesData value);

        public abstract Builder setAnalytic(FlightsAnalyticData value);

        public abstract Builder setCartState(CartState value);

        public abstract Builder setProcessingVariants(HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> value);

        public abstract Builder setTripsBaggage(ArrayList<TripBaggage> value);

        public abstract FlightsOrderData build();
    }
}
