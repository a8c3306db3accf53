/*
 * Adds the primary cart ID and parent item ID to travel cart parameters, linking an extra travel
 * cart to an existing one. Unlike CreateAdditionalCartParams, its order items are
 * SaveCartOrderDetails and no currency is passed.
 */
package com.evtetec.android.network.requests.params.createCart;

import java.util.List;

public class CreateAdditionalCreateCartTravelParams extends CreateTravelCartParams {

    public final String ParentPrimaryItemId;
    public final String PrimaryCartId;

    public CreateAdditionalCreateCartTravelParams(List<SaveCartOrderDetails> OrderDetails,
                                                  String PaySystemTag,
                                                  boolean IsPreReservation,
                                                  String parentPrimaryItemId,
                                                  String primaryCartId) {
        // Everything except the two link IDs is handed to CreateTravelCartParams unchanged.
        super(OrderDetails, PaySystemTag, IsPreReservation);
        ParentPrimaryItemId = parentPrimaryItemId;
        PrimaryCartId = primaryCartId;
    }
}
