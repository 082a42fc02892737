/*
 * Changes the password by passing the request to MemberRepository and converting the Result it
 * returns into the Either that UseCase expects.
 */
package com.quanorex.android.domain.user.member.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.credentials.entities.ChangePasswordIbZeroRequest
import com.quanorex.android.domain.user.member.MemberRepository
import javax.inject.Inject

class ChangePasswordIbZeroUseCase @Inject constructor(
    private val memberRepository: MemberRepository,
) : UseCase<ChangePasswordIbZeroRequest, Unit>() {

    /**
     * Success passes Unit through. A failure is cast to IberiaCommonError, so the repository must
     * fail only with that type. Any other throwable would escape as a ClassCastException instead
     * of becoming an Either failure.
     */
    override suspend fun buildUseCase(input: ChangePasswordIbZeroRequest): Either<Unit, IberiaError> = memberRepository
        .changePassword(request = input).fold(
            onSuccess = { it.eitherSuccess() },
            onFailure = { (it as IberiaCommonError).eitherFailure() },
        )
}
