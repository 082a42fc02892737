/*
 * Offers the repository's country list two ways: invoke returns the Result as it is, and
 * buildUseCase, for the UseCase base class, turns that Result into an Either.
 */
package com.quanorex.android.domain.useCases.location

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.location.LocationRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetCountriesUseCase @Inject constructor(
    private val locationRepository: LocationRepository
) : UseCase<Unit, List<Country>>() {

    suspend operator fun invoke(): Result<List<Country>> {
        return locationRepository.getCountries()
    }

    override suspend fun buildUseCase(input: Unit): Either<List<Country>, IberiaError> {
        return try {
            // getOrThrow rethrows the failure stored in the Result; only an IberiaError is caught
            // below, so any other exception type propagates out of this method.
            val countries = locationRepository.getCountries().getOrThrow()
            eitherSuccess(countries)
        } catch (exception: IberiaError) {
            eitherFailure(exception)
        }
    }

}
