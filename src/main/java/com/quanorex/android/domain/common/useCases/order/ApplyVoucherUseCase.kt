/*
 * Applies a voucher to an order through one of two repositories, picked by whether an email is
 * present, then converts the Kotlin Result into the Either that UseCase returns.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class ApplyVoucherUseCase @Inject constructor(
    private val repository: OrderRepository,
    private val ancillariesRepository: AncillariesRepository
) : UseCase<ApplyVoucherUseCase.Params, Unit>() {

    /**
     * Only email has a default; otpSessionId is sent on both paths, so it is required even when
     * email is null.
     */
    data class Params(
        val email: String? = null,
        val orderId: String,
        val voucherId: String,
        val otpSessionId: String
    )

    override suspend fun buildUseCase(input: Params): Either<Unit, IberiaError> {
        // With an email the voucher goes through the ancillaries OTP flow
        val result = if (input.email == null) {
            repository.applyVoucher(input.orderId, input.voucherId, input.otpSessionId)
        } else {
            ancillariesRepository.applyVoucherAfterOtp(
                input.orderId, input.voucherId, input.otpSessionId, input.email
            )
        }
        /**
         * exceptionOrNull is null exactly when the Result succeeded, so the success branch is
         * taken only then.
         */
        val e = result.exceptionOrNull()
        return when {
            // The failure's throwable is cast to IberiaCommonError and becomes the failure value;
            // a successful Result's payload is dropped and only Unit is returned.
            e != null -> eitherFailure(e as IberiaCommonError)
            else -> eitherSuccess(Unit)
        }
    }
}
