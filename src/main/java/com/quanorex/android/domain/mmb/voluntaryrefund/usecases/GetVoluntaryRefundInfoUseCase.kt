/*
 * Loads refund info for the given string through the repository and turns its outcome into the
 * domain Either, passing the success value through unchanged.
 */
package com.quanorex.android.domain.mmb.voluntaryrefund.usecases

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.VoluntaryRefundInfoModel
import com.quanorex.android.domain.mmb.voluntaryrefund.repository.VoluntaryRefundRepository
import javax.inject.Inject

class GetVoluntaryRefundInfoUseCase @Inject constructor(
    private val voluntaryRefundRepository: VoluntaryRefundRepository
) : UseCase<String, VoluntaryRefundInfoModel>() {

    override suspend fun buildUseCase(input: String): Either<VoluntaryRefundInfoModel, IberiaError> =
        voluntaryRefundRepository.getVoluntaryRefundInfo(input).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaError) }
        )
}
