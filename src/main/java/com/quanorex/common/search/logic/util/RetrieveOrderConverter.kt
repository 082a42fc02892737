/*
 * Room type converters that store a RetrieveOrderResponse as a JSON string and rebuild it, using
 * the shared Gson instance on BookingsDatabase for both directions.
 */
package com.quanorex.common.search.logic.util

import androidx.room.TypeConverter
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse

class RetrieveOrderConverter {

    @TypeConverter
    fun fromModel(json: String): RetrieveOrderResponse =
        BookingsDatabase.gson.fromJson(json, RetrieveOrderResponse::class.java)

    @TypeConverter
    fun toModel(retrieveOrderResponse: RetrieveOrderResponse): String =
        BookingsDatabase.gson.toJson(retrieveOrderResponse)
}
