/*
 * Checks a one-time password for an order session by passing the session id and request to the
 * order repository. The repository's outcome is converted into the Either type that UseCase
 * callers expect.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.voucher.OtpRequest
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class ValidateOtpUseCase @Inject constructor(
    private val repository: OrderRepository,
) : UseCase<ValidateOtpUseCase.Params, Unit>() {

    /**
     * Failures are cast to IberiaCommonError, so the repository must fail only with that type; any
     * other error throws here instead of coming back as a failure.
     */
    override suspend fun buildUseCase(input: Params): Either<Unit, IberiaError> =
        repository.validateOtp(input.otpSessionId, input.data).fold(
            onSuccess = { eitherSuccess(data = it) },
            onFailure = { eitherFailure(error = it as IberiaCommonError) },
        )

    /**
     * Groups both values because UseCase takes a single input.
     */
    data class Params(
        val otpSessionId: String,
        val data: OtpRequest,
    )
}
