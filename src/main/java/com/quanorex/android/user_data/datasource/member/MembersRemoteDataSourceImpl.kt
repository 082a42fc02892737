/*
 * Forwards each member-related request to one of four injected remote services and returns the
 * reply unchanged on success. On failure, the exception goes to one of two error handlers, and
 * whatever that handler returns is thrown instead. Calls to MembersServiceV2 and AglService use
 * remoteDataSourceErrorHandler, while calls to ZeroMembersService and AglProgrammesService use
 * membersDataSourceErrorHandler. No state is kept between calls, so the methods can be called in
 * any order.
 */
package com.quanorex.android.user_data.datasource.member

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.domain.user.credentials.entities.ChangePasswordIbZeroRequest
import com.quanorex.android.user_data.datasource.member.error.MembersDataSourceErrorHandler
import com.quanorex.android.user_data.dto.member.ContactDetailsDTO
import com.quanorex.android.user_data.dto.member.DictionaryLanguagesDTO
import com.quanorex.android.user_data.dto.member.EnrollmentRequestDTO
import com.quanorex.android.user_data.dto.member.EnrollmentResponseDTO
import com.quanorex.android.user_data.dto.member.EnrollmentZeroRequestDTO
import com.quanorex.android.user_data.dto.member.EnrollmentZeroResponseDTO
import com.quanorex.android.user_data.dto.member.MembersResponseDTO
import com.quanorex.android.user_data.dto.member.ProgressTrackersResponseDTO
import com.quanorex.android.user_data.dto.member.UpgradeZeroRequestDTO
import com.quanorex.android.user_data.services.member.MembersServiceV2
import com.quanorex.android.user_data.services.member.agl.AglProgrammesService
import com.quanorex.android.user_data.services.member.agl.AglService
import com.quanorex.android.user_data.services.zero.ZeroMembersService

import javax.inject.Inject

import retrofit2.Response

/**
 * Holds only the injected constructor arguments, and every method is a single suspend call wrapped
 * in try/catch, with no retry or caching.
 */
class MembersRemoteDataSourceImpl @Inject constructor(
    private val serviceV2: MembersServiceV2,
    private val serviceAglV2: AglService,
    private val memberZero: ZeroMembersService,
    private val membersDataSourceErrorHandler: MembersDataSourceErrorHandler,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler,
    private val programmesService: AglProgrammesService
) : MembersRemoteDataSource {

    // Each call maps any exception through its error handler and throws the result.

    override suspend fun enrollment(request: EnrollmentRequestDTO): EnrollmentResponseDTO =
        try {
            serviceV2.enrollment(request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    /**
     * Passes the member identifier and market string in the order received, without checking for
     * blank values.
     */
    override suspend fun members(memberIdentifier: String, market: String): MembersResponseDTO =
        try {
            serviceV2.members(memberIdentifier, market)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    /**
     * Zero enrollment and upgrade both use the members-specific handler and return the same
     * response type, EnrollmentZeroResponseDTO.
     */
    override suspend fun enrollmentZero(request: EnrollmentZeroRequestDTO): EnrollmentZeroResponseDTO =
        try {
            memberZero.enrollmentZero(request)
        } catch (e: Exception) {
            throw membersDataSourceErrorHandler.handle(e)
        }

    override suspend fun upgradeZero(request: UpgradeZeroRequestDTO): EnrollmentZeroResponseDTO =
        try {
            memberZero.upgradeZero(request)
        } catch (e: Exception) {
            throw membersDataSourceErrorHandler.handle(e)
        }

    override suspend fun getLanguages(): DictionaryLanguagesDTO =
        try {
            programmesService.getLanguages()
        } catch (e: Exception) {
            throw membersDataSourceErrorHandler.handle(e)
        }

    override suspend fun changePassword(request: ChangePasswordIbZeroRequest): Response<Unit> =
        try {
            // Casts the service result to Response<Unit>, so callers get the HTTP wrapper,
            // including its status code, rather than a parsed body.
            memberZero.changePassword(request) as Response<Unit>
        } catch (e: Exception) {
            throw membersDataSourceErrorHandler.handle(e)
        }

    override suspend fun getProgressTrackers(memberIdentifier: String, schemeIdentifier: String): ProgressTrackersResponseDTO =
        try {
            // Places the fixed IBP_PROGRAMME_ID between the member and scheme identifiers, so
            // callers cannot choose the programme.
            serviceAglV2.getProgressTrackers(memberIdentifier, IBP_PROGRAMME_ID, schemeIdentifier)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun getContactDetails(): ContactDetailsDTO =
        try {
            // Takes no arguments, so nothing in this class selects whose contact details are
            // returned.
            serviceV2.getContactDetails()
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    companion object {
        /**
         * Programme id sent with progress tracker requests.
         */
        private const val IBP_PROGRAMME_ID = "IBP"
    }
}
