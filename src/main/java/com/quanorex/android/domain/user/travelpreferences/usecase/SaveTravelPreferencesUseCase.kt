/*
 * Saves travel preferences through the repository. On success it returns a model rebuilt from the
 * request, because the save call itself yields only Unit.
 */
package com.quanorex.android.domain.user.travelpreferences.usecase

import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.travelpreferences.TravelPreferencesRepository
import com.quanorex.android.domain.user.travelpreferences.entities.TravelPreferencesModel
import com.quanorex.android.domain.user.travelpreferences.entities.TravelPreferencesRequest
import javax.inject.Inject

class SaveTravelPreferencesUseCase @Inject constructor(
    private val repository: TravelPreferencesRepository,
) : UseCase<TravelPreferencesRequest, TravelPreferencesModel>() {
    
    override suspend fun buildUseCase(input: TravelPreferencesRequest) = repository
        .saveTravelPreferences(input).fold(
            onSuccess = { eitherSuccess(TravelPreferencesModel(input.airportCode, input.blind, input.deaf, input.dietPreference, input.seatPreference, input.svan, input.wheelChair)) },
            onFailure = { eitherFailure(it as IberiaError) }
        )
}
