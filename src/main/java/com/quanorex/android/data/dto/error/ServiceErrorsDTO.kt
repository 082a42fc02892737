/*
 * Accepts an errors list or one error; errors returns the list if present, else the single error,
 * else an empty list.
 */
package com.quanorex.android.data.dto.error

import com.squareup.moshi.Json

data class ServiceErrorsDTO(
        @Json(name = "errors") private val _errors: List<ErrorDTO>?,
        @Json(name = "error") private val _error: ErrorDTO?
) {
    val errors: List<ErrorDTO>
        get() = _errors ?: listOfNotNull(_error)
}
