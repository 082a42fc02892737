/*
 * Gathers the data for a multi-passenger security form in one call: each passenger's security
 * info, the country list and the phone codes. buildUseCase runs the three lookups one after
 * another, in a fixed order: phone codes first, then countries, then security info. It packs the
 * results into Output. A failure in countries or security info ends the call with that error, and
 * the phone codes never cause a failure.
 */
package com.quanorex.android.domain.useCases.security

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.entities.common.PhoneCode
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.domain.useCases.UseCase
import com.quanorex.android.domain.useCases.location.GetCountriesUseCase
import com.quanorex.android.domain.useCases.location.GetPhoneCodesUseCase
import javax.inject.Inject

class GetPassengersInfoUseCase @Inject constructor(
    private val getPassengersSecurityInfoUseCase: GetPassengersSecurityInfoUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase
) : UseCase<GetPassengersInfoUseCase.Input, GetPassengersInfoUseCase.Output>() {

    data class Input(
        val flowId: String,
        val passengersId: List<String>
    )

    data class Output(
        val securityInfoSpec: List<PassengerSecurityInfoSpec>,
        val countries: List<Country>,
        val phoneCodes: List<PhoneCode>
    )

    override suspend fun buildUseCase(input: Input): Either<Output, IberiaError> {
        return try {
            // Phone codes are optional: a failed lookup falls back to an empty list
            val phoneCodes = getPhoneCodesUseCase().getOrNull()
            // Returns early with the countries error, so the security-info lookup is never made
            // when countries fail, and any phone codes already fetched are discarded.
            val countries = when (val result = getCountriesUseCase.execute(Unit)) {
                is Either.Failure -> return eitherFailure(result.error)
                is Either.Success -> result.data
            }
            // The passenger IDs and flow are passed through as-is; the inner use case's failure is
            // forwarded unchanged, and its success list becomes securityInfoSpec.
            when (val result = getPassengersSecurityInfoUseCase.execute(
                GetPassengersSecurityInfoUseCase.Input(
                    flowId = input.flowId,
                    passengersId = input.passengersId
                )
            )) {
                is Either.Failure -> {
                    eitherFailure(result.error)
                }
                is Either.Success -> eitherSuccess(
                    Output(
                        securityInfoSpec = result.data,
                        countries = countries,
                        phoneCodes = phoneCodes ?: listOf()
                    )
                )
            }
        } catch (exception: IberiaError) {
            // Catches IberiaError thrown by any of the lookups; exceptions of other types
            // propagate to the caller.
            eitherFailure(exception)
        }
    }
}
