/*
 * Sends only the device info parameters used for version checks, with no constructor arguments and
 * no JSON-serialize parameter.
 */
package com.evtetec.android.network.requests.params;

public class VersionValidationParams extends AbstractGetRequestParams {

    private static final long serialVersionUID = 5977242415896484883L;

    @Override
    protected void initRequestParams() {
        addDeviceInfoParamsForVersionCheck();
    }
}
