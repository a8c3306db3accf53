/*
 * Converts Date values to and from JSON strings precise to the minute, and turns any read failure
 * into null instead of throwing.
 */
package com.talsano.surveys.infrastructure.serialization

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MoshiDataAdapter : JsonAdapter<Date>() {
    private val dateFormatter = SimpleDateFormat(FORMAT, Locale.getDefault())

    @FromJson
    override fun fromJson(reader: JsonReader): Date? {
        return try {
            // A JSON null token is consumed and yields null.
            if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
            val string = reader.nextString()
            // Parsing reads from the start of the string and ignores trailing text such as
            // seconds; a non-string token or unparseable text ends in the catch below.
            dateFormatter.parse(string)
        } catch (e: Exception) {
            null
        }

    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Date?) {
        if (value != null) writer.value(dateFormatter.format(value)) else writer.nullValue()
    }

    companion object {
        /**
         * With no seconds or zone offset, written dates lose their seconds and are read in the
         * device's default time zone.
         */
        const val FORMAT = "yyyy-MM-dd'T'HH:mm"
    }
}
