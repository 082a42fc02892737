/*
 * Enrolls a member through the member repository and reports the outcome as an Either: the
 * enrolled model on success, the IberiaError on failure.
 */
package com.quanorex.android.domain.useCases.member

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.member.EnrolledModel
import com.quanorex.android.domain.entities.member.EnrollmentModel
import com.quanorex.android.domain.repository.member.MemberRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class EnrollIberiaPlusUseCase @Inject constructor(
    private val memberRepository: MemberRepository,
) : UseCase<EnrollmentModel, EnrolledModel>() {

    override suspend fun buildUseCase(input: EnrollmentModel): Either<EnrolledModel, IberiaError> {
        return try {
            // getOrThrow rethrows a repository failure so the catch can wrap it; only IberiaError
            // is caught, and other exceptions reach the caller.
            eitherSuccess(memberRepository.enrollment(input).getOrThrow())
        } catch (iberiaError: IberiaError) {
            eitherFailure(iberiaError)
        }
    }
}
