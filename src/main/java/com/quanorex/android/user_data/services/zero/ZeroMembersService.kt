/*
 * Retrofit interface for member enrolment, upgrade, reads of personal and contact data, account
 * deletion and password change, all under the members path. Enrolment and upgrade decode into the
 * same response type.
 */
package com.quanorex.android.user_data.services.zero

import com.quanorex.android.domain.user.credentials.entities.ChangePasswordIbZeroRequest
import com.quanorex.android.user_data.dto.member.DeleteAccountRequestDTO
import com.quanorex.android.user_data.dto.member.EnrollmentZeroRequestDTO
import com.quanorex.android.user_data.dto.member.EnrollmentZeroResponseDTO
import com.quanorex.android.user_data.dto.member.UpgradeZeroRequestDTO
import com.quanorex.android.user_data.dto.zero.IbZeroContactDataDTO
import com.quanorex.android.user_data.dto.zero.PersonalZeroDataDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface ZeroMembersService {
    @POST("members")
    suspend fun enrollmentZero(@Body request: EnrollmentZeroRequestDTO): EnrollmentZeroResponseDTO

    @POST("members/upgrade")
    suspend fun upgradeZero(@Body request: UpgradeZeroRequestDTO?): EnrollmentZeroResponseDTO

    @GET("members/personal_data")
    suspend fun getPersonalData(): PersonalZeroDataDTO

    @GET("members/contact_details")
    suspend fun getContactDetails(): IbZeroContactDataDTO

    /**
     * Deletion is sent as a POST with a body rather than as a DELETE, and no response body is
     * decoded.
     */
    @POST("members/delete")
    suspend fun deleteAccount(@Body request: DeleteAccountRequestDTO?)

    /**
     * Returns Response, so a rejected password change arrives as a status to inspect rather than
     * as an HttpException.
     */
    @PUT("members/password")
    suspend fun changePassword(@Body request: ChangePasswordIbZeroRequest?): Response<Unit?>?
}
