/*
 * Member details used by EnrollmentResponse; both fields are non-null, unlike the nested V2
 * Member.
 */
package com.quanorex.core.services.prlm.mbm.responses

data class Member(
        val nameOnCard: String,
        val memberIdentifier: String

)
