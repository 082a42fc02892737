/*
 * Holds an optional status code and description, with no domain mapping.
 */
package com.quanorex.android.data.core.dto.shared.common

data class StatusDTO(
    val code: String?,
    val description: String?,
)
