/*
 * Handles the trip-management screen's actions and reports their results to an optional view.
 * Saved boarding-pass files get their sharing format worked out, are passed to file notifications,
 * and end with a localized message. The baggage-tracking, VIP-lounge and ancillaries actions read
 * booking data from the shared tripsState and navigate on their result. Coroutines launched from
 * the presenter call the use cases. View updates are dispatched to Dispatchers.Main where the code
 * switches context explicitly.
 */
package com.quanorex.trips.mmb.logic

import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.useCases.baggageTracking.GetBaggageTrackingInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.mmb.ancillaries.usecases.GetAncillariesDataForMMBUseCase
import com.quanorex.android.features.mmb.features.viplounges.invitations.VipLoungesInvitationsAnalytics
import com.quanorex.checkin.models.boardingPasses.SharingFormat
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetSecurityInformationListener
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.utils.FileUtils
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.mmb.ui.MMBViewController

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MMBPresenter(
    private val tripsState: TripsState,
    private val mmbMapper: MMBMapper,
    private val tripsFlowManager: TripsFlowManager,
    private val localizationUtils: LocalizationUtils,
    internal val ibAnalyticsManager: IBAnalyticsManager,
    private val appConfigurationService: AppConfigurationService,
    private val fileUtils: FileUtils,
    private val connectivity: Connectivity,
    private val baggageTrackingUseCase: GetBaggageTrackingInfoUseCase,
    private val getTicketsPrintUseCase: GetTicketsPrintUseCase,
    private val voucherMapper: VouchersRBToUIMapper,
    private val parameterService: ParameterService,
    private val getAncillariesDataForMMBUseCase: GetAncillariesDataForMMBUseCase,
    private val vipLoungesInvitationsAnalytics: VipLoungesInvitationsAnalytics,
) : BasePresenter<MMBViewController>(), ExpirableListener, GetSecurityInformationListener {

    private var isDownloadingTickets = false
    private var isImporting = false

    private val downloadBoardingPassesUseCase =
        CoroutinesUseCaseHandler<DownloadBoardingPassesUseCaseParams, DownloadBoardingPassesResult>(
            DownloadBoardingPassesUseCase()
        )

    /**
     * Only the first printed entry's documents are saved, and mapNotNull drops any document whose
     * save returns null. For example, with three documents of which one fails to save, two files
     * are notified. An empty input list, or one where no file was saved, takes the error path
     * instead.
     */
    private fun saveDownloadedBoardingPasses(printedDocuments: List<BoardingPassPrintModel.Printed>) {
        if (printedDocuments.isEmpty()) {
            onDownloadBoardingPassError()
            return
        }

        val boardingPassFiles = printedDocuments.first().documents.mapNotNull {
            fileUtils.saveBase64EncodedFile(it.fileName, it.base64Bytes)
        }

        when (boardingPassFiles.isNotEmpty()) {
            true -> {
                // Unknown or missing formats fall back to PDF
                val sharingFormat = try {
                    SharingFormat.valueOf(printedDocuments.first().format ?: "")
                } catch (e: IllegalArgumentException) {
                    SharingFormat.PDF
                }

                notifyDownloadedFiles(boardingPassFiles, sharingFormat)
            }
            false -> {
                onDownloadBoardingPassError()
            }
        }
    }

    /**
     * The format decides whether files are also pushed into the gallery. Only QR files are, while
     * every file gets a download notification tagged with the format.
     */
    private fun notifyDownloadedFiles(
        boardingPassFiles: List<File>,
        sharingFormat: SharingFormat
    ) {

        if (sharingFormat == SharingFormat.QR) {
            fileUtils.updateFilesInGallery(boardingPassFiles)
        }
        boardingPassFiles.forEach { fileUtils.notifyFileDownload(it, sharingFormat)  }

        // Loading is hidden before the message is posted, so the spinner never overlaps the
        // confirmation.
        hideLoading()
        launch(context = Dispatchers.Main) {
            view?.showError(localizationUtils.get(R.string.label_boarding_passes_generated_correctly))
        }
    }

    /**
     * Shared by both failure cases of saveDownloadedBoardingPasses: hides loading and shows the
     * download-error text on the main dispatcher.
     */
    private fun onDownloadBoardingPassError() {
        hideLoading()
        launch(context = Dispatchers.Main) {
            view?.showError(localizationUtils.get(R.string.alert_message_downloading_error))
        }
    }

    /**
     * When availability is null or reports no tracking, the empty-tracking screen opens at once
     * with no loading or network call. Otherwise the locator is looked up on the main dispatcher,
     * and success passes the result and the same locator to navigation.
     */
    fun onBaggageTracking() {
        val baggageTrackingAvailability = tripsState.baggageTrackingAvailability
        if (baggageTrackingAvailability != null && baggageTrackingAvailability.isTrackingAvailable) {
            view?.showLoading()
            launch(Dispatchers.Main) {
                val useCaseCompletionResponse =
                    baggageTrackingUseCase.execute(tripsState.importOrderModel?.order?.resiberLocatorOrFirst.orEmpty())

                when (useCaseCompletionResponse) {
                    is Either.Success -> {
                        val baggageTrackingInfoModel = useCaseCompletionResponse.data
                        view?.hideLoading()
                        // The locator expression is read again here rather than reused from the
                        // call, so it reflects tripsState at the moment of navigation.
                        view?.navigateToBaggageTracking(baggageTrackingInfoModel, tripsState.importOrderModel?.order?.resiberLocatorOrFirst.orEmpty())
                    }

                    is Either.Failure -> {
                        val error = useCaseCompletionResponse.error
                        view?.hideLoading()
                        view?.showError()
                    }
                }
            }
        } else {
            view?.navigateToBaggageTrackingEmpty()
            return
        }
    }

    /**
     * Nothing happens when tripsState has no invitations. When it does, the analytics event is
     * emitted before navigation, so a closed view still records the event.
     */
    fun onVipLoungesInvitations(analyticEvent: VipLoungesInvitationsAnalytics.AnalyticsEvent) {
        tripsState.vipLoungesInvitations?.let {
            vipLoungesInvitationsAnalytics.emitAnalyticEvent(analyticEvent)
            view?.navigateToVipLoungesInvitations(it)
        }
    }

    fun navigateToAncillaries() {
        showLoading()
        // Runs in the presenter's default coroutine context. Only the view calls below are moved
        // to Dispatchers.Main, and the flow id, locator and surname are read from tripsState when
        // the coroutine starts.
        launch {
            val flowId = tripsState.flowId
            val locator = tripsState.locator
            val surname = tripsState.surname
            val input = GetAncillariesDataForMMBUseCase.Input(
                flowId = flowId,
                locator = locator,
                surname = surname
            )
            when (val result = getAncillariesDataForMMBUseCase.execute(input)) {
                is Either.Success -> {
                    // A success result is expected to carry the FromMMB variant. Any other variant
                    // makes this cast throw.
                    val data = result.data as AncillariesData.FromMMB
                    hideLoading()
                    // The data is stored under the bridge key before navigating, so it is already
                    // saved when the ancillaries screen opens.
                    parameterService.saveValue(
                        NavArgsKeys.AncillaryDataBridge.key,
                        data
                    )
                    withContext(Dispatchers.Main) {
                        view?.navigateToAncillaries()
                    }

                    // The link event is sent only after a successful load and navigation. Failures
                    // produce no analytics.
                    ibAnalyticsManager.sendLinkEvent(
                        "resumen viaje",
                        mapOf(
                            AnalyticsParameters.EVENT_ACTION_EP122 to "clic",
                            AnalyticsParameters.EVENT_CATEGORY_EP121 to "personaliza tu viaje"
                        )
                    )
                }
                is Either.Failure -> {
                    // Loading is hidden before the failure handler runs on the main dispatcher,
                    // mirroring the success branch.
                    hideLoading()
                    withContext(Dispatchers.Main) {
                        navigateToAncillariesFailure()
                    }
                }
            }
        }
    }
}
