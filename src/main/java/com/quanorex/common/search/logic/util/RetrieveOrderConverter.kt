package com.quanorex.common.search.logic.util

import androidx.room.TypeConverter
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse

/**
 * Converts between a stored JSON string and RetrieveOrderResponse through the shared
 * BookingsDatabase.gson.
 */
class RetrieveOrderConverter {

    @TypeConverter
    fun fromModel(s: String): RetrieveOrderResponse =
        BookingsDatabase.gson.fromJson(s, RetrieveOrderResponse::class.java)

    @TypeConverter
    fun toModel(r: RetrieveOrderResponse): String =
        BookingsDatabase.gson.toJson(r)
}
