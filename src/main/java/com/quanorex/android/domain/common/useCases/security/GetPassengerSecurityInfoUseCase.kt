/*
 * Fetches one passenger's security info within a flow from the repository, always passing true as
 * the third argument. The invoke method returns the repository's result as is, while buildUseCase
 * unwraps it into an Either.
 */
package com.quanorex.android.domain.common.useCases.security

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.domain.common.repository.security.SecurityRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetPassengerSecurityInfoUseCase @Inject constructor(
    private val securityRepository: SecurityRepository
) : UseCase<GetPassengerSecurityInfoUseCase.Input, PassengerSecurityInfoSpec>() {

    data class Input(val flowId: String, val passengerId: String)

    /**
     * Bypasses the Either wrapping, so callers get the repository's result object and must handle
     * its failure themselves.
     */
    suspend fun invoke(flowId: String, passengerId: String) =
        securityRepository.getPassengerSecurityInfo(flowId, passengerId, true)

    override suspend fun buildUseCase(
        input: Input
    ): Either<PassengerSecurityInfoSpec, IberiaError> {
        /**
         * getOrThrow rethrows a stored failure. Only IberiaCommonError is caught and becomes a
         * failure value, and any other exception escapes the use case.
         */
        try {
            return eitherSuccess(
                securityRepository.getPassengerSecurityInfo(
                    input.flowId, input.passengerId, true
                ).getOrThrow()
            )
        } catch (error: IberiaCommonError) {
            return eitherFailure(error)
        }
    }
}
