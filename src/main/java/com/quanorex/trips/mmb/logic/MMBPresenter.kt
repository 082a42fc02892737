package com.quanorex.trips.mmb.logic

import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillarySummaryUseCase
import com.quanorex.android.domain.common.useCases.baggageTracking.GetBaggageTrackingInfoUseCase
import com.quanorex.android.domain.common.useCases.boardingpass.DownloadBoardingPassUseCase
import com.quanorex.android.domain.common.useCases.boardingpass.GetAcceptedSegmentsUseCase
import com.quanorex.android.domain.common.useCases.boardingpass.GetBoardingPassPrintedDocumentUseCase
import com.quanorex.android.domain.common.useCases.checkin.DeleteCheckinSessionUseCase
import com.quanorex.android.domain.common.useCases.file.SaveFileAsPdfUseCase
import com.quanorex.android.domain.common.useCases.order.bookingname.GetBookingNameUseCase
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.mmb.ancillaries.usecases.GetAncillariesDataForMMBUseCase
import com.quanorex.android.domain.mmb.flightchange.usecases.GetVoluntaryChangesLogUseCase
import com.quanorex.android.domain.mmb.invoices.usecases.GetInvoiceDetailsUseCase
import com.quanorex.android.domain.mmb.voluntaryrefund.usecases.GetVoluntaryRefundInfoUseCase
import com.quanorex.android.features.mmb.features.viplounges.invitations.VipLoungesInvitationsAnalytics
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetSecurityInformationListener
import com.quanorex.common.viewModels.CalendarEventsBuilder
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.FileStorageService
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.FileUtils
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager
import com.quanorex.trips.mmb.logic.viewmodel.MMBViewModelBuilder
import com.quanorex.trips.mmb.logic.viewmodel.PurchasedBookingPriceBreakdownViewModelBuilder
import com.quanorex.trips.mmb.ui.MMBViewController

import javax.inject.Inject

/**
 * Presenter for the MMB screen, bound to an MMBViewController. It also receives
 * security-information and expiry callbacks through the two listener interfaces.
 */
class MMBPresenter @Inject constructor(
    private val tripsState: TripsState,
    private val tripsManager: TripsManager,
    private val dateUtils: DateUtils,
    private val localizationUtils: LocalizationUtils,
    private val mmbViewModelBuilder: MMBViewModelBuilder,
    private val calendarEventsBuilder: CalendarEventsBuilder,
    private val ibAnalyticsManager: IBAnalyticsManager,
    private val downloadBoardingPassUseCase: DownloadBoardingPassUseCase,
    private val getAcceptedSegmentsUseCase: GetAcceptedSegmentsUseCase,
    private val deleteCheckinSessionUseCase: DeleteCheckinSessionUseCase,
    private val encodingUtils: EncodingUtils,
    private val fileUtils: FileUtils,
    private val fileStorageService: FileStorageService,
    private val baggageTrackingUseCase: GetBaggageTrackingInfoUseCase,
    private val getInvoiceDetailsUseCase: GetInvoiceDetailsUseCase,
    private val getBookingNameUseCase: GetBookingNameUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val parameterService: ParameterService,
    private val getVoluntaryChangesLogUseCase: GetVoluntaryChangesLogUseCase,
    private val getAncillariesDataForMMBUseCase: GetAncillariesDataForMMBUseCase,
    private val getAncillarySummaryUseCase: GetAncillarySummaryUseCase,
    private val getVoluntaryRefundInfoUseCase: GetVoluntaryRefundInfoUseCase,
    private val getBoardingPassPrintedDocumentUseCase: GetBoardingPassPrintedDocumentUseCase,
    private val purchasedBookingPriceBreakdownViewModelBuilder: PurchasedBookingPriceBreakdownViewModelBuilder,
    private val saveFileAsPdfUseCase: SaveFileAsPdfUseCase,
    private val vipLoungesInvitationsAnalytics: VipLoungesInvitationsAnalytics,
    private val remoteConfigurationService: RemoteConfigurationService
) : BasePresenter<MMBViewController>(), GetSecurityInformationListener, ExpirableListener {

    companion object {
        private const val ANALYTICS_122_CLOSE = "cancelar"
        private const val ANALYTICS_122_SHARE = "clic"
        private const val ANALYTICS_123_SHARE = "compartir"
        private const val ANALYTICS_123_SHARE_INTAGRAM = "compartir instagram"
        private const val ANALYTICS_123_SHARE_OTHER = "compartir url"
        private const val ANALYTICS_ACTION = "impresion si"
        private const val ANALYTICS_CATEGORY = "tarjeta embarque"
        private const val ANALYTICS_LABEL = "formato no permitido"
        private const val ANALYTICS_SHARE_TRIP = "compartir viaje"
    }

    private var bookingName: String? = null
    var navigateToPriceBreakdown: Boolean = false

    // Google Wallet download is offered only when it is available and exactly one valid segment exists
    private val downloadGoogleWalletFromMenuPossible: Boolean by lazy {
        // Evaluated once on first access, so later changes to checkinInfoModel or to wallet
        // availability are not reflected. With no check-in info the result is false.
        val tripCheckInInfo = tripsState.checkinInfoModel
        if (tripCheckInInfo != null) {
            val outwardSegmentList = checkValidSegments(tripCheckInInfo.outwardSegments)
            val returnSegmentList = checkValidSegments(tripCheckInInfo.returnSegments)

            // Throws if the view is not attached at first access. The counts add across
            // directions, so one outward plus one return valid segment gives 2, which is not
            // offered.
            view!!.checkGoogleWalletAvailability() && outwardSegmentList.size + returnSegmentList.size == 1
        } else false
    }

    private val downloadFromMenuPossible: Boolean by lazy {
        // A single-segment wallet case always allows the menu download, and the segment checks
        // below are skipped.
        if (downloadGoogleWalletFromMenuPossible) {
            true
        } else {
            // Same lazy, evaluate-once rule as above. This also throws if the view is detached
            // when first read.
            val tripCheckInInfo = tripsState.checkinInfoModel
            if (tripCheckInInfo != null) {
                val outwardSegmentList = checkValidSegments(tripCheckInInfo.outwardSegments)
                val returnSegmentList = checkValidSegments(tripCheckInInfo.returnSegments)

                // Because && binds tighter than ||, this reads as (no wallet and any valid
                // segment) or more than one valid segment in either direction. With the wallet
                // available, 1 outward plus 1 return gives false, while 2 outward gives true.
                !view!!.checkGoogleWalletAvailability() && (outwardSegmentList.isNotEmpty() || returnSegmentList.isNotEmpty()) ||
                        outwardSegmentList.size > 1 ||
                        returnSegmentList.size > 1
            } else false
        }
    }

    // The value is read from remote configuration on every call, so it is not cached like the lazy
    // flags.
    private fun isTravelName(): Boolean {
        return remoteConfiguration.bool(RemoteConfigurationsKeys.TRAVEL_NAME.key)
    }
}
