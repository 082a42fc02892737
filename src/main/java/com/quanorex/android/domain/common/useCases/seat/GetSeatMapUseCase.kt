/*
 * Loads the seat map for one segment from the repository. It calls getSeatMapLayout when only a
 * check-in id is given, and getSeatMap when only a flow id is given. It then folds the
 * repository's result into an Either.
 */
package com.quanorex.android.domain.common.useCases.seat

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.seat.SeatMapModel
import com.quanorex.android.domain.common.repository.seat.SeatMapRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetSeatMapUseCase @Inject constructor(
    private val repository: SeatMapRepository
) : UseCase<GetSeatMapUseCase.Input, SeatMapModel>() {
    data class Input(val checkinId: String?, val flowId: String?, val segmentId: String)

    override suspend fun buildUseCase(input: Input): Either<SeatMapModel, IberiaError> {
        // Exactly one of checkinId or flowId selects the source of the seat map
        when {
            input.checkinId != null && input.flowId == null -> {
                repository.getSeatMapLayout(input.checkinId, input.segmentId)
            }

            input.checkinId == null && input.flowId != null -> {
                repository.getSeatMap(input.flowId, input.segmentId)
            }

            else -> {
                // If both ids are set, or both are null, this fails at once with
                // IberiaCoreError.None and never reaches the repository. For example, checkinId
                // "c1" with flowId "f1" lands here.
                return eitherFailure(IberiaCoreError.None)
            }
        }.fold(
            onSuccess = { return eitherSuccess(it) },
            onFailure = { return eitherFailure(it as IberiaCommonError) }
        )
    }
}
