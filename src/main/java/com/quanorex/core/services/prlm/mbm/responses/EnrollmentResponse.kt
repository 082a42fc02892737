/*
 * Response with a success value and the enrolled member; neither field may be null.
 */
package com.quanorex.core.services.prlm.mbm.responses

data class EnrollmentResponse (
    val success: String,
    val member: Member
)
