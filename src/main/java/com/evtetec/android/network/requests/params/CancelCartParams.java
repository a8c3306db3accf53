/*
 * Wraps one cart id, stored in a field named CartId, as POST request params.
 */
package com.evtetec.android.network.requests.params;

public class CancelCartParams extends AbstractPostSerializeJsonRequestParams {

    private final String CartId;

    public CancelCartParams(String cartId) {
        this.CartId = cartId;
    }
}
