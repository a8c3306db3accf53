/*
 * A Volley request that takes all its settings from a RequestBuilder and delivers the response as
 * a BaseWrapperDeserialization produced by the builder's parser. The constructor takes method, URL
 * and error listener from the builder, turns caching off and sets a retry policy. The overridden
 * getters then read body, headers, content type and priority from the same builder.
 * parseNetworkResponse decodes the bytes and runs the parser, mapping any exception to a
 * ParseError for the error listener, and deliverResponse hands a successful result to the success
 * listener.
 */
package com.evtetec.android.network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Класс используется для сетевых запросов с помощью Volley с желанием преобразовать ответ в POJO классы
 * <p/>
 * Данный класс переопределяет метод parseNetworkResponse(), который отвечает за парсинг ответа
 *
 * @param <R> - Объект, который ожидается в ответе и будет распаршен
 * @param <E> - Объект-ошибка, которая может прийти в ответе
 */
public class VolleyRequestWithDeserialization<R extends Serializable, E extends Enum & ErrorMessage> extends Request<BaseWrapperDeserialization<R, E>> {

  /**
   * Default on-time timeout
   */
  public static final int DEFAULT_TIMEOUT_MS = 45000;
  /**
   * Timeouts in milliseconds: one minute is 60000 and two minutes 120000, and the debug value
   * equals the two-minute one.
   */
  public static final int ONE_MINUTE_REQUEST_TIMEOUT_MS = 60000;
  public static final int TWO_MINUTES_REQUEST_TIMEOUT_MS = 60000 * 2;
  public static final int DEBUG_LONG_WAITING = 60000 * 2;

  public static final String CONTENT_TYPE_FORM_URLENCODED = "application/x-www-form-urlencoded; charset=UTF-8";
  public static final String CONTENT_TYPE_APPLICATION_JSON = "application/json; charset=UTF-8";
  public static final String CONTENT_TYPE_TEXT_PLAIN = "text/plain";

  private RequestBuilder requestData;

  /**
   * Создание нового запроса
   *
   * @param builder - объект, содержащий все данные для запроса. <br/>
   *                Создавать через {@link RequestBuilder}
   * @see RequestBuilder
   */
  public VolleyRequestWithDeserialization(RequestBuilder builder) {
    super(builder.getMethod(), builder.getUrl(), builder.getErrorListener());

    requestData = builder;

    // Cancel caching
    setShouldCache(false);

    // Allows one retry with backoff multiplier 1; on retry Volley adds the current timeout to
    // itself, so a 45000 ms timeout becomes 90000 ms for the second attempt.
    setRetryPolicy(new DefaultRetryPolicy(requestData.getTimeout(), 1, 1f));
  }

  protected RequestBuilder getRequestData() {
    return requestData;
  }

  @Override public String getBodyContentType() {
    return requestData.getBodyContentType();
  }

  @Override public byte[] getBody() throws AuthFailureError {

    String body;

    if (requestData.getParamsPostJson() != null) {
      // Serializes with the shared Gson using the runtime class, so fields declared in the
      // concrete parameter subclass are included.
      body = VolleyManager.INSTANCE.getGson().toJson(requestData.getParamsPostJson(), requestData.getParamsPostJson().getClass());
    } else if (requestData.getParamsPostUrlEncoded() != null) {
      body = requestData.getParamsPostUrlEncoded().getStringWithParamsForRequest();
    } else {
      // With no parameters the body is empty rather than null.
      body = "";
    }

    return body.getBytes();
  }

  @Override public Map<String, String> getHeaders() throws AuthFailureError {
    // Builder headers, when set, replace Volley's defaults entirely.
    return requestData.getHeaders() != null ? requestData.getHeaders() : super.getHeaders();
  }

  @Override protected void deliverResponse(BaseWrapperDeserialization<R, E> response) {
    // Called by Volley only after parseNetworkResponse returned a success.
    requestData.getSuccessListener().onResponse(response);
  }

  @Override protected Response<BaseWrapperDeserialization<R, E>> parseNetworkResponse(NetworkResponse response) {
    try {

      // Cancellation is checked before and after decoding so that a cancelled request skips the
      // parser; in that case null is returned instead of a Response.
      if (isCanceled()) {
        CommonUtils.logW("VolleyLog", "Запрос уже отменён, не пытаемся спарсить результат в responseString");
        return null;
      }

      // When UTF-8 is not forced, Volley's parseCharset reads the Content-Type header and falls
      // back to ISO-8859-1 if no charset is given.
      String charset = requestData.isUTF8Charset() ? "UTF-8" : HttpHeaderParser.parseCharset(response.headers);
      String responseString = new String(response.data, charset);

      if (isCanceled()) {
        CommonUtils.logW("VolleyLog", "Запрос уже отменён, не запускаем парсер, результат всё равно не вернётся");
        return null;
      }

      BaseWrapperDeserialization<R, E> res = requestData.getParser().parse(VolleyManager.INSTANCE.getGson(), responseString);
      CommonUtils.logW("VolleyLog", "Конец парсинга responseString");
      // Cache headers are still parsed into the response, even though caching is turned off for
      // this request.
      return Response.success(res, HttpHeaderParser.parseCacheHeaders(response));
    } catch (UnsupportedEncodingException e) {
      // Each caught type, including any exception thrown by the parser, becomes a ParseError that
      // reaches the error listener.
      return Response.error(new ParseError(e));
    } catch (JsonSyntaxException e) {
      return Response.error(new ParseError(e));
    } catch (Exception e) {
      return Response.error(new ParseError(e));
    }
  }

  /**
   * Volley orders queued requests by this value, which is NORMAL unless the builder changed it.
   */
  @Override public Priority getPriority() {
    return requestData.getPriority();
  }
}
