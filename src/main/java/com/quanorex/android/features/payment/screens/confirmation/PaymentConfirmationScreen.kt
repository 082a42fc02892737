/*
 * Shows the confirmation screen after a payment or flight change and ties the view model's state
 * and one-shot events to navigation, sharing, a satisfaction survey and alerts. State from the
 * view model sets the top bar title and feeds PaymentConfirmationContent, whose actions come back
 * through onAction as navigation callbacks or view-model calls. Events collected from the view
 * model lead to navigation, a web view, an alert or the share sheet. Sharing is a round trip:
 * onShareClick leads to a ShareFlight event, the share sheet opens through the launcher, and its
 * result calls enableSharedButton.
 */
package com.quanorex.android.features.payment.screens.confirmation

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.navigation.model.SearchTripsFlow
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.components.survey.SatisfactionSurveyDialog
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.model.searchmytrips.SearchTripScreenModel
import com.quanorex.android.common.core_ui.model.survey.FlowTypeSurveyUiModel
import com.quanorex.android.common.core_ui.model.survey.SatisfactionPointSurveyUiModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.DynamicLinkHelper
import com.quanorex.android.common.core_ui.utils.UiText.DynamicString
import com.quanorex.android.common.core_ui.utils.UiText.StringResource
import com.quanorex.android.domain.common.entities.checkin.UserBookingModel
import com.quanorex.android.domain.common.entities.survey.SurveySatisfactionPoint
import com.quanorex.android.features.payment.common.CustomAlert
import com.quanorex.android.features.payment.common.CustomAlertState
import com.quanorex.android.features.payment.screens.confirmation.PaymentConfirmationViewModel.Event
import com.quanorex.android.features.payment.screens.confirmation.model.PaymentConfirmationAction
import com.quanorex.android.features.payment.screens.confirmation.model.PaymentConfirmationModel

import kotlinx.coroutines.flow.collectLatest

@Composable
internal fun PaymentConfirmationScreen(
    viewModel: PaymentConfirmationViewModel = hiltViewModel(),
    onBackToSearch: () -> Unit,
    onNavigateToMMB: (SearchTripScreenModel) -> Unit,
    onShowWebView: (url: String) -> Unit
) {
    val context = LocalContext.current
    val uiState by viewModel.state.collectAsState()
    // Taken from the state only at first composition; remember has no key, so a later change to
    // uiState.showSurvey does not reopen the dialog.
    var showSurvey by remember { mutableStateOf(uiState.showSurvey) }
    var showSuccessSnack by remember { mutableStateOf(false) }
    var alertState by remember { mutableStateOf(CustomAlertState()) }

    // Whatever the share activity returns, the share button is enabled again, ending the lock
    // checked at the ShareCode action.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.enableSharedButton()
    }

    // System back always goes to the search start, never to the previous screen, so the user
    // cannot return into the payment flow.
    BackHandler { onBackToSearch() }

    // Closes the dialog before telling the view model, so the dialog disappears even when no point
    // is chosen (null).
    fun onSurveySelected(satisfactionPoint: SatisfactionPointSurveyUiModel?) {
        showSurvey = false
        // Only a VeryGood choice shows the success snackbar; any other choice or a dismissal just
        // closes the survey.
        if (satisfactionPoint == SurveySatisfactionPoint.VeryGood) {
            showSuccessSnack = true
        }
        viewModel.onSurveySelected(satisfactionPoint)
    }

    // Keyed on Unit, so the collection starts once and lasts while the screen is composed, rather
    // than restarting on recomposition.
    LaunchedEffect(Unit) {
        viewModel.event.collectLatest {
            when (it) {
                Event.GoBackToSearch -> onBackToSearch.invoke()
                is Event.GoToWeb -> onShowWebView.invoke(it.url)
                is Event.CustomAlert -> {
                    alertState = CustomAlertState(
                        type = it.type,
                        title = it.title.ifEmpty {
                            context.getString(R.string.alert_title_info)
                        },
                        message = it.msg.ifEmpty {
                            context.getString(R.string.alert_message_generic_error)
                        },
                    )
                }

                is Event.ShareFlight -> {
                    // Reads the state when the event arrives; with no model, the locator and
                    // surname become empty strings and the link is still built.
                    val model = uiState.model
                    val locator = model?.locator ?: ""
                    val lastName = model?.surname ?: ""
                    val url = DynamicLinkHelper.getShareLink(SearchTripsFlow.PAYMENT, locator, lastName).asString(context)
                    val textToShare = DynamicLinkHelper.createTextToShare(it.importOrder).asString(context)

                    // The launcher passed here is the one whose result re-enables the share
                    // button.
                    with(DynamicLinkHelper) {
                        context.dynamicSearchFlights(
                            link = url,
                            message = textToShare,
                            shareLauncher = launcher,
                        )
                    }
                }
            }
        }
    }

    if (showSurvey) {
        SatisfactionSurveyDialog(
            flow = FlowTypeSurveyUiModel.BKI,
            onCloseDialog = {
                onSurveySelected(it)
            }
        )
    }

    // A ChangeFlightConfirmation model gets the change-confirmed title; any other model, or none
    // yet, gets the booking confirmation title.
    Scaffold(topBar = {
        val labelId = when (uiState.model) {
            is PaymentConfirmationModel.ChangeFlightConfirmation -> R.string.label_change_confirmed
            else -> R.string.title_booking_confirmation
        }
        IberiaTopBar(
            model = IberiaTopBarModel(title = StringResource(labelId)),
            style = CustomTopBarStyle.FlatGray,
        )
    }, contentWindowInsets = WindowInsets.safeDrawing) { innerPadding ->
        Box(Modifier.padding(innerPadding).fillMaxSize()) {
            PaymentConfirmationContent(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ibColorGrey100),
                uiState = uiState,
                onAction = {
                    when (it) {
                        PaymentConfirmationAction.BackToSearch -> onBackToSearch()
                        PaymentConfirmationAction.NavigateToMMB -> {
                            // With no model yet, this returns from the onAction lambda and the tap
                            // does nothing.
                            val model = uiState.model ?: return@PaymentConfirmationContent
                            onNavigateToMMB(
                                SearchTripScreenModel(
                                    flow = SearchTripsFlow.PAYMENT,
                                    userBookingModel = UserBookingModel(model.locator, model.surname),
                                    launchSearchTrip = true
                                )
                            )
                        }

                        PaymentConfirmationAction.ShareCode -> {
                            // prevent double call to share button
                            if (uiState.sharedButtonEnabled) {
                                // Once sharing starts, further taps do nothing until the launcher
                                // callback enables the button again.
                                viewModel.onShareClick()
                            }
                        }

                        // The call-center action is ignored on this screen.
                        PaymentConfirmationAction.CallCenter -> Unit
                    }
                },
            )
            // onFinish does nothing, so showSuccessSnack stays true after the snackbar ends; how
            // long it shows is left to CustomSnackBar's duration.
            if (showSuccessSnack) {
                CustomSnackBar(
                    type = CustomSnackBarType.SUCCESS_INFORMATION,
                    showSnackBar = showSuccessSnack,
                    durationType = CustomSnackBarDuration.MIDDLE,
                    msgToShow = listOf(
                        StringResource(R.string.alert_CSAT_confirmation_header),
                        DynamicString("\n"),
                        StringResource(R.string.alert_CSAT_confirmation_body)
                    ),
                    onFinish = {},
                )
            }
            // Dismissing replaces the state with a default CustomAlertState; the alert then stays
            // hidden until the next CustomAlert event sets a new state.
            if (alertState.show) {
                CustomAlert(
                    title = alertState.title,
                    message = alertState.message,
                    onDismissRequest = { alertState = CustomAlertState() }
                )
            }
        }
    }
}
