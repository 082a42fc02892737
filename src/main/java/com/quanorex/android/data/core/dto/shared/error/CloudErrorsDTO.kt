/*
 * Pairs an error identifier with its description; neither field may be null.
 */
package com.quanorex.android.data.core.dto.shared.error

data class CloudErrorsDTO(
    val error: String,
    val error_description: String
)
