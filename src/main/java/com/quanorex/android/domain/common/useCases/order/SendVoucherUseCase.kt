/*
 * Sends a voucher through one of two repositories and wraps the outcome in Either. The
 * repository's Result is unwrapped once: a throwable becomes the failure, and otherwise the value
 * becomes the success.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.voucher.VoucherResult
import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class SendVoucherUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
    private val ancillariesRepository: AncillariesRepository
) : UseCase<SendVoucherUseCase.Params, VoucherResult>() {

    /**
     * When an email is present, orderId and discountId are passed on as the check-in id and
     * voucher id.
     */
    data class Params(
        val orderId: String,
        val discountId: String,
        val email: String?
    )

    override suspend fun buildUseCase(input: Params): Either<VoucherResult, IberiaError> {

        /**
         * A null email goes to the order repository, which takes no address, and any non-null
         * email goes to the ancillaries repository.
         */
        val result = if (input.email == null) {
            orderRepository.sendVoucher(
                orderId = input.orderId,
                discountId = input.discountId
            )
        } else {
            ancillariesRepository.sendVoucher(
                checkinId = input.orderId,
                voucherId = input.discountId,
                email = input.email
            )
        }

        /**
         * The throwable is cast to IberiaCommonError before it is returned as the failure, so
         * getOrThrow below runs only on success.
         */
        result.exceptionOrNull()?.let { throwable ->
            return eitherFailure(throwable as IberiaCommonError)
        }

        return eitherSuccess(result.getOrThrow())
    }
}
