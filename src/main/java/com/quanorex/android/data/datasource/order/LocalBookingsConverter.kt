/*
 * Room type converter that stores an ImportOrderDTO as JSON text in one column and reads it back,
 * using the shared LocalBookingsDatabase.moshi on each call.
 */
package com.quanorex.android.data.datasource.order

import androidx.room.TypeConverter
import com.quanorex.android.data.core.dto.shared.order.ImportOrderDTO

class LocalBookingsConverter {

    /**
     * Malformed JSON gives null instead of throwing. Reading the unset lateinit moshi happens
     * outside runCatching, so that still throws.
     */
    @TypeConverter
    fun fromModel(string: String): ImportOrderDTO? {
        val adapter = LocalBookingsDatabase.moshi.adapter(ImportOrderDTO::class.java)
        return runCatching {
            adapter.fromJson(string)
        }.getOrNull()
    }

    @TypeConverter
    fun toModel(dto: ImportOrderDTO): String {
        return LocalBookingsDatabase.moshi.adapter(ImportOrderDTO::class.java).toJson(dto)
    }
}
