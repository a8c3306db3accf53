/*
 * Builds GET parameters that send device information and the preinstall value, plus a flag for
 * whether a promo code should be created.
 */
package com.evtetec.android.network.requests.params;

public class DevicePromoParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = -6971417321142477408L;

    private boolean isCreatePromoCode;

    public DevicePromoParams(boolean isCreatePromoCode) {
        this.isCreatePromoCode = isCreatePromoCode;
    }

    @Override
    protected void initRequestParams() {

        addDeviceInfoParams();
        addPreInstall();
        // Concatenating the boolean with "" sends the text "true" or "false".
        addParam("CreatePromo", isCreatePromoCode + "");
    }

}
