/*
 * Declares suspending member operations, each returning a Result: fetching a member by identifier
 * and market, reading progress trackers by identifier and scheme, submitting an enrollment, and
 * reading contact details.
 */
package com.quanorex.android.domain.repository.member

import com.quanorex.android.domain.entities.member.ContactDetailsModel
import com.quanorex.android.domain.entities.member.EnrolledModel
import com.quanorex.android.domain.entities.member.EnrollmentModel
import com.quanorex.android.domain.common.entities.member.MemberModel
import com.quanorex.android.domain.entities.member.ProgressTrackersModel

interface MemberRepository {
    suspend fun members(
        identifier: String,
        market: String,
    ): Result<MemberModel>

    suspend fun getProgressTrackers(
        identifier: String,
        scheme: String,
    ): Result<ProgressTrackersModel>

    suspend fun enrollment(
        enrollment: EnrollmentModel,
    ): Result<EnrolledModel>

    /**
     * This call takes no arguments, so it cannot name the member whose contact details it returns.
     */
    suspend fun getContactDetails(): Result<ContactDetailsModel>
}
