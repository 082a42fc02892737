/*
 * Loads security data for the given passengers of a flow from the security repository and turns
 * the repository's Result into an Either. On success the caller gets the passenger list directly.
 * A failed Result and a thrown IberiaCommonError both become the same kind of failure.
 */
package com.quanorex.android.domain.common.useCases.security

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.repository.security.SecurityRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import javax.inject.Inject

class GetPassengersSecurityInfoUseCase @Inject constructor(
    private val securityRepository: SecurityRepository
):com.quanorex.android.domain.core.usecase.UseCase<GetPassengersSecurityInfoUseCase.Input, List<PassengerSecurityData>>(){

    data class Input(val flowId: String,
                     val passengersId: List<String>)
    data class Output(val passengers: List<PassengerSecurityData>)


    override suspend fun buildUseCase(input: Input): Either<List<PassengerSecurityData>, IberiaError> =try{
        val result = securityRepository.getPassengersSecurityInfoRefactored(input.flowId, input.passengersId, true)
        /**
         * A null exceptionOrNull means the Result succeeded, so getOrThrow below returns the value
         * and cannot throw.
         */
        if(result.exceptionOrNull() == null){
            eitherSuccess(result.getOrThrow())
        }else {
            eitherFailure(result.exceptionOrNull() as IberiaCommonError)
        }
    }catch(error: IberiaCommonError){
        eitherFailure(error)
    }
}
