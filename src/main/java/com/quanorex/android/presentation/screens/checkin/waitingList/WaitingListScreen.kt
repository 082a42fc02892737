/*
 * Shows the waiting-list screen. It reads the view model's state, draws a gray top bar with a back
 * button, and passes the state to WaitingListContent. User actions from the content go back to the
 * view model as a refresh or an add-to-wallet request, and a NavigateToWallet event from the view
 * model hands its jwt to the wallet service. A loading dialog is shown while loading; once loading
 * ends, an error shows an alert.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList

import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.helpers.presentation.localWalletSevice
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.presentation.R
import kotlinx.coroutines.flow.collectLatest

@Composable
fun WaitingListScreen(
    viewModel: WaitingListViewModel = hiltViewModel(),
    onBackPressed: () -> Unit
) {
    // The wallet service is read once here and used twice: for the availability flag given to the
    // content and for adding passes.
    val service = localWalletSevice.current
    val context = LocalContext.current
    // Reading state.value below subscribes this composition, so each state change recomposes the
    // top bar, content and overlays.
    val state = viewModel.state.collectAsStateWithLifecycle()

    IberiaTheme {
        // Wallet navigation needs the hosting Activity
        LaunchedEffect(viewModel.event) {
            // collectLatest cancels the handling of an earlier event if a new one arrives first;
            // the effect restarts only when the event flow instance changes.
            viewModel.event.collectLatest {
                when (it) {
                    is WaitingListViewModel.Event.NavigateToWallet ->
                        service.addPasses(it.jwt, context as Activity)
                }
            }
        }

        Scaffold(
            topBar = {
                IberiaTopBar(
                    modifier = Modifier,
                    model = IberiaTopBarModel(
                        title = UiText.StringResource(R.string.label_waiting_list),
                        navigationIcon = {
                            BackButton {
                                onBackPressed()
                            }
                        }
                    ),
                    style = CustomTopBarStyle.FlatGray
                )
            },
            bottomBar = {},
            containerColor = ibColorGrey100
        ) {
            // Scaffold's inner padding keeps the content clear of the top bar.
            WaitingListContent(
                modifier = Modifier.padding(it),
                state = state.value,
                isAvailableWalletService = service.isAvailable(),
                onAction = { action ->
                    when (action) {
                        WaitingListAction.UpdateInfo -> viewModel.updateInfo()
                        WaitingListAction.AddWallet -> viewModel.onAddWalletClick()
                    }
                }
            )
        }

        // Loading takes priority: with an error set and loading true, only the loading dialog
        // shows, and the alert appears once loading turns false.
        if (state.value.iberiaError != null && !state.value.loading) {
            // DownloadBoardingPassError gets its own message; every other error gets the generic
            // one.
            val alert = UiAlertModel(
                message = if (state.value.iberiaError == IberiaCommonError.DownloadBoardingPassError)
                    UiText.StringResource(R.string.title_bp_not_download)
                else UiText.StringResource(R.string.alert_message_generic_error)
            )

            // The alert stays up while iberiaError is non-null; dismissing it calls
            // resetErrorState.
            CustomUiAlert(model = alert, onDismissRequest = {
                viewModel.resetErrorState()
            })
        } else if (state.value.loading) {
            LoadingDialogScreen()
        }
    }
}
