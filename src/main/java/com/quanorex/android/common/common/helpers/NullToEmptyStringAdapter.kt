/*
 * Moshi adapter for @NullToEmptyString strings: on read, JSON null becomes "" so the property is
 * never null. On write, the string is handed back for Moshi's default String handling.
 */
package com.quanorex.android.common.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class NullToEmptyStringAdapter {

    @FromJson
    @NullToEmptyString
    fun fromJson(reader: JsonReader): String {
        val value  = if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<String>()
        } else {
            reader.nextString()
        }
        // Null collapses to "", so after reading, a missing value and an empty one cannot be told
        // apart.
        return value ?: ""
    }

    @ToJson
    fun toJson(@NullToEmptyString value: String) = value
}
