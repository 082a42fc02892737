/*
 * Provides FlightStatusState without a scope, yet the StateStore field makes the first request
 * create and store the state and every later request return that same instance.
 */
package com.quanorex.core.di.modules

import com.quanorex.common.StateStore
import com.quanorex.flightStatus.common.logic.FlightStatusState
import dagger.Module
import dagger.Provides

@Module
class FlightStatusModule {

    @Provides
    fun providesState() : FlightStatusState {
        // Reuse the shared flight status state if one already exists
        val flightStatusState = StateStore.flightStatusState
        if (flightStatusState != null) {
            return flightStatusState
        }
        val state = FlightStatusState()
        StateStore.flightStatusState = state
        return state
    }
}
