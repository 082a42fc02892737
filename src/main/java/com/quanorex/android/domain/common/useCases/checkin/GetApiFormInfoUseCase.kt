/*
 * Builds the data for a passenger API form by combining phone codes, the country list and the
 * passenger's security info spec into one Output. buildUseCase fetches them in a fixed order:
 * phone codes, then countries, then security info. It stops at the first failure among the last
 * two and returns that error. An IberiaError thrown by any of the calls is caught and returned as
 * a failure instead.
 */
package com.quanorex.android.domain.common.useCases.checkin

import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase
import com.quanorex.android.domain.common.useCases.security.GetPassengerSecurityInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetApiFormInfoUseCase @Inject constructor(
    private val getPassengerSecurityInfoUseCase: GetPassengerSecurityInfoUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase
) : UseCase<GetApiFormInfoUseCase.Input, GetApiFormInfoUseCase.Output>() {
    /**
     * flowId and passengerId are passed unchanged to the security info lookup; the country and
     * phone code lookups do not use them.
     */
    data class Input(
        val flowId: String,
        val passengerId: String,
    )

    /**
     * The list defaults let an Output be built from the spec alone, though buildUseCase always
     * supplies both lists.
     */
    data class Output(
        val passengerSecurityInfoSpec: PassengerSecurityInfoSpec,
        val countries: List<Country> = listOf(),
        val phoneCodes: List<PhoneCode> = listOf()
    )

    override suspend fun buildUseCase(input: Input): Either<Output, IberiaError> {
        return try {
            // A failed phone code lookup falls back to an empty list
            val phoneCodes = getPhoneCodesUseCase.invoke().getOrNull()
            // A country failure returns from buildUseCase at once, so the security info request is
            // never made.
            val countries = when (val result = getCountriesUseCase.execute(Unit)) {
                is Either.Failure -> return eitherFailure(result.error)
                is Either.Success -> result.data
            }
            val passengerSecurityInfo = getPassengerSecurityInfoUseCase.execute(
                GetPassengerSecurityInfoUseCase.Input(
                    input.flowId,
                    input.passengerId
                )
            ).let {
                // The return inside let exits buildUseCase itself, not just the lambda, because
                // let is inline.
                when (it) {
                    is Either.Failure -> return eitherFailure(it.error)
                    is Either.Success -> it.data
                }
            }
            eitherSuccess(
                Output(
                    passengerSecurityInfoSpec = passengerSecurityInfo,
                    countries = countries,
                    phoneCodes = phoneCodes.orEmpty()
                )
            )
        } catch (ex: IberiaError) {
            eitherFailure(ex)
        }
    }
}
