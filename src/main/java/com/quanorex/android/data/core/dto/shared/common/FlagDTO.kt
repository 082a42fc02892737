package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.Flag

data class FlagDTO(
    val enabled: Boolean,
    val type: String,
) {

    /**
     * Both fields are copied as they are, and type is not checked against any known value.
     */
    fun toDomain(): Flag {
        return Flag(enabled, type)
    }

    companion object {
        const val ALLOWED_INVOICE_MANAGEMENT = "ALLOWED_INVOICE_MANAGEMENT"
    }
}
