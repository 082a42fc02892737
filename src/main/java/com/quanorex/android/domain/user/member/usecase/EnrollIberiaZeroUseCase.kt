/*
 * Sends an EnrollmentZeroModel through MemberRepository.enrollmentZero and returns the
 * EnrolledZeroModel or the error as an Either, in the same way as the non-Zero enrollment use
 * case.
 */
package com.quanorex.android.domain.user.member.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.member.EnrolledZeroModel
import com.quanorex.android.domain.common.entities.member.EnrollmentZeroModel
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.member.MemberRepository
import javax.inject.Inject

class EnrollIberiaZeroUseCase @Inject constructor(
    private val memberRepository: MemberRepository,
) : UseCase<EnrollmentZeroModel, EnrolledZeroModel>() {

    override suspend fun buildUseCase(input: EnrollmentZeroModel): Either<EnrolledZeroModel, IberiaError> =
        try {
            // Unwrapping with getOrThrow moves a failed Result into the try/catch. Only
            // IberiaCommonError is turned into an Either failure here, and every other throwable
            // propagates to whoever invoked the use case.
            val enrolledZeroModel = memberRepository.enrollmentZero(
                enrollment = input
            ).getOrThrow()

            enrolledZeroModel.eitherSuccess()
        } catch (exception: IberiaCommonError) {
            exception.eitherFailure()
        }
}
