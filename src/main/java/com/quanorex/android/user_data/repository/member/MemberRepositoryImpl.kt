/*
 * Adapts the remote member data source to the domain MemberRepository. Each method turns its input
 * into a request, calls one remote method, maps the response to a domain model and wraps the whole
 * call in asResult. The three enrollment-related methods pass
 * MembersRepositoryErrorHandler::handle to asResult, while the lookups and the password change
 * call asResult without a handler. The class keeps no state besides the injected data source.
 */
package com.quanorex.android.user_data.repository.member

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.common.entities.member.ContactDetailsModel
import com.quanorex.android.domain.common.entities.member.EnrolledModel
import com.quanorex.android.domain.common.entities.member.EnrolledZeroModel
import com.quanorex.android.domain.common.entities.member.EnrollmentModel
import com.quanorex.android.domain.common.entities.member.EnrollmentZeroModel
import com.quanorex.android.domain.common.entities.member.MemberModel
import com.quanorex.android.domain.common.entities.member.ProgressTrackersModel
import com.quanorex.android.domain.common.entities.member.UpgradeZeroModel
import com.quanorex.android.domain.user.credentials.entities.ChangePasswordIbZeroRequest
import com.quanorex.android.domain.user.member.MemberRepository
import com.quanorex.android.user_data.datasource.member.MembersRemoteDataSource
import com.quanorex.android.user_data.dto.member.ContactDetailsMapper
import com.quanorex.android.user_data.dto.member.EnrollmentMapper
import com.quanorex.android.user_data.dto.member.EnrollmentZeroRequestDTO
import com.quanorex.android.user_data.dto.member.MemberMapper
import com.quanorex.android.user_data.dto.member.ProgressTrackersMapper
import com.quanorex.android.user_data.dto.member.UpgradeZeroMapper

import javax.inject.Inject

class MemberRepositoryImpl @Inject constructor(private val remoteDataSource: MembersRemoteDataSource) :
    MemberRepository {

    override suspend fun enrollment(model: EnrollmentModel) =
        asResult(MembersRepositoryErrorHandler::handle) {
            remoteDataSource.enrollment(EnrollmentMapper.fromDomain(model)).let(EnrollmentMapper::toDomain)
        }

    override suspend fun enrollmentZero(model: EnrollmentZeroModel) =
        asResult(MembersRepositoryErrorHandler::handle) {
            // The request DTO is built straight from the model's email and pass without a mapper,
            // and only userId is kept from the response.
            remoteDataSource.enrollmentZero(EnrollmentZeroRequestDTO(model.email, model.pass))
                .let { EnrolledZeroModel(it.userId) }
        }

    override suspend fun upgradeZero(upgrade: UpgradeZeroModel) =
        asResult(MembersRepositoryErrorHandler::handle) {
            // The upgrade returns the same EnrolledZeroModel shape as enrollmentZero, so callers
            // get back only the userId.
            remoteDataSource.upgradeZero(UpgradeZeroMapper.toDto(upgrade)).let { EnrolledZeroModel(it.userId) }
        }

    /**
     * The identifier and market are forwarded unchanged to the remote call.
     */
    override suspend fun members(identifier: String, market: String) =
        asResult {
            remoteDataSource.members(identifier, market).let(MemberMapper::toDomain)
        }


    override suspend fun getProgressTrackers(identifier: String, scheme: String) =
        asResult { remoteDataSource.getProgressTrackers(identifier, scheme).let(ProgressTrackersMapper::toDomain) }

    override suspend fun getContactDetails() =
        asResult { remoteDataSource.getContactDetails().let(ContactDetailsMapper::toDomain) }

    /**
     * The domain request goes to the data source as is, with no mapping step, and no value is
     * returned on success.
     */
    override suspend fun changePassword(request: ChangePasswordIbZeroRequest): Result<Unit> =
        asResult { remoteDataSource.changePassword(request) }
}
