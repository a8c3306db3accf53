/*
 * Adds the IDs of a primary cart and its parent item to the general cart parameters, linking an
 * extra cart to one that already exists. All other fields and defaults come from CreateCartParams.
 */
package com.evtetec.android.network.requests.params.createCart;

import java.util.List;

public class CreateAdditionalCartParams extends CreateCartParams {

    public final String ParentPrimaryItemId;
    public final String PrimaryCartId;

    public CreateAdditionalCartParams(List<CreateCartOrderDetails> OrderDetails,
                                      String PaySystemTag,
                                      boolean IsPreReservation,
                                      String parentPrimaryItemId,
                                      String primaryCartId,
                                      String currency) {
        // The parent constructor stores order details, payment tag, pre-reservation flag and
        // currency, and also reads its device and session fields.
        super(OrderDetails, PaySystemTag, IsPreReservation, currency);
        ParentPrimaryItemId = parentPrimaryItemId;
        PrimaryCartId = primaryCartId;
    }
}
