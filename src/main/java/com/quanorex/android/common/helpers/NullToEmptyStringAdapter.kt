/*
 * Moshi adapter that makes a qualified String field non-null on read by turning JSON null into an
 * empty string. On write it passes the value through unchanged.
 */
package com.quanorex.android.common.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class NullToEmptyStringAdapter {

    @FromJson
    @NullToEmptyString
    fun fromJson(reader: JsonReader) = (if (reader.peek() == JsonReader.Token.NULL)
        reader.nextNull<String>() else reader.nextString()) ?: ""

    @ToJson
    fun toJson(@NullToEmptyString nullToEmptyString: String?): String? = nullToEmptyString
}
