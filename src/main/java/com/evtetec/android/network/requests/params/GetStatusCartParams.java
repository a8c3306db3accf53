/*
 * Builds GET parameters that query a cart's status by its id.
 */
package com.evtetec.android.network.requests.params;

public class GetStatusCartParams extends AbstractGetRequestParams {
    
    private static final long serialVersionUID = -42114822499190106L;
    private String cartId;

    
    public GetStatusCartParams(String cartId) {
        this.cartId = cartId;
    }
    
    @Override
    protected void initRequestParams() {
        // Uses the one-argument addParam with no parameter name, unlike the named parameters in
        // the other classes here.
        addParam(cartId);
    }
}
