/*
 * Holds the outcome of one parse: a result, a deserializer error or a network error. Each public
 * constructor sets one of these and leaves the others null. ORMLite persists the object in its own
 * table, keyed by request name. Result and error are stored as serialized blobs, so both types
 * must be Serializable, which the generic bound and BaseDeserializerError provide.
 */
package com.evtetec.android.network.parser.deserializers;

import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = BaseWrapperDeserialization.DB_TABLE_NAME_BASE_WRAPPER_DESERIALIZATION)
public class BaseWrapperDeserialization <R extends Serializable, E extends Enum & ErrorMessage> implements Serializable {
    private static final long serialVersionUID = 1867103604509869409L;

    public static final String DB_TABLE_NAME_BASE_WRAPPER_DESERIALIZATION = "db_table_name_base_wrapper_deserialization";

    public static final String DB_REQUEST_ID = "db_request_id";
    private static final String DB_RESULT = "db_result";
    private static final String DB_ERROR = "db_error";
    private static final String DB_NETWORK_ERROR = "db_network_error";

    /**
     * This is the table's id column, so two wrappers given the same request name address the same
     * row. It is set only through setRequestName, never by a constructor.
     */
    @DatabaseField(columnName = DB_REQUEST_ID, id = true)
    private String requestName;

    /**
     * Stored with DataType.SERIALIZABLE, so R is written as Java-serialized bytes and read back
     * the same way.
     */
    @DatabaseField(columnName = DB_RESULT, dataType = DataType.SERIALIZABLE)
    private R result = null;

    @DatabaseField(columnName = DB_ERROR, dataType = DataType.SERIALIZABLE)
    private BaseDeserializerError<E> error = null;

    @DatabaseField(columnName = DB_NETWORK_ERROR)
    private NetworkError networkError = null;

    /**
     * ORMLite needs a no-argument constructor to create instances when it reads rows.
     */
    public BaseWrapperDeserialization(){}

    public BaseWrapperDeserialization(NetworkError networkError){
        this.networkError = networkError;
    }
    public BaseWrapperDeserialization(BaseDeserializerError<E> error){
        this.error = error;
    }
    public BaseWrapperDeserialization(R result){
        this.result = result;
    }

    public R getResult() {
        return result;
    }

    public BaseDeserializerError<E> getError() {
        return error;
    }

    public NetworkError getNetworkError() {
        return networkError;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }
}
