/*
 * Builds GET parameters that query an order's processing status by its process info id and a flag
 * for whether to check the order process, followed by the language, partner and JSON flags.
 */
package com.evtetec.android.network.requests.params;

public class GetStatusOrderWithCashParams extends AbstractGetRequestParams {
    
    private static final long serialVersionUID = -42114822499190106L;
    private String OrderAviaProcessInfoId;
    private boolean CheckOrderProcess;

    public GetStatusOrderWithCashParams(String orderAviaProcessId, boolean checkOrderProcess) {
        this.OrderAviaProcessInfoId = orderAviaProcessId;
        this.CheckOrderProcess = checkOrderProcess;
    }
    
    @Override
    protected void initRequestParams() {
        addParam("OrderAviaProcessInfoId", OrderAviaProcessInfoId);
        // The boolean goes straight to addParam, while DevicePromoParams converts its own boolean
        // to text first.
        addParam("CheckOrderProcess", CheckOrderProcess);
        addLanguageParams();
        addPartnerParams();

        addJsonSerializeParam();
    }
}
