/*
 * Shows the Bizum payment form as a Compose screen driven by BizumFormViewModel. The screen reads
 * the view model's state for the loading flag, price footer, form inputs and discounts, and sends
 * user input and taps back as BizumFormAction values. One-off view model events become
 * BizumFormNavigation callbacks through onNavigation, and the caller carries out the navigation.
 * FinalizePayment is sent on every resume event reported by the lifecycle observer.
 */
package com.quanorex.android.features.payment.screens.bizum

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanorex.android.common.common.R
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
fun BizumFormScreen(
    viewModel: BizumFormViewModel = hiltViewModel(),
    onNavigation: (BizumFormNavigation) -> Unit
) {

    // Collection pauses while the lifecycle is below STARTED, and each read of state.value below
    // recomposes when the view model emits new state.
    val state = viewModel.state.collectAsStateWithLifecycle()

    // System back sends the same NavigateBack as the top-bar button and the GoBack event, so all
    // three exits behave alike.
    BackHandler {
        onNavigation(BizumFormNavigation.NavigateBack)
    }

    // The collector runs while the screen stays in composition and is cancelled when it leaves.
    // Because it is keyed on the flow instance, it restarts only if the view model exposes a
    // different flow.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collect { event ->
            when (event) {
                is BizumFormViewModel.Event.GoToConfirmation ->
                    onNavigation(
                        BizumFormNavigation.NavigateToConfirmation(event.infoKey)
                    )

                BizumFormViewModel.Event.GoBack -> onNavigation(BizumFormNavigation.NavigateBack)
                is BizumFormViewModel.Event.GoToWebviewPayment -> {
                    // isForPayment is true here and false for the terms link below, which is how
                    // the caller tells the two webviews apart.
                    onNavigation(
                        BizumFormNavigation.NavigateToWebview(
                            isForPayment = true,
                            url = event.url
                        )
                    )
                }
            }
        }
    }

    OnLifecycleEvent { _, event ->
        when (event) {
            // This fires on each resume, including a return from a webview opened by this screen,
            // not only the first time the screen is shown.
            Lifecycle.Event.ON_RESUME -> viewModel.onAction(BizumFormAction.FinalizePayment)
            else -> { /* do nothing */
            }
        }
    }

    // The loading dialog is drawn over the scaffold, not in place of it, so the form stays
    // composed behind it.
    if (state.value.loading) {
        LoadingDialogScreen()
    }

    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = stringResource(id = R.string.title_payment).asUiText(),
                    navigationIcon = {
                        BackButton {
                            onNavigation.invoke(BizumFormNavigation.NavigateBack)
                        }
                    },
                )
            )
        },
        bottomBar = {
            PriceFooter(
                modifier = Modifier.bottomBarPaddings(),
                model = state.value.priceFooterModel,
                onButtonClick = {},
            ) {
                // The footer's own onButtonClick does nothing, so this slotted button is the only
                // way to send Pay.
                PaymentMethodButton(
                    onClick = { viewModel.onAction(BizumFormAction.Pay) },
                    paymentMethodType = PaymentMethodType.BIZUM
                )
            }
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) {
        // Only the scaffold's top padding is applied here, so the bottom space reserved for the
        // footer is not added to the sheet.
        CustomBottomSheet(
            modifier = Modifier.padding(top = it.calculateTopPadding()),
            sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true
            ),
            onDismissBottomSheet = {
            },
            bottomSheetContent = {},
        ) {
            // Each edit sends the whole changed form input model as FormChange. Terms links open a
            // webview that is not a payment webview.
            BizumFormContent(
                modifier = Modifier
                    .padding(paddingValues = it)
                    .background(color = ibColorGrey100),
                formInputs = state.value.inputFields,
                discountOptionsUiModel = state.value.discounts,
                onFormChange = { formInputModel ->
                    viewModel.onAction(BizumFormAction.FormChange(formInputModel))
                },
                termsWebview = { url ->
                    onNavigation.invoke(
                        BizumFormNavigation.NavigateToWebview(
                            isForPayment = false,
                            url = url
                        )
                    )
                }
            )
        }
    }
}
