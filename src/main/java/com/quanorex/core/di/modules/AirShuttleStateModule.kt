/*
 * Supplies the AirShuttleState held in StateStore. It creates and stores a new state only when the
 * store holds none, so repeated injections share one instance.
 */
package com.quanorex.core.di.modules

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.common.StateStore

import dagger.Module
import dagger.Provides

@Module
class AirShuttleStateModule {

    @Provides
    fun providesState(): AirShuttleState {
        val oldState = StateStore.airShuttleState
        if(oldState != null) {
            return oldState
        }
        val newState = AirShuttleState()
        StateStore.airShuttleState = newState
        return newState
    }
}
