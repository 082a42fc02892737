/*
 * Exposes service errors as one list, using the errors array when present, else wrapping the
 * single error, and empty when both are absent.
 */
package com.quanorex.android.data.core.dto.shared.error

import com.squareup.moshi.Json

data class ServiceErrorsDTO(
    @Json(name = "errors") private val _errors: List<ErrorDTO>?,
    @Json(name = "error") private val _error: ErrorDTO?
) {
    val errors get() = _errors ?: listOfNotNull(_error)
}
