/*
 * Sends a POST whose body is a map of form fields: both constructors pass URL, target class,
 * headers and listeners to GsonRequest with the POST method, store the map, and return it from
 * getParams, which Volley encodes into the request body. The content type reported for that body
 * is always the URL-encoded form type held in contentType.
 */
package com.evtetec.android.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

/**
 * Запрос для удобства работы с FormData
 *
 * @param <T> - тип возвращаемого класса
 */
public class MapPostRequest<T> extends GsonRequest<T> {


	/**
	 * FormData параметры, переданные в момент создания запроса
	 */
	private Map<String, String> params;


	public static final String CONTENT_TYPE_APPLICATION_URLENCODED = "application/x-www-form-urlencoded";

	private String contentType = CONTENT_TYPE_APPLICATION_URLENCODED;


	public MapPostRequest(String url, Class<T> clazz, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener, Map<String, String> params, int timeout) {
		super(url, clazz, headers, listener, errorListener, Request.Method.POST, timeout);
		this.params = params;
	}

	public MapPostRequest(String url, Class<T> clazz, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener, Map<String, String> params) {
		// Uses a 15000 ms timeout when the caller gives none.
		this(url, clazz, headers, listener, errorListener, params, 15000);
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return params;
	}

	@Override
	public String getBodyContentType() {
		return contentType;
	}
}
