/*
 * Runs a one-time-code entry screen in Compose. It passes the screen model and any outside OTP
 * error to GenericOtpViewModel as actions, and it draws the model's uiState through
 * GenericOtpContent. It also turns the model's one-shot events into navigation callbacks, a help
 * link, a snackbar or an error alert. The snackbar and alert state lives in GenericOtpState, while
 * the loading overlay follows uiState. The caller decides every navigation step through
 * onNavigation.
 */
package com.example.common.features.generic_otp

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.button.topbar.DownButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.common.features.generic_otp.GenericOtpContent
import com.quanorex.android.common.features.generic_otp.GenericOtpViewModel

import kotlinx.coroutines.flow.collectLatest

@Composable
fun GenericOtpScreen(
    modifier: Modifier = Modifier,
    screenModel: GenericOtpScreenModel,
    otpError: OtpErrorType? = null,
    viewModel: GenericOtpViewModel = hiltViewModel(),
    state: GenericOtpState = rememberGenericOtpState(),
    onNavigation: (GenericOtpNavigation) -> Unit,
) {

    // collectAsState subscribes to the view model's flow, so each new uiState recomposes the
    // content and the loading check that read its value.
    val uiState = viewModel.uiState.collectAsState()

    // The system back gesture sends the same NavigateBack as the down button, so the caller
    // handles both in one place.
    BackHandler {
        onNavigation(GenericOtpNavigation.NavigateBack)
    }


    // Keyed on screenModel, so OnStartOtp is sent on first composition and again only when a
    // different model is passed, not on every recomposition.
    LaunchedEffect(screenModel) {
        viewModel.onAction(GenericOtpAction.OnStartOtp(screenModel))
    }

    // Keyed on otpError, so OnOtpError is sent on first composition, even when the error is null,
    // and again whenever the caller passes a different value.
    LaunchedEffect(otpError) {
        viewModel.onAction(GenericOtpAction.OnOtpError(otpError))
    }

    // Events are collected only while this screen is composed, and collectLatest cancels the
    // handling of an earlier event when a newer one arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is GenericOtpViewModel.Event.SendOtp -> onNavigation(GenericOtpNavigation.SendOtpValue(event.token, event.code))
                GenericOtpViewModel.Event.ReSendCode -> onNavigation(GenericOtpNavigation.ResendCode)
                GenericOtpViewModel.Event.OnCleanError -> onNavigation(GenericOtpNavigation.CleanError)
                // The help URL is read from string resources with the state's context at the
                // moment the event arrives.
                GenericOtpViewModel.Event.OpenHelpUrl -> openUrl(state.context, state.context.getString(R.string.url_email_OTP_help_link))
                // After a resend, an information snackbar confirms that a new code was sent.
                GenericOtpViewModel.Event.ShowToastResendCode -> state.showSnackBar(
                    type = CustomSnackBarType.INFORMATION,
                    messagesToShow = listOf(UiText.StringResource(R.string.label_email_OTP_code_resent))
                )

                is GenericOtpViewModel.Event.ShowError -> state.showError(message = event.msg)
            }
        }
    }

    // The Box stacks its children in order: the card, then the snackbar, the alert and the loading
    // overlay drawn above it. imePadding keeps everything above the keyboard.
    Box(
        modifier = modifier
            .imePadding()
            .fillMaxSize()
            .background(color = ibColorGrey800.copy(alpha = 0.25f)),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the top two corners are rounded, and clip comes before background so the grey fill
        // follows that shape.
        Column(
            modifier = Modifier
                .systemBarsPadding()
                .fillMaxSize()
                .clip(shape = RoundedCornerShape(dimenRegular, dimenRegular))
                .background(color = ibColorGrey100),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IberiaTopBar(
                modifier = Modifier.fillMaxWidth(),
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_generic_otp),
                    actions = {
                        DownButton { onNavigation(GenericOtpNavigation.NavigateBack) }
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )

            // User input goes back through viewModel::onAction, which may in turn emit the events
            // handled above.
            GenericOtpContent(
                modifier = Modifier,
                uiState = uiState.value,
                onAction = viewModel::onAction
            )
        }

        /** snackbar **/
        CustomSnackBar(
            modifier = Modifier.systemBarsPadding(),
            type = state.snackBar.value.type,
            showSnackBar = state.snackBar.value.show,
            durationType = state.snackBar.value.duration,
            msgToShow = state.snackBar.value.messagesToShow,
            onFinish = { state.hideSnackBar() }
        )

        // The alert shows only while state.showError is true, which ShowError events set through
        // showError and dismissal clears through hideError.
        if (state.showError) {
            CustomUiAlert(
                model = state.uiAlertState.value,
                false,
                onDismissRequest = { state.hideError() }
            )
        }

        /** Loading screen **/
        if (uiState.value.loading) {
            // The loading dialog is drawn last, so it covers the content, snackbar and alert while
            // uiState.loading is true.
            LoadingDialogScreen()
        }
    }
}
