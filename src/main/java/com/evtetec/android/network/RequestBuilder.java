/*
 * Holds every setting of one request (URL, method, headers, body parameters, file, parser,
 * listeners, timeout, priority and charset choice) in mutable fields.
 * VolleyRequestWithDeserialization and its multipart subclass read these back through the getters
 * when the request is built and run. Each setter returns the builder so calls can be chained, and
 * nothing is validated, so unset fields stay null, zero or their declared defaults. Which body is
 * sent is decided by the request class: JSON parameters win over URL-encoded ones, and the
 * multipart request uses the file instead.
 */
package com.evtetec.android.network;

import com.android.volley.Request;
import com.android.volley.Response;
import com.evtetec.android.main.exchanges.chat.beans.FileData;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.deserializers.DeserializationInterface;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostUrlEncodedRequestParams;

import java.io.Serializable;
import java.util.Map;

public class RequestBuilder<R extends Serializable, E extends Enum & ErrorMessage> {

  private AbstractGetRequestParams paramsGet;
  /**
   * Serialized with Gson into the body, and takes precedence over the URL-encoded parameters when
   * both are set.
   */
  private AbstractPostSerializeJsonRequestParams paramsPostJson;
  /**
   * Used for the body only when no JSON parameters are set; its getStringWithParamsForRequest
   * supplies the text.
   */
  private AbstractPostUrlEncodedRequestParams paramsPostUrlEncoded;

  private String url;
  /**
   * When null, the request falls back to Volley's default headers.
   */
  private Map<String, String> headers;

  /**
   * Invoked with the parsed wrapper on success; it is called without a null check, so it must be
   * set for any request that completes.
   */
  private Response.Listener<BaseWrapperDeserialization<R, E>> successListener;
  private Response.ErrorListener errorListener;
  /**
   * Turns the decoded response text into the wrapper, and is required for every response that
   * reaches parsing.
   */
  private DeserializationInterface<R, E> parser;
  /**
   * A Volley Request.Method constant; left unset it is 0, which Volley treats as GET.
   */
  private int method;
  /**
   * Initial timeout of the retry policy in milliseconds; left unset it is 0.
   */
  private int timeout;
  private String bodyContentType;
  private Request.Priority priority = Request.Priority.NORMAL;
  /**
   * True forces UTF-8 decoding of the response; false takes the charset from the response headers.
   */
  private boolean isUTF8Charset = true;
  /**
   * Read only by the multipart request, which uploads its resized URI.
   */
  private FileData file;

  /**
   * Setters return the raw RequestBuilder type, so a chained call no longer carries R and E.
   */
  public RequestBuilder setParamsGet(AbstractGetRequestParams paramsGet) {
    this.paramsGet = paramsGet;
    return this;
  }

  public RequestBuilder setParamsPostJson(AbstractPostSerializeJsonRequestParams paramsPostJson) {
    this.paramsPostJson = paramsPostJson;
    return this;
  }

  public RequestBuilder setParamsPostUrlEncoded(
      AbstractPostUrlEncodedRequestParams paramsPostUrlEncoded) {
    this.paramsPostUrlEncoded = paramsPostUrlEncoded;
    return this;
  }

  public RequestBuilder setUrl(String url) {
    this.url = url;
    return this;
  }

  public RequestBuilder setHeaders(Map<String, String> headers) {
    this.headers = headers;
    return this;
  }

  public RequestBuilder setSuccessListener(
      Response.Listener<BaseWrapperDeserialization<R, E>> successListener) {
    this.successListener = successListener;
    return this;
  }

  public RequestBuilder setErrorListener(Response.ErrorListener errorListener) {
    this.errorListener = errorListener;
    return this;
  }

  public RequestBuilder setParser(DeserializationInterface<R, E> parser) {
    this.parser = parser;
    return this;
  }

  public RequestBuilder setMethod(int method) {
    this.method = method;
    return this;
  }

  public RequestBuilder setTimeout(int timeout) {
    this.timeout = timeout;
    return this;
  }

  public RequestBuilder setBodyContentType(String bodyContentType) {
    this.bodyContentType = bodyContentType;
    return this;
  }

  public RequestBuilder setPriority(Request.Priority priority) {
    this.priority = priority;
    return this;
  }

  public RequestBuilder setUTF8Charset(boolean UTF8Charset) {
    isUTF8Charset = UTF8Charset;
    return this;
  }

  public RequestBuilder setFile(FileData file) {
    this.file = file;
    return this;
  }

  public AbstractGetRequestParams getParamsGet() {
    return paramsGet;
  }

  public AbstractPostSerializeJsonRequestParams getParamsPostJson() {
    return paramsPostJson;
  }

  public AbstractPostUrlEncodedRequestParams getParamsPostUrlEncoded() {
    return paramsPostUrlEncoded;
  }

  public String getUrl() {
    return url;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }

  public Response.Listener<BaseWrapperDeserialization<R, E>> getSuccessListener() {
    return successListener;
  }

  public Response.ErrorListener getErrorListener() {
    return errorListener;
  }

  public DeserializationInterface<R, E> getParser() {
    return parser;
  }

  public int getMethod() {
    return method;
  }

  public int getTimeout() {
    return timeout;
  }

  public String getBodyContentType() {
    return bodyContentType;
  }

  public Request.Priority getPriority() {
    return priority;
  }

  public boolean isUTF8Charset() {
    return isUTF8Charset;
  }

  public FileData getFile() {
    return file;
  }
}
