/*
 * Loads the stored travel preferences without any input and turns the repository's Kotlin Result
 * into the success or failure form built by eitherSuccess and eitherFailure.
 */
package com.quanorex.android.domain.user.travelpreferences.usecase

import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.user.travelpreferences.TravelPreferencesRepository
import com.quanorex.android.domain.user.travelpreferences.entities.TravelPreferencesModel
import javax.inject.Inject

class GetTravelPreferencesUseCase @Inject constructor(
    private val repository: TravelPreferencesRepository,
) : UseCase<Unit, TravelPreferencesModel>() {
    
    /**
     * Each failure is cast to IberiaError, so the repository is expected to fail only with
     * IberiaError throwables.
     */
    override suspend fun buildUseCase(input: Unit) = repository
        .getTravelPreferences().fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaError) }
        )
}
