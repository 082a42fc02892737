/*
 * Lets tests run LocalBookingsConverter.fromModel with a chosen Moshi by writing it into the
 * shared LocalBookingsDatabase.moshi, which then applies to every converter.
 */
package com.quanorex.android.data.datasource.order

import com.quanorex.android.data.core.dto.shared.order.ImportOrderDTO
import com.squareup.moshi.Moshi

internal class LocalBookingsConverterForTesting(private val moshi: Moshi) {

    private var localBookingsConverter: LocalBookingsConverter

    init {
        LocalBookingsDatabase.moshi = moshi
        localBookingsConverter = LocalBookingsConverter()
    }

    fun fromModel(json: String): ImportOrderDTO? {
        return localBookingsConverter.fromModel(json)
    }
}
