/*
 * Carries two non-null strings, additional info and a timestamp, with no conversion logic.
 */
package com.quanorex.android.data.core.dto.shared.cloud

data class CloudMetaDTO(
    val additional_info: String,
    val timestamp: String
)
