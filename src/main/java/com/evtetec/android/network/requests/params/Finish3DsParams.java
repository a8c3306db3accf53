/*
 * Holds the two values sent as a JSON POST body under the keys "PaRes" and "Md", each filled
 * through its setter.
 */
package com.evtetec.android.network.requests.params;

import com.google.gson.annotations.SerializedName;

public class Finish3DsParams extends AbstractPostSerializeJsonRequestParams {

    @SerializedName("PaRes")
    private String paRes;

    @SerializedName("Md")
    private String md;

    public void setPaRes(String paRes) {
        this.paRes = paRes;
    }

    public void setMd(String md) {
        this.md = md;
    }
}
