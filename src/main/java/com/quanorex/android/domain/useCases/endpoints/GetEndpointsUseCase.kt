/*
 * Fetches the endpoints model for a string input from the endpoints repository and turns the
 * repository result into a success or an error value.
 */
package com.quanorex.android.domain.useCases.endpoints

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.common.entities.EndpointsModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.endpoints.EndpointsRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

/**
 * @see UseCase
 */
class GetEndpointsUseCase @Inject constructor(private val repository: EndpointsRepository) :
    UseCase<String, EndpointsModel>() {
    override suspend fun buildUseCase(input: String): Either<EndpointsModel, IberiaError> {
        // When the result carries no exception, its value is unwrapped as a success. Any failure,
        // whatever its cause, becomes IberiaError.None, so callers cannot tell failures apart.
        return repository.getEndpoints(input).let { either ->
            if (either.exceptionOrNull() == null) either.getOrThrow().eitherSuccess()
            else IberiaError.None.eitherFailure()
        }
    }
}
