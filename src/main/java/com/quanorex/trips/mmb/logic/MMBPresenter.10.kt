package com.quanorex.trips.mmb.logic

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.domain.common.entities.file.DownloadedFile
import com.quanorex.android.domain.common.useCases.boardingpass.GetBoardingPassPrintedDocumentUseCase
import com.quanorex.android.domain.common.useCases.file.SaveFileAsPdfUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetSecurityInformationListener
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.trips.mmb.ui.MMBViewController
import kotlinx.coroutines.launch

class MMBPresenter(
    internal val ibAnalyticsManager: IBAnalyticsManager,
    private val getBoardingPassPrintedDocumentUseCase: GetBoardingPassPrintedDocumentUseCase,
    private val saveFileAsPdfUseCase: SaveFileAsPdfUseCase
) :
    BasePresenter<MMBViewController>(),
    GetSecurityInformationListener,
    ExpirableListener {

    companion object {}

    /**
     * Fetches the printed boarding pass and saves its first PDF document; onDownload runs only
     * after a successful save, and any other outcome except an empty document list shows the
     * download error.
     */
    fun downloadPDF(
        input: GetBoardingPassPrintedDocumentUseCase.Input,
        onDownload: () -> Unit
    ) {
        // Shown before the coroutine starts; both response branches hide it, so the save step
        // below runs without the loader.
        showLoading()
        launch {
            when (val response = getBoardingPassPrintedDocumentUseCase.execute(input)) {
                is Either.Success -> {
                    hideLoading()
                    // Only the first print whose format is exactly "PDF" is used; the format match
                    // is case-sensitive.
                    response.data.printed
                        .filter { it.format != "NATIVE" }
                        .find { it.format == "PDF" }
                        ?.let { pdfPrint ->
                            // Assigned so that a PDF print without documents does not fall into the error branch below
                            val document = pdfPrint.documents.firstOrNull()
                                ?.let { document ->
                                    when (val saveFileResponse =
                                        saveFileAsPdfUseCase.invoke(
                                            SaveFileAsPdfUseCase
                                                .Input(
                                                    fileName = document.fileName,
                                                    base64 = document.base64Bytes,
                                                    fileType = DownloadedFile.BoardingPass
                                                )
                                        )
                                    ) {
                                        is Either.Success -> {
                                            saveFileResponse.data
                                            onDownload()
                                        }
                                        is Either.Failure -> {
                                            saveFileResponse.error
                                            onDownloadBoardingPassError()
                                        }
                                    }
                                }
                        }
                        ?: run {
                            // Reached only when no print has format "PDF"; the save outcome is
                            // handled inside the let block and never reaches here.
                            onDownloadBoardingPassError()
                        }
                }
                is Either.Failure -> {
                    response.error
                    hideLoading()
                    onDownloadBoardingPassError()
                }
            }
        }
    }

    fun onBagOnBoardClick() {
    }

    // region share trip analytics

    sealed interface AnalyticsEvent {
        data object OnShareButtonClicked: AnalyticsEvent

        data object OnShareOtherClicked: AnalyticsEvent

        data object OnShareInstagramClicked: AnalyticsEvent

        data object OnCloseShareBottomSheet: AnalyticsEvent
    }

    /**
     * Every event shares category "compartir viaje" and screen "resumen viaje"; only the action
     * and label pair differ, e.g. "cancelar"/"compartir" for closing the sheet.
     */
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            AnalyticsEvent.OnShareButtonClicked -> sendAnalyticsLink(
                extraParams = mapOf(
                    AnalyticsParameters.EVENT_ACTION_EP122 to "clic",
                    AnalyticsParameters.EVENT_LABEL_EP123 to "compartir"
                )
            )
            AnalyticsEvent.OnShareOtherClicked -> sendAnalyticsLink(
                extraParams = mapOf(
                    AnalyticsParameters.EVENT_ACTION_EP122 to "clic",
                    AnalyticsParameters.EVENT_LABEL_EP123 to "compartir url"
                )
            )

            AnalyticsEvent.OnShareInstagramClicked -> sendAnalyticsLink(
                extraParams = mapOf(
                    AnalyticsParameters.EVENT_ACTION_EP122 to "clic",
                    AnalyticsParameters.EVENT_LABEL_EP123 to "compartir instagram"
                )
            )
            AnalyticsEvent.OnCloseShareBottomSheet -> sendAnalyticsLink(
                extraParams = mapOf(
                    AnalyticsParameters.EVENT_ACTION_EP122 to "cancelar",
                    AnalyticsParameters.EVENT_LABEL_EP123 to "compartir"
                )
            )
        }
    }

    private fun sendAnalyticsLink(
        extraParams: Map<AnalyticsParameters, String>
    ) {
        // Kotlin map plus lets keys in extraParams override the base entries, so an event could
        // replace category, screen or process without changing this method.
        ibAnalyticsManager.sendLinkEventWithOnlyTheseParams(
            mapOf(
                AnalyticsParameters.EVENT_CATEGORY_EP121 to "compartir viaje",
                AnalyticsParameters.SCREEN_NAME_EP124 to "resumen viaje",
                AnalyticsParameters.PROCESS_EP95 to Analytics.FlowViews.MMB
            ) +
                    extraParams
        )
    }

    // endregion

    enum class MenuItemId {
        /**
         * Reordering these constants changes their ordinals, and renaming one changes its name
         * string.
         */
        Calendar,
        checkin,
        voucher,
        share,
        flight_change,
        documents,
        boarding_pass,
        baggageTracking,
        vipLoungesInvitation,
        ancillaries,
        invoice,
        booking_name_change
    }
}
