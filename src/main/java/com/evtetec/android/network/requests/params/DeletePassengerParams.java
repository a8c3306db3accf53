/*
 * Builds GET parameters that delete one passenger by id, with the JSON flag appended.
 */
package com.evtetec.android.network.requests.params;

public class DeletePassengerParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = 5607450326093506319L;
    private final String mPassengerId;

    public DeletePassengerParams(String passengerId) {
        this.mPassengerId = passengerId;
    }

    @Override
    protected void initRequestParams() {
        addParam("PassengerId", mPassengerId);
        addJsonSerializeParam();
    }
}
