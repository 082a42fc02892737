package com.quanorex.android.user_data.dto.member

/**
 * Answer of both Zero enrollment and upgrade: the id of the member created.
 */
data class EnrollmentZeroResponseDTO(
    val userId: String
)
