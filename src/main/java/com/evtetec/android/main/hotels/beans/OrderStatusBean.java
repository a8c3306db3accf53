/*
 * Holds a hotel order status response that Gson reads from JSON. It carries a Status value, an
 * order-process error, the order id and invoice number, and the 3-D Secure fields (bank URL, MD,
 * PaReq, term URL and version 2 data). The data counts as valid when either a status or an order
 * id is present.
 */
package com.evtetec.android.main.hotels.beans;

import com.evtetec.android.main.buy.beans.d3s.ThreedsV2Data;
import com.evtetec.android.network.parser.errors.HotelOrderProcessError;
import com.evtetec.android.network.parser.wrappers.BaseWrapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderStatusBean extends BaseWrapper<HotelOrderProcessError> implements Serializable {

    private static final long serialVersionUID = -945690596571150231L;

    /**
     * Gson matches these constants by exact name; an unrecognised status string in the JSON leaves
     * status null.
     */
    public enum Status {
        Failed,
        Processing,
        Finished,
        Pending3DS,
        HotelReserved
    }

    @SerializedName("Status")
    private Status status;

    @SerializedName("Error")
    private HotelOrderProcessError error;

    @SerializedName("OrderId")
    private String orderId;

    @SerializedName("BankURL")
    private String bankUrl;

    @SerializedName("MD")
    private String merchantData;

    @SerializedName("PaReq")
    private String paReq;

    @SerializedName("TermURL")
    private String termUrl;

    @SerializedName("InvoiceNumber")
    private String invoiceNumber;

    @SerializedName("ThreedsV2Data")
    private ThreedsV2Data threedsV2Data;

    public Status getStatus() {
        return status;
    }

    @Override
    public HotelOrderProcessError getError() {
        return error;
    }

    /**
     * The error reported when nothing more specific is available.
     */
    @Override
    protected HotelOrderProcessError getUnknownError() {
        return HotelOrderProcessError.Unknown;
    }

    /**
     * Valid if either field is set, so a response that carries only an Error and neither a Status
     * nor an OrderId fails this check.
     */
    @Override
    protected boolean isDataValid() {
        return status != null || orderId != null;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    /**
     * Returns the value read from the "MD" key.
     */
    public String getmD() {
        return merchantData;
    }

    public String getPaReq() {
        return paReq;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public ThreedsV2Data getThreedsV2Data() {
        return threedsV2Data;
    }

    /**
     * Derives no error from the data fields; any error this bean reports comes from the "Error"
     * key.
     */
    @Override
    public HotelOrderProcessError getErrorFromData() {
        return null;
    }
}
