/*
 * Wraps a server error as its raw text plus, when one is matched, an enum constant that implements
 * ErrorMessage. The String-and-Class constructor finds that constant by comparing lowercased text.
 * getErrorMessage then turns the held constant into an Android string resource id. That id falls
 * back to CommonUnknownError.ParseDataError's id when nothing matched.
 */
package com.evtetec.android.network.parser.deserializers;

import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.errors.ErrorMessage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BaseDeserializerError <E extends Enum & ErrorMessage> implements Serializable {
    private static final long serialVersionUID = 1867103604509869409L;

    private final String rawText;
    private final E error;

    public BaseDeserializerError(E error){
        this.rawText = error.name();
        this.error = error;
    }
    public BaseDeserializerError(String rawText){
        this.rawText = rawText;
        this.error = null;
    }
    public BaseDeserializerError(String rawText, E error){
        this.rawText = rawText;
        this.error = error;
    }
    /**
     * Both the text and each constant's toString are lowercased with Locale.US, so "notauthorized"
     * matches NotAuthorized. If two constants lowercase to the same key, the later one in
     * declaration order wins the map. Text that matches nothing keeps rawText but leaves error
     * null. Null or empty text, or a non-enum class, leaves both fields null.
     */
    public BaseDeserializerError(String rawText, Class<E> enumErrorClass){
        if(enumErrorClass.isEnum() && rawText != null && rawText.length() >0){
            this.rawText = rawText;
            Map<String, E> map = new HashMap<>();
            for (E val : enumErrorClass.getEnumConstants()) {
                map.put(toLowercase(val), val);
            }
            error = map.get(toLowercase(rawText));
        }else{
            this.rawText = null;
            this.error = null;
        }
    }

    public final E getError(){
        return error;
    }

    /**
     * A zero id is treated like a missing error, so callers always get ParseDataError's id rather
     * than 0 in those cases.
     */
    public final int getErrorMessage(){
        if(getError() == null || getError().getMessage() == 0) {
            return CommonUnknownError.ParseDataError.getMessage();
        }
        return getError().getMessage();
    }

    private String toLowercase(Object o) {
        return o.toString().toLowerCase(Locale.US);
    }

    public final String getRawText() {
        return rawText;
    }
}
