/*
 * Query parameters for an insurance policy request, keyed by package type, with partner and
 * language parameters after it; the package type can also be read back.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;

public class InsurancePolicyParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = 1784948959385290091L;

    private final InsurancePackageName packageType;

    public InsurancePolicyParams(InsurancePackageName packageType) {
        this.packageType = packageType;
    }

    public InsurancePackageName getPackageType() {
        return packageType;
    }

    @Override
    protected void initRequestParams() {
        // packageType must be non-null, and the enum constant's name is sent as the Package value.
        addParam("Package", packageType.name());
        addPartnerParams();
        addLanguageParams();
    }
}
