/*
 * Binds the check-in and boarding-pass flow connector interfaces to their implementations. It also
 * provides CheckinState through the same StateStore field that CheckinModule uses, so either
 * provider yields the one stored instance.
 */
package com.quanorex.core.di.modules

import com.quanorex.android.presentation.screens.boardingpass.helper.BoardingPassFlowConnector
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector
import com.quanorex.checkin.models.CheckinState
import com.quanorex.common.StateStore
import com.quanorex.common.helpers.BoardingPassFlowConnectorImpl
import com.quanorex.common.helpers.CheckinFlowConnectorImpl
import com.quanorex.core.storage.UserStorageService
import dagger.Module
import dagger.Provides

@Module
class ConnectorsModule {

    @Provides
    fun provideCheckinFlowConnector(checkinFlowConnectorImpl: CheckinFlowConnectorImpl) : CheckinFlowConnector = checkinFlowConnectorImpl

    @Provides
    fun provideBoardingPassFlowConnector(boardingPassFlowConnectorImpl: BoardingPassFlowConnectorImpl) : BoardingPassFlowConnector = boardingPassFlowConnectorImpl

    /**
     * Once StateStore holds a state, the injected UserStorageService is ignored. Only the call
     * that creates the state uses it.
     */
    @Provides
    fun providesState(userStorageService: UserStorageService): CheckinState {
        // Reuse the shared check-in state if one already exists
        val checkinState = StateStore.checkinState
        if (checkinState != null) {
            return checkinState
        }
        val state = CheckinState(userStorageService)
        StateStore.checkinState = state
        return state
    }
}
