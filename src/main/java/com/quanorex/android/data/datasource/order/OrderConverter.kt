/*
 * Lets Room keep an order DTO in one text column by converting it to JSON and back with the Moshi
 * instance on the database companion, which must be set before any conversion.
 */
package com.quanorex.android.data.datasource.order

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.quanorex.android.data.dto.order.tortafen.ImportOrderDTO

@Keep
internal class OrderConverter {

    // Returns null when the stored JSON can't be parsed
    @TypeConverter
    fun fromModel(json: String) = try {
        OrdersDatabase.moshi.adapter(ImportOrderDTO::class.java).fromJson(json)
    } catch (_: Throwable) {
        null
    }

    @TypeConverter
    fun toModel(order: ImportOrderDTO): String {
        return OrdersDatabase.moshi.adapter(ImportOrderDTO::class.java).toJson(order)
    }
}
