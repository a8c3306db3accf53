/*
 * Parses the cart creation reply, reading the new cart id from the JSON key Result into cartId.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.CreateCartError;
import com.google.gson.annotations.SerializedName;

public class CreateCartWrapper extends BaseWrapper<CreateCartError> {

    private static final long serialVersionUID = -8885154363974479729L;

    @SerializedName("Error")
    private CreateCartError error;

    @SerializedName("Result")
    private String cartId;

    public String getCartId() {
        return cartId;
    }

    @Override
    protected CreateCartError getError() {
        return error;
    }

    @Override
    protected CreateCartError getUnknownError() {
        return CreateCartError.Unknown;
    }

    @Override
    protected boolean isDataValid() {
        // Both null and zero-length ids are rejected, so once this check passes, getCartId returns
        // at least one character.
        return cartId != null && cartId.length() > 0;
    }
}
