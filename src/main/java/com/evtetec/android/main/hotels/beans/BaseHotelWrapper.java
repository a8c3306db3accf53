/*
 * Gson-mapped base for hotel responses that carry a "Result" payload of the subclass's type and a
 * "Status". getError reports CommonUnknownError.Unknown only for Status.Error; Success, Warning or
 * a missing status yield no error. Subclasses supply the payload type and isDataValid.
 */
package com.evtetec.android.main.hotels.beans;

import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.wrappers.BaseWrapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Базовый класс для бинов запросов отелей подобной структуры<br/>
 * {<br/>
 * ...
 * "Result": {...},<br/>
 * "Status": Status,<br/>
 * ...<br/>
 * }
 */
public abstract class BaseHotelWrapper<T extends Serializable>
        extends BaseWrapper<CommonUnknownError> implements Serializable {
    private static final long serialVersionUID = 1786902324940690695L;

    @SerializedName("Result")
    private T result;

    @SerializedName("Status")
    private Status status;

    public Status getStatus() {
        return status;
    }

    public T getResult() {
        return result;
    }

    @Override
    protected CommonUnknownError getError() {
        // A null status compares unequal to Error, so it also yields null.
        return getStatus() == Status.Error ? getUnknownError() : null;
    }

    @Override
    protected CommonUnknownError getUnknownError() {
        return CommonUnknownError.Unknown;
    }

    public enum Status {
        Success, Warning, Error
    }
}
