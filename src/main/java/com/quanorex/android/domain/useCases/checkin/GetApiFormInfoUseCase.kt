/*
 * Gathers the data an API form needs by running three other use cases one after another: phone
 * codes, then countries, then the passenger's security info spec for the given flow and passenger.
 * A failed phone code result still lets the form build, with an empty list in its place. A failure
 * from the countries or security info use case ends the chain and becomes this use case's result.
 * An IberiaError thrown at any step is caught and returned as a Failure too.
 */
package com.quanorex.android.domain.useCases.checkin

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
import com.quanorex.android.domain.useCases.security.GetPassengerSecurityInfoUseCase
import javax.inject.Inject

/**
 * Use case to get the data for the API form: the passenger's security info spec,
 * countries and phone codes
 */
class GetApiFormInfoUseCase @Inject constructor(
    private val getPassengerSecurityInfoUseCase: GetPassengerSecurityInfoUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val getPhoneCodesUseCase: GetPhoneCodesUseCase

) : UseCase<GetApiFormInfoUseCase.Input, GetApiFormInfoUseCase.Output>() {
    data class Input(
        val flowId: String,
        val passengerId: String
    )

    data class Output(
        val passengerSecurityInfoSpec: PassengerSecurityInfoSpec,
        val countries: List<Country> = emptyList(),
        val phoneCodes: List<PhoneCode> = emptyList()
    )

    override suspend fun buildUseCase(input: Input): Either<Output, IberiaError> {
        return try {
            // getOrNull turns a failed phone code result into null instead of ending the use case,
            // and the Output falls back to an empty list.
            val phoneCodes: List<PhoneCode>? = getPhoneCodesUseCase().getOrNull()
            val countriesEither = getCountriesUseCase.execute(Unit)
            // This early return means the security info is never requested when the countries
            // lookup fails.
            if (countriesEither is Either.Failure) return eitherFailure(countriesEither.error)
            val countries = (countriesEither as Either.Success).data
            // The flow and passenger ids are copied field by field into the security use case's
            // own Input type.
            val passengerSecurityEither = getPassengerSecurityInfoUseCase.execute(
                GetPassengerSecurityInfoUseCase.Input(
                    flowId = input.flowId,
                    passengerId = input.passengerId
                )
            )
            // A failure here is returned even though countries and phone codes were already
            // fetched. Their results are discarded.
            if (passengerSecurityEither is Either.Failure) return eitherFailure(passengerSecurityEither.error)
            val secInfo = (passengerSecurityEither as Either.Success).data
            eitherSuccess(
                Output(
                    passengerSecurityInfoSpec = secInfo,
                    countries = countries,
                    phoneCodes = phoneCodes ?: emptyList()
                )
            )
        } catch (ie: IberiaError) {
            // Only an IberiaError is turned into a Failure here. Other exception types pass out of
            // the method.
            eitherFailure(ie)
        }
    }
}
