/*
 * Contract that turns response text, using the supplied Gson, into a wrapper carrying either a
 * parsed result or a typed error.
 */
package com.evtetec.android.network.parser.deserializers;

import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.google.gson.Gson;

import java.io.Serializable;

public interface DeserializationInterface <R extends Serializable, E extends Enum & ErrorMessage>{
    BaseWrapperDeserialization<R, E> parse(Gson gson, String text);
}
