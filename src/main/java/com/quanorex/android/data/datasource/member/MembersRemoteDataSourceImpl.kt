/*
 * Implements the remote member calls by handing each one to an injected service and routing any
 * exception through the error handler. Enrollment, member lookup and contact details go to
 * serviceV2. Progress trackers go to the aliased AglMembersServiceV2, with a fixed programme
 * identifier added. Every method has the same try/catch shape, so the caller gets either the
 * service response unchanged or the exception that the handler returns.
 */
package com.quanorex.android.data.datasource.member

import com.quanorex.android.data.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.dto.member.ContactDetailsDTO
import com.quanorex.android.data.dto.member.EnrollmentRequestDTO
import com.quanorex.android.data.dto.member.EnrollmentResponseDTO
import com.quanorex.android.user_data.dto.member.MembersResponseDTO
import com.quanorex.android.user_data.dto.member.ProgressTrackersResponseDTO
import com.quanorex.android.data.services.member.MembersService
import com.quanorex.android.data.services.member.MembersServiceV2
import com.quanorex.android.data.services.member.agl.MembersServiceV2 as AglMembersServiceV2

import javax.inject.Inject

class MembersRemoteDataSourceImpl @Inject constructor(
        private val service: MembersService,
        private val serviceV2: MembersServiceV2,
        private val serviceAglV2: AglMembersServiceV2,
        private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : MembersRemoteDataSource {

    companion object {
        /**
         * Fixed programme identifier sent with every progress-tracker request; callers cannot
         * choose another.
         */
        private const val IBP_PROGRAMME_ID = "IBP"
    }

    override suspend fun enrollment(request: EnrollmentRequestDTO): EnrollmentResponseDTO {
        return try {
            serviceV2.enrollment(request)
        } catch (exception: Exception) {
            // The handler's result is thrown in place of the original exception, so callers see
            // whatever error type it maps to.
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun members(
            memberIdentifier: String,
            market: String
    ): MembersResponseDTO {
        return try {
            serviceV2.members(
                    memberIdentifier,
                    market
            )
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun getProgressTrackers(
            memberIdentifier: String,
            schemeIdentifier: String
    ): ProgressTrackersResponseDTO {
        return try {
            // Unlike the other methods, this one uses the AGL service and passes the programme
            // constant between the two identifiers supplied by the caller.
            serviceAglV2.getProgressTrackers(
                    memberIdentifier,
                    IBP_PROGRAMME_ID,
                    schemeIdentifier
            )
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }

    override suspend fun getContactDetails(): ContactDetailsDTO {
        return try {
            serviceV2.getContactDetails()
        } catch (exception: Exception) {
            throw remoteDataSourceErrorHandler.handle(exception)
        }
    }
}
