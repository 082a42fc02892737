/*
 * Reads the current location from the geolocation repository without input and maps the repository
 * result to a success or an IberiaError failure.
 */
package com.quanorex.android.domain.useCases.geolocation

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.common.repository.geolocation.GeoLocationRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

/**
 * @see UseCase
 */
class GetCurrentGeoLocationUseCase @Inject constructor(
    private val geoLocationRepository: GeoLocationRepository
) : UseCase<Unit, Geolocation>() {

    override suspend fun buildUseCase(input: Unit): Either<Geolocation, IberiaError> {
        return geoLocationRepository.getCurrentLocation().let { either ->
            val exception = either.exceptionOrNull()
            // The exception is checked first so getOrThrow only runs on success. A failure must
            // already be an IberiaError, or the cast throws instead of returning a failure value.
            if (exception == null) either.getOrThrow().eitherSuccess() else
                (exception as IberiaError).eitherFailure()
        }
    }
}
