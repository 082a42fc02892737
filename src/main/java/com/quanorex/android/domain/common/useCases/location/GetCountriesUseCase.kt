/*
 * Fetches the country list from the location repository in two ways. invoke returns the raw
 * Result, while buildUseCase serves the UseCase base class and converts the same call into an
 * Either.
 */
package com.quanorex.android.domain.common.useCases.location

import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.location.LocationRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetCountriesUseCase @Inject constructor(
    private val locationRepository: LocationRepository
) : UseCase<Unit, List<Country>>() {

    suspend operator fun invoke(): Result<List<Country>> {
        return locationRepository.getCountries()
    }

    /**
     * getOrThrow rethrows the stored failure; only an IberiaCommonError is caught and placed on
     * the error side, so any other exception propagates to the caller.
     */
    override suspend fun buildUseCase(input: Unit): Either<List<Country>, IberiaError> = try {
        eitherSuccess(locationRepository.getCountries().getOrThrow())
    } catch (e: IberiaCommonError) {
        eitherFailure(e)
    }
}
