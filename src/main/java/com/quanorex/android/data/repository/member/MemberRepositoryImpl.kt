/*
 * Implements MemberRepository by calling the remote data source and mapping each response into a
 * domain model, with every call wrapped in asResult so callers receive a Result. Enrollment is the
 * only call that maps the domain request into a DTO before sending it and maps the reply back
 * afterwards. The other calls pass plain strings, or nothing, and only map the response.
 */
package com.quanorex.android.data.repository.member

import com.quanorex.android.data.datasource.member.MembersLocalDataSource
import com.quanorex.android.data.datasource.member.MembersRemoteDataSource
import com.quanorex.android.data.dto.member.ContactDetailsMapper
import com.quanorex.android.data.dto.member.EnrollmentMapper
import com.quanorex.android.data.dto.member.MemberMapper
import com.quanorex.android.data.dto.member.ProgressTrackersMapper
import com.quanorex.android.data.repository.utils.asResult
import com.quanorex.android.domain.entities.member.ContactDetailsModel
import com.quanorex.android.domain.entities.member.EnrolledModel
import com.quanorex.android.domain.entities.member.EnrollmentModel
import com.quanorex.android.domain.common.entities.member.MemberModel
import com.quanorex.android.domain.entities.member.ProgressTrackersModel
import com.quanorex.android.domain.repository.member.MemberRepository
import javax.inject.Inject

class MemberRepositoryImpl @Inject constructor(
    private val remoteDataSource: MembersRemoteDataSource,
    private val localDataSource: MembersLocalDataSource,
) : MemberRepository {
    /**
     * Only this call gives asResult MembersRepositoryErrorHandler::handle, so its failures can
     * become members-specific errors. The other three calls pass no handler argument.
     */
    override suspend fun enrollment(model: EnrollmentModel): Result<EnrolledModel> =
        asResult(MembersRepositoryErrorHandler::handle) {
            remoteDataSource.enrollment(EnrollmentMapper.fromDomain(model)).let(EnrollmentMapper::toDomain)
        }

    override suspend fun members(identifier: String, market: String): Result<MemberModel> = asResult {
        return@asResult remoteDataSource.members(identifier, market).let(MemberMapper::toDomain)
    }

    /**
     * Identifier and scheme are forwarded to the remote source unchanged, and
     * ProgressTrackersMapper converts the whole response in one step.
     */
    override suspend fun getProgressTrackers(identifier: String, scheme: String): Result<ProgressTrackersModel> =
        asResult {
            return@asResult remoteDataSource.getProgressTrackers(identifier, scheme)
                .let(ProgressTrackersMapper::toDomain)
        }

    override suspend fun getContactDetails(): Result<ContactDetailsModel> = asResult {
        return@asResult remoteDataSource.getContactDetails()
            .let(ContactDetailsMapper::toDomain)
    }
}
