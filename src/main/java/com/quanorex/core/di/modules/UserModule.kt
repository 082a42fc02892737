/*
 * Provides UserState through the StateStore cache and re-exposes that same object as
 * BiometricAvailableFlowState. The biometric presenters are bound under @UserQualifier and built
 * on UserState, in parallel with CheckinModule's @CheckinQualifier set on CheckinState. The
 * qualifier at the injection site picks which flow's presenter a biometric screen gets.
 */
package com.quanorex.core.di.modules

import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.common.StateStore
import com.quanorex.common.biometric.BiometricAvailableFlowState
import com.quanorex.common.biometric.BiometricCheckPresenter
import com.quanorex.common.biometric.UserBiometricCheckPresenter
import com.quanorex.common.biometric.biometricFlowError.logic.BiometricFlowErrorPresenter
import com.quanorex.common.biometric.biometricRegistration.logic.BiometricRegisterFormPresenter
import com.quanorex.common.biometric.biometricRegistration.logic.BiometricRegistrationFormValidator
import com.quanorex.common.biometric.biometricRegistration.logic.viewModels.BiometricRegistrationFormViewModelBuilder
import com.quanorex.user.common.logic.UserState
import dagger.Module
import dagger.Provides

@Module
class UserModule {

    /**
     * The first request creates and stores the state, and every later request returns that stored
     * object even though the provider is unscoped.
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

    /**
     * Returns the cached UserState, so anything written through BiometricAvailableFlowState lands
     * in the same object the user flow reads.
     */
    @Provides
    fun providesBiometricAvailableFlowState(userState: UserState): BiometricAvailableFlowState = userState

    /**
     * The user flow's biometric screens take these presenters, built on UserState. CheckinModule
     * binds the check-in flow's on CheckinState.
     */
    @Provides
    @UserQualifier
    fun provideBiometricRegisterFormPresenter(
        userState: UserState,
        biometricRegistrationFormViewModelBuilder: BiometricRegistrationFormViewModelBuilder,
        biometricRegistrationFormValidator: BiometricRegistrationFormValidator,
        localizationUtils: LocalizationUtils
    ): BiometricRegisterFormPresenter = BiometricRegisterFormPresenter(
        userState,
        biometricRegistrationFormViewModelBuilder,
        biometricRegistrationFormValidator,
        localizationUtils
    )

    /**
     * Injected rather than constructed, so UserBiometricCheckPresenter's own injection rules
     * decide whether the instance is shared.
     */
    @Provides
    @UserQualifier
    fun providesBiometricPresenter(presenter: UserBiometricCheckPresenter): BiometricCheckPresenter = presenter

    /**
     * Each request builds a new presenter, with the same argument order as CheckinModule's version
     * but on UserState.
     */
    @Provides
    @UserQualifier
    fun provideBiometricFlowErrorPresenter(localizationUtils: LocalizationUtils, userState: UserState): BiometricFlowErrorPresenter =
        BiometricFlowErrorPresenter(localizationUtils, userState)
}
