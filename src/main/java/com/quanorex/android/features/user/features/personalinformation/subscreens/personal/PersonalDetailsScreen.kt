/*
 * Renders the personal details screen. It collects the view model's UI state and passes it to the
 * content, the top bar and a bottom update button. A separate one-off event stream drives side
 * effects through the screen state holder: opening a URL, showing alerts and snackbars, showing
 * the OTP overlay and its errors, and going back. The snackbar, loading dialog and OTP overlay are
 * declared after the Scaffold, so they draw above it. OTP results return to the view model as
 * actions, and back navigation can come from the system back key, the top bar button or a view
 * model event.
 */
package com.quanorex.android.features.user.features.personalinformation.subscreens.personal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.collectLatest

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.animation.SlideInOutBottom
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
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
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.features.user.components.buttons.ClassicActionRowCard

@Composable
fun PersonalDetailsScreen(
    viewModel: PersonalDetailsViewModel = hiltViewModel(),
    state: PersonalDetailsState = rememberPersonalDetailsState(),
    onNavigation: (PersonalDetailsNavigation) -> Unit
) {
    // collectAsState recomposes the screen on each emission, so the enableUpdateBtn and loading
    // reads below always see the latest state.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // Intercepts system back so it is routed through onNavigation instead of the default back
    // behaviour.
    BackHandler { onNavigation(PersonalDetailsNavigation.NavigateBack) }
    // The init analytics event is sent only on ON_CREATE, so resuming the screen does not send it
    // again.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            viewModel.onAction(
                PersonalDetailsAction.SendAnalytics(
                    PersonalDetailsAnalytics.AnalyticsEvent.OnInit
                )
            )
        }
    }

    // Keyed on the event flow, this collector starts once and restarts only if a different flow
    // instance is exposed. collectLatest cancels unfinished handling of an earlier event when a
    // newer one arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest {
            // Each event maps to exactly one effect. The URL event resolves its UiText with the
            // current context before opening it.
            when (it) {
                is PersonalDetailsViewModel.Event.GoToPersonalManagementData -> context.openUrl(
                    it.url.asString(context)
                )

                is PersonalDetailsViewModel.Event.ShowUiAlert -> state.showError(it.model)
                is PersonalDetailsViewModel.Event.ShowUiSnackBar -> state.showSnackBar(it.model)
                is PersonalDetailsViewModel.Event.OnGenericOtp -> state.onGenericOtp(it.model)
                is PersonalDetailsViewModel.Event.OnOtpError -> state.onOtpError(it.error)
                PersonalDetailsViewModel.Event.GoBack -> onNavigation(PersonalDetailsNavigation.NavigateBack)
            }
        }
    }

    Scaffold(
        modifier = Modifier,
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_personal_data),
                    navigationIcon = {
                        BackButton {
                            onNavigation(PersonalDetailsNavigation.NavigateBack)
                        }
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            Box(
                Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .imePadding()
            ) {
                // The update action is always shown. The enableUpdateBtn check inside onClick
                // turns taps into no-ops while it is false, instead of hiding the button.
                ClassicActionRowCard(
                    modifier = Modifier.padding(spacingRegular),
                    actions = listOf(
                        ActionButtonModel(
                            icon = R.drawable.ic_reload,
                            text = UiText.StringResource(R.string.button_update),
                            onClick = {
                                if (uiState.enableUpdateBtn)
                                    viewModel.onAction(PersonalDetailsAction.OnUpdateClicked)
                            }
                        )
                    )
                )
            }
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        PersonalDetailsContent(
            Modifier.padding(innerPadding),
            uiState,
            viewModel::onAction
        )

        // The alert is composed only while alertState is non-null, and dismissing it calls
        // hideError on the state holder.
        state.alertState.value?.let { alert ->
            CustomUiAlert(alert, false) { state.hideError() }
        }
    }

    // Every snackbar parameter is read from the state holder's snackBar value, and onFinish hands
    // control back to it through hideSnackBar.
    CustomSnackBar(
        modifier = Modifier.safeDrawingPadding(),
        type = state.snackBar.value.type,
        showSnackBar = state.snackBar.value.show,
        durationType = state.snackBar.value.duration,
        msgToShow = state.snackBar.value.messagesToShow,
        onFinish = { state.hideSnackBar() }
    )

    // The loading dialog is composed after the Scaffold and snackbar, so it covers them while
    // uiState.loading is true.
    if (uiState.loading) {
        LoadingDialogScreen()
    }
    // Visibility follows whether genericOtpScreenModel is non-null, so setting or clearing the
    // model slides the overlay in or out.
    SlideInOutBottom(
        visible = state.genericOtpScreenModel.value != null,
    ) {
        // The inner null check renders content only while a model exists, and each OTP navigation
        // result is forwarded as an OnOtpResponse action.
        state.genericOtpScreenModel.value?.let { otpModel ->
        com.example.common.features.generic_otp.GenericOtpScreen(
            Modifier.fillMaxSize(),
            screenModel = otpModel,
            otpError = state.otpErrorType.value,
            onNavigation = { navigation ->
                viewModel.onAction(PersonalDetailsAction.OnOtpResponse(navigation))
            }
        )
        }
    }
}
