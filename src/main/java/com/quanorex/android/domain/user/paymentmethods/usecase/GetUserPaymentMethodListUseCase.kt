/*
 * Loads the user's saved payment methods for the booking market. It reads the market preference,
 * takes its market code, asks the repository for that market's list, and maps the Result to an
 * Either.
 */
package com.quanorex.android.domain.user.paymentmethods.usecase

import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.paymentmethods.UserPaymentMethodRepository
import com.quanorex.android.domain.user.paymentmethods.entities.UserPaymentMethodData
import javax.inject.Inject

class GetUserPaymentMethodListUseCase @Inject constructor(
    private val repository: UserPaymentMethodRepository,
    private val getBookingMarketPreferenceUseCase: GetBookingMarketPreferenceUseCase,

    ) : UseCase<Unit, UserPaymentMethodData>() {

    override suspend fun buildUseCase(input: Unit): Either<UserPaymentMethodData, IberiaError> {
        val bookingMarket = getBookingMarketPreferenceUseCase().getOrNull()
        // A failed or empty preference lookup gives null here, so the list is then requested for
        // "ES" instead.
        val marketCode = bookingMarket?.marketCode ?: "ES"

        val result = repository.getUserPaymentMethodList(marketCode)
        result.exceptionOrNull()?.let {
            return eitherFailure(it as IberiaError)
        }

        // getOrThrow cannot throw here, because a failed result has already returned above.
        return eitherSuccess(data = result.getOrThrow())
    }

}
