/*
 * Describes a JSON POST for condition data by a set of keys and a date, with the language placed
 * in the URL path. The nested GetConditionDataSerializer writes the body.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashSet;

import org.threeten.bp.LocalDate;

public class GetConditionDataParams extends AbstractPostSerializeJsonRequestParams {

    private final String language;
    public final HashSet<String> keys;
    public final String date;

    public GetConditionDataParams(HashSet<String> keys, LocalDate date) {

        this.keys = keys;
        // Language and date are fixed at construction: the date becomes a year-month-day string
        // with dashes.
        this.language = Environment.getLanguage().name();
        this.date = TimeAkaJava8.formatToString(date,
                TimeAkaJava8.Format.yyyy_dash_MM_dash_dd);
    }

    @Override
    public String getUrlExtension() {
        return language + "/cmsapi/node/GetConditionData/";
    }

    public static class GetConditionDataSerializer implements JsonSerializer<GetConditionDataParams> {

        /**
         * Only keys and date are written to the body; the language appears only in the URL
         * extension.
         */
        @Override
        public JsonElement serialize(GetConditionDataParams src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject result = new JsonObject();
            JsonArray keysArray = new JsonArray();
            // The keys array follows HashSet iteration order, not the order in which keys were
            // added.
            for (String key : src.keys) {
                keysArray.add(key);
            }
            result.add("keys", keysArray);
            result.addProperty("date", src.date);
            return result;
        }
    }
}
