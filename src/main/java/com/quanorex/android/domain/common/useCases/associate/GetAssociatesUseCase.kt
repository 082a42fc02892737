/*
 * Loads associates from the associate repository and returns them as an Either for the UseCase
 * base, and a catch-all turns any thrown exception into a generic failure. It is marked deprecated
 * in favour of GetFrequentCompanionsUseCase.
 */
package com.quanorex.android.domain.common.useCases.associate

import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.associate.AssociateRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

@Deprecated("Use GetFrequentCompanionsUseCase")
class GetAssociatesUseCase @Inject constructor(
    private val associateRepository: AssociateRepository
) : UseCase<Unit, AssociatesModel>() {

    /**
     * Input is Unit because the repository call takes no arguments.
     */
    override suspend fun buildUseCase(input: Unit): Either<AssociatesModel, IberiaError> =
        try {
            // Success values are wrapped as they are, and failures are cast to IberiaCommonError
            // before wrapping.
            associateRepository.getAssociates().fold(
                onSuccess = {
                    it.eitherSuccess()
                },
                onFailure = {
                    (it as IberiaCommonError).eitherFailure()
                },
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so coroutine cancellation still reaches the caller instead
            // of being turned into a failure value.
            if (e is CancellationException) throw e
            // Any other Throwable, including one from that cast, becomes IberiaCoreError.None, and the
            // original cause is dropped.
            IberiaCoreError.None.eitherFailure()
        }
}
