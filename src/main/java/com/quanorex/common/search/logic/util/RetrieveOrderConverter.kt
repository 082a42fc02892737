package com.quanorex.common.search.logic.util

import com.quanorex.core.services.orm.responses.RetrieveOrderResponse

/**
 * Converts between a stored JSON string and RetrieveOrderResponse through the shared
 * BookingsDatabase.gson.
 */
class RetrieveOrderConverter {

    fun fromModel(s: String): RetrieveOrderResponse =
        BookingsDatabase.gson.fromJson(s, RetrieveOrderResponse::class.java)

    fun toModel(r: RetrieveOrderResponse): String =
        BookingsDatabase.gson.toJson(r)
}
