/*
 * Keeps trip documentation data in one process-wide instance and sends a Reset signal to
 * collectors of state(). reset() only emits that signal and leaves the fields set, while
 * resetState() replaces the whole instance.
 */
package com.quanorex.android.common.common.state

import com.quanorex.android.domain.common.entities.security.AircheckSegmentsAndPassengersDetails
import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class TripsSharedState private constructor() {

    sealed class State {
        data object Reset : State()
    }

    /**
     * With no replay or buffer, emit waits for each active collector, and a Reset emitted with no
     * collectors is lost.
     */
    private val state = MutableSharedFlow<State>()
    fun state(): Flow<State> = state

    var aircheckDocumentationDetail: AircheckSegmentsAndPassengersDetails? = null
    var aircheckDocumentation: DigitalBoardingModel? = null
    var selectedAPISPassengerId: String? = null
    var flowId: String? = null

    suspend fun reset() = state.emit(State.Reset)

    companion object {
        private var current = TripsSharedState()

        val instance: TripsSharedState get() = current

        fun resetState() {
            current = TripsSharedState()
        }
    }
}
