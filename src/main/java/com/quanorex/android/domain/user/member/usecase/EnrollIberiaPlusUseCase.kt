/*
 * Sends an EnrollmentModel through MemberRepository.enrollment and returns either the resulting
 * EnrolledModel or the error, wrapped as an Either.
 */
package com.quanorex.android.domain.user.member.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.member.EnrolledModel
import com.quanorex.android.domain.common.entities.member.EnrollmentModel
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.member.MemberRepository
import javax.inject.Inject

class EnrollIberiaPlusUseCase @Inject constructor(
    private val memberRepository: MemberRepository,
) : UseCase<EnrollmentModel, EnrolledModel>() {

    override suspend fun buildUseCase(input: EnrollmentModel): Either<EnrolledModel, IberiaError> =
        try {
            // getOrThrow rethrows the Result's failure so that the catch below can map it. Only
            // IberiaCommonError is caught, so a failure of any other type propagates out of
            // buildUseCase instead of becoming an Either failure.
            val enrolledModel = memberRepository.enrollment(
                enrollment = input
            ).getOrThrow()

            enrolledModel.eitherSuccess()
        } catch (exception: IberiaCommonError) {
            // The caught error becomes the failure side of the Either, so callers receive it as a
            // value rather than as an exception.
            exception.eitherFailure()
        }
}
