package com.quanorex.trips.mmb.logic

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.state.TripsSharedState
import com.quanorex.android.common.common.utils.DeviceDetails
import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.security.AircheckSegmentsAndPassengersDetails
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillarySummaryUseCase
import com.quanorex.android.domain.common.useCases.boardingpass.DownloadBoardingPassUseCase
import com.quanorex.android.domain.common.useCases.boardingpass.GetAcceptedSegmentsUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetSecurityInformationListener
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.mmb.logic.viewmodel.PurchasedBookingPriceBreakdownViewModelBuilder
import com.quanorex.trips.mmb.ui.MMBViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Presenter for the manage-booking screen. It decides where documentation opens, loads the booking
 * price breakdown and adds boarding passes to Google Wallet.
 */
class MMBPresenter(
    private val tripsState: TripsState,
    private val ibAnalyticsManager: IBAnalyticsManager,
    private val downloadBoardingPassUseCase: DownloadBoardingPassUseCase,
    private val getAcceptedSegmentsUseCase: GetAcceptedSegmentsUseCase,
    private val encodingUtils: EncodingUtils,
    private val getAncillarySummaryUseCase: GetAncillarySummaryUseCase,
    private val purchasedBookingPriceBreakdownViewModelBuilder: PurchasedBookingPriceBreakdownViewModelBuilder
) : BasePresenter<MMBViewController>(),
    GetSecurityInformationListener,
    ExpirableListener {

    fun onDocumentationRequired() {
        // Without digital boarding data, nothing happens.
        val digitalBoarding = tripsState.digitalBoarding ?: return

        // Three routes. More than 72h or an unknown segment opens the first segment's URL. A
        // single passenger and segment opens that passenger's URL. Anything else goes to the
        // in-app aircheck flow.
        if (digitalBoarding.moreThan72h() || digitalBoarding.isUnknownSegment()) {
            // Open the first segment's external documentation page
            if (!digitalBoarding.digitalBoardings.segments.first().url.isNullOrBlank())
                // first() throws if segments is empty. A blank URL leaves the user where they are.
                view?.openExternalUri(digitalBoarding.digitalBoardings.segments.first().url)
        } else if (digitalBoarding.onePassengerAndSegment()) {
            // Open the single passenger's external documentation page
            if (!digitalBoarding.digitalBoardings.segments.first().passengers?.first()?.url.isNullOrBlank())
                // A null passengers list gives a null URL and no navigation. An empty list makes
                // first() throw.
                view?.openExternalUri(digitalBoarding.digitalBoardings.segments.first().passengers?.first()?.url)

        } else {

            // Written to the shared singleton before navigating at the end of this branch, so the
            // aircheck screen can read it.
            TripsSharedState.instance.aircheckDocumentation = tripsState.digitalBoarding?.toDomain()

            TripsSharedState.instance.aircheckDocumentationDetail =
                AircheckSegmentsAndPassengersDetails(

                    tripsState.retrieveOrderResponse?.passengers?.map { passenger ->
                        val code = passenger.passengerType
                        // enumValueOf matches the constant name exactly. A missing code or any
                        // unmatched code falls back to ADULT.
                        val type = code?.let {
                            try {
                                enumValueOf<PassengerType>(it)
                            } catch (ex: IllegalArgumentException) {
                                null
                            }
                        } ?: PassengerType.ADULT
                        AircheckSegmentsAndPassengersDetails.AircheckPassengerDetail(
                            id = passenger.passengerId,
                            type = type,
                            name = passenger.fullName
                        )
                    } ?: emptyList(),


                    tripsState.retrieveOrderResponse?.order?.allSegments?.map { segment ->
                        AircheckSegmentsAndPassengersDetails.AircheckSegmentsDetails(
                            id = segment.id,
                            departureAirport = segment.departure.code,
                            arrivalAirport = segment.arrival.code
                        )
                    } ?: emptyList()
                )

            view?.navigateToAircheckDocumentation()
        }

    }

    /**
     * Loading stays visible until the summary call returns either result.
     */
    fun navigateToBookingPriceBreakdown() {
        showLoading()
        launch {

            val getAncillarySummaryUseCaseResult = getAncillarySummaryUseCase.execute(
                tripsState.flowId
            )

            if (getAncillarySummaryUseCaseResult is Either.Success) {

                val summary = getAncillarySummaryUseCaseResult.data
                hideLoading()

                // Stored on tripsState before build(), because the builder receives only
                // tripsState and the new summary is not passed to it any other way.
                tripsState.summaryResponse = summary

                val purchasedBookingPriceBreakdownViewModel = purchasedBookingPriceBreakdownViewModelBuilder.build(
                    tripsState
                )

                // View calls are switched to the main dispatcher.
                launch(Dispatchers.Main) {
                    view?.navigateToBookingPriceBreakdownView(
                        purchasedBookingPriceBreakdownViewModel
                    )
                }
            }

            if (getAncillarySummaryUseCaseResult is Either.Failure) {
                hideLoading()
                withContext(Dispatchers.Main) {
                    onBookingPriceBreakdownError()
                }
            }

        }
    }

    /**
     * Only the first segment id is sent. An empty list makes first() throw.
     */
    fun addBoardingPassToGoogleWallet(segmentIds: List<String>) {
        showLoading()


        launch {

            val checkinInfoModel = tripsState.checkinInfoModel ?: return@launch


            // Asks for the GOOGLE_WALLET format and reports the app version code.
            val downloadBoardingPassuseCaseOutput = downloadBoardingPassUseCase.execute(
                input = DownloadBoardingPassUseCase.Input(
                    locator = tripsState.locator,
                    lastName = tripsState.surname,
                    boardingPassFormat = "GOOGLE_WALLET",
                    version = DeviceDetails.getVersionCode().toString(),
                    acceptedSegments = getAcceptedSegmentsUseCase.invoke(segmentIds.first(), checkinInfoModel = checkinInfoModel),
                    segmentId = segmentIds.first(),
                )
            )

            if (downloadBoardingPassuseCaseOutput is Either.Success) {
                val boardingPassInfo = downloadBoardingPassuseCaseOutput.data
                hideLoading()

                // Uses the first printed entry whose format is not "NATIVE". Its first document
                // supplies the pass.
                val result = boardingPassInfo.printed.filterNot {
                    it.format == "NATIVE"
                }.firstOrNull()

                val bp = result?.documents?.firstOrNull()

                if (result != null && bp != null) {
                    hideLoading()
                    val passesBase64 = bp.base64Bytes
                    // The pass arrives as base64 and is decoded to bytes for the wallet.
                    val passes = encodingUtils.decodeBase64(passesBase64)
                    view!!.addPassesToWallet(passes)
                } else {
                    onDownloadBoardingPassError()
                }

            }

            if (downloadBoardingPassuseCaseOutput is Either.Failure) {
                val error = downloadBoardingPassuseCaseOutput.error
                // Only an unavailable format is tracked in analytics and shown as a specific
                // dialog. Every other failure gets the generic download error.
                if (error is IberiaCommonError.CommonError.BoardingPassFormatUnavailable) {
                    val eventMap = mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to "tarjeta embarque",
                        AnalyticsParameters.EVENT_ACTION_EP122 to "impresion si",
                        AnalyticsParameters.EVENT_LABEL_EP123 to "formato no permitido",
                        AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.CHECKIN.value
                    )
                    ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(eventMap)
                    hideLoading()
                    launch(Dispatchers.Main) {
                        view!!.showFormatUnavailableDialog(error)
                    }
                } else {
                    onDownloadBoardingPassError()
                }
            }
        }
    }

    companion object

}
