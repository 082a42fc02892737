/*
 * Carries an error code plus a reason and a description, which Moshi's @Json annotations map from
 * the "reason" and "description" keys.
 */
package com.quanorex.android.data.core.dto.shared.error

import com.squareup.moshi.Json

data class ErrorDTO(
    var code: String,
    @Json(name = "reason") var _reason: String?,
    @Json(name = "description") var _description: String?
) {
    /**
     * Returns the description, or the reason if the description is null; null only when both are
     * null.
     */
    val description: String?
        get() {
            return _description ?: _reason
        }
}
