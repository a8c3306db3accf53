/*
 * Maps a JSON order response onto Java objects through Gson, which fills each field from the JSON
 * key named in its SerializedName annotation. Data flows top-down: the wrapper holds the order id,
 * status, error and a list of carts. Each cart holds service-info entries that pair a service key
 * with an OrderInfo. An OrderInfo can carry a flight order (trips, tickets, change and return
 * requests), a hotel order with its price and policy, or the flat insurance and travel fields.
 * Apart from a few setters on Ticket and Trip, state is only read through getters, and every
 * nested class is Serializable with its own version UID.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.TimeConverters;
import com.evtetec.android.main.account.beans.AllianceCompany;
import com.evtetec.android.main.account.beans.Gender;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.beans.PassportBean;
import com.evtetec.android.main.account.orders.beans.FlightTripBean;
import com.evtetec.android.main.account.orders.beans.FlightTripStopBean;
import com.evtetec.android.main.account.orders.beans.HotelResidenceBean;
import com.evtetec.android.main.account.orders.beans.TripPoint;
import com.evtetec.android.main.account.orders.status.ChangeStatus;
import com.evtetec.android.main.account.orders.status.OrderCancelReason;
import com.evtetec.android.main.account.orders.status.OrderCartStatus;
import com.evtetec.android.main.account.orders.status.OrderFlightStatus;
import com.evtetec.android.main.account.orders.status.OrderHotelStatus;
import com.evtetec.android.main.account.orders.status.OrderHotelStatusTag;
import com.evtetec.android.main.account.orders.status.OrderInsuranceStatus;
import com.evtetec.android.main.account.orders.status.OrderInsuranceStatusTag;
import com.evtetec.android.main.account.orders.status.OrderStatus;
import com.evtetec.android.main.account.orders.status.ReturnStatus;
import com.evtetec.android.main.account.orders.utils.OrderServiceKey;
import com.evtetec.android.main.account.orders.utils.PaymentMethod;
import com.evtetec.android.main.additionalServices.aeroExpress.beans.AeroExpressPoint;
import com.evtetec.android.main.additionalServices.aeroExpress.beans.AeroExpressRouteBean;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.evtetec.core.beans.payment.beans.InsuredBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;
import com.evtetec.android.main.beans.AgeType;
import com.evtetec.android.main.beans.FlightsAdditionalInformation;
import com.evtetec.android.main.beans.PhoneBean;
import com.evtetec.android.main.beans.PromoCodeBean;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.network.parser.errors.OrderError;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level response object whose error type is OrderError. Gson fills its four fields from the
 * keys OrderId, Status, Carts and Error. The three overridden methods expose the parsed error, a
 * fixed fallback error and a validity check, all based on these fields.
 */
@Deprecated
public class OrderWrapper extends BaseWrapper<OrderError> {

    /**
     * Java serialization refuses to read a stream whose stored UID differs from this value, so an
     * object serialized under one value cannot be read back after the value changes.
     */
    private static final long serialVersionUID = -1754561335148292074L;

    /**
     * Order identifier taken from the OrderId key. It is one of the two conditions isDataValid
     * checks, so a response without it counts as invalid.
     */
    @SerializedName(value = "OrderId")
    private String orderId;

    /**
     * Whole-order status. Each cart also carries its own OrderCartStatus, which is read
     * separately.
     */
    @SerializedName(value="Status")
    private OrderStatus status;

    /**
     * Parsed from the Carts array. It stays null when the key is absent and is empty when the
     * array is empty, and isDataValid rejects both cases.
     */
    @SerializedName(value = "Carts")
    private ArrayList<Cart> cartsList;

    /**
     * The Error key is read here as an OrderError object, whereas OrderInfo and FlightOrderInfo
     * read their own Error keys as plain strings.
     */
    @SerializedName(value = "Error")
    private OrderError error;

    /**
     * Returns the raw OrderId value, or null when the response had none.
     */
    public String getOrderId() {
        return orderId;
    }

    public OrderStatus getStatus() {
        return status;
    }

    /**
     * Returns the parsed list itself rather than a copy, so changes made through it are visible to
     * every holder of this wrapper.
     */
    public List<Cart> getCartsList() {
        return cartsList;
    }

    @Override
    protected OrderError getError() {
        return error;
    }

    @Override
    protected OrderError getUnknownError() {
        return OrderError.UNKNOWN;
    }

    @Override
    protected boolean isDataValid() {
        return orderId!=null && cartsList!=null && cartsList.size()>0;
    }

    /**
     * One cart within the order. It carries its own number, id, invoice, status, time limit,
     * amount and currency, plus the service-info entries it groups.
     */
    public static class Cart implements Serializable {

        /**
         * Version UID for Java serialization of carts; it follows the same rule as the wrapper's
         * UID.
         */
        private static final long serialVersionUID = -2459890864192734327L;

        @SerializedName(value = "CartNumber")
        private String cartNumber;

        @SerializedName(value = "CartId")
        private String cartId;

        @SerializedName(value = "InvoiceNumber")
        private String invoiceNumber;

        @SerializedName(value = "Status")
        private OrderCartStatus status;

        /**
         * The time limit is kept as the raw server string. No date parsing happens in this class.
         */
        @SerializedName(value = "TimeLimit")
        private String timeLimit;

        @SerializedName(value = "CreatedDate")
        private String createdDate;

        /**
         * The amount stays a string exactly as sent, and no arithmetic is done on it here. Its
         * Currency lives in a separate field.
         */
        @SerializedName(value = "Amount")
        private String amount;

        @SerializedName(value = "Currency")
        private Currency currency;

        /**
         * Read from the PaySystemTag key. FlightOrderInfo reads its pay-system value from a
         * different key, PaySystem.
         */
        @SerializedName(value = "PaySystemTag")
        private String paySystemTag;

        /**
         * The service-info entries of this cart. Each one pairs an OrderServiceKey with one
         * OrderInfo, and the getter returns this list itself.
         */
        @SerializedName(value = "ServicesInfo")
        private ArrayList<OrderServicesInfo> orderServicesInfoList;

        public String getCartNumber() {
            return cartNumber;
        }

        public String getCartId() {
            return cartId;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public OrderCartStatus getStatus() {
            return status;
        }

        public String getTimeLimit() {
            return timeLimit;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getAmount() {
            return amount;
        }

        public Currency getCurrency() {
            return currency;
        }

        public String getPaySystemTag() {
            return paySystemTag;
        }

        public List<OrderServicesInfo> getOrderServicesInfoList() {
            return orderServicesInfoList;
        }

        public boolean isComboOrder() {
            // True only when the cart number, cart id, currency and status were all parsed. For
            // example, a cart whose JSON lacks a Currency key returns false even when the other
            // three fields are set.
            return cartNumber!=null && cartId!=null && currency!=null && status!=null;
        }
    }

    /**
     * Pairs a service key with the OrderInfo for that service. Nothing in this class checks that
     * the two match.
     */
    public static class OrderServicesInfo implements Serializable {

        private static final long serialVersionUID = 1293814404079593078L;

        @SerializedName(value = "ServiceKey")
        private OrderServiceKey serviceKey;

        @SerializedName(value = "OrderInfo")
        private OrderInfo orderInfo;

        public OrderServiceKey getServiceKey() {
            return serviceKey;
        }

        public OrderInfo getOrderInfo() {
            return orderInfo;
        }
    }

    /**
     * One class serving several kinds of order entry. It holds the flight and hotel sub-objects,
     * the insurance fields and the travel-insurance fields, and Gson fills only those whose keys
     * appear in the entry's JSON. Every SerializedName here must stay unique, because Gson rejects
     * a class that declares two fields with the same JSON name.
     */
    public static class OrderInfo implements Serializable {

        private static final long serialVersionUID = 8835688490135238314L;

        /**
         * OrderId and OrderNumber sit at entry level, alongside the separate ids that the nested
         * flight and hotel objects carry.
         */
        @SerializedName(value = "OrderId")
        private String orderId;

        @SerializedName(value = "OrderNumber")
        private String orderNumber;

        /**
         * A plain error string for this entry. It is separate from the OrderError parsed at the
         * top level.
         */
        @SerializedName(value = "Error")
        private String error;

        /**
         * Flight order details read from the AviaOrderInfo key. The value is null when the entry
         * has no such object.
         */
        @SerializedName(value = "AviaOrderInfo")
        private FlightOrderInfo mFlightOrderInfo;

        @SerializedName(value = "HotelOrder")
        private HotelOrder hotelOrder;

        /**
         * Fare rules parsed into a FareRulesWrapper and exposed through getFlightFareRules.
         */
        @SerializedName(value = "AviaFareRules")
        private FareRulesWrapper flightFareRules;
        //-------Страхование---------
        @SerializedName(value = "Status")
        private OrderInsuranceStatus status;
        /**
         * Read beside the Status key, which this class types as OrderInsuranceStatus. Any Status
         * in an OrderInfo entry is therefore read with that type, whatever kind of service the
         * entry describes.
         */
        @SerializedName(value = "StatusTag")
        private OrderInsuranceStatusTag statusTag;
        @SerializedName(value = "PolicyNumber")
        private String policyNumber;
        /**
         * The chosen insurance package and rate are parsed into their own bean types, not kept as
         * raw strings.
         */
        @SerializedName(value = "ChoosenPackageName")
        private InsurancePackageName choosenPackageName;
        @SerializedName(value = "ChoosenRate")
        private InsuranceRate choosenRate;
        /**
         * Read from the TicketId key. It is separate from aeroExpressTicketId, which is read from
         * the Id key.
         */
        @SerializedName(value = "TicketId")
        private String ticketId;
        /**
         * These three flags are primitives, so a missing key leaves them false rather than null.
         */
        @SerializedName(value = "CancellationAllowed")
        private boolean cancellationAllowed;
        @SerializedName(value = "ReturnRequired")
        private boolean returnRequired;
        @SerializedName(value = "ReturnAllowed")
        private boolean returnAllowed;
        /**
         * The date of the status change is kept as an unparsed string.
         */
        @SerializedName(value = "ChangeStatusDate")
        private String changeStatusDate;
        @SerializedName(value = "ChangeRequestId")
        private String changeRequestId;
        /**
         * Holder read from the PolicyHolder key. The travel-insurance holder comes from the
         * different key Insurant and is stored in policyHolderTravel.
         */
        @SerializedName(value = "PolicyHolder")
        private InsurancePolicyHolder policyHolder;
        /**
         * The insured person is parsed into the shared InsuredBean type.
         */
        @SerializedName(value = "Insured")
        private InsuredBean insured;
        /**
         * The AirportCode key is parsed into an AeroExpressPoint object, not a bare code string.
         */
        @SerializedName(value = "AirportCode")
        private AeroExpressPoint aeroExpressPoint;
        @SerializedName(value = "DepartureDate")
        private String departureDate;
        /**
         * Primitive flag, so it reads false when the key is absent.
         */
        @SerializedName(value = "IsArrival")
        private boolean isArrival;
        /**
         * Primitive count, so it reads 0 when TicketCount is missing.
         */
        @SerializedName(value = "TicketCount")
        private int ticketCount;
        /**
         * Read from the generic Id key. This is the only field in this class mapped to Id.
         */
        @SerializedName(value = "Id")
        private String aeroExpressTicketId;
        /**
         * The ticket type uses the TicketType nested in AeroExpressRouteBean.
         */
        @SerializedName(value = "TicketType")
        private AeroExpressRouteBean.TicketType ticketType;
        @SerializedName(value = "ReserveDate")
        private String reserveDate;
        /**
         * Currency for priceWithMarkup. The amounts themselves are strings.
         */
        @SerializedName(value = "Currency")
        private Currency currency;
        @SerializedName(value = "PriceWithMarkup")
        private String priceWithMarkup;
        /**
         * The individual tickets, each with a number and a QR URL.
         */
        @SerializedName(value = "TicketsInfo")
        private ArrayList<AeroExpressTicketInfo> aeroExpressTicketInfoList;
        //-----------------Для страховки путешествий----------------------
        @SerializedName(value = "PolicyId")
        private String policyId;
        /**
         * Travel-insurance amount, kept as the raw string.
         */
        @SerializedName(value = "Amount")
        private String amount;
        @SerializedName(value = "Offer")
        private TravelOfferAlfaStraBean offer; //соответствующее предложение
        /**
         * Travel insurance details parsed from the Insurance key.
         */
        @SerializedName(value = "Insurance")
        private TravelInsuranceBean insuranceTravel;
        /**
         * Read from the Insurant key. It is a second holder field, distinct from the one parsed
         * from PolicyHolder.
         */
        @SerializedName(value = "Insurant")
        private InsurancePolicyHolder policyHolderTravel;

        /**
         * The allowed actions arrive as a single string, and this class does not split or
         * interpret it.
         */
        @SerializedName(value = "ActionsAllowed")
        private String actionsAllowed;

        /**
         * The HardCopyRef key is stored in urlPolicy and returned by getUrlPolicy.
         */
        @SerializedName(value = "HardCopyRef")
        private String urlPolicy;

        /**
         * A public field with no getter, so callers read it directly. It is a raw string.
         */
        @SerializedName(value = "CheckinOpenToUtc")
        public String openTimeToUtc;
        ////-------Страхование end ---------//
        @SerializedName("DirectionIndex")
        public int directionIndex;

        /**
         * Returns this entry's own Error string, not the top-level OrderError.
         */
        public String getError() {
            return error;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        /**
         * The m-prefixed field behind this getter holds the AviaOrderInfo object, and the value is
         * null for entries without it.
         */
        public FlightOrderInfo getFlightOrderInfo() {
            return mFlightOrderInfo;
        }

        public FareRulesWrapper getFlightFareRules() {
            return flightFareRules;
        }

        public HotelOrder getHotelOrder() {
            return hotelOrder;
        }

        public OrderInsuranceStatus getStatus() {
            return status;
        }

        public OrderInsuranceStatusTag getStatusTag() {
            return statusTag;
        }

        public String getPolicyNumber() {
            return policyNumber;
        }

        public InsurancePackageName getChoosenPackageName() {
            return choosenPackageName;
        }

        public InsuranceRate getChoosenRate() {
            return choosenRate;
        }

        public String getTicketId() {
            return ticketId;
        }

        public boolean isCancellationAllowed() {
            return cancellationAllowed;
        }

        public boolean isReturnRequired() {
            return returnRequired;
        }

        public boolean isReturnAllowed() {
            return returnAllowed;
        }

        public String getChangeStatusDate() {
            return changeStatusDate;
        }

        public String getChangeRequestId() {
            return changeRequestId;
        }

        public InsurancePolicyHolder getPolicyHolder() {
            return policyHolder;
        }

        public InsuredBean getInsured() {
            return insured;
        }

        public AeroExpressPoint getAeroExpressPoint() {
            return aeroExpressPoint;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        /**
         * Returns the IsArrival flag, which defaults to false.
         */
        public boolean isArrival() {
            return isArrival;
        }

        public int getTicketCount() {
            return ticketCount;
        }

        public String getAeroExpressTicketId() {
            return aeroExpressTicketId;
        }

        public AeroExpressRouteBean.TicketType getTicketType() {
            return ticketType;
        }

        public String getReserveDate() {
            return reserveDate;
        }

        public Currency getCurrency() {
            return currency;
        }

        public String getPriceWithMarkup() {
            return priceWithMarkup;
        }

        /**
         * Returns the list field itself, typed as ArrayList.
         */
        public ArrayList<AeroExpressTicketInfo> getAeroExpressTicketInfoList() {
            return aeroExpressTicketInfoList;
        }

        public String getPolicyId() {
            return policyId;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * Returns the offer parsed from the Offer key.
         */
        public TravelOfferAlfaStraBean getOffer() {
            return offer;
        }

        public TravelInsuranceBean getInsuranceTravel() {
            return insuranceTravel;
        }


        public InsurancePolicyHolder getPolicyHolderTravel() {
            return policyHolderTravel;
        }

        public String getActionsAllowed() {
            return actionsAllowed;
        }

        /**
         * Returns the HardCopyRef value, unchanged.
         */
        public String getUrlPolicy() {
            return urlPolicy;
        }
    }

        /**
         * A single ticket listed under TicketsInfo, made of a ticket number and a QR URL string.
         */
        public static class AeroExpressTicketInfo implements Serializable {

        private static final long serialVersionUID = 8222563450101571607L;

        @SerializedName(value = "TicketNumber")
        private String ticketNumber;

        @SerializedName(value = "TicketQrUrl")
        private String ticketQrUrl;

        public String getTicketNumber() {
            return ticketNumber;
        }

        public String getTicketQrUrl() {
            return ticketQrUrl;
        }
    }

    /**
     * Details of a flight order. It holds identifiers, status, payment data, time limits and
     * cancellation data, plus lists of promo codes, tickets, trips, processing variants and
     * additional information.
     */
    public static class FlightOrderInfo implements Serializable {

        private static final long serialVersionUID = -5980809635617096839L;

        @SerializedName(value = "OrderId")
        private String orderId;

        /**
         * The phone is parsed into a PhoneBean. Ticket.getInsurancePolicyHolderFromPassenger takes
         * a PhoneBean as its argument, so this value can be passed there.
         */
        @SerializedName(value = "Phone")
        private PhoneBean phone;

        @SerializedName(value = "CreatedDate")
        private String createdDate;

        @SerializedName(value = "Status")
        private OrderFlightStatus status;

        /**
         * This flight order's error as a plain string, separate from the entry-level and top-level
         * errors.
         */
        @SerializedName(value = "Error")
        private String error;

        @SerializedName(value = "OrderNumber")
        private String orderNumber;

        /**
         * The amount is a string, whereas amountEur below is a double. The two are parsed
         * independently, and this class converts neither into the other.
         */
        @SerializedName(value = "Amount")
        private String amount;

        @SerializedName(value = "Currency")
        private Currency currency;

        /**
         * Primitive double, so it reads 0.0 when ScoreForOrder is absent.
         */
        @SerializedName(value = "ScoreForOrder")
        private double scoreForOrder;

        @SerializedName(value = "PaymentMethod")
        private PaymentMethod paymentMethod;

        @SerializedName(value = "FareId")
        private String fareId;

        @SerializedName(value = "RequestId")
        private String requestId;

        /**
         * Read from PaySystem, unlike Cart and ChangeRequest, which read PaySystemTag.
         */
        @SerializedName(value = "PaySystem")
        private String paySystemTag;

        /**
         * The UTC time limit is kept as text.
         */
        @SerializedName(value = "TimeLimitUTC")
        private String timeLimitUTC;

        /**
         * The cancel reason is parsed into OrderCancelReason, and the cancel date stays a string.
         */
        @SerializedName(value = "CancelReason")
        private OrderCancelReason cancelReason;

        @SerializedName(value = "CancelDate")
        private String cancelDate;

        /**
         * The promo codes here are PromoCodeBean objects, whereas HotelOrder reads its PromoCodes
         * key as plain strings.
         */
        @SerializedName(value = "PromoCodes")
        private ArrayList<PromoCodeBean> promoCodes;

        /**
         * The passenger tickets. Each one carries its own change and return requests.
         */
        @SerializedName(value = "Tickets")
        private ArrayList<Ticket> ticketsList;

        /**
         * The flight segments of the order as FlightOrderTrip objects. These are distinct from the
         * simpler Trip used in TicketReceipt.
         */
        @SerializedName(value = "Trips")
        private ArrayList<FlightOrderTrip> tripsList;

        @SerializedName(value = "PaymentAccountId")
        private String paymentAccountId;

        /**
         * Processing variants parsed into ProcessingVariantWrapper objects.
         */
        @SerializedName(value = "ProcessingVariants")
        private ArrayList<ProcessingVariantWrapper> processingVariantsList;

        @SerializedName(value = "AdditionalInformations")
        private ArrayList<FlightsAdditionalInformation> additionalInformationList;

        @SerializedName(value = "ManualModeTag")
        private String manualModeTag;

        /**
         * Primitive double, so it reads 0.0 when AmountEur is absent.
         */
        @SerializedName("AmountEur")
        private double amountEur;

        public String getOrderId() {
            return orderId;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public OrderFlightStatus getStatus() {
            return status;
        }

        public String getError() {
            return error;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getAmount() {
            return amount;
        }

        public Currency getCurrency() {
            return currency;
        }

        public double getScoreForOrder() {
            return scoreForOrder;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        public String getFareId() {
            return fareId;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getPaySystemTag() {
            return paySystemTag;
        }

        public String getTimeLimitUTC() {
            return timeLimitUTC;
        }

        public OrderCancelReason getCancelReason() {
            return cancelReason;
        }

        public String getCancelDate() {
            return cancelDate;
        }

        /**
         * Returns the list itself, which is null if the Tickets key was missing.
         */
        public ArrayList<Ticket> getTicketsList() {
            return ticketsList;
        }

        public ArrayList<FlightOrderTrip> getTripsList() {
            return tripsList;
        }

        public String getPaymentAccountId() {
            return paymentAccountId;
        }

        public ArrayList<ProcessingVariantWrapper> getProcessingVariantsList() {
            return processingVariantsList;
        }

        public ArrayList<FlightsAdditionalInformation> getAdditionalInformationList() {
            return additionalInformationList;
        }

        public String getManualModeTag() {
            return manualModeTag;
        }

        public ArrayList<PromoCodeBean> getPromoCodes() {
            return promoCodes;
        }

        public PhoneBean getPhone() {
            return phone;
        }

        public double getAmountEur() {
            return amountEur;
        }
    }

    /**
     * One flight segment of a flight order. Every place, the airplane and the airline are parsed
     * as AllianceCompany objects, while times and durations stay strings.
     */
    public static class FlightOrderTrip implements Serializable  {

        private static final long serialVersionUID = -4151622385942819501L;

        @SerializedName(value = "TripNumber")
        private String tripNumber;

        /**
         * An integer taken as-is from the Direction key, which reads 0 when absent.
         */
        @SerializedName(value = "Direction")
        private int direction;

        @SerializedName(value = "TripId")
        private String tripId;

        @SerializedName(value = "StartTerminal")
        private String startTerminal;

        @SerializedName(value = "EndTerminal")
        private String endTerminal;

        @SerializedName(value = "Carrier")
        private String carrier;

        /**
         * Start and end each have separate airport, city, segment-city and country fields, all
         * read from their own keys.
         */
        @SerializedName(value = "StartAirp")
        private AllianceCompany startAirport;

        @SerializedName(value = "StartCity")
        private AllianceCompany startCity;

        @SerializedName(value = "StartSegmentCity")
        private AllianceCompany startSegmentCity;

        @SerializedName(value = "StartCountry")
        private AllianceCompany startCountry;

        @SerializedName(value = "EndAirp")
        private AllianceCompany endAirport;

        @SerializedName(value = "EndCity")
        private AllianceCompany endCity;

        @SerializedName(value = "EndSegmentCity")
        private AllianceCompany endSegmentCity;

        @SerializedName(value = "EndCountry")
        private AllianceCompany endCountry;

        /**
         * The Class key holds a nested object, so the JSON shape is "Class":{"ServiceClass":...},
         * read through TravelFlightClass.
         */
        @SerializedName(value = "Class")
        private TravelFlightClass travelFlightClass;

        @SerializedName(value = "FlightNumber")
        private String flightNumber;

        /**
         * Start and end times are unparsed strings.
         */
        @SerializedName(value = "StartTime")
        private String startTime;

        @SerializedName(value = "EndTime")
        private String endTime;

        @SerializedName(value = "Airplane")
        private AllianceCompany airplane;

        @SerializedName(value = "AirCompany")
        private AllianceCompany airCompany;

        /**
         * The flight time, journey time and TimeOnEarth values are all kept as the server's
         * strings.
         */
        @SerializedName(value = "FlightTime")
        private String flightTime;

        @SerializedName(value = "JourneyTime")
        private String journeyTime;

        @SerializedName(value = "TimeOnEarth")
        private String timeOnEarth;

        @SerializedName(value = "Departure")
        private String departure;

        @SerializedName(value = "Arrive")
        private String arrive;

        /**
         * Primitive flag taken from the Conx key, which reads false when absent.
         */
        @SerializedName(value = "Conx")
        private boolean conx;

        /**
         * Stops are parsed into FlightTripStopBean objects.
         */
        @SerializedName(value = "StopList")
        private ArrayList<FlightTripStopBean> stopList;

        public String getTripNumber() {
            return tripNumber;
        }

        public int getDirection() {
            return direction;
        }

        public String getTripId() {
            return tripId;
        }

        public String getStartTerminal() {
            return startTerminal;
        }

        public String getEndTerminal() {
            return endTerminal;
        }

        public String getCarrier() {
            return carrier;
        }

        public AllianceCompany getStartAirport() {
            return startAirport;
        }

        public AllianceCompany getStartCity() {
            return startCity;
        }

        public AllianceCompany getStartSegmentCity() {
            return startSegmentCity;
        }

        public AllianceCompany getStartCountry() {
            return startCountry;
        }

        public AllianceCompany getEndAirport() {
            return endAirport;
        }

        public AllianceCompany getEndCity() {
            return endCity;
        }

        public AllianceCompany getEndSegmentCity() {
            return endSegmentCity;
        }

        public AllianceCompany getEndCountry() {
            return endCountry;
        }

        public TravelFlightClass getTravelFlightClass() {
            return travelFlightClass;
        }

        public String getFlightNumber() {
            return flightNumber;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public AllianceCompany getAirplane() {
            return airplane;
        }

        public AllianceCompany getAirCompany() {
            return airCompany;
        }

        public String getFlightTime() {
            return flightTime;
        }

        public String getJourneyTime() {
            return journeyTime;
        }

        public String getTimeOnEarth() {
            return timeOnEarth;
        }

        public String getDeparture() {
            return departure;
        }

        public String getArrive() {
            return arrive;
        }

        public boolean isConx() {
            return conx;
        }

        public ArrayList<FlightTripStopBean> getStopList() {
            return stopList;
        }
    }

    /**
     * Wraps the single ServiceClass value that sits inside a trip's Class object.
     */
    public static class TravelFlightClass implements Serializable {

        private static final long serialVersionUID = 2139069633025411555L;

        @SerializedName(value = "ServiceClass")
        private TravelClass travelClass;

        public TravelClass getTravelClass() {
            return travelClass;
        }
    }

    /**
     * A hotel order with its identifiers, price, status, policy, residence and payment time limit.
     */
    public static class HotelOrder implements Serializable {

        private static final long serialVersionUID = -99313075541075113L;

        @SerializedName(value = "Id")
        private String id;

        @SerializedName(value = "Number")
        private String number;

        @SerializedName(value = "ItineraryId")
        private String itineraryId;

        @SerializedName(value = "DateCreated")
        private String dateCreated;

        /**
         * The total price is a nested object with an amount string and a currency.
         */
        @SerializedName(value = "TotalPrice")
        private TotalPrice totalPrice;

        @SerializedName(value = "CancellationAllowed")
        private boolean cancellationAllowed;

        /**
         * Hotel status and status tag use their own hotel-specific types, separate from the
         * insurance ones in OrderInfo.
         */
        @SerializedName(value = "OrderStatus")
        private OrderHotelStatus orderStatus;

        @SerializedName(value = "OrderStatusTag")
        private OrderHotelStatusTag orderStatusTag;

        @SerializedName(value = "Policy")
        private Policy policy;

        @SerializedName(value = "Residence")
        private HotelResidenceBean residence;

        /**
         * Primitive values, so a missing RoomCount or Bonus reads 0.
         */
        @SerializedName(value = "RoomCount")
        private int roomCount;

        @SerializedName(value = "Bonus")
        private double bonus;

        /**
         * Primitive flag, which reads false when CanTryAgain is absent.
         */
        @SerializedName(value = "CanTryAgain")
        private boolean canTryAgain;

        /**
         * The PayTill key is stored as timeLimit and returned by getTimeLimit.
         */
        @SerializedName(value = "PayTill")
        private String timeLimit;

        @SerializedName(value = "PreOrderId")
        private String preOrderId;

        /**
         * Plain strings, unlike the PromoCodeBean list in FlightOrderInfo.
         */
        @SerializedName(value = "PromoCodes")
        private ArrayList<String> promoCodes;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getItineraryId() {
            return itineraryId;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public TotalPrice getTotalPrice() {
            return totalPrice;
        }

        public boolean isCancellationAllowed() {
            return cancellationAllowed;
        }

        public OrderHotelStatus getOrderStatus() {
            return orderStatus;
        }

        public OrderHotelStatusTag getOrderStatusTag() {
            return orderStatusTag;
        }

        public Policy getPolicy() {
            return policy;
        }

        public HotelResidenceBean getResidence() {
            return residence;
        }

        public int getRoomCount() {
            return roomCount;
        }

        public double getBonus() {
            return bonus;
        }

        public boolean isCanTryAgain() {
            return canTryAgain;
        }

        public String getTimeLimit() {
            return timeLimit;
        }

        public String getPreOrderId() {
            return preOrderId;
        }

        public ArrayList<String> getPromoCodes() {
            return promoCodes;
        }
    }

    /**
     * A hotel policy made only of text fields: prepay, preauthorize, meal, cancellation, include,
     * exclude and taxes.
     */
    public static class Policy implements Serializable {

        private static final long serialVersionUID = -1097503942335519817L;

        @SerializedName(value = "Prepay")
        private String prepay;

        @SerializedName(value = "Preauthorize")
        private String preauthorize;

        @SerializedName(value = "Meal")
        private String meal;

        @SerializedName(value = "Cancellation")
        private String cancellation;

        @SerializedName(value = "Include")
        private String include;

        @SerializedName(value = "Exclude")
        private String exclude;

        @SerializedName(value = "Taxes")
        private String taxes;

        public String getCancellation() {
            return cancellation;
        }

        public String getExclude() {
            return exclude;
        }

        public String getInclude() {
            return include;
        }

        public String getMeal() {
            return meal;
        }

        public String getPreauthorize() {
            return preauthorize;
        }

        public String getPrepay() {
            return prepay;
        }

        public String getTaxes() {
            return taxes;
        }
    }

    /**
     * A hotel total price, pairing an amount string with a Currency.
     */
    public static class TotalPrice implements Serializable {

        private static final long serialVersionUID = 7807569166863640301L;

        @SerializedName(value = "Amount")
        private String amount;

        @SerializedName(value = "Currency")
        private Currency currency;

        public String getAmount() {
            return amount;
        }

        public Currency getCurrency() {
            return currency;
        }
    }

    /**
     * One passenger's flight ticket. Getters prefer the raw name fields, equals and hashCode cover
     * identity, name, document and age fields, and two helpers turn the ticket into a
     * PassengerBean or an InsurancePolicyHolder.
     */
    public static class Ticket implements Serializable {

        private static final long serialVersionUID = 2803207269302993545L;

        @SerializedName(value = "TicketId")
        private String ticketId;

        /**
         * Names from the FName, LName and MName keys. The first and last name getters fall back to
         * these only when the raw names are missing or empty.
         */
        @SerializedName(value = "FName")
        private String firstName;

        @SerializedName(value = "LName")
        private String lastName;

        @SerializedName(value = "MName")
        private String middleName;

        @SerializedName(value = "TicketNumber")
        private String ticketNumber;

        @SerializedName(value = "Gender")
        private Gender gender;

        /**
         * The Passport key holds the number as a string, and the Nationality key holds the country
         * that getPassengerBean sets on the passport.
         */
        @SerializedName(value = "Passport")
        private String passportNumber;

        @SerializedName(value = "Nationality")
        private String passportNationality;

        @SerializedName(value = "BirthDate")
        private String birthDate;

        /**
         * Primitive ticket number, which reads 0 when absent. Both equals and hashCode use it.
         */
        @SerializedName(value = "Number")
        private int number;

        /**
         * The raw names take precedence in the getters, and therefore in equals, hashCode and both
         * conversion helpers.
         */
        @SerializedName(value = "RawFirstName")
        private String rawFirstName;

        @SerializedName(value = "RawLastName")
        private String rawLastName;

        /**
         * These two keys are lowercase, unlike the others. Gson matches keys exactly, so
         * "ReservationNumber" would not fill this field.
         */
        @SerializedName("reservationNumber")
        private String reservationNumber;

        @SerializedName("isReceiptAvailable")
        private boolean isReceiptAvailable;

        @SerializedName(value = "Age")
        private Age age;

        /**
         * The change and return requests of this ticket. They are left out of equals and hashCode.
         */
        @SerializedName(value = "ChangeRequests")
        private ArrayList<ChangeRequest> changeRequests;

        @SerializedName(value = "ReturnRequests")
        private ArrayList<ReturnRequest> returnRequests;

        public String getTicketId() {
            return ticketId;
        }

        public String getFirstName() {
            // Uses rawFirstName when it is non-null and non-empty, otherwise FName. For example,
            // RawFirstName "" with FName "A" returns "A", and RawFirstName "B" returns "B"
            // whatever FName holds.
            return rawFirstName!=null && !rawFirstName.isEmpty()?rawFirstName:firstName;
        }

        public String getLastName() {
            // Same rule as for the first name: a non-empty rawLastName wins, otherwise lastName is
            // returned.
            return  rawLastName!=null  && !rawLastName.isEmpty()?rawLastName:lastName;
        }

        public String getMiddleName() {
            return middleName;
        }

        public String getTicketNumber() {
            return ticketNumber;
        }

        public Gender getGender() {
            return gender;
        }

        public String getPassportNumber() {
            return passportNumber;
        }

        public String getPassportNationality() {
            return passportNationality;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public int getNumber() {
            return number;
        }

        public Age getAge() {
            return age;
        }

        public ArrayList<ChangeRequest> getChangeRequests() {
            return changeRequests;
        }

        public ArrayList<ReturnRequest> getReturnRequests() {
            return returnRequests;
        }

        public String getReservationNumber() {
            return reservationNumber;
        }

        /**
         * Neither reservationNumber nor isReceiptAvailable takes part in equals or hashCode.
         * Setting them therefore leaves a ticket's hash unchanged, and a ticket already in a hash
         * set can still be found there.
         */
        public void setReservationNumber(String reservationNumber) {
            this.reservationNumber = reservationNumber;
        }

        /**
         * Returns the lowercase-key flag, which is false when the key was absent.
         */
        public boolean getIsReceiptAvailable() {
            return isReceiptAvailable;
        }

        public void setIsReceiptAvailable(boolean receiptAvailable) {
            isReceiptAvailable = receiptAvailable;
        }

        @Override
        public boolean equals(Object o) {
            // Same instance is true, and any object that is not a Ticket, including null, is
            // false.
            if (this == o) return true;
            if (!(o instanceof Ticket)) return false;

            Ticket ticket = (Ticket) o;

            // The cheap primitive comparison runs first, so tickets with different Number values
            // return false before any string is compared.
            if (getNumber() != ticket.getNumber()) return false;
            if (getTicketId() != null ? !getTicketId().equals(ticket.getTicketId()) : ticket.getTicketId() != null)
                return false;
            // Names are compared through the getters, so a ticket with raw names is compared by
            // its raw names. Two tickets with different FName values but the same non-empty
            // RawFirstName match on this step.
            if (getFirstName() != null ? !getFirstName().equals(ticket.getFirstName()) : ticket.getFirstName() != null)
                return false;
            if (getLastName() != null ? !getLastName().equals(ticket.getLastName()) : ticket.getLastName() != null)
                return false;
            if (getMiddleName() != null ? !getMiddleName().equals(ticket.getMiddleName()) : ticket.getMiddleName() != null)
                return false;
            if (getTicketNumber() != null ? !getTicketNumber().equals(ticket.getTicketNumber()) : ticket.getTicketNumber() != null)
                return false;
            // Gender is compared with ==, so both sides must hold the same reference or both be
            // null.
            if (getGender() != ticket.getGender()) return false;
            if (getPassportNumber() != null ? !getPassportNumber().equals(ticket.getPassportNumber()) : ticket.getPassportNumber() != null)
                return false;
            if (getPassportNationality() != null ? !getPassportNationality().equals(ticket.getPassportNationality()) : ticket.getPassportNationality() != null)
                return false;
            if (getBirthDate() != null ? !getBirthDate().equals(ticket.getBirthDate()) : ticket.getBirthDate() != null)
                return false;
            // The last step returns the age result directly. Two null ages count as equal, and
            // otherwise the decision goes to Age's equals.
            return getAge() != null ? getAge().equals(ticket.getAge()) : ticket.getAge() == null;

        }

        @Override
        public int hashCode() {
            int result = getTicketId() != null ? getTicketId().hashCode() : 0;
            result = 31 * result + (getFirstName() != null ? getFirstName().hashCode() : 0);
            result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
            result = 31 * result + (getMiddleName() != null ? getMiddleName().hashCode() : 0);
            result = 31 * result + (getTicketNumber() != null ? getTicketNumber().hashCode() : 0);
            result = 31 * result + (getGender() != null ? getGender().hashCode() : 0);
            result = 31 * result + (getPassportNumber() != null ? getPassportNumber().hashCode() : 0);
            result = 31 * result + (getPassportNationality() != null ? getPassportNationality().hashCode() : 0);
            result = 31 * result + (getBirthDate() != null ? getBirthDate().hashCode() : 0);
            result = 31 * result + getNumber();
            result = 31 * result + (getAge() != null ? getAge().hashCode() : 0);
            return result;
        }

        /**
         * Each call builds a new PassengerBean holding the names, birth date, a new passport made
         * of number and nationality, and the age type when present. Later changes to the bean do
         * not reach this ticket.
         */
        public PassengerBean getPassengerBean() {
            PassengerBean passengerBean = new PassengerBean();
            passengerBean.setFirstName(getFirstName());
            passengerBean.setLastName(getLastName());
            passengerBean.setMiddleName(getMiddleName());
            // The birth date is passed on as the raw string through the bean's dedicated
            // from-order setter.
            passengerBean.setBirthDayFromOrder(getBirthDate());

            // The nationality becomes the passport's country, and the passport number becomes the
            // passport's number.
            PassportBean passportBean = new PassportBean();
            passportBean.setNumber(getPassportNumber());
            passportBean.setCountry(getPassportNationality());
            passengerBean.setCurrentPassport(passportBean);

            // A ticket parsed without an "Age" key leaves the age type of the bean unset.
            if (getAge() != null) {
                passengerBean.setAgeType(getAge().getAgeType());
            }

            return passengerBean;
        }

        public InsurancePolicyHolder getInsurancePolicyHolderFromPassenger(PhoneBean phoneBean) {
            // Builds an insurance holder from the getter-chosen names, the passport fields and the
            // caller's phone. The birth date is reformatted through TimeConverters between the two
            // type constants named in the call.
            return new InsurancePolicyHolder(getFirstName(), getLastName(), TimeConverters.getStringFromTypeByType(getBirthDate(), TimeConverters.Type.yyyy_dash_MM_dash_dd, TimeConverters.Type.yyyy_MM_dd_T_HH_mm_ss), getPassportNumber(), getPassportNationality(), phoneBean);
        }
    }

    /**
     * One return request of a ticket. It holds an id, a status, two dates and three money values,
     * all kept as strings.
     */
    public static class ReturnRequest implements Serializable {

        private static final long serialVersionUID = -6479792474041989315L;

        @SerializedName(value = "Id")
        private String id;

        @SerializedName(value = "Status")
        private ReturnStatus status;

        @SerializedName(value = "DateCreated")
        private String dateCreated;

        @SerializedName(value = "RefundDate")
        private String refundDate;

        /**
         * The client amount, ticket amount and penalty arrive as separate strings, and this class
         * does not derive one from the others.
         */
        @SerializedName(value = "TotalToClientAmount")
        private String totalToClientAmount;

        @SerializedName(value = "TotalTicketAmount")
        private String totalTicketAmount;

        @SerializedName(value = "Penalty")
        private String penalty;

        public String getId() {
            return id;
        }

        public ReturnStatus getStatus() {
            return status;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public String getRefundDate() {
            return refundDate;
        }

        public String getTotalToClientAmount() {
            return totalToClientAmount;
        }

        public String getTotalTicketAmount() {
            return totalTicketAmount;
        }

        public String getPenalty() {
            return penalty;
        }
    }

    /**
     * One change request of a ticket, holding payment identifiers, status, dates, time limits,
     * payment-system data, new trips and amounts.
     */
    public static class ChangeRequest implements Serializable {

        private static final long serialVersionUID = 309588014688376006L;

        @SerializedName(value = "Id")
        private String id;

        @SerializedName(value = "TicketNumber")
        private String ticketNumber;

        @SerializedName(value = "AlertCode")
        private String alertCode;

        @SerializedName(value = "CardholderName")
        private String cardholderName;

        @SerializedName(value = "InvoiceNumber")
        private String invoiceNumber;

        @SerializedName(value = "PaymentId")
        private String paymentId;

        @SerializedName(value = "PaymentAccountId")
        private String paymentAccountId;

        @SerializedName(value = "Status")
        private ChangeStatus status;

        @SerializedName(value = "CreatedDate")
        private String createdDate;

        /**
         * A local-time limit kept as text, separate from the UTC limit below.
         */
        @SerializedName(value ="TimeLimitLocalTime")
        private String timeLimitLocalTime;

        @SerializedName("PaymentDate")
        private String paymentDate;

        /**
         * A UTC time limit read from the RapidaTimeLimitUTC key, kept as a string.
         */
        @SerializedName("RapidaTimeLimitUTC")
        private String rapidaTimeLimitUTC;

        /**
         * The currency here is a String, not the Currency type used by Cart, FlightOrderInfo and
         * OrderInfo.
         */
        @SerializedName(value = "Currency")
        private String currency;

        /**
         * This flag, like the delayed-pay-system and charge-off flags, is primitive and reads
         * false when absent.
         */
        @SerializedName(value = "IsLatest")
        private boolean isLatest;

        @SerializedName(value = "PaymentMethod")
        private String paymentMethod;

        @SerializedName(value = "PaySystemTag")
        private String paySystemTag;

        @SerializedName(value = "IsDelayedPaySystem")
        private boolean isDelayedPaySystem;

        @SerializedName(value = "PersonalAccountChargeOffAvailable")
        private boolean personalAccountChargeOffAvailable;

        /**
         * The trips of the change are parsed as FlightTripBean objects, not as FlightOrderTrip.
         */
        @SerializedName(value = "Trips")
        private ArrayList<FlightTripBean> trips;

        /**
         * The ceiled total stays a string, and the markup is a primitive int that reads 0 when
         * absent.
         */
        @SerializedName(value = "TotalAmountCeiled")
        private String totalAmountCeiled;

        @SerializedName(value = "PayMarkup")
        private int payMarkup;

        public String getId() {
            return id;
        }

        public String getTicketNumber() {
            return ticketNumber;
        }

        public String getAlertCode() {
            return alertCode;
        }

        public String getCardholderName() {
            return cardholderName;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public String getPaymentAccountId() {
            return paymentAccountId;
        }

        public ChangeStatus getStatus() {
            return status;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getTimeLimitLocalTime() {
            return timeLimitLocalTime;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public String getRapidaTimeLimitUTC() {
            return rapidaTimeLimitUTC;
        }

        public String getCurrency() {
            return currency;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getPaySystemTag() {
            return paySystemTag;
        }

        public ArrayList<FlightTripBean> getTrips() {
            return trips;
        }

        public boolean isDelayedPaySystem() {
            return isDelayedPaySystem;
        }

        public boolean isPersonalAccountChargeOffAvailable() {
            return personalAccountChargeOffAvailable;
        }

        public boolean isLatest() {
            return isLatest;
        }

        public String getTotalAmountCeiled() {
            return totalAmountCeiled;
        }

        public int getPayMarkup() {
            return payMarkup;
        }
    }

    /**
     * A passenger's age: the year count plus an AgeType. getPassengerBean copies only the AgeType.
     */
    public static class Age implements Serializable {

        private static final long serialVersionUID = 8269773773959961103L;

        /**
         * Primitive, so it reads 0 when the Years key is missing.
         */
        @SerializedName(value = "Years")
        private int years;

        @SerializedName(value = "AgeType")
        private AgeType ageType;

        public int getYears() {
            return years;
        }

        public AgeType getAgeType(){
            return ageType;
        }
    }

    /**
     * Receipt data for one ticket. It holds agency details, reservation numbers, the passenger
     * name, fare parts, currency, fare calculation, endorsement and the trips, all as strings or
     * lists.
     */
    public static class TicketReceipt implements Serializable {

        private static final long serialVersionUID = -2407366607072043980L;

        @SerializedName(value = "AgencyName")
        private String agencyName;

        @SerializedName(value = "AgencyIATANum")
        private String agencyIATANum;

        /**
         * The IssueDateStr key is stored as ticketIssueDate, kept as text.
         */
        @SerializedName(value = "IssueDateStr")
        private String ticketIssueDate;

        /**
         * The PNR and VendorPNR keys are stored as reservationNumber and vendorReservationNumber.
         */
        @SerializedName(value = "PNR")
        private String reservationNumber;

        @SerializedName(value = "VendorPNR")
        private String vendorReservationNumber;

        @SerializedName(value = "Passenger")
        private String passengerName;

        @SerializedName(value = "TicketNumber")
        private String ticketNumber;

        /**
         * The BaseAmount key is stored as fare, and Taxes and TotalAmountWithMargins are separate
         * strings. No sum is computed in this class.
         */
        @SerializedName(value = "BaseAmount")
        private String fare;

        @SerializedName(value = "Taxes")
        private String taxes;

        /**
         * The MarginsAmount key is stored as agentFee.
         */
        @SerializedName(value = "MarginsAmount")
        private String agentFee;

        @SerializedName(value = "TotalAmountWithMargins")
        private String totalAmountWithMargins;

        @SerializedName(value = "Currency")
        private String currency;

        @SerializedName(value = "FareCalc")
        private String fareCalc;

        /**
         * The JSON key is spelled Endorsment. Gson matches keys exactly, so the annotation must
         * keep that spelling for this field to be filled.
         */
        @SerializedName(value = "Endorsment")
        private String endorsement;

        /**
         * The receipt's trips use the simpler Trip class.
         */
        @SerializedName(value = "Trips")
        private ArrayList<Trip> tripsList;

        public String getAgencyName() {
            return agencyName;
        }

        public String getAgencyIATANum() {
            return agencyIATANum;
        }

        public String getTicketIssueDate() {
            return ticketIssueDate;
        }

        public String getReservationNumber() {
            return reservationNumber;
        }

        public String getVendorReservationNumber() {
            return vendorReservationNumber;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getTicketNumber() {
            return ticketNumber;
        }

        public String getFare() {
            return fare;
        }

        public String getTaxes() {
            return taxes;
        }

        public String getAgentFee() {
            return agentFee;
        }

        public String getTotalAmountWithMargins() {
            return totalAmountWithMargins;
        }

        public String getCurrency() {
            return currency;
        }

        public String getFareCalc() {
            return fareCalc;
        }

        public String getEndorsement() {
            return endorsement;
        }

        public ArrayList<Trip> getTripsList() {
            return tripsList;
        }
    }

    /**
     * One receipt trip: airline, flight number, dated start and end points, ST, class, bag
     * allowance, fare basis and the NVB and NVA values. Start, end and their date strings also
     * have setters.
     */
    public static class Trip implements Serializable{

        private static final long serialVersionUID = -8148872096594856485L;

        @SerializedName(value = "Airline")
        private String airline;

        @SerializedName(value = "FlightNumber")
        private String flightNumber;

        @SerializedName(value = "StartDateStr")
        private String startDateStr;

        @SerializedName(value = "EndDateStr")
        private String endDateStr;

        @SerializedName(value = "Start")
        private TripPoint start;

        @SerializedName(value = "End")
        private TripPoint end;

        /**
         * The ST key is read into a field of the same name and returned as-is.
         */
        @SerializedName(value = "ST")
        private String ST;

        /**
         * Stored as clazz because class is a reserved word in Java.
         */
        @SerializedName(value = "Class")
        private String clazz;

        @SerializedName(value = "Bag")
        private String bag;

        @SerializedName(value = "FareBasis")
        private String fareBasis;

        /**
         * The NVB and NVA keys are stored as notValidBefore and notValidAfter, both as unparsed
         * strings.
         */
        @SerializedName(value = "NVB")
        private String notValidBefore;

        @SerializedName(value = "NVA")
        private String notValidAfter;

        public String getStartDateStr() {
            return startDateStr;
        }

        public String getAirline() {
            return airline;
        }

        public String getFlightNumber() {
            return flightNumber;
        }

        public String getClazz() {
            return clazz;
        }

        public String getBag() {
            return bag;
        }

        public String getFareBasis() {
            return fareBasis;
        }

        public String getST() {
            return ST;
        }

        public TripPoint getStart() {
            return start;
        }

        public String getEndDateStr() {
            return endDateStr;
        }

        public TripPoint getEnd() {
            return end;
        }

        public String getNotValidAfter() {
            return notValidAfter;
        }

        public String getNotValidBefore() {
            return notValidBefore;
        }

        /**
         * These four setters let callers replace the start and end points and their date strings
         * after parsing. The remaining trip fields have getters only.
         */
        public void setStartDateStr(String startDateStr) {
            this.startDateStr = startDateStr;
        }

        public void setStart(TripPoint start) {
            this.start = start;
        }

        public void setEnd(TripPoint end) {
            this.end = end;
        }

        public void setEndDateStr(String endDateStr) {
            this.endDateStr = endDateStr;
        }
    }

    /**
     * Pairs a ticket id with its receipt.
     */
    public static class FlightTicketInfo implements Serializable {

        private static final long serialVersionUID = 6212484806349433762L;

        @SerializedName(value = "TicketId")
        private String ticketId;

        @SerializedName(value = "TicketReceipt")
        private TicketReceipt ticketReceipt;

        public String getTicketId() {
            return ticketId;
        }

        public TicketReceipt getTicketReceipt() {
            return ticketReceipt;
        }
    }
}
