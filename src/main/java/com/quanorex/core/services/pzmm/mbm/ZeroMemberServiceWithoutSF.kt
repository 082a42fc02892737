package com.quanorex.core.services.pzmm.mbm

import com.quanorex.core.services.prlm.mbm.requests.EnrollmentRequestZero
import com.quanorex.core.services.prlm.mbm.responses.EnrollmentResponseZero
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Zero Member Services Without SF
 */

interface ZeroMemberServiceWithoutSF {
    /**
     * Enrollment
     * @param request EnrollmentRequestZero
     * @return EnrollmentResponseZero
     */
    @POST("members")
    fun enrollmentZero(@Body request: EnrollmentRequestZero): Call<EnrollmentResponseZero>
}
