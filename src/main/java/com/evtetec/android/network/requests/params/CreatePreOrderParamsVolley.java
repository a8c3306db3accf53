/*
 * Wraps a CreatePreOrderParams as a GET request: the constructor renders it to a string once,
 * applies GDS mode and device data to that string, and initRequestParams adds the result whole.
 */
package com.evtetec.android.network.requests.params;

import java.io.Serializable;

public class CreatePreOrderParamsVolley extends AbstractGetRequestParams implements Serializable
{
    private static final long serialVersionUID = -2736434525288944383L;

    private String params;

    public CreatePreOrderParamsVolley(CreatePreOrderParams params)
    {
        // The string is built at construction, so later changes to the source CreatePreOrderParams
        // do not reach this request.
        this.params = RequestParamsHelper.addDeviceData(RequestParamsHelper.applyGdsMode(params.toString()));
    }

    @Override
    protected void initRequestParams()
    {
        addParams(params);
    }
}
