/*
 * Serializable value type holding a code and a name. create builds the AutoValue implementation,
 * which supplies equals, hashCode and toString from both values.
 */
package com.evtetec.android.main.flights.beans;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class CodeNameData implements Serializable{
    private static final long serialVersionUID = -4368036766847446470L;

    public abstract String code();
    public abstract String name();

    public static CodeNameData create(String code, String name){
        return new AutoValue_CodeNameData(code, name);
    }
}
