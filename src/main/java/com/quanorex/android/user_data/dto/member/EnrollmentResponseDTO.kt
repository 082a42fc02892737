/*
 * Enrollment reply: a string success value and an optional member's card name and identifier.
 */
package com.quanorex.android.user_data.dto.member

data class EnrollmentResponseDTO(
    val success: String?,
    val member: Member?
) {
    data class Member(
        val nameOnCard: String?,
        val memberIdentifier: String?
    )
}
