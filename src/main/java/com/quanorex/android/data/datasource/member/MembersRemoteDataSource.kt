/*
 * Declares the suspending remote calls that submit or fetch member data and return transfer
 * objects, so callers must invoke them from a coroutine.
 */
package com.quanorex.android.data.datasource.member

import com.quanorex.android.data.datasource.RemoteDataSource
import com.quanorex.android.data.dto.member.ContactDetailsDTO
import com.quanorex.android.data.dto.member.EnrollmentRequestDTO
import com.quanorex.android.data.dto.member.EnrollmentResponseDTO
import com.quanorex.android.user_data.dto.member.MembersResponseDTO
import com.quanorex.android.user_data.dto.member.ProgressTrackersResponseDTO

interface MembersRemoteDataSource : RemoteDataSource {

    suspend fun enrollment(request: EnrollmentRequestDTO): EnrollmentResponseDTO

    suspend fun members(
        memberIdentifier: String,
        market: String
    ): MembersResponseDTO

    /**
     * Takes only the member and scheme identifiers; any further request values are left to the
     * implementation.
     */
    suspend fun getProgressTrackers(
        memberIdentifier: String,
        schemeIdentifier: String
    ): ProgressTrackersResponseDTO

    /**
     * Takes no arguments, so nothing here selects whose contact details are returned.
     */
    suspend fun getContactDetails(): ContactDetailsDTO
}
