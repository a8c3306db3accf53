/*
 * JSON body with MdOrder and InvoiceNumber, both set through setters after the empty constructor;
 * a value that is never set stays null.
 */
package com.evtetec.android.network.requests.params;

import com.google.gson.annotations.SerializedName;

public class State3DsParams extends AbstractPostSerializeJsonRequestParams {

    @SerializedName("MdOrder")
    private String mdOrder;
    @SerializedName("InvoiceNumber")
    private String invoiceNumber;

    public State3DsParams() {
    }

    public void setMdOrder(String mdOrder) {
        this.mdOrder = mdOrder;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }
}
