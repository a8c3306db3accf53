/*
 * Carries a refund-insurance reply as a string result plus an optional error. It is valid whenever
 * any Result text arrived, even an empty one.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.RefundInsuranceError;
import com.google.gson.annotations.SerializedName;

public class RefundInsuranceWrapper extends BaseWrapper<RefundInsuranceError> {

    private static final long serialVersionUID = -7373909285923348667L;

    @SerializedName("Error")
    private RefundInsuranceError error;

    @SerializedName("Result")
    private String result;

    @Override
    protected RefundInsuranceError getError() {
        return error;
    }

    @Override
    protected RefundInsuranceError getUnknownError() {
        return RefundInsuranceError.UNKNOWN;
    }

    @Override
    protected boolean isDataValid() {
        return result != null;
    }

    public String getResult() {
        return result;
    }

    /**
     * Setters let code fill the wrapper by hand instead of through Gson. Setting result to null
     * makes isDataValid fail.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public void setError(RefundInsuranceError error) {
        this.error = error;
    }
}
