/*
 * Fetches security info for several passengers in a flow through SecurityRepository. It turns the
 * repository's Result into the domain Either, dropping null entries on success and returning an
 * IberiaError on failure.
 */
package com.quanorex.android.domain.useCases.security

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.domain.repository.security.SecurityRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetPassengersSecurityInfoUseCase @Inject constructor(
    private val securityRepository: SecurityRepository
) : UseCase<GetPassengersSecurityInfoUseCase.Input, List<PassengerSecurityInfoSpec>>(

) {
    data class Input(val flowId: String, val passengersId: List<String>)

    override suspend fun buildUseCase(input: Input): Either<List<PassengerSecurityInfoSpec>, IberiaError> {
        return try {
            // Result.fold picks the branch, and null specs are filtered out. For example, three
            // requested ids with one null entry yield a list of two.
            securityRepository.getPassengersSecurityInfo(flowId = input.flowId, passengersId = input.passengersId).fold(
                onSuccess = { it.filterNotNull().eitherSuccess() },
                onFailure = { (it as IberiaError).eitherFailure() }
            )
        } catch (error: IberiaError) {
            // Covers an IberiaError thrown by the repository call itself, rather than one
            // delivered inside its Result.
            error.eitherFailure()
        }
    }
}
