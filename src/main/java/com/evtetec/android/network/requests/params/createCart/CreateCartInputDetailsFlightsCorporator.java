/*
 * Flight input details that carry PassengerCreateCartCorporatorBean passengers on top of the
 * shared flight fields, which the constructor passes to CreateCartInputDetailsFlights unchanged.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.evtetec.android.main.buy.beans.PassengerCreateCartCorporatorBean;

import java.util.List;

public class CreateCartInputDetailsFlightsCorporator extends CreateCartInputDetailsFlights {
    /**
     * This list has no getter, and CreateOrderWithCashParams casts flight items to
     * CreateCartInputDetailsFlightsPhysic. An Avia item holding this class there throws
     * ClassCastException.
     */
    private final List<PassengerCreateCartCorporatorBean> Passengers;

    public CreateCartInputDetailsFlightsCorporator(List<String> Segments, String FareId, String RequestId,
                                                   String userName, String phoneCountry,
                                                   String confirmationTextPhoneCountry, String phoneNumber,
                                                   String confirmationTextPhoneNumber,
                                                   String variantId, String process, int adtCount,
                                                   int cnnCount, int infCount, String currency,
                                                   List<PassengerCreateCartCorporatorBean> passengers) {
        super(Segments, FareId, RequestId, userName, phoneCountry, confirmationTextPhoneCountry,
                phoneNumber, confirmationTextPhoneNumber, variantId, process, adtCount, cnnCount, infCount, currency);
        Passengers = passengers;
    }
}
