/*
 * Response carrying a user id or an error with code, reason, uuid and timestamp; every value is a
 * nullable string.
 */
package com.quanorex.core.services.prlm.mbm.responses

data class EnrollmentResponseZero (
        val userId: String?,

        val errors: Error?


){
    data class Error(
            val code: String?,

            val reason: String?,

            val uuid: String?,

            val timeStamp: String?,
    )
}
