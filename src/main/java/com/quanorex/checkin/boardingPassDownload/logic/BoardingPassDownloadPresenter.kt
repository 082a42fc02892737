/*
 * Drives the boarding-pass download screen: it loads the available download methods, picks the
 * screen's starting path and turns each download result into wallet passes, saved files or stored
 * native cards. For a check-in state, afterAttach first asks CheckinManager for the boarding-pass
 * methods and init runs from that callback; for any other state init runs at once. Download clicks
 * open a format dialog, then downloadBoardingPasses reports back to this presenter as its
 * listener, and the success handler branches on the returned format. All methods read and write
 * the shared suitableForBoardingPassState, and updateView must run before anything reads
 * viewModel. The back button leads either to a satisfaction survey or to the check-in start
 * screen.
 */
package com.quanorex.checkin.boardingPassDownload.logic

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.android.R
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.state.CheckinSharedState
import com.quanorex.android.common.common.state.TripsSharedState
import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.core_ui.model.survey.SatisfactionPointSurveyUiModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.file.DownloadedFile
import com.quanorex.android.domain.common.entities.security.AircheckSegmentsAndPassengersDetails
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.domain.common.entities.survey.SurveySatisfactionPoint
import com.quanorex.android.domain.common.useCases.checkin.GetSeatBoostBannerVisibilityUseCase
import com.quanorex.android.domain.common.useCases.file.SaveFileAsPdfUseCase
import com.quanorex.android.domain.common.useCases.preferences.RemoveFlightInfoDataFromCache
import com.quanorex.android.domain.common.useCases.survey.GetSurveyUrlUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.checkin.boardingPassDownload.logic.viewmodel.BoardingPassDownloadViewModel
import com.quanorex.checkin.boardingPassDownload.logic.viewmodel.BoardingPassDownloadViewModelBuilder
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadViewController
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.models.boardingPasses.SharingFormat
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.DownloadBoardingPassesListener
import com.quanorex.checkin.net.listeners.GetBoardingPassesListener
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.checkin.responses.PostBoardingPassResponse
import com.quanorex.common.boardingpass.logic.SuitableForBoardingPassState
import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService
import com.quanorex.core.net.responses.DigitalBoardingRequest
import com.quanorex.core.net.responses.DigitalBoardingResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.FileStorageService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.FileUtils
import com.quanorex.trips.common.net.TripsManager

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registers itself as the listener for both boarding-pass calls it makes to checkinManager, so
 * their results arrive in the override methods below.
 */
class BoardingPassDownloadPresenter(
    private val checkinManager: CheckinManager,
    private val tripsManager: TripsManager,
    private val commonsManager: CommonsManager,
    private val userStorageService: UserStorageService,
    private val suitableForBoardingPassState: SuitableForBoardingPassState,
    private val localizationUtils: LocalizationUtils,
    private val fileUtils: FileUtils,
    private val fileStorageService: FileStorageService,
    private val boardingPassDownloadViewModelBuilder: BoardingPassDownloadViewModelBuilder,
    private val analyticsManager: IBAnalyticsManager,
    private val encodingUtils: EncodingUtils,
    private val removeFlightInfoDataFromCache: RemoveFlightInfoDataFromCache,
    private val getSeatBoostBannerVisibilityUseCase: GetSeatBoostBannerVisibilityUseCase,
    private val getSurveyUrlUseCase: GetSurveyUrlUseCase,
    private val saveFileAsPdfUseCase: SaveFileAsPdfUseCase,
    private val remoteConfiguration: RemoteConfiguration,
    private val remoteConfigurationService: RemoteConfigurationService
) : BasePresenter<BoardingPassDownloadViewController>(), DownloadBoardingPassesListener, GetBoardingPassesListener {

    /**
     * Set to true only in init, when a logged user has an automatic fast-track segment;
     * registerBiometric reads it to choose which biometric status to search for.
     */
    private var automatic: Boolean = false
    private var biometricFlow: Boolean = false
    /**
     * Becomes true only after a survey URL has been opened in the webview;
     * checkReturningFromSurvey relies on it to send the user home.
     */
    private var isOnSurvey = false
    /**
     * Holds the deeplink from a successful banner lookup; while it is null, onClickSeatBoot sends
     * its analytics but does not navigate.
     */
    private var seatBoostUrl: String? = null

    /**
     * Assigned only by updateView when flowId is not empty; onSomeBoardingPassesFailedToDownload
     * reads it, so that callback requires an earlier updateView.
     */
    lateinit var viewModel: BoardingPassDownloadViewModel
    /**
     * Format name of the last successful download, empty until one happens; used for the
     * download-format analytics parameter and the survey.
     */
    private var passFormat: String = ""

    /**
     * For a CheckinState, the methods response is refreshed from the network first, and init runs
     * from the success or failure callback rather than here.
     */
    override fun afterAttach() {
        super.afterAttach()
        if (suitableForBoardingPassState is CheckinState) {
            showLoading()
            checkinManager.getBoardingPasses(suitableForBoardingPassState.flowId, this)
        } else {
            init()
        }
        // passFormat is only filled by a download result, so on a freshly attached presenter this
        // parameter takes the fallback value.
        analyticsManager.addParam(
            AnalyticsParameters.DOWNLOAD_FORMAT_EP106,
            if (passFormat.isNotEmpty()) passFormat else "PassBook"
        )
        analyticsManager.sendViewEvent("tarjeta embarque")
        analyticsManager.sendTealiumEvent(Analytics.Events.CHECKIN_END, "tarjeta embarque")
    }

    /**
     * Also called after every getBoardingPasses result, so each branch reads the methods response
     * as it stands once the fetch has ended.
     */
    private fun init() {
        // Only an explicit false leads to the mail screen; a missing response or missing flag
        // falls through. After navigateToShareByMail this screen closes.
        if (suitableForBoardingPassState.boardingPassesMethodsResponse?.isDownloadAvailable == false) {
            getView()?.navigateToShareByMail()
            finish()
        } else if (suitableForBoardingPassState is CheckinState && suitableForBoardingPassState.inhibitBoardingCardDownload) {
            updateView()
        } else {
            // Takes the first segment whose biometric status is automatic fast track; null when
            // there is no response, no segments or no match.
            val automaticFastTrack =
                suitableForBoardingPassState.boardingPassesMethodsResponse?.boardingPassInfo?.segments
                    ?.firstOrNull { it.biometricBoardingStatus == "AUTOMATIC_FF_AVAILABLE" }

            // Logged users with an automatic fast-track segment get the biometric registration straight away
            if (automaticFastTrack != null && userStorageService.isUserLogged()) {
                // automatic has to be set before registerBiometric, because that method branches
                // on it to pick the segment.
                automatic = true
                registerBiometric()
                updateView()
            } else {
                updateView()
            }
        }

        // Runs after whichever branch above was taken; the modal shows passenger display names
        // only when the remote flag is on and the waiting list is not empty.
        if (remoteConfiguration.bool(RemoteConfigurationsKeys.WAITING_LIST_WALK_THROUGH.key)) {
            (suitableForBoardingPassState as? CheckinState)?.passengersInWaitingList?.let {
                if (it.isNotEmpty()) {
                    getView()?.showWaitingListModal(it.map { passenger -> passenger.displayName })
                }
            }
        }
    }

    /**
     * An empty flowId closes the screen; otherwise the view model is rebuilt so that shared-state
     * changes made while detached are shown.
     */
    override fun afterReattach() {
        if (suitableForBoardingPassState.flowId.isEmpty()) {
            getView()?.finish()
        } else {
            updateView()
        }
    }

    /**
     * Runs in a coroutine; only a CheckinState with locatorAndSurname clears the cached flight
     * info, keyed by locator and surname, and other states do nothing.
     */
    fun updateStatusToCallUpdateNextFlightInfo() {
        launch {
            if (suitableForBoardingPassState is CheckinState) {
                (suitableForBoardingPassState as CheckinState).locatorAndSurname?.let {
                    removeFlightInfoDataFromCache.execute(
                        RemoveFlightInfoDataFromCache.Input(
                            it.locator,
                            it.surname
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds the view model from the methods response, the state cast to CheckinState (null for
     * other states) and wallet availability (false when no view is attached); an empty flowId
     * finishes instead.
     */
    fun updateView() {
        if (suitableForBoardingPassState.flowId.isNotEmpty()) {
            viewModel = boardingPassDownloadViewModelBuilder.build(
                suitableForBoardingPassState.boardingPassesMethodsResponse,
                suitableForBoardingPassState as? CheckinState,
                getView()?.isWalletAvailable() ?: false
            )
            getView()?.update(viewModel)
        } else {
            finish()
        }
    }

    /**
     * Requires a non-null methods response. Format strings for which getFormatFromString gives
     * null are dropped by mapNotNull, and the chosen format downloads every segment.
     */
    fun downloadAllClick() {
        val downloadFormats = suitableForBoardingPassState.boardingPassesMethodsResponse!!
            .availableFormatsForAllSegments.mapNotNull { SharingFormat.getFormatFromString(it) }
        getView()?.showFormatSelectionDialog(downloadFormats) {
            downloadAllOnFormat(it)
        }
    }

    /**
     * Skips the format dialog and requests the Google Wallet format for a single segment.
     */
    fun downloadWalletPass(segmentId: String) {
        downloadSegmentOnFormat(segmentId, SharingFormat.GOOGLE_WALLET)
    }

    /**
     * Sends every segment id and every passenger id from boardingPassInfo; the boolean argument is
     * true for every format except Google Wallet.
     */
    private fun downloadAllOnFormat(format: SharingFormat) {
        showLoading()
        val boardingPassInfo =
            suitableForBoardingPassState.boardingPassesMethodsResponse!!.boardingPassInfo!!
        checkinManager.downloadBoardingPasses(
            suitableForBoardingPassState.flowId,
            format.name,
            boardingPassInfo.segmentIds,
            boardingPassInfo.passengerIds,
            SharingFormat.GOOGLE_WALLET != format,
            this
        )
    }

    /**
     * Offers only the non-native formats available for this segment.
     */
    fun downloadSegmentClick(segmentId: String) {
        val downloadFormats = suitableForBoardingPassState.boardingPassesMethodsResponse!!
            .getNonNativeAvailableFormatsFor(segmentId).mapNotNull { SharingFormat.getFormatFromString(it) }
        getView()?.showFormatSelectionDialog(downloadFormats) {
            downloadSegmentOnFormat(segmentId, it)
        }
    }

    /**
     * An empty id returns before loading is shown, so registerBiometric with no matching segment
     * does nothing.
     */
    private fun downloadSegmentOnFormat(segmentId: String, format: SharingFormat) {
        if (segmentId.isEmpty()) return

        showLoading()
        val boardingPassInfo =
            suitableForBoardingPassState.boardingPassesMethodsResponse!!.boardingPassInfo!!
        checkinManager.downloadBoardingPasses(
            suitableForBoardingPassState.flowId,
            format.name,
            listOf(segmentId),
            boardingPassInfo.passengerIds,
            SharingFormat.GOOGLE_WALLET != format,
            this
        )
    }

    /**
     * Branches on the format string of the response. The Google Wallet and PDF branches hand the
     * data straight on, and every other format goes through native-card storage and file saving.
     * Every branch then records passFormat and hides loading.
     */
    override fun onDownloadBoardingPassesSuccess(passResponse: PostBoardingPassResponse) {
        analyticsManager.sendTealiumEvent(Analytics.Events.DOWNLOAD, "tarjeta embarque")
        // Missing base64 bytes become an empty string, which is then decoded and passed to the
        // wallet.
        if (passResponse.format == SharingFormat.GOOGLE_WALLET.name) {
            getView()!!.addPassesToWallet(encodingUtils.decodeBase64(passResponse.downloadedBoardingPass?.base64Bytes ?: ""))
        } else if (passResponse.format == SharingFormat.PDF.name) {
            // Saved only when both the file name and its content came back
            listOf(
                passResponse.downloadedBoardingPass?.fileName,
                passResponse.downloadedBoardingPass?.base64Bytes
            ).takeIf { value -> value.all { item -> item != null } }
                ?.filterNotNull()
                ?.let {
                    saveFileAsPdfUseCase.invoke(
                        SaveFileAsPdfUseCase.Input(
                            it[0],
                            it[1],
                            DownloadedFile.BoardingPass
                        )
                    )
                }
        } else {
            // Native cards are stored before the files are handled, so they are kept even when no
            // downloaded file can be saved.
            if (passResponse.boardingCards.isNotEmpty()) {
                storeNativeCards(passResponse)
            }
            // With no downloaded document, only the boarding cards are written to the shared
            // state.
            if (passResponse.downloadedBoardingPass != null) {
                saveDownloadedBoardingPasses(passResponse)
            } else {
                onSaveBoardingPassesSuccess(passResponse)
            }
        }
        // A null format is recorded as an empty string; the survey in onBackPress later reads this
        // value.
        passFormat = passResponse.format ?: ""
        analyticsManager.sendLinkEvent(null, mapOf(AnalyticsParameters.DOWNLOAD_FORMAT_EP106 to passFormat))
        hideLoading()
        analyticsManager.sendInteractionEvent(
            "tarjeta embarque",
            "tarjeta embarque",
            "descargar",
            ""
        )
    }

    /**
     * The partial-failure error is shown only when the view model offers download-all; the
     * response is then handled as a success so the passes that did arrive are still processed.
     */
    override fun onSomeBoardingPassesFailedToDownload(postBoardingPassResponse: PostBoardingPassResponse) {
        hideLoading()
        if (viewModel.showDownloadAll) {
            getView()?.showError(localizationUtils.get(R.string.alert_message_some_boarding_failed))
        }
        onDownloadBoardingPassesSuccess(postBoardingPassResponse)
    }

    /**
     * Writes the fresh response into the CheckinState so that init and updateView build from it.
     */
    override fun onGetBoardingPassesSuccess(response: GetBoardingPassesMethodsResponse) {
        hideLoading()
        if (suitableForBoardingPassState is CheckinState) {
            suitableForBoardingPassState.boardingPassesMethodsResponse = response
        }
        init()
    }

    override fun onCheckinExpired() {
        getView()?.showSessionExpiredError()
    }

    /**
     * Even after a failure, init runs with whatever methods response the state already held.
     */
    override fun onGetBoardingPassesFailure(errorAs: DefaultErrorResponse?) {
        hideLoading()
        getView()?.showError(errorAs)
        init()
    }

    /**
     * Native boarding cards are stored under the response locator.
     */
    private fun storeNativeCards(passResponse: PostBoardingPassResponse) {
        fileStorageService
            .storeBoardingPasses(passResponse.locator, passResponse.boardingCards)
    }

    /**
     * Only the documents of the first downloaded document are written; files for which
     * saveBase64EncodedFile gives null are dropped. If none are saved, the error is shown and the
     * shared boarding passes are left unchanged.
     */
    private fun saveDownloadedBoardingPasses(passResponse: PostBoardingPassResponse) {
        val files = passResponse.firstDownloadedDocument.documents!!.mapNotNull {
            fileUtils.saveBase64EncodedFile(it.fileName, it.base64Bytes)
        }
        if (files.isNotEmpty()) {
            // Unknown formats fall back to PDF
            val format = passResponse.format
                ?.let {
                    try {
                        // Examples: "QR" maps to QR, a name that is not an enum constant maps to
                        // PDF, and a null format also gives PDF.
                        SharingFormat.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        SharingFormat.PDF
                    }
                }
                ?: SharingFormat.PDF
            notifyDownloadedFiles(files, format)
            onSaveBoardingPassesSuccess(passResponse)
            // The dialog receives the locator so that the passes of this booking can be shown.
            getView()?.showRatingAndViewPassesDialog(passResponse.locator)
        } else {
            getView()?.showError(localizationUtils.get(R.string.alert_message_downloading_error))
        }
    }

    /**
     * Replaces the shared boardingPasses with the response cards, which may be an empty list.
     */
    private fun onSaveBoardingPassesSuccess(passResponse: PostBoardingPassResponse) {
        suitableForBoardingPassState.boardingPasses = passResponse.boardingCards
        hideLoading()
    }

    /**
     * QR files are also added to the gallery; every saved file gets a download notification for
     * the given format.
     */
    private fun notifyDownloadedFiles(files: List<File>, format: SharingFormat) {
        if (format == SharingFormat.QR) {
            fileUtils.updateFilesInGallery(files)
        }
        files.forEach {
            fileUtils.notifyFileDownload(it, format)
        }
    }

    /**
     * Asks for confirmation first. On accept, the check-in session is always deleted, then either
     * the survey opens or the app navigates to the check-in start; on cancel, only the dialog is
     * hidden.
     */
    fun onBackPress() {
        getView()?.showError(localizationUtils.get(R.string.alert_title_info),
            localizationUtils.get(R.string.alert_message_go_home),
            onAccept@{ _ ->
                checkinManager.deleteSession(suitableForBoardingPassState.flowId)
                // The satisfaction survey replaces the navigation home when it applies
                if (remoteConfigurationService.bool(RemoteConfigurationsKeys.SURVEY.key)) {
                    // The survey needs the remote flag on, a CheckinState whose showSurveyOnce is
                    // false and a supported locale language compared in upper case, so "es" is
                    // checked as "ES"; if any check fails, navigation goes home.
                    if ((suitableForBoardingPassState as? CheckinState)?.showSurveyOnce == false && (Constants.SurveyConstants.SUPPORTED_LANG.contains(
                            localizationUtils.getCurrentLocale().language
                                .uppercase()
                        ))
                    ) {
                        // The hard cast cannot fail here, because the safe cast in the previous
                        // condition already matched a CheckinState.
                        if ((suitableForBoardingPassState as CheckinState).haveSelectedPassengersCheckableStatus()) {
                            // Each ancillary price comes from the first paid item of that type and
                            // is null when no item of that type was paid.
                            val payedItems = CheckinSharedState.getInstance().payedItems
                            getView()?.showSurvey(
                                SurveyFlow.CheckIn(
                                    (suitableForBoardingPassState as? CheckinState)?.locatorAndSurname?.locator ?: "",
                                    getAirportCodes(),
                                    payedItems?.find { paid -> paid.type == AncillaryType.BAGGAGE }?.price,
                                    payedItems?.find { paid -> paid.type == AncillaryType.SEAT }?.price,
                                    payedItems?.find { paid -> paid.type == AncillaryType.FLEXIBILITY_ON_DEMAND }?.price,
                                    payedItems?.find { paid -> paid.type == AncillaryType.SPECIAL_EQUIPMENT }?.price,
                                    "download",
                                    when (passFormat) {
                                        "QR", "PDF", "GOOGLE_WALLET" -> passFormat

                                        else -> ""
                                    },
                                    false
                                )
                            )
                            // Returning from the accept lambda skips navigateToCheckinStart; home
                            // is then reached through onContinueSurvey or
                            // checkReturningFromSurvey.
                            sendSurveyCounterAnalytics()
                            hideError()
                            return@onAccept
                        }
                    }
                }
                getView()?.navigateToCheckinStart()
            },
            { _ ->
                hideError()
            })
    }

    /**
     * Joins the endpoint codes with dashes. Example: an outward trip MAD to BCN with a return BCN
     * to MAD gives "MAD-BCN-BCN-MAD", and a one-way trip gives "MAD-BCN". An air-shuttle state
     * uses the selected segment's departure and arrival, and any other state gives an empty
     * string.
     */
    private fun getAirportCodes(): String {
        val checkinState = suitableForBoardingPassState as? CheckinState
        return if (checkinState != null) {
            val outboundFirstSegment =
                checkinState.outwardSegments.firstOrNull()?.departure?.airportCode ?: ""
            val outboundLastSegment =
                checkinState.outwardSegments.lastOrNull()?.arrival?.airportCode ?: ""
            val inboundFirstSegment =
                checkinState.returnSegments.firstOrNull()?.departure?.airportCode ?: ""
            val inboundLastSegment =
                checkinState.returnSegments.lastOrNull()?.arrival?.airportCode ?: ""

            var airportsLabels = outboundFirstSegment
            if (outboundLastSegment.isNotEmpty()) {
                airportsLabels = "$airportsLabels-$outboundLastSegment"
            }

            if (inboundFirstSegment.isNotEmpty()) {
                airportsLabels = "$airportsLabels-$inboundFirstSegment"
            }

            if (inboundLastSegment.isNotEmpty()) {
                airportsLabels = "$airportsLabels-$inboundLastSegment"
            }
            airportsLabels
        } else {
            val airshuttleState = suitableForBoardingPassState as? AirShuttleState

            if (airshuttleState != null) {
                val departureIATA = airshuttleState.checkinSelectedSegment?.departure?.airportCode
                val arrivalIATA = airshuttleState.checkinSelectedSegment?.arrival?.airportCode

                "$departureIATA-$arrivalIATA"
            } else {
                ""
            }
        }
    }

    override fun hasRequiredState() = true


    /**
     * Downloads a QR pass for one biometric segment. In automatic mode only automatic fast-track
     * segments qualify; otherwise the first AVAILABLE or automatic fast-track segment is used.
     * With no match, the empty id makes the download a no-op.
     */
    fun registerBiometric() {
        biometricFlow = true
        if (automatic) {
            val segmentId =
                suitableForBoardingPassState.boardingPassesMethodsResponse?.boardingPassInfo?.segments?.firstOrNull {
                    it.biometricBoardingStatus == "AUTOMATIC_FF_AVAILABLE"
                }?.id

            downloadSegmentOnFormat(segmentId ?: "", SharingFormat.QR)
        } else {
            val segmentIds =
                suitableForBoardingPassState.boardingPassesMethodsResponse?.boardingPassInfo?.segments?.firstOrNull {
                    it.biometricBoardingStatus == "AVAILABLE"
                            || it.biometricBoardingStatus == "AUTOMATIC_FF_AVAILABLE"
                }

            downloadSegmentOnFormat(segmentIds?.id ?: "", SharingFormat.QR)
        }
    }

    /**
     * Chooses among three paths from the digital-boarding response: more than 72 hours opens the
     * segment URL, a single passenger and segment opens that passenger's URL, and any other case
     * stores the documentation in TripsSharedState and opens the documentation screen.
     */
    fun navigateToDocumentationRequired() {
        getDigitalBoarding {
            val checkinState = suitableForBoardingPassState as CheckinState

            if (it.moreThan72h()) {
                // The external URI is opened only when a URL exists; otherwise nothing happens.
                it.digitalBoardings?.segments?.firstOrNull()?.url?.let { url ->
                    getView()?.openExternalUri(it.digitalBoardings.segments.firstOrNull()?.url)
                }
            } else if (it.onePassengerAndSegment()) {
                it.digitalBoardings?.segments?.firstOrNull()?.passengers?.firstOrNull()?.url?.let { url ->
                    getView()?.openExternalUri(it.digitalBoardings.segments.firstOrNull()?.passengers?.firstOrNull()?.url)
                }
            } else {
                // Both shared values are set before navigating, so the documentation screen finds
                // them filled.
                TripsSharedState.instance.aircheckDocumentation = it.toDomain()

                TripsSharedState.instance.aircheckDocumentationDetail =
                    AircheckSegmentsAndPassengersDetails(
                        checkinState.importResponse?.passengers?.map {
                            AircheckSegmentsAndPassengersDetails.AircheckPassengerDetail(
                                it.passengerId,
                                it.passengerType?.let { passengerTypeName ->
                                    try {
                                        // An unknown or missing passenger type defaults to ADULT;
                                        // a missing import response gives empty passenger and
                                        // segment lists, and a null segment id becomes an empty
                                        // string.
                                        PassengerType.valueOf(passengerTypeName)
                                    } catch (e: IllegalArgumentException) {
                                        PassengerType.ADULT
                                    }
                                } ?: PassengerType.ADULT,
                                it.getFullName()
                            )
                        } ?: listOf(),
                        checkinState
                            .importResponse?.order?.allSegments
                            ?.map {
                                AircheckSegmentsAndPassengersDetails.AircheckSegmentsDetails(
                                    it.id ?: "",
                                    it.departure.code,
                                    it.arrival.code
                                )
                            } ?: listOf()
                    )
                getView()?.navigateToAircheckDocumentation()
            }
        }
    }

    /**
     * Requires a CheckinState because of the hard cast. It chains two calls: it fetches the import
     * order, stores it on the state, then requests digital boarding with that order's flowId and
     * an empty list. The block runs only on a response that has segments.
     */
    fun getDigitalBoarding(block: (DigitalBoardingResponse) -> Unit) {
        val checkinState = suitableForBoardingPassState as CheckinState
        val locator = checkinState.locatorAndSurname.locator
        val surname = checkinState.locatorAndSurname.surname

        showLoading()

        tripsManager.retrieveImportOrderOnBackground(
            locator,
            surname,
            {
                checkinState.importResponse = it

                commonsManager.getDigitalBoarding(
                    DigitalBoardingRequest(it.flowId, listOf()),
                    onSuccess@{ response ->
                        hideLoading()
                        // A response without segments ends silently: loading is hidden, but no
                        // error is shown and the block is not called.
                        if (response == null || response.digitalBoardings == null || response.digitalBoardings.segments.isNullOrEmpty()) return@onSuccess

                        checkinState.digitalBoarding = response
                        block(response)
                    },
                    { _ ->
                        hideLoading()
                        // The digital-boarding failure and the import-order failure below both
                        // hide loading and show a generic error.
                        showError()
                    },
                    this as BaseServiceListener
                )
            },
            {
                hideLoading()
                showError()
            }
        )
    }

    /**
     * Uses the first segment that has a non-null airCheckURL; the view receives an empty string
     * when there is none or the state is not a check-in.
     */
    fun onInhibitToInhibitInfoClick() {
        val checkinState = suitableForBoardingPassState as? CheckinState
        val url = checkinState?.allSegments?.firstNotNullOfOrNull { it.airCheckURL }

        getView()?.navigateToInhibitInfo(url.orEmpty())
    }

    /**
     * True when any passenger in any outward or return segment has at least one of the listed
     * inhibition reasons. Passengers with a null reason list count as false, and non-check-in
     * states return false.
     */
    fun needsInhibitionMessage(): Boolean {
        val checkinState = suitableForBoardingPassState as? CheckinState

        val reasons = listOf(
            "AIRCHECK_REASON",
            "AVIH_REASON",
            "PETC_REASON",
            "RESI_REASON",
            "UMNR_REASON",
        )

        return checkinState?.outwardReturnSegments?.any { bcSegment ->
            bcSegment.passengers.any { bcPassenger ->
                val inhibitBoardingCard = bcPassenger.inhibitBoardingCard ?: return@any false
                inhibitBoardingCard.any { inhibitionReason ->
                    reasons.contains(inhibitionReason)
                }
            }
        } ?: false
    }

    /**
     * Runs on the Main dispatcher. Success stores the deeplink and reports its showBanner flag,
     * while failure reports the banner as hidden.
     */
    fun getSeatBoostBannerVisibility() {
        launch(Dispatchers.Main) {
            getSeatBoostBannerVisibilityUseCase.execute(suitableForBoardingPassState.flowId).let { result ->
                if (result is Either.Success) {
                    seatBoostUrl = result.data.encryptedDeeplink
                    getView()?.onBannerVisibilityResult(result.data.showBanner)
                }
                if (result is Either.Failure) {
                    getView()?.onBannerVisibilityResult(false)
                }
            }
        }
    }

    /**
     * Analytics are sent in every case. A null or VeryGood score goes straight to the check-in
     * start; any other score fetches a survey URL, and if that gives no data the user stays on
     * this screen.
     */
    fun onContinueSurvey(score: SatisfactionPointSurveyUiModel?, surveyFlow: SurveyFlow) {
        val mappedScore = score?.points?.let {
            SurveySatisfactionPoint.getSurveyForPoints(
                it
            )
        }
        sendSurveyAnalytics(mappedScore)
        if (mappedScore== SurveySatisfactionPoint.VeryGood || mappedScore== null){
            getView()!!.navigateToCheckinStart()
        } else {
            launch {
                getSurveyUrlUseCase.execute(GetSurveyUrlUseCase.Input(surveyFlow, mappedScore)).getDataOrNull()?.let {
                    isOnSurvey = true
                    getView()?.openURLInWebview(it.url)
                }
            }
        }
    }

    /**
     * Navigates home only when onContinueSurvey has opened a survey webview.
     */
    fun checkReturningFromSurvey() {
        if (isOnSurvey) getView()?.navigateToCheckinStart()
    }

    /**
     * Sends the survey counter as a link event together with a quantum event.
     */
    private fun sendSurveyCounterAnalytics() {
        analyticsManager.sendLinkEvent(null, mapOf(
            AnalyticsParameters.EVENT_CATEGORY_EP121 to "CSAT_apps",
            AnalyticsParameters.EVENT_ACTION_EP122 to "CSAT-CKI-Android",
            AnalyticsParameters.EVENT_LABEL_EP123 to "Counter"))
        analyticsManager.sendQuantumEvent(838,"")
    }

    /**
     * A rating of 3 sends the label "Rating 3" and, because 3 is below 5, one more quantum event;
     * a null point sends the "cerrar" label only.
     */
    private fun sendSurveyAnalytics(point: SurveySatisfactionPoint?) {
        if (point != null) {
            analyticsManager.sendLinkEvent(null, mapOf(
                AnalyticsParameters.EVENT_CATEGORY_EP121 to "CSAT_apps",
                AnalyticsParameters.EVENT_ACTION_EP122 to "CSAT-CKI-Android",
                AnalyticsParameters.EVENT_LABEL_EP123 to "Rating ${point.points}"))
            analyticsManager.sendQuantumEvent(837, point.points.toString())
            if (point.points < 5) analyticsManager.sendQuantumEvent(841, "")
        } else {
            analyticsManager.sendLinkEvent(null, mapOf(
                AnalyticsParameters.EVENT_CATEGORY_EP121 to "CSAT_apps",
                AnalyticsParameters.EVENT_ACTION_EP122 to "CSAT-CKI-Android",
                AnalyticsParameters.EVENT_LABEL_EP123 to "cerrar"))
        }
    }

    /**
     * The click is always tracked, but navigation happens only when a seat boost deeplink has been
     * stored.
     */
    fun onClickSeatBoot() {
        analyticsManager.sendLinkEvent(null, mapOf(
            AnalyticsParameters.EVENT_CATEGORY_EP121 to "seatboost banner",
            AnalyticsParameters.EVENT_ACTION_EP122 to "clic"
        ))
        seatBoostUrl?.let {
            getView()?.navigateToSeatBoost(it)
        }
    }

    /**
     * A null summary is ignored; a non-null one is stored on a CheckinState (other states skip the
     * store) and the view is rebuilt.
     */
    fun updateCkiState(summaryModel: AncillariesSummaryModel?) {
        summaryModel?.let {
            (suitableForBoardingPassState as? CheckinState)?.summaryModel = it
            updateView()
        }
    }

    fun onClickWaitingListWalkThrough() {
        getView()?.navigateToWaitingListWalkThrough()
    }
}
