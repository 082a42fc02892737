/*
 * Sends one passenger's security info for a flow through SecurityRepository and returns the
 * repository's Result unchanged, with no Either wrapping.
 */
package com.quanorex.android.domain.useCases.security

import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfo
import com.quanorex.android.domain.repository.security.SecurityRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class SendPassengerSecurityInfoUseCase @Inject constructor(
    private val securityRepository: SecurityRepository
):UseCaseInterface {

   /**
    * Because this is an operator invoke, callers use the instance like a function: useCase(flowId,
    * info).
    */
   suspend operator fun invoke(flowId: String, passengerSecurityInfo: PassengerSecurityInfo):Result<Unit>{
        return securityRepository.sendPassengerSecurityInfo(
            flowId = flowId,
            passengerSecurityInfo = passengerSecurityInfo
        )
    }
}
