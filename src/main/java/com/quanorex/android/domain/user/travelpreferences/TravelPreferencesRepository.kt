/*
 * Declares how a user's travel preferences are loaded and saved, with each outcome returned as a
 * Kotlin Result instead of thrown.
 */
package com.quanorex.android.domain.user.travelpreferences

import com.quanorex.android.domain.user.travelpreferences.entities.TravelPreferencesModel
import com.quanorex.android.domain.user.travelpreferences.entities.TravelPreferencesRequest

interface TravelPreferencesRepository {
    suspend fun getTravelPreferences(): Result<TravelPreferencesModel>
    suspend fun saveTravelPreferences(request: TravelPreferencesRequest): Result<Unit>
}
