/*
 * Wraps an error response as request metadata plus an untyped data payload, with the individual
 * errors listed inside the metadata.
 */
package com.quanorex.android.data.core.dto.shared.error

data class OtpServiceErrorDTO(
    val metadata: OtpServiceErrorMetadata,
    val data: Any?
) {
    data class OtpServiceErrorMetadata(
        val requestId: String?,
        val service: String?,
        val domain: String?,
        val subdomain: String?,
        val errors: List<OtpError>
    )

    data class OtpError(
        val code: String?,
        val message: String?,
        val description: String?
    )
}
