/*
 * Carries an error code whose description falls back to the reason when no description was sent.
 */
package com.quanorex.android.data.dto.error

import com.squareup.moshi.Json

data class ErrorDTO(
        var code: String,
        @Json(name = "reason") var _reason: String?,
        @Json(name = "description") var _description: String?)
{
    val description: String?
        get() = _description ?: _reason
}
