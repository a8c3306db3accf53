/*
 * Builds the JSON body for validating a flight fare. It holds exactly one OrderItem with service
 * key Avia, which wraps a FlightsItem, which in turn wraps a FlightsBuyOrder with contact data,
 * passenger counts and passengers. Language is read from device data when the object is created,
 * both at the top level and again inside FlightsItem. IsPreservation carries the reservation flag.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.App;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ValidateFareParams extends AbstractPostSerializeJsonRequestParams {


    @SerializedName("Language")
    private String language = App.Companion.getInstance().getDeviceData().getLanguageString();
    @SerializedName("OrderDetails")
    private ArrayList<OrderItem> orderDetails;
    @SerializedName("IsPreservation")
    private boolean isReservation;

    public ValidateFareParams(boolean isReservation, String email, String phoneCountryCode,
                              String phoneNumber, ArrayList<ValidateFarePassengerParams> Passengers, int adultCount,
                              int childCount, int infantCount, String fareId, String requestId, ArrayList<String> variants) {
        this.isReservation = isReservation;
        this.orderDetails = new ArrayList<>();
        FlightsItem flightsItem = new FlightsItem(
                new FlightsBuyOrder(
                        email,
                        phoneCountryCode,
                        phoneNumber,
                        Passengers,
                        adultCount,
                        childCount,
                        infantCount
                ),
                fareId, requestId, CommonUtils.ArrayListToStringBySymbol(variants, ",")
        );
        this.orderDetails.add(new OrderItem(ServiceKeyType.Avia, flightsItem));
    }


    private class FlightsItem {

        private FlightsBuyOrder order;
        private String fareId;
        private String requestId;
        private String Variants;
        /**
         * These five agreement flags have no setters and are always sent as true.
         */
        private boolean Agreement = true;
        private boolean AgreementCard = true;
        private boolean OSMPAgreement = true;
        private boolean AgreementInternetBank = true;
        private boolean AgreementClearance = true;
        private String Language = App.Companion.getInstance().getDeviceData().getLanguageString();
        @SerializedName("WebAnonymousId")
        private String webAnonymousId = Environment.getGAClientId();

        public FlightsItem(FlightsBuyOrder flightsBuyOrder, String fareId, String requestId, String variants) {
            this.order = flightsBuyOrder;
            this.fareId = fareId;
            this.requestId = requestId;
            this.Variants = variants;
        }
    }

    private class FlightsBuyOrder {

        private String Email;
        private String PhoneCountryCode;
        private String PhoneNumber;
        /**
         * The counts come in as separate arguments and are not checked against the size of
         * Passengers.
         */
        private int AdtCount;
        private int CnnCount;
        private int InfCount;
        private ArrayList<ValidateFarePassengerParams> Passengers;

        public FlightsBuyOrder(String email, String phoneCountryCode, String phoneNumber,
                               ArrayList<ValidateFarePassengerParams> passengers, int adultCount,
                               int childCount, int infantCount) {
            this.Email = email;
            this.PhoneCountryCode = phoneCountryCode;
            this.PhoneNumber = phoneNumber;
            this.Passengers = passengers;
            this.AdtCount = adultCount;
            this.CnnCount = childCount;
            this.InfCount = infantCount;
        }
    }

    public class OrderItem {
        @SerializedName("ServiceKey")
        private ServiceKeyType key;
        @SerializedName("InputDetails")
        private Object item;

        public OrderItem(ServiceKeyType serviceKey, Object item) {
            this.key = serviceKey;
            this.item = item;
        }
    }
}
