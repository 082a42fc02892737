/*
 * Loads security data for a flow's passengers through SecurityRepository, always passing true as
 * the third argument, and picks out the requested passenger plus the one they are in charge of.
 * buildUseCase converts the repository Result into Either, while invoke returns the raw Result.
 */
package com.quanorex.android.domain.mmb.apis.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.repository.security.SecurityRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetPassengerSecurityInfoRefactoredUseCase @Inject constructor(
    private val securityRepository: SecurityRepository
) :
    UseCase<GetPassengerSecurityInfoRefactoredUseCase.Input,
            GetPassengerSecurityInfoRefactoredUseCase.Output>() {

    /**
     * Direct invocation.
     * Returns the full list of PassengerSecurityData.
     */
    suspend operator fun invoke(flowId: String, passengerId: String): Result<List<PassengerSecurityData>> =
        securityRepository.getPassengerSecurityInfoRefactored(flowId, passengerId, true)

    override suspend fun buildUseCase(input: Input): Either<Output, IberiaError> = try {
        // getOrThrow rethrows a failed Result so the catch below turns an IberiaCommonError into a
        // failure; other throwable types escape this method.
        val securityData = securityRepository.getPassengerSecurityInfoRefactored(
            input.flowId,
            input.passengerId,
            true
        ).getOrThrow()

        val securityPassengerData = securityData.find { it.passengerInfo.id == input.passengerId }
        if(securityPassengerData!=null) {
            // Matches the entry whose id equals adultInChargeOf; e.g. adult A with adultInChargeOf
            // B yields B's entry, and no match gives a null infant.
            val securityInfant = securityData.find { it.passengerInfo.id == securityPassengerData.passengerInfo.adultInChargeOf }
            eitherSuccess(Output(securityPassengerData, securityInfant))
        }else{
            // Reached when the list has no entry for the requested passengerId, including when it
            // is empty.
            eitherFailure(IberiaCoreError.None)
        }
    } catch (error: IberiaCommonError) {
        eitherFailure(error)
    }

    data class Input(
        val flowId: String,
        val passengerId: String
    )

    data class Output(
        val passenger: PassengerSecurityData,
        val infant: PassengerSecurityData?
    )
}
