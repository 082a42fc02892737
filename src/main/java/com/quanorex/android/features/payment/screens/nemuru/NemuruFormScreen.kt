/*
 * Renders the Nemuru payment form and wires it to NemuruFormViewModel. State flows from the view
 * model into the loading dialog, the price footer and the form, while user input goes back as
 * NemuruFormAction values. One-off view model events become NemuruFormNavigation callbacks or
 * error alerts kept in screenState. The system back key, the top bar back button and the GoBack
 * event all produce the same NavigateBack navigation. Each time the screen resumes, the view model
 * is asked to finalize the payment.
 */
package com.quanorex.android.features.payment.screens.nemuru

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertButtons
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.modifier.bottomBarPaddings
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType
import com.quanorex.android.features.payment.screens.paymentmethods.components.PaymentMethodButton

@Composable
fun NemuruFormScreen(
    viewModel: NemuruFormViewModel = hiltViewModel(),
    screenState: NemuruFormScreenState = rememberNemuruScreenState(),
    onNavigation: (NemuruFormNavigation) -> Unit,
) {
    // Collection stops while the lifecycle is below STARTED, so the screen only picks up state
    // changes while it is visible.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Enabled unconditionally, so system back is always intercepted and handed to the caller
    // through NavigateBack instead of popping by default.
    BackHandler(true) {
        onNavigation(NemuruFormNavigation.NavigateBack)
    }

    // Keyed on the event flow object, so collection survives recompositions and restarts only if
    // that flow instance changes. It is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = viewModel.event) {
        viewModel.event.collect { event ->
            when (event) {
                NemuruFormViewModel.Event.GoBack -> onNavigation(NemuruFormNavigation.NavigateBack)
                is NemuruFormViewModel.Event.GoToConfirmation -> onNavigation(NemuruFormNavigation.NavigateToConfirmation(event.infoKey))
                is NemuruFormViewModel.Event.GoToWebviewPayment -> onNavigation(NemuruFormNavigation.NavigateToWebview(true, event.url))
                is NemuruFormViewModel.Event.ShowError -> screenState.showError(event.uiAlertModel, event.buttonsModel)
            }
        }
    }

    // Finalize the payment every time the screen is resumed
    OnLifecycleEvent { _, event ->
        when (event) {
            // ON_RESUME also fires on the first display and on return from the webview, so
            // FinalizePayment is sent on each of those occasions, including the first.
            Lifecycle.Event.ON_RESUME -> viewModel.onAction(NemuruFormAction.FinalizePayment)
            else -> Unit
        }
    }

    // Shown only while uiState.loading is true, and the rest of the screen stays composed.
    if (uiState.loading) {
        LoadingDialogScreen()
    }

    screenState.errorState.value?.let {
        // Without a button model this stays null and the alert gets no buttons, leaving
        // onDismissRequest as the only way to clear it. Either button clears the error the same
        // way.
        val buttons: (@Composable RowScope.() -> Unit)? = screenState.buttonModel.value?.let { buttonsModel ->
            {
                UiAlertButtons(
                    buttonsModel,
                    leftAction = { screenState.clearError() },
                    rightAction = { screenState.clearError() },
                )
            }
        }

        CustomUiAlert(
            model = it,
            false,
            buttons = buttons,
            onDismissRequest = { screenState.clearError() },
        )
    }

    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = stringResource(R.string.title_payment_methods).asUiText(),
                    navigationIcon = {
                        BackButton {
                            onNavigation(NemuruFormNavigation.NavigateBack)
                        }
                    },
                ),
            )
        },
        bottomBar = {
            PriceFooter(
                modifier = Modifier.bottomBarPaddings(),
                model = uiState.priceFooterModel,
                onButtonClick = {},
                buttonContent = {
                    PaymentMethodButton(
                        onClick = {
                            viewModel.onAction(NemuruFormAction.Pay)
                        },
                        paymentMethodType = PaymentMethodType.NEMURU,
                    )
                },
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { contentPadding ->
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The Scaffold's contentPadding keeps the form clear of the top bar, the price footer and
        // the safe drawing insets.
        CustomBottomSheet(
            modifier = Modifier.padding(contentPadding),
            sheetState = sheetState,
            bottomSheetContent = {},
            onDismissBottomSheet = {},
            content = {
                NemuruFormContent(
                    modifier = Modifier
                        .background(ibColorGrey100),
                    formInputs = uiState.inputFields,
                    discountOptionsUiModel = uiState.discounts,
                    onFormChange = {
                        viewModel.onAction(NemuruFormAction.FormChange(it))
                    },
                    termsWebview = {
                        onNavigation(NemuruFormNavigation.NavigateToWebview(false, it))
                    },
                )
            },
        )
    }
}
