/*
 * Travel cart parameters for online check-in. It adds nothing and passes order details, payment
 * system tag and pre-reservation flag straight to CreateTravelCartParams.
 */
package com.evtetec.android.network.requests.params.createCart;

import java.util.List;

public class CreateCartOnlineCheckInParams extends CreateTravelCartParams {
    public CreateCartOnlineCheckInParams(List<SaveCartOrderDetails> OrderDetails,
                                         String PaySystemTag,
                                         boolean IsPreReservation) {
        super(OrderDetails, PaySystemTag, IsPreReservation);
    }
}
