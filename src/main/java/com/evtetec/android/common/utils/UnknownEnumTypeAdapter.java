/*
 * Builds Gson adapters for enum types that match JSON strings to constants without regard to case,
 * and fall back to the constant whose toString is unknown. Writing emits toString.
 */
package com.evtetec.android.common.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UnknownEnumTypeAdapter implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Returning null for non-enum types lets Gson try its other factories.
        if (!rawType.isEnum()) {
            return null;
        }

        // Keys are the lower-cased toString values taken in Locale.US. If two constants lower-case
        // to the same key, the later one replaces the earlier in the map.
        final Map<String, T> lowercaseToConstant = new HashMap<String, T>();
        for (Object constant : rawType.getEnumConstants()) {
            lowercaseToConstant.put(toLowercase(constant), (T) constant);
        }

        return new TypeAdapter<T>() {
            public void write(JsonWriter reader, T constant) throws IOException {
                reader.value(constant.toString());
            }

            public T read(JsonReader reader) throws IOException {
                final T temp = lowercaseToConstant.get(toLowercase(reader.nextString()));
                // Text with no match maps to the constant named unknown in any case, or to null if
                // the enum has none. nullSafe below passes JSON null through in both directions.
                return temp != null ? temp : lowercaseToConstant.get("unknown");
            }
        }.nullSafe();
    }

    private String toLowercase(Object o) {
        return o.toString().toLowerCase(Locale.US);
    }
}
