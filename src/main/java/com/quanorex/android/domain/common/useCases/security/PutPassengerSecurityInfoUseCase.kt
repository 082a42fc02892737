/*
 * Sends a passenger's security info for a flow through the security repository. It turns the
 * Kotlin Result that comes back into the Either form that UseCase expects, and it drops any
 * success value to Unit.
 */
package com.quanorex.android.domain.common.useCases.security

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfo
import com.quanorex.android.domain.common.repository.security.SecurityRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class PutPassengerSecurityInfoUseCase @Inject constructor(
    private val securityRepository: SecurityRepository
) : UseCase<PutPassengerSecurityInfoUseCase.Input, Unit>() {

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {

        // Success becomes eitherSuccess(Unit). A failure is cast to IberiaCommonError before it is
        // wrapped, so a Throwable of any other type throws ClassCastException here instead of
        // becoming an Either failure.
        return securityRepository.sendPassengerSecurityInfo(
            flowId = input.flowId,
            passengerSecurityInfo = input.passengerSecurityInfo
        ).fold(
            onSuccess = {
                eitherSuccess(Unit)
            },
            onFailure = {
                eitherFailure(it as IberiaCommonError)
            }
        )
    }

    /**
     * Carries the flow id and the security info, which are passed unchanged to the repository.
     */
    data class Input(
        val flowId: String,
        val passengerSecurityInfo: PassengerSecurityInfo
    )
}
