/*
 * Reads the current location from the geolocation repository and takes no input (Unit). The result
 * is wrapped in the use case's Either: a success holds a Geolocation, and a failure holds the
 * repository's error as IberiaCommonError.
 */
package com.quanorex.android.domain.common.useCases.geolocation

import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.geolocation.GeoLocationRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetCurrentGeoLocationUseCase @Inject constructor(
    private val geoLocationRepository: GeoLocationRepository
) : UseCase<Unit, Geolocation>() {
    override suspend fun buildUseCase(input: Unit): Either<Geolocation, IberiaError> =
        geoLocationRepository.getCurrentLocation().fold(
            onSuccess = { it.eitherSuccess() },
            onFailure = { (it as IberiaCommonError).eitherFailure() }
        )
}
