/*
 * Gathers what a passenger security form needs in one result: the passengers' security data, the
 * country list and the phone codes. Phone codes are fetched first, then countries, then the
 * security data. A failed countries or security call is returned at once as that use case's own
 * error, so the calls after it are skipped. An IberiaError thrown along the way also becomes a
 * failure.
 */
package com.quanorex.android.domain.common.useCases.security

import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import javax.inject.Inject

class GetPassengersInfoUseCase @Inject constructor(
    private val getPassengersSecurityInfoUseCase: GetPassengersSecurityInfoUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase
):com.quanorex.android.domain.core.usecase.UseCase<GetPassengersInfoUseCase.Input, GetPassengersInfoUseCase.Output>(){
    data class Input(val flowId: String,
                val passengersId: List<String>)

    data class Output(val securityInfoSpec: List<PassengerSecurityData>,
                      val countries: List<Country>,
                      val phoneCodes: List<PhoneCode>)

    override suspend fun buildUseCase(input: Input): Either<Output, IberiaError> {
        return try{
            // Phone codes are optional: a failure falls back to an empty list
            val phoneCodes = getPhoneCodesUseCase().getOrNull()
            // The return inside each when leaves buildUseCase itself, not just the when, so when
            // countries fail the security repository is never queried.
            val countries = when (val countriesResult = getCountriesUseCase.execute(Unit)) {
                is Either.Failure -> return eitherFailure(countriesResult.error)
                is Either.Success -> countriesResult.data
            }
            val security = when (val securityResult = getPassengersSecurityInfoUseCase.execute(GetPassengersSecurityInfoUseCase.Input(input.flowId, input.passengersId))) {
                is Either.Failure -> return eitherFailure(securityResult.error)
                is Either.Success -> securityResult.data
            }

            eitherSuccess(
                Output(
                    securityInfoSpec = security,
                    countries = countries,
                    phoneCodes = phoneCodes ?: emptyList()
                )
            )
        }catch(error: IberiaError){
            // Only IberiaError is caught here; any other exception thrown by the called use cases
            // propagates to the caller.
            eitherFailure(error)
        }
    }
}
