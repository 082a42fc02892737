/*
 * Enrollment response where every field is nullable, so any of them may be absent; the nested
 * Member shadows the top-level Member inside this class.
 */
package com.quanorex.core.services.prlm.mbm.responses

data class EnrollmentResponseV2(

        val success: String?,

        val member: Member?,

        val error: Error?
){

    data class Member(

            val nameOnCard: String?,

            val memberIdentifier: String?,

            )

    data class Error(
            val errorCode: String?,

            val errorMessage: String?,
    )
}
