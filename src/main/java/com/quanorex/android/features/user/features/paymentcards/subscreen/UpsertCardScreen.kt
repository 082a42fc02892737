/*
 * Renders the screen for adding or editing a payment card: it reads UI state from the view model,
 * sends button and OTP interactions to it as UpsertCardAction values, and reacts to one-off view
 * model events by updating the screen-local state holder or navigating away. The state holder
 * carries transient pieces such as the alert, snackbar, OTP overlay and keyboard controller, while
 * the view model supplies the title, the loading flag and whether the card is new. The snackbar,
 * loading dialog and OTP overlay are drawn after the Scaffold, so they appear above the main
 * content. A successful card result leaves the screen through onNavigation together with that
 * result, while back presses leave without one.
 */
package com.quanorex.android.features.user.features.paymentcards.subscreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.example.common.features.generic_otp.GenericOtpScreen
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.animation.SlideInOutBottom
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertButtons
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.alerts.model.UiAlertButtonsModel
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.components.buttons.ClassicActionRowCard
import kotlinx.coroutines.flow.collectLatest

@Composable
fun UpsertCardScreen(
    viewModel: UpsertCardViewModel = hiltViewModel(),
    state: UpsertCardState = rememberUpsertCardState(),
    onNavigation: (UpsertCardNavigation) -> Unit
) {
    // The delegated read recomposes the screen each time the view model emits a new UI state.
    val uiState by viewModel.uiState.collectAsState()
    // System back and the toolbar back button both send NavigateBack without a result argument,
    // unlike the success path, which passes event.result.
    BackHandler {
        onNavigation(UpsertCardNavigation.NavigateBack())
    }
    OnLifecycleEvent { _: LifecycleOwner, event: Lifecycle.Event ->
        when (event) {
            // Only ON_CREATE sends the init analytics action; every other lifecycle event is
            // ignored.
            Lifecycle.Event.ON_CREATE -> viewModel.onAction(UpsertCardAction.SendAnalytics(UpsertCardAnalytics.AnalyticsEvent.OnInit))
            else -> Unit
        }
    }

    // The effect is keyed on the event flow, so collection restarts only if a different flow
    // instance is exposed. collectLatest cancels an unfinished handler when a newer event arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is UpsertCardViewModel.Event.ShowUiAlert -> state.showError(event.model)
                is UpsertCardViewModel.Event.ShowUiSnackBar -> state.showSnackBar(event.model)
                is UpsertCardViewModel.Event.CardSuccessfulResult -> onNavigation.invoke(
                    UpsertCardNavigation.NavigateBack(event.result)
                )

                is UpsertCardViewModel.Event.OnGenericOtp -> state.onGenericOtp(event.model)
                is UpsertCardViewModel.Event.OnOtpError -> state.onOtpError(event.error)
            }
        }
    }
    // The content gets innerPadding so it is not covered by the top bar or bottom bar.
    Scaffold(
        modifier = Modifier,
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = uiState.title,
                    navigationIcon = {
                        BackButton {
                            onNavigation(UpsertCardNavigation.NavigateBack())
                        }
                    }

                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .imePadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // New cards get a single save button, and existing cards get a delete and update
                // row instead. Each click hides the keyboard before sending its action. The safe
                // call skips that step when no keyboard controller is available.
                if (uiState.isNewCard) {
                    ColoredButton(
                        text = stringResource(R.string.button_save),
                        modifier = Modifier.padding(spacingRegular),
                        onClick = {
                            state.keyboardController?.hide()
                            viewModel.onAction(
                                UpsertCardAction.OnSaveClicked
                            )
                        })
                } else {
                    // Delete only sends OnDeleteClicked here. The call that actually removes the
                    // card, OnConfirmDeleteClicked, comes from the accept button of a confirmation
                    // alert.
                    ClassicActionRowCard(
                        modifier = Modifier.padding(spacingRegular),
                        actions = listOf(
                            ActionButtonModel(
                                icon = R.drawable.ic_remove,
                                text = UiText.StringResource(R.string.button_delete),
                                onClick = {
                                    state.keyboardController?.hide()
                                    viewModel.onAction(UpsertCardAction.OnDeleteClicked)
                                }
                            ),
                            ActionButtonModel(
                                icon = R.drawable.ic_reload,
                                text = UiText.StringResource(R.string.button_update),
                                onClick = {
                                    state.keyboardController?.hide()
                                    viewModel.onAction(
                                        UpsertCardAction.OnUpdateClicked
                                    )
                                }
                            )
                        )
                    )
                }
            }
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        UpsertCardContent(modifier = Modifier.padding(innerPadding), uiState, viewModel::onAction)
        //region --- AlertDialog
        state.alertState.value?.run {
            // The alert is drawn only while the state holds an alert model. Dismissing it from
            // outside its buttons also clears it through hideError.
            CustomUiAlert(this, false,
                buttons = if (type == UiAlertType.CONFIRMATION) {
                    {
                        // Both buttons close the alert first. Only accept then sends
                        // OnConfirmDeleteClicked, so cancelling leaves the card untouched.
                        UiAlertButtons(
                            uiAlertButtonsModel = UiAlertButtonsModel(
                                leftBtn = UiAlertButtonsModel.ActionAlertBtn(
                                    null,
                                    description = UiText.StringResource(R.string.button_cancel),
                                    onClick = { state.hideError() }
                                ), rightBtn = UiAlertButtonsModel.ActionAlertBtn(
                                    null,
                                    description = UiText.StringResource(R.string.button_accept),
                                    onClick = {
                                        state.hideError()
                                        viewModel.onAction(UpsertCardAction.OnConfirmDeleteClicked)
                                    }
                                )
                            )
                        )
                    }
                } else {
                    // Alerts that are not of type CONFIRMATION pass no custom buttons.
                    null
                },
                onDismissRequest = { state.hideError() })
        }
        //endregion

    }
    // The snackbar model is read without a null check, so the snackbar is always composed and its
    // visibility is driven by its show flag. onFinish resets it through hideSnackBar, which lets a
    // later ShowUiSnackBar event display again.
    state.snackBar.value.run {
        CustomSnackBar(
            modifier = Modifier.safeDrawingPadding(),
            type = type,
            showSnackBar = show,
            durationType = duration,
            msgToShow = messagesToShow,
            onFinish = {
                state.hideSnackBar()
            }
        )
    }
    // The loading dialog covers the whole screen for as long as uiState.loading stays true.
    if (uiState.loading) {
        LoadingDialogScreen()
    }
    // The OTP overlay is visible whenever an OTP model is set. The content re-reads the model and
    // returns early if it is null, so nothing is built from a null model, for example while the
    // exit animation runs after the model is cleared. Errors stored by OnOtpError events are
    // passed in as otpError, and each OTP response is sent back to the view model as
    // OnOtpResponse.
    SlideInOutBottom(
        visible = state.genericOtpScreenModel.value != null,
        content = {
            val otpScreenModel = state.genericOtpScreenModel.value ?: return@SlideInOutBottom
            GenericOtpScreen(
                modifier = Modifier.fillMaxSize(),
                screenModel = otpScreenModel,
                otpError = state.otpErrorType.value
            ) { otpResponse ->
                viewModel.onAction(UpsertCardAction.OnOtpResponse(otpResponse))
            }
        }
    )
}
