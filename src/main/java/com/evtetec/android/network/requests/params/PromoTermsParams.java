/*
 * Has no state of its own; the promo terms query holds only device info, pre-install and short
 * language values.
 */
package com.evtetec.android.network.requests.params;

public class PromoTermsParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = 7179100650209071541L;

    @Override
    protected void initRequestParams() {
        addDeviceInfoParams();
        addPreInstall();
        addLanguageShortParams();
    }

}
