/*
 * Fetches the endpoints model for a build number from the endpoints repository. A success becomes
 * a success Either, and every failure becomes IberiaCoreError.None.
 */
package com.quanorex.android.domain.common.useCases.endpoints

import com.quanorex.android.domain.common.entities.EndpointsModel
import com.quanorex.android.domain.common.repository.endpoints.EndpointsRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetEndpointsUseCase @Inject constructor(
    private val repository: EndpointsRepository
) : UseCase<String, EndpointsModel>() {
    override suspend fun buildUseCase(input: String): Either<EndpointsModel, IberiaError> =
        repository.getEndpoints(buildNumber = input).fold(
            onSuccess = { it.eitherSuccess() },
            onFailure = { IberiaCoreError.None.eitherFailure() }
        )
}
