package com.quanorex.core.di.modules

import com.quanorex.common.StateStore
import com.quanorex.common.biometric.BiometricAvailableFlowState
import com.quanorex.user.common.logic.UserState
import dagger.Module
import dagger.Provides

@Module
class UserModule {

    /**
     * This provider has no scope; StateStore.userState makes one UserState shared across all
     * injections.
     */
    @Provides
    fun providesState() : UserState {
        // Reuse the shared user state if one already exists
        val userState = StateStore.userState
        if (userState != null) {
            return userState
        }
        val state = UserState()
        StateStore.userState = state
        return state
    }

    @Provides
    fun providesBiometricAvailableFlowState(userState: UserState): BiometricAvailableFlowState = userState
}
