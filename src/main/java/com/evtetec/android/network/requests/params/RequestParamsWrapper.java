/*
 * Turns the fields declared directly on the runtime class into a key=value query string by
 * reflection, using SerializedName values as keys where they are present. Inherited fields are not
 * read.
 */
package com.evtetec.android.network.requests.params;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class RequestParamsWrapper {
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        Field[] fields = getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            // setAccessible lets private fields be read; static fields such as serialVersionUID
            // are skipped just below.
            fields[i].setAccessible(true);
            if (Modifier.isStatic(fields[i].getModifiers())) {
                continue;
            }
            String key;
            if (fields[i].isAnnotationPresent(SerializedName.class)) {
                key = fields[i].getAnnotation(SerializedName.class).value();
            } else {
                key = fields[i].getName();
            }
            try {
                Object valueObj = fields[i].get(this);
                // Null object fields are skipped. Primitives can never be null, so they always
                // appear; for example, a false boolean gives flag=false.
                if (!fields[i].getType().isPrimitive() && valueObj == null) {
                    continue;
                }
                sb
                        .append(key)
                        .append("=")
                        .append(valueObj.toString());

                // The & is placed by the field's position in the declared array, not by whether
                // any later field actually gets written.
                if (i < fields.length - 1) {
                    sb.append("&");
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return sb.toString();
    }
}
