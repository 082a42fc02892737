/*
 * Posts an Eulerian analytics model through the analytics repository and turns the outcome into an
 * Either that holds no payload on success.
 */
package com.quanorex.android.domain.common.useCases.analytics

import com.quanorex.android.domain.common.entities.analytics.EulerianGenericModel
import com.quanorex.android.domain.common.repository.analytics.AnalyticsRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class PostEulerianAnalyticsUseCase @Inject constructor(
    private val repository: AnalyticsRepository
) : UseCase<EulerianGenericModel, Unit>() {

    /**
     * Any value the repository returns on success is dropped and replaced by Unit. A failure is
     * cast to IberiaError and returned as the failure side, so callers learn only whether the post
     * worked.
     */
    override suspend fun buildUseCase(input: EulerianGenericModel): Either<Unit, IberiaError> =
        repository.postEulerianAnalytics(input).fold(
            onSuccess = {
                eitherSuccess(Unit)
            },
            onFailure = {
                eitherFailure(it as IberiaError)
            }
        )
}
