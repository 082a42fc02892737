/*
 * Declares the suspend operations for member data: a lookup by identifier and market, enrollment,
 * the Zero enrollment and upgrade, progress trackers by identifier and scheme, password change and
 * contact details. Each one returns a Kotlin Result. The use cases in this package turn that
 * Result into an Either and treat any failure as an IberiaCommonError.
 */
package com.quanorex.android.domain.user.member

import com.quanorex.android.domain.common.entities.member.ContactDetailsModel
import com.quanorex.android.domain.common.entities.member.EnrolledModel
import com.quanorex.android.domain.common.entities.member.EnrolledZeroModel
import com.quanorex.android.domain.common.entities.member.EnrollmentModel
import com.quanorex.android.domain.common.entities.member.EnrollmentZeroModel
import com.quanorex.android.domain.common.entities.member.MemberModel
import com.quanorex.android.domain.common.entities.member.ProgressTrackersModel
import com.quanorex.android.domain.common.entities.member.UpgradeZeroModel
import com.quanorex.android.domain.user.credentials.entities.ChangePasswordIbZeroRequest

interface MemberRepository {

    suspend fun members(
        identifier: String,
        market: String,
    ): Result<MemberModel>

    suspend fun enrollment(enrollment: EnrollmentModel): Result<EnrolledModel>

    suspend fun enrollmentZero(enrollment: EnrollmentZeroModel): Result<EnrolledZeroModel>

    suspend fun upgradeZero(upgrade: UpgradeZeroModel): Result<EnrolledZeroModel>

    suspend fun getProgressTrackers(
        identifier: String,
        scheme: String,
    ): Result<ProgressTrackersModel>

    suspend fun changePassword(
        request: ChangePasswordIbZeroRequest,
    ): Result<Unit>

    /**
     * There are no parameters, so the implementation decides whose contact details come back.
     */
    suspend fun getContactDetails(): Result<ContactDetailsModel>
}
