/*
 * Imports an order by locator and surname unless a gate blocks the call first. The gate combines a
 * local feature switch with a remote configuration value. If the gate trips and the input asks to
 * avoid calling, a security-block error is returned without touching the repository. Otherwise the
 * repository call runs on the IO dispatcher, shielded from cancellation, and its Result is turned
 * into an Either.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class GetImportOrderUseCase @Inject constructor(
    private val repository: OrderRepository,
    private val remoteConfiguration: RemoteConfiguration
) : UseCase<GetImportOrderUseCase.Input, ImportOrderModel>() {

    data class Input(
        val locator: String,
        val surname: String,
        val savedToLocalDataBase: Boolean = false,
        val lotusAvoidCalling: Boolean = true,
    )

    override suspend fun buildUseCase(input: Input): Either<ImportOrderModel, IberiaError> {
        /**
         * The flag is true only when REFRESH_BOOKING_IS_DISABLE is active and the remote
         * ENABLE_REFRESH_BOOKINGS value is false. For example, feature on and remote true gives
         * false, so the request proceeds.
         */
        val refreshBookingFlag = isFeatureActivated(Features.REFRESH_BOOKING_IS_DISABLE) &&
                !remoteConfiguration
                    .bool(key = RemoteConfigurationsKeys.ENABLE_REFRESH_BOOKINGS.key)
        /**
         * lotusAvoidCalling defaults to true, so callers that leave it unset are blocked whenever
         * the flag is set, while passing false always bypasses the gate.
         */
        if (input.lotusAvoidCalling && refreshBookingFlag) {
            return eitherFailure(error = IberiaCoreError.IberiaSecurityBreachBlocked)
        }

        // the request runs to completion even if the caller is cancelled
        return withContext(context = Dispatchers.IO + NonCancellable) {
            val result: Result<ImportOrderModel> =
                repository.getImportOrder(
                    locator = input.locator,
                    surname = input.surname,
                    savedToLocalDataBase = input.savedToLocalDataBase
                )
            result.fold(
                onSuccess = { eitherSuccess(data = it) },
                onFailure = { eitherFailure(error = it as IberiaCommonError) }
            )
        }
    }
}
