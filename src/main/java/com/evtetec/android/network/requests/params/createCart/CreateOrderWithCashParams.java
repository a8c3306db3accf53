/*
 * Turns a cart creation request into a flat list of named parameters for ordering a flight with
 * cash. The constructor scans the cart's order items and copies contact, passenger, variant,
 * segment, fare, request and count data from the flight item. It also copies device data from the
 * cart parameters. initRequestParams then writes these as keys, numbering passengers and segments
 * from 1, and adds fixed agreement flags and values read from Environment.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.main.buy.beans.BookingType;
import com.evtetec.android.main.buy.beans.PassengerCreateCartPhysicBean;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

import java.util.List;

public class CreateOrderWithCashParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = 5781107887755953701L;

    private int AppIsLimitAdTrackingEnabled = 0;

    private String email;
    private String phoneCountry;
    private String phoneNumber;
    private List<PassengerCreateCartPhysicBean> passengers;
    private String pricingVariantId;
    private String processingVariantName;
    private List<String> segmentIds;

    /**
     * Needs at least one order item keyed Avia. Otherwise passengers and segmentIds stay null, and
     * initRequestParams fails on their size() calls.
     */
    public CreateOrderWithCashParams(CreateCartParams createCartParams) {
        List<CreateCartOrderDetails> orderDetailsList = createCartParams.getOrderDetails();

        for (CreateCartOrderDetails orderDetails: orderDetailsList) {
            // Every Avia item overwrites the fields, so with two such items the last one wins. Its
            // input details must be CreateCartInputDetailsFlightsPhysic, or the cast throws
            // ClassCastException.
            if (orderDetails.getServiceKey() == ServiceKeyType.Avia) {
                CreateCartInputDetailsFlightsPhysic inputDetails = (CreateCartInputDetailsFlightsPhysic) orderDetails.getInputDetails();
                email = inputDetails.getUserName();
                phoneCountry = inputDetails.getPhoneCountry();
                phoneNumber = inputDetails.getPhoneNumber();
                passengers = inputDetails.getPassengers();
                pricingVariantId = inputDetails.getVariantId();
                processingVariantName = inputDetails.getProcess();
                segmentIds = inputDetails.getSegments();
                fareId = inputDetails.getFareId();
                requestId = inputDetails.getRequestId();
                adultCount = inputDetails.getADTCount();
                childCount = inputDetails.getCNNCount();
                infantCount = inputDetails.getINFCount();
            }
        }

        // Device values come from the cart parameters' inner device details, so they are null or 0
        // when ad info could not be read there.
        AppInstallerID = createCartParams.getAppInstallerID();
        AppAdvertisingIdentifier = createCartParams.getAppAdvertisingIdentifier();
        AppIsLimitAdTrackingEnabled = createCartParams.getAppIsLimitAdTrackingEnabled();
        AppPackageName = createCartParams.getAppPackageName();
    }

    @Override
    protected void initRequestParams() {
        addParam("WebAnonymousId", Environment.getGAClientId());
        addParam("UserName", email);
        addParam("PhoneCountry", phoneCountry);
        // The confirmation fields repeat the entered phone country and number rather than carrying
        // separate values.
        addParam("ConfirmationTextPhoneCountry", phoneCountry);
        addParam("PhoneNumber", phoneNumber);
        addParam("ConfirmationTextPhoneNumber", phoneNumber);
        appendPassengers();
        addParam("VariantId", pricingVariantId);
        addParam("Process", processingVariantName);
        addParam("Agreement", "true");
        addParam("OSMPAgreement", "true");
        addParam("AgreementInternetBank", "true");
        addParam("AgreementClearance", "true");
        addParam("AgreementCard", "true");
        addPartnerParams();

        // Keys start at 1: segments ["7", "9"] give Segment1Id=7 and Segment2Id=9.
        for (int i = 1; i <= segmentIds.size(); i++) {
            String segmentId = segmentIds.get(i-1);
            addParam("Segment" + i + "Id", segmentId);
        }

        addParam("FareId", fareId);
        addParam("RequestId", requestId);
        addParam("ADTCount", String.valueOf(adultCount));
        addParam("CNNCount", String.valueOf(childCount));
        addParam("INFCount", String.valueOf(infantCount));
        addDeviceInfoParams();

        // PreReservationTestMode is added only for test bookings. BookingType and PaymentType
        // below are sent by enum name, not by ordinal.
        if (Environment.getFlightsBookingType() == BookingType.TEST_BOOKING) {
            addParam("PreReservationTestMode", "None");
        }

        addParam("BookingType", Environment.getFlightsBookingType().name());
        addParam("PaymentType", Environment.getFlightsPaymentType().name());
        addParam("AppInstallerID", AppInstallerID);
        addParam("AppAdvertisingIdentifier", AppAdvertisingIdentifier);
        addParam("AppIsLimitAdTrackingEnabled", AppIsLimitAdTrackingEnabled);
        addParam("AppPackageName", AppPackageName);
        addParam("TouchPoint", "app");

        addJsonSerializeParam();
    }

    private void appendPassengers() {
        // Passenger keys carry a 1-based suffix, so the second passenger gives FirstName2,
        // LastName2 and so on.
        for (int i = 1; i <= passengers.size(); i++) {
            PassengerCreateCartPhysicBean passengerBean = passengers.get(i-1);
            addParam("BirthDate" + i, passengerBean.getBirthDate());
            addParam("FirstName" + i, passengerBean.getFirstName());
            addParam("LastName" + i, passengerBean.getLastName());
            // A null middle name is sent as an empty string, so the key still gets a value.
            addParam("MiddleName" + i, passengerBean.getMiddleName() != null ? passengerBean.getMiddleName() : "");
            addParam("PassCountry" + i, passengerBean.getPassCountry());
            addParam("PassportNumber" + i, passengerBean.getPassportNumber());

            // The expiry date and its NeedExpiredDate=True marker appear only when a date is set.
            if (passengerBean.getPassportExpDate() != null) {
                addParam("NeedExpiredDate" + i, "True");
                addParam("PassportExpDate" + i, passengerBean.getPassportExpDate());
            }

            addParam("Gender" + i, passengerBean.getGender());

            // Frequent flyer data is sent only when both airline and number are non-null; either
            // one alone is dropped.
            if (passengerBean.getBonusCardAirCompany() != null && passengerBean.getBonusCardNumber() != null) {
                addParam("FrequentFlyerAirline" + i, passengerBean.getBonusCardAirCompany());
                addParam("FrequentFlyerNumber" + i, passengerBean.getBonusCardNumber());
            }
        }
    }

    private String fareId;
    private String requestId;
    private int adultCount;
    private int childCount;
    private int infantCount;
    private String AppInstallerID ;
    private String AppAdvertisingIdentifier;
    private String AppPackageName;
}
