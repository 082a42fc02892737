/*
 * Offers a callable wrapper that forwards a flow id and passenger security info to the security
 * repository and returns the repository's Kotlin Result as is, without converting it to Either.
 */
package com.quanorex.android.domain.common.useCases.security

import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfo
import com.quanorex.android.domain.common.repository.security.SecurityRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface

import javax.inject.Inject

class SendPassengerSecurityInfoUseCase @Inject constructor(
    private val securityRepository: SecurityRepository
) : UseCaseInterface {

    suspend operator fun invoke(
        flowId: String?,
        passengerSecurityInfo: PassengerSecurityInfo
    ): Result<Unit> {
        // A null flowId is sent as an empty string.
        return securityRepository.sendPassengerSecurityInfo(
            flowId.orEmpty(),
            passengerSecurityInfo
        )
    }
}
