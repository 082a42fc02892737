/*
 * Fetches one passenger's security info from SecurityRepository for a given flow. The direct
 * invoke hands back the repository's Kotlin Result unchanged, while the UseCase path,
 * buildUseCase, unwraps that Result and turns it into an Either.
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

class GetPassengerSecurityInfoUseCase @Inject constructor(
    private val securityRepository: SecurityRepository
) : UseCase<GetPassengerSecurityInfoUseCase.Input, PassengerSecurityInfoSpec>() {

    data class Input(
        val flowId: String,
        val passengerId: String
    )

    /**
     * Skips the Either conversion, so failures stay inside the returned Result instead of being
     * mapped to IberiaError.
     */
    suspend operator fun invoke(flowId: String, passengerId: String): Result<PassengerSecurityInfoSpec> =
        securityRepository.getPassengerSecurityInfo(flowId, passengerId)

    override suspend fun buildUseCase(input: Input): Either<PassengerSecurityInfoSpec, IberiaError> {
        return try {
            // getOrThrow rethrows the Result's failure; only an IberiaError is caught and turned
            // into a failure, and any other exception type escapes buildUseCase.
            eitherSuccess(
                securityRepository.getPassengerSecurityInfo(
                    flowId = input.flowId,
                    passengerId = input.passengerId
                ).getOrThrow()
            )
        } catch (exception: IberiaError) {
            eitherFailure(exception)
        }
    }
}
