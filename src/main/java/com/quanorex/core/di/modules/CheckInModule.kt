/*
 * Wires the check-in flow into Dagger around one CheckinState cached in StateStore. That state is
 * handed out both as itself and as SuitableForBoardingPassState. The presenters built here
 * (dangerous items, biometric registration, biometric flow error and boarding pass download) are
 * constructed on it, so they all share one state object. Other providers re-expose check-in
 * implementations under base presenter types marked @CheckinQualifier, which keeps them apart from
 * the trips and user flows' bindings of the same types. No provider here is scoped, so the
 * StateStore field alone is what makes the state shared.
 */
package com.quanorex.core.di.modules

import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.common.useCases.checkin.GetSeatBoostBannerVisibilityUseCase
import com.quanorex.android.domain.common.useCases.file.SaveFileAsPdfUseCase
import com.quanorex.android.domain.common.useCases.preferences.RemoveFlightInfoDataFromCache
import com.quanorex.android.domain.common.useCases.survey.GetSurveyUrlUseCase
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.checkin.boardingPassDownload.logic.BoardingPassDownloadPresenter
import com.quanorex.checkin.boardingPassDownload.logic.viewmodel.BoardingPassDownloadViewModelBuilder
import com.quanorex.checkin.bpShare.logic.presenters.BaseBoardingPassSharingPresenter
import com.quanorex.checkin.bpShare.logic.presenters.CheckinBoardingPassSharingPresenter
import com.quanorex.checkin.checkinConfirmation.CheckinConfirmationPresenter
import com.quanorex.checkin.frequentFlyer.logic.presenters.BaseFrequentFlyerPresenter
import com.quanorex.checkin.frequentFlyer.logic.presenters.CheckinFrequentFlyerPresenter
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.presenters.BaseContactInfoPresenter
import com.quanorex.checkin.presenters.ContactInfoPresenter
import com.quanorex.common.StateStore
import com.quanorex.common.ancillaries.CheckinAndSeatManager
import com.quanorex.common.ancillaries.flexibility.logic.CheckinFlexibilitySelectionPresenter
import com.quanorex.common.ancillaries.flexibility.logic.FlexibilitySelectionPresenter
import com.quanorex.common.biometric.BiometricCheckPresenter
import com.quanorex.common.biometric.CheckinBiometricCheckPresenter
import com.quanorex.common.biometric.biometricFlowError.logic.BiometricFlowErrorPresenter
import com.quanorex.common.biometric.biometricRegistration.logic.BiometricRegisterFormPresenter
import com.quanorex.common.biometric.biometricRegistration.logic.BiometricRegistrationFormValidator
import com.quanorex.common.biometric.biometricRegistration.logic.viewModels.BiometricRegistrationFormViewModelBuilder
import com.quanorex.common.boardingpass.logic.SuitableForBoardingPassState
import com.quanorex.common.checkinConfirmation.logic.BaseConfirmationPresenter
import com.quanorex.common.dangerousItems.logic.DangerousItemsPresenter
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService
import com.quanorex.core.storage.FileStorageService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.FileUtils
import com.quanorex.trips.common.net.TripsManager
import dagger.Module
import dagger.Provides

@Module
class CheckinModule {

    /**
     * Dagger calls this on every request because it is unscoped. The StateStore field makes the
     * first call create the state and every later call return that same object, so the
     * userStorageService argument only matters on the first call.
     */
    @Provides
    fun providesState(userStorageService: UserStorageService): CheckinState {
        // Reuse the shared check-in state if one already exists
        val checkinState = StateStore.checkinState
        if (checkinState != null) {
            return checkinState
        }
        val state = CheckinState(userStorageService)
        // Stored before returning so the next request finds it, whether it comes through here or
        // through the identical provider in ConnectorsModule.
        StateStore.checkinState = state
        return state
    }

    @Provides
    @CheckinQualifier
    fun providesBaseConfirmationPresenter(checkInConfirmationPresenter : CheckinConfirmationPresenter)  : BaseConfirmationPresenter {
        return checkInConfirmationPresenter
    }

    @Provides
    @CheckinQualifier
    fun providesBaseBoardingPassSharingPresenter(baseBoardingPassSharingPresenter: CheckinBoardingPassSharingPresenter)
        : BaseBoardingPassSharingPresenter {
        return baseBoardingPassSharingPresenter
    }

    @Provides
    @CheckinQualifier
    fun providesContactInfoPresenter(contactInfoPresenter : ContactInfoPresenter) : BaseContactInfoPresenter {
        return contactInfoPresenter
    }

    @Provides
    @CheckinQualifier
    fun providesFrequentFlyerPresenter(checkInFrequentFlyerPresenter : CheckinFrequentFlyerPresenter) : BaseFrequentFlyerPresenter {
        return checkInFrequentFlyerPresenter
    }

    /**
     * This binding is unqualified, so every request for CheckinAndSeatManager in this component
     * receives a CheckinManager.
     */
    @Provides
    fun providesAncillariesManager(checkInManager : CheckinManager): CheckinAndSeatManager {
        return checkInManager
    }

    /**
     * Returns the StateStore-cached CheckinState, so code reading SuitableForBoardingPassState
     * sees the same data the check-in flow writes.
     */
    @Provides
    fun providesSuitableForBoardingPassState(checkInState : CheckinState): SuitableForBoardingPassState {
        return  checkInState
    }

    /**
     * The presenter is constructed here rather than injected, so each request gets a new
     * DangerousItemsPresenter, and all of them share the cached CheckinState.
     */
    @Provides
    @CheckinQualifier
    fun providesDangerousItemsPresenter(state: CheckinState): DangerousItemsPresenter {
        return DangerousItemsPresenter(state)
    }

    @Provides
    @CheckinQualifier
    fun providesFlexibilityPresenter(presenter: CheckinFlexibilitySelectionPresenter): FlexibilitySelectionPresenter {
        return presenter
    }

    /**
     * The check-in flow's biometric screens take these presenters, built on the shared
     * CheckinState. UserModule binds the user flow's on UserState.
     */
    @Provides
    @CheckinQualifier
    fun provideBiometricRegisterFormPresenter(
        state: CheckinState,
        biometricRegistrationFormViewModelBuilder: BiometricRegistrationFormViewModelBuilder,
        biometricRegistrationFormValidator: BiometricRegistrationFormValidator,
        localizationUtils: com.quanorex.android.common.utils.LocalizationUtils
    ): BiometricRegisterFormPresenter {
        // This LocalizationUtils is com.quanorex.android.common.utils.LocalizationUtils. It is a
        // different type from the imported
        // com.quanorex.android.common.common.utils.LocalizationUtils that the boarding pass
        // presenter takes.
        return BiometricRegisterFormPresenter(
            state,
            biometricRegistrationFormViewModelBuilder,
            biometricRegistrationFormValidator,
            localizationUtils
        )
    }

    @Provides
    @CheckinQualifier
    fun providesBiometricPresenter(presenter: CheckinBiometricCheckPresenter): BiometricCheckPresenter {
        return presenter
    }

    @Provides
    @CheckinQualifier
    fun provideBiometricFlowErrorPresenter(
        localizationUtils: com.quanorex.android.common.utils.LocalizationUtils,
        state: CheckinState
    ): BiometricFlowErrorPresenter {
        // Takes localizationUtils first and state second, the reverse of the order used for the
        // register form presenter.
        return BiometricFlowErrorPresenter(localizationUtils, state)
    }

    /**
     * Dagger resolves all seventeen arguments from the graph, and they are passed on positionally
     * in constructor order. Adding or reordering a constructor parameter therefore means editing
     * both lists. A RemoteConfigurationService also fits the RemoteConfiguration slot, so a mix-up
     * of the last two would not be caught by the compiler.
     */
    @Provides
    @CheckinQualifier
    fun providesBoardingPassdownloadPresenter(
        checkInManager: CheckinManager,
        tripsManager: TripsManager,
        commonsManager: CommonsManager,
        userStorageService: UserStorageService,
        checkInState: CheckinState,
        localizationUtils: LocalizationUtils,
        fileUtils: FileUtils,
        fileStorageService: FileStorageService,
        boardingPassDownloadViewModelBuilder: BoardingPassDownloadViewModelBuilder,
        ibAnalyticsManager: IBAnalyticsManager,
        encodingUtils: EncodingUtils,
        removeFlightInfoDataFromCache: RemoveFlightInfoDataFromCache,
        getSeatBoostBannerVisibilityUseCase: GetSeatBoostBannerVisibilityUseCase,
        getSurveyUrlUseCase: GetSurveyUrlUseCase,
        saveFileAsPdfUseCase: SaveFileAsPdfUseCase,
        remoteConfiguration: RemoteConfiguration,
        remoteConfigurationService: RemoteConfigurationService
    ) : BoardingPassDownloadPresenter {
        // The checkInState passed here is the StateStore-cached instance, shared with every other
        // check-in presenter in this module.
        return BoardingPassDownloadPresenter(
            checkInManager,
            tripsManager,
            commonsManager,
            userStorageService,
            checkInState,
            localizationUtils,
            fileUtils,
            fileStorageService,
            boardingPassDownloadViewModelBuilder,
            ibAnalyticsManager,
            encodingUtils,
            removeFlightInfoDataFromCache,
            getSeatBoostBannerVisibilityUseCase,
            getSurveyUrlUseCase,
            saveFileAsPdfUseCase,
            remoteConfiguration,
            remoteConfigurationService
        )
    }

}
