/*
 * Wires the air-shuttle variants of shared check-in, booking and boarding-pass presenters into the
 * Dagger graph. Most providers take an air-shuttle presenter or state and return it under a shared
 * base type. They are tagged with AirShuttleQualifier, so an injection site picks this variant by
 * naming the qualifier rather than the concrete class. The dangerous-items and
 * boarding-pass-download presenters are built by hand instead, both around the injected
 * AirShuttleState. The module adds no scope of its own, so Dagger calls each provider whenever its
 * type is requested.
 */
package com.quanorex.core.di.modules

import com.quanorex.airShuttle.bpShare.AirShuttleBoardingPassSharingPresenter
import com.quanorex.airShuttle.checkinConfirmation.AirShuttleConfirmationPresenter
import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.common.useCases.checkin.GetSeatBoostBannerVisibilityUseCase
import com.quanorex.android.domain.common.useCases.file.SaveFileAsPdfUseCase
import com.quanorex.android.domain.common.useCases.preferences.RemoveFlightInfoDataFromCache
import com.quanorex.android.domain.common.useCases.survey.GetSurveyUrlUseCase
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.booking.summary.logic.AirShuttleSummaryPresenter
import com.quanorex.booking.summary.logic.BaseSummaryPresenter
import com.quanorex.checkin.boardingPassDownload.logic.BoardingPassDownloadPresenter
import com.quanorex.checkin.boardingPassDownload.logic.viewmodel.BoardingPassDownloadViewModelBuilder
import com.quanorex.checkin.bpShare.logic.presenters.BaseBoardingPassSharingPresenter
import com.quanorex.checkin.frequentFlyer.logic.presenters.AirShuttleFrequentFlyerPresenter
import com.quanorex.checkin.frequentFlyer.logic.presenters.BaseFrequentFlyerPresenter
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.presenters.AirShuttleContactInfoPresenter
import com.quanorex.checkin.presenters.BaseContactInfoPresenter
import com.quanorex.common.boardingpass.logic.SuitableForBoardingPassState
import com.quanorex.common.checkinConfirmation.logic.BaseConfirmationPresenter
import com.quanorex.common.dangerousItems.DangerousItemsFlowState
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
class AirShuttleModule {

    @Provides
    @AirShuttleQualifier
    fun providesBaseConfirmationPresenter(airShuttleConfirmationPresenter: AirShuttleConfirmationPresenter): BaseConfirmationPresenter {
        return airShuttleConfirmationPresenter
    }

    /**
     * The same qualifier pattern applies to the fare summary: the qualified BaseSummaryPresenter
     * resolves to AirShuttleSummaryPresenter.
     */
    @Provides
    @AirShuttleQualifier
    fun providesFareSummary(fareSummaryPresenter: AirShuttleSummaryPresenter): BaseSummaryPresenter {
        return fareSummaryPresenter
    }

    @Provides
    @AirShuttleQualifier
    fun providesBaseBoardingPassSharingPresenter(baseBoardingPassSharingPresenter: AirShuttleBoardingPassSharingPresenter): BaseBoardingPassSharingPresenter {
        return baseBoardingPassSharingPresenter
    }

    @Provides
    @AirShuttleQualifier
    fun providesContactInfoPresenter(airShuttleContactInfoPresenter: AirShuttleContactInfoPresenter): BaseContactInfoPresenter {
        return airShuttleContactInfoPresenter
    }

    @Provides
    @AirShuttleQualifier
    fun providesFrequentFlyerPresenter(airShuttleFrequentFlyerPresenter: AirShuttleFrequentFlyerPresenter): BaseFrequentFlyerPresenter {
        return airShuttleFrequentFlyerPresenter
    }

    /**
     * Unlike its neighbours, this binding has no qualifier, so every unqualified
     * SuitableForBoardingPassState in the component resolves to the air-shuttle state. Dagger
     * rejects a second unqualified binding of that type in the same component as a duplicate.
     */
    @Provides
    fun providesSuitableForBoardingPassState(airShuttleState: AirShuttleState): SuitableForBoardingPassState {
        return airShuttleState
    }

    @Provides
    @AirShuttleQualifier
    fun providesDangerousItemsPresenter(state: AirShuttleState): DangerousItemsPresenter {
        // The cast requires the injected AirShuttleState to also implement
        // DangerousItemsFlowState; otherwise this provision throws ClassCastException when the
        // presenter is requested. Each call builds a new presenter around the shared state.
        return DangerousItemsPresenter(state as DangerousItemsFlowState)
    }

    @Provides
    @AirShuttleQualifier
    fun providesBoardingPassDownloadPresenter(
        checkinManager: CheckinManager,
        tripsManager: TripsManager,
        commonsManager: CommonsManager,
        userStorageService: UserStorageService,
        state: AirShuttleState,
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
        remoteConfigurationService: RemoteConfigurationService,
    ): BoardingPassDownloadPresenter {
        // Arguments are passed positionally in the presenter's constructor order, so adding or
        // reordering a constructor parameter means editing this call. Each call yields a new
        // presenter, while its state argument comes from the same AirShuttleState binding the
        // other air-shuttle providers use.
        return BoardingPassDownloadPresenter(checkinManager, tripsManager, commonsManager, userStorageService, state, localizationUtils, fileUtils, fileStorageService, boardingPassDownloadViewModelBuilder, ibAnalyticsManager, encodingUtils, removeFlightInfoDataFromCache, getSeatBoostBannerVisibilityUseCase, getSurveyUrlUseCase, saveFileAsPdfUseCase, remoteConfiguration, remoteConfigurationService)
    }
}
