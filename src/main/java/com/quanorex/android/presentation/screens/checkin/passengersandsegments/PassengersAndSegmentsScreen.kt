/*
 * Shows the flights-and-passengers step of check-in by rendering the view model's state and
 * turning its one-shot events into navigation callbacks, a wallet hand-off or the boarding-pass
 * download sheet. Leaving by system back or the top-bar back button first ends the view model
 * session, then calls onBackPressed. Each new apiFormStatus reloads the passengers' API status
 * and, on "DONE", raises a success snackbar. A PDF request stores its input and opens the sheet,
 * whose button sends that input back to the view model, and a finished download hides it. A helper
 * reports whether any passenger on a segment's matching flight has a seat.
 */
package com.quanorex.android.presentation.screens.checkin.passengersandsegments

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomDragHandle
import com.quanorex.android.common.core_ui.components.bottomsheets.boardingpass.BoardingPassDownloadBottomSheet
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.roundShapeDimen
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.helpers.presentation.localWalletSevice
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.screen.model.apis.ApisScreenModel
import com.quanorex.android.domain.common.useCases.boardingpass.GetBoardingPassPrintedDocumentUseCase
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector.ActionRequired
import com.quanorex.android.presentation.screens.checkin.passengersandsegments.PassengersAndSegmentsViewModel.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PassengersAndSegmentsScreen(
    viewModel: PassengersAndSegmentsViewModel = hiltViewModel(),
    passengerId: String?,
    apiFormStatus: Pair<String?, CheckInInfoModel?>,
    onBackPressed: () -> Unit,
    onPassengerRightsClick: (String) -> Unit,
    onClickUploadAirCheckDocumentation: (ImportOrderModel) -> Unit,
    onGoToApiForm: (ApisScreenModel) -> Unit,
    onWaitingListClick: (
        checkInInfoModel: CheckInInfoModel,
        passengerFreeInformation: PassengerFreeInformation?,
        flightSegmentModel: FlightSegmentModel?,
        acceptedSegments: List<AcceptedSegment>?
    ) -> Unit,
    onEditPassengerData: (passangerId: String) -> Unit,
    goToDangerousItems: (isLoaded: Boolean, isJointSinglePnr: Boolean, acceptedSegment: List<AcceptedSegment>?) -> Unit,
    onContinueClicked: (ActionRequired) -> Unit,
) {

    // Intercepts system back so it follows the same path as the top-bar back button: the session
    // is deleted before the caller navigates away.
    BackHandler {
        viewModel.deleteSession()
        onBackPressed()
    }

    // Starts hidden, and skipHiddenState = false lets it return to Hidden; only the
    // ShowDownloadPDFBottomSSheet event opens it.
    val modalSheetState =
        androidx.compose.material3.rememberStandardBottomSheetState(
            initialValue = SheetValue.Hidden,
            skipHiddenState = false
        )
    val scope: CoroutineScope = rememberCoroutineScope()
    // Holds the input from the latest PDF request; while it is null the sheet's download button
    // does nothing.
    var dataToPrintPdf: GetBoardingPassPrintedDocumentUseCase.Input? by remember { mutableStateOf(null) }
    val uiState by viewModel.state.collectAsState()
    val context = LocalContext.current
    val service = localWalletSevice.current

    var showToast by remember {
        mutableStateOf(false)
    }
    // Reruns whenever the pair changes, so coming back from the API form with a new status
    // refreshes the list and, for "DONE", shows the snackbar.
    LaunchedEffect(key1 = apiFormStatus) {
        viewModel.getPassengersApisStatus(passengerId, apiFormStatus)
        //Show toast when some passenger complete API form
        if (apiFormStatus.first == "DONE") {
            showToast = true
        }
    }

    // The key is the same event flow for the life of the view model, so collection starts once;
    // collectLatest cancels an unfinished handler, such as a suspended show() on the sheet, when
    // the next event arrives.
    LaunchedEffect(key1 = viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is Event.NavigateToNextStep -> {
                    // A split-booking result does not navigate: it opens an attention dialog whose
                    // dismiss action is empty, so the user stays on this screen.
                    if (event.action == ActionRequired.ErrorSplit) {
                        viewModel.showDialog(
                            title = R.string.alert_title_attention,
                            description = UiText.StringResource(R.string.alert_message_splitted_booking),
                            dismissDialogAction = {
                            }
                        )
                    } else onContinueClicked(event.action)
                }

                is Event.NavigateToDangerousItems -> {
                    // The view model's ancillariesDisabled value is passed as isLoaded, and
                    // isJointSinglePnr is always false from this path.
                    goToDangerousItems(viewModel.ancillariesDisabled, false, event.acceptedSegments)
                }

                is Event.NavigateToWaitingList -> {
                    onWaitingListClick(
                        event.checkInInfoModel,
                        event.passengerFreeInformation,
                        event.flightSegmentModel,
                        event.acceptedSegments
                    )
                }

                is Event.NavigateToWallet -> {
                    service.addPasses(event.jwt, context as Activity)
                }

                is Event.NavigateToAirCheckForm -> {
                    onClickUploadAirCheckDocumentation(event.importOrderModel)
                }

                is Event.ShowDownloadPDFBottomSSheet -> {
                    // Stored before show() so the download button already has its input once the
                    // sheet is visible.
                    dataToPrintPdf = event.input
                    modalSheetState.show()
                }

                is Event.DownloadedPdf -> {
                    // Hiding runs in the composition scope rather than inside the collector, so a
                    // following event cannot cancel it through collectLatest.
                    scope.launch {
                        modalSheetState.hide()
                    }
                }

                is Event.NavigateToApisFromBottomSheet -> {
                    onGoToApiForm(event.apisScreenModel)
                }
            }
        }
    }
    Scaffold(topBar = {
        IberiaTopBar(
            model = IberiaTopBarModel(
                title = UiText.StringResource(R.string.title_flights_and_passengers),
                navigationIcon = {
                    BackButton(onClick = {
                        viewModel.deleteSession()
                        onBackPressed()
                    })
                }
            ),
            style = CustomTopBarStyle.FlatGray
        )
    }, containerColor = ibColorGrey100, contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding: PaddingValues ->
        CustomBottomSheet(
            sheetState = modalSheetState,
            sheetShape = RoundedCornerShape(roundShapeDimen, roundShapeDimen, 0.dp, 0.dp),
            onDismissBottomSheet = {},
            bottomSheetContent = {
                BoardingPassDownloadBottomSheet(actions = listOf(
                    ActionButtonModel(
                        icon = R.drawable.ic_boarding_pass_pdf,
                        text = UiText.StringResource(R.string.label_download_pdf_format),
                        onClick = {
                            dataToPrintPdf?.let {
                                // Uses the input captured by the last ShowDownloadPDFBottomSSheet
                                // event; the view model later emits DownloadedPdf, which closes
                                // the sheet.
                                viewModel.downloadPDF(it)
                            }
                        })
                ), onDismiss = {
                    scope.launch {
                        // hide() suspends, so it is launched in the remembered scope from this
                        // non-suspending callback.
                        modalSheetState.hide()
                    }
                })
            },
            dragHandleType = CustomDragHandle.Iberia,
            content = {
                PassengersAndSegmentsContent(
                    modifier = Modifier.padding(innerPadding),
                    viewModel = viewModel,
                    state = uiState,
                    onPassengerRightsClick = onPassengerRightsClick,
                    onGoToApiForm = onGoToApiForm,
                    onEditPassengerData = onEditPassengerData,
                    goToDangerousItems = goToDangerousItems
                )
            },
        )
    }


    // Drawn after the Scaffold so the loading dialog sits over the whole screen while
    // state.loading is true.
    if (uiState.loading) {
        LoadingDialogScreen()
    }

    if (showToast) {
        CustomSnackBar(
            modifier = Modifier.systemBarsPadding(),
            type = CustomSnackBarType.SUCCESS_INFORMATION,
            showSnackBar = true,
            durationType = CustomSnackBarDuration.MIDDLE, msgToShow = listOf(
                UiText.StringResourceUppercase(R.string.label_fill_form_success)
            )
        ) {
            // Clearing the flag removes the snackbar; the next "DONE" status sets it again.
            showToast = false
        }
    }
}

/**
 * Returns true only when the segment's flight is found, has passenger data, and at least one
 * passenger there has a non-empty seat; any missing piece gives false.
 */
fun isWaitingListSeatsAssigned(
    checkInSegment: CheckInInfoModel.CheckInSegmentModel, passengerFreeInformation: PassengerFreeInformation?
): Boolean {
    if (passengerFreeInformation == null) {
        return false
    }

    // Matches on the operating flight number: a segment whose operating number is "1234" picks the
    // first flight with flightCode "1234"; a null number matches only a flight whose code is null.
    val flightInfo =
        passengerFreeInformation.flights.firstOrNull { it.flightCode == checkInSegment.operatingFlightNumber?.number }
            ?: return false
    val paxInfo = flightInfo.paxInfo ?: return false
    // Only the first paxInfo entry is read; passengers in later entries are not checked.
    val passengers = paxInfo.firstOrNull()?.passengers ?: return false
    if (passengers.isEmpty()) {
        return false
    }
    // Example: seats [null, "", "12A"] give true because "12A" is non-empty; [null, ""] give
    // false.
    return passengers.any { !it.seat.isNullOrEmpty() }
}
