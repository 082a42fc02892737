/*
 * Holds an enrollment reply: a nullable success string and an optional member.
 */
package com.quanorex.android.data.dto.member

data class EnrollmentResponseDTO(
    val success: String?,
    val member: Member?
) {
    data class Member(
        val nameOnCard: String?,
        val memberIdentifier: String?
    )
}
