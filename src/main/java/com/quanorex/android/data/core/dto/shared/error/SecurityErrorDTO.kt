/*
 * Groups check-in and flow identifiers, optional OTP session details and ErrorDTO entries; every
 * field may be null.
 */
package com.quanorex.android.data.core.dto.shared.error

data class SecurityErrorDTO(
    val checkinId: String?,
    val flowId: String?,
    val otp: OtpData?,
    val errors: List<ErrorDTO>?
) {
    data class OtpData(
        val sessionToken: String?,
        val email: String?
    )
}
