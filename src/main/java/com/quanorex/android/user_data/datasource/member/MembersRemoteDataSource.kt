/*
 * Declares the suspending network calls for member data and extends RemoteDataSource. The calls
 * cover member lookup, password change, enrollment and upgrade, dictionaries and progress
 * trackers. Every call returns a parsed DTO except changePassword, which hands back a raw Retrofit
 * Response.
 */
package com.quanorex.android.user_data.datasource.member

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.domain.user.credentials.entities.ChangePasswordIbZeroRequest
import com.quanorex.android.user_data.dto.member.ContactDetailsDTO
import com.quanorex.android.user_data.dto.member.DictionaryLanguagesDTO
import com.quanorex.android.user_data.dto.member.EnrollmentRequestDTO
import com.quanorex.android.user_data.dto.member.EnrollmentResponseDTO
import com.quanorex.android.user_data.dto.member.EnrollmentZeroRequestDTO
import com.quanorex.android.user_data.dto.member.EnrollmentZeroResponseDTO
import com.quanorex.android.user_data.dto.member.MembersResponseDTO
import com.quanorex.android.user_data.dto.member.ProgressTrackersResponseDTO
import com.quanorex.android.user_data.dto.member.UpgradeZeroRequestDTO
import retrofit2.Response

interface MembersRemoteDataSource : RemoteDataSource {
    /**
     * Needs both the member identifier and a market string to look up members.
     */
    suspend fun members(memberIdentifier: String, market: String): MembersResponseDTO

    /**
     * Returns the whole Response instead of a parsed body, so the caller can check the HTTP status
     * and error body itself.
     */
    suspend fun changePassword(
        request: ChangePasswordIbZeroRequest
    ): Response<Unit>

    suspend fun enrollmentZero(request: EnrollmentZeroRequestDTO): EnrollmentZeroResponseDTO
    suspend fun enrollment(request: EnrollmentRequestDTO): EnrollmentResponseDTO
    /**
     * Uses the same response type as enrollmentZero, so the code that handles enrollmentZero
     * results can handle these as well.
     */
    suspend fun upgradeZero(request: UpgradeZeroRequestDTO): EnrollmentZeroResponseDTO
    suspend fun getLanguages(): DictionaryLanguagesDTO
    suspend fun getContactDetails(): ContactDetailsDTO
    /**
     * Trackers are looked up by a member identifier together with a scheme identifier.
     */
    suspend fun getProgressTrackers(
        memberIdentifier: String,
        schemeIdentifier: String
    ): ProgressTrackersResponseDTO
}
