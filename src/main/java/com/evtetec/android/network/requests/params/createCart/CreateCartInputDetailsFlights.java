/*
 * Base for flight booking input details. It adds contact data, pricing and processing variant,
 * passenger counts and currency to the common segment, fare and request IDs. Beyond the
 * constructor arguments, it fixes five agreement flags to true. It reads language, payment type
 * and partner ID from global app state while the object is built. Subclasses add the passenger
 * list.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.evtetec.android.App;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.core.beans.payment.beans.PaymentType;

import java.util.List;

public abstract class CreateCartInputDetailsFlights extends CreateCartInputDetails {
    /**
     * Every instance carries these as true; no constructor argument can change them.
     */
    private final boolean Agreement = true;
    private final boolean AgreementCard = true;
    private final boolean OSMPAgreement = true;
    private final boolean AgreementInternetBank = true;
    private final boolean AgreementClearance = true;

    public String getLanguage() {
        return Language;
    }

    /**
     * Field initializers run right after the super constructor call, so the app instance and its
     * device data must be available whenever an instance is created.
     */
    private final String Language = App.Companion.getInstance().getDeviceData().getLanguageString();

    /**
     * Payment type and partner ID are captured once from Environment at construction and don't
     * follow later changes.
     */
    private final PaymentType PaymentType = Environment.getFlightsPaymentType();
    private final String PartnerUserId = Environment.getPartner();

    public String getUserName() {
        return UserName;
    }

    private final String UserName;

    public String getPhoneCountry() {
        return PhoneCountry;
    }

    private final String PhoneCountry;
    /**
     * The confirmation copies have no getters; only the constructor fills them.
     */
    private final String ConfirmationTextPhoneCountry;

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    private final String PhoneNumber;
    private final String ConfirmationTextPhoneNumber;

    public String getVariantId() {
        return VariantId;
    }

    private final String VariantId;

    public String getProcess() {
        return Process;
    }

    private final String Process;

    /**
     * CreateOrderWithCashParams reads these three counts as the adult, child and infant counts.
     */
    public int getADTCount() {
        return ADTCount;
    }

    private final int ADTCount;

    public int getCNNCount() {
        return CNNCount;
    }

    private final int CNNCount;

    public int getINFCount() {
        return INFCount;
    }

    private final int INFCount;

    public String getCurrency() {
        return Currency;
    }

    private final String Currency;

    public CreateCartInputDetailsFlights(List<String> Segments, String FareId, String RequestId,
                                        String userName, String phoneCountry,
                                        String confirmationTextPhoneCountry, String phoneNumber, String confirmationTextPhoneNumber,
                                        String variantId, String process, int adtCount,
                                        int cnnCount, int infCount, String currency) {
        super(Segments, FareId, RequestId);
        UserName = userName;
        PhoneCountry = phoneCountry;
        ConfirmationTextPhoneCountry = confirmationTextPhoneCountry;
        PhoneNumber = phoneNumber;
        ConfirmationTextPhoneNumber = confirmationTextPhoneNumber;
        VariantId = variantId;
        Process = process;
        ADTCount = adtCount;
        CNNCount = cnnCount;
        INFCount = infCount;
        Currency = currency;
    }
}
