/*
 * ORMLite-mapped record that pairs a request name with either a Serializable result or a
 * NetworkError. This lets either outcome be stored in one table and read back through getResult or
 * getError.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.NetworkError;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = BaseWrapperVolley.DB_TABLE_NAME_BASE_VOLLEY_WRAPPER)
public class BaseWrapperVolley<W extends Serializable> implements Serializable {
	
	private static final long serialVersionUID = -7247099942217862214L;

	public static final String DB_TABLE_NAME_BASE_VOLLEY_WRAPPER = "db_table_name_base_volley_wrapper";

    public static final String DB_BASE_VOLLEY_WRAPPER_ID = "db_base_volley_wrapper_id";
    
    private static final String DB_BASE_VOLLEY_WRAPPER_RESULT = "db_base_volley_wrapper_result";
    
    private static final String DB_BASE_VOLLEY_WRAPPER_ERROR = "db_base_volley_wrapper_error";

    /**
     * Primary-key column, so the table holds at most one row per request name.
     */
    @DatabaseField(id = true, columnName = DB_BASE_VOLLEY_WRAPPER_ID)
	private String requestName;
	
	/**
	 * Stored as serialized bytes, which is why W must implement Serializable.
	 */
	@DatabaseField(columnName = DB_BASE_VOLLEY_WRAPPER_RESULT, dataType = DataType.SERIALIZABLE)
	private W result;
	
	@DatabaseField(columnName = DB_BASE_VOLLEY_WRAPPER_ERROR)
	private NetworkError error;
	
	/**
	 * Each of the two public constructors sets only one of result and error, leaving the other
	 * null.
	 */
	public BaseWrapperVolley(String idRequest, W result) {
		this.requestName = idRequest;
		this.result = result;
	}
	
	public BaseWrapperVolley(String idRequest, NetworkError error) {
		this.requestName = idRequest;
		this.error = error;
	}
	
	/**
	 * No-arg constructor that ORMLite needs to instantiate rows it reads back.
	 */
	public BaseWrapperVolley() {}

	public W getResult() {
		return result;
	}

	public NetworkError getError() {
		return error;
	}
}
