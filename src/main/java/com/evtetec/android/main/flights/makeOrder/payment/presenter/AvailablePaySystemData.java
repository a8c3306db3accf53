/*
 * Holds a pay system's company name, tag and error list inside a nested Result, next to a
 * top-level error string. All fields are public and have getters. The class extends a
 * request-params base class and is Serializable, as is Result.
 */
package com.evtetec.android.main.flights.makeOrder.payment.presenter;

import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

import java.io.Serializable;
import java.util.List;

public class AvailablePaySystemData extends AbstractPostSerializeJsonRequestParams implements Serializable {


    /**
     * Initialized eagerly, so getResult returns a non-null Result unless the field is reassigned.
     */
    public Result Result = new AvailablePaySystemData.Result();
    public String error;

    public String getError() {
        return error;
    }

    public Result getResult() {
        return Result;
    }

    /**
     * This is a non-static inner class, so every Result instance belongs to an enclosing
     * AvailablePaySystemData, as the field initializer shows.
     */
    public class Result implements Serializable {

        public String CompanyName;
        public String PaySystemTag;
        public List<String> Errors;

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public void setPaySystemTag(String PaySystemTag) {
            this.PaySystemTag = PaySystemTag;
        }

        public String getPaySystemTag() {
            return PaySystemTag;
        }

        public List<String> getErrors() {
            return Errors;
        }
    }
}
