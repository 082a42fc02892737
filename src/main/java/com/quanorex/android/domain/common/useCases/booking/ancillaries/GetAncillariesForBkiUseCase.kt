/*
 * Loads the ancillaries for a booking flow. It first reads the booking market preference, then
 * asks the ancillaries repository for the flow id's value together with that market code. When no
 * market code can be obtained, the repository is not called and an unknown ancillary error is
 * returned.
 */
package com.quanorex.android.domain.common.useCases.booking.ancillaries

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetAncillariesForBkiUseCase @Inject constructor(
    private val ancillariesRepository: AncillariesRepository,
    private val getBookingMarketPreferenceUseCase: GetBookingMarketPreferenceUseCase
) : UseCase<FlowId, AncillariesModel>() {
    override suspend fun buildUseCase(flowId: FlowId): Either<AncillariesModel, IberiaError> {
        // A failed preference call, a null preference or a null marketCode all end this chain
        // early. The return inside let exits buildUseCase directly.
        getBookingMarketPreferenceUseCase()
            .getOrNull()
            ?.marketCode
            ?.let { market ->
                return ancillariesRepository.getAncillaries(flowId.value, market)
                    .fold(
                        onSuccess = { model -> eitherSuccess(model) },
                        onFailure = { error -> eitherFailure(error as IberiaCommonError) }
                    )
            }
        // Reached only when no market code was obtained. The preference's own error is not passed
        // on.
        return eitherFailure(IberiaCommonError.AncillaryError.Unknown)
    }
}
