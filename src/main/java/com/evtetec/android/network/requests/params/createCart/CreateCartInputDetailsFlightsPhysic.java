/*
 * Flight input details whose passengers are PassengerCreateCartPhysicBean items, added to the
 * shared flight fields. Unlike the corporator variant, this class exposes the list, which
 * CreateOrderWithCashParams reads to build numbered passenger parameters.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.evtetec.android.main.buy.beans.PassengerCreateCartPhysicBean;

import java.util.List;

public class CreateCartInputDetailsFlightsPhysic extends CreateCartInputDetailsFlights {
    private final List<PassengerCreateCartPhysicBean> Passengers;

    public CreateCartInputDetailsFlightsPhysic(List<String> Segments, String FareId, String RequestId,
                                               String userName, String phoneCountry,
                                               String confirmationTextPhoneCountry, String phoneNumber,
                                               String confirmationTextPhoneNumber,
                                               String variantId, String process, int adtCount,
                                               int cnnCount, int infCount, String currency,
                                               List<PassengerCreateCartPhysicBean> passengers) {
        super(Segments, FareId, RequestId, userName, phoneCountry, confirmationTextPhoneCountry, phoneNumber,
                confirmationTextPhoneNumber, variantId, process, adtCount, cnnCount, infCount, currency);
        Passengers = passengers;
    }

    /**
     * Returns the stored list itself; CreateOrderWithCashParams numbers its entries from 1 when
     * writing BirthDate1, FirstName1 and so on.
     */
    public List<PassengerCreateCartPhysicBean> getPassengers() {
        return Passengers;
    }
}
