/*
 * Renders the credit card payment form and ties the view model's state and one-shot events to
 * navigation and to a 3DS coordinator. The coordinator is initialized with the hosting activity
 * and two callbacks. Those callbacks turn fingerprint or challenge outcomes into
 * Finish3DSInteraction actions for the view model. View model events then drive the flow:
 * fingerprint and challenge events start coordinator steps, and the rest become navigation calls.
 * Form input reaches the view model through CreditCardFormContent, and the footer button sends
 * Pay.
 */
package com.quanorex.android.features.payment.screens.creditCard

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.modifier.bottomBarPaddings
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType
import com.quanorex.android.features.payment.screens.paymentmethods.components.PaymentMethodButton

/**
 * Navigation is left entirely to the caller through onNavigation. The view model defaults to one
 * obtained from Hilt for the nearest ViewModelStoreOwner.
 */
@Composable
internal fun CreditCardFormScreen(
    viewModel: CreditCardFormViewModel = hiltViewModel(),
    threeDSCoordinator: CreditCard3DSCoordinator,
    onNavigation: (CreditCardFormNavigation) -> Unit,
) {

    val context = LocalContext.current

    // Precondition: the composition must be hosted by a FragmentActivity, because any other
    // context makes this cast throw ClassCastException. Remembering on context means the cast runs
    // again only when the context changes.
    val activity = remember(context) {
        context as FragmentActivity
    }

    // Keyed on the activity, so the coordinator is initialized again with the current activity
    // whenever a different activity instance hosts the screen. Success and error both become the
    // same Finish3DSInteraction action carrying the form type, so the view model handles both
    // outcomes through one path.
    LaunchedEffect(activity) {
        threeDSCoordinator.init(
            activity = activity,
            onDetailsResult = { adyenInfo, tdSecureForm ->
                viewModel.onAction(
                    CreditCardFormAction.Finish3DSInteraction(
                        adyenInfo,
                        actionType = tdSecureForm
                    )
                )

            },
            onDetailsError = { error, tdSecureForm ->
                viewModel.onAction(
                    CreditCardFormAction.Finish3DSInteraction(
                        componentError = error,
                        actionType = tdSecureForm
                    )
                )

            }
        )
    }

    // Lifecycle-aware collection pauses below STARTED and resumes with the latest state value.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // System back goes to the same navigation as the top bar back button, so every exit passes
    // through the caller.
    BackHandler {
        onNavigation(CreditCardFormNavigation.NavigateBack)
    }

    val event = viewModel.event
    // Keyed on the event flow instance, so collection lasts while the screen stays composed and
    // restarts only if a different flow is exposed.
    LaunchedEffect(event) {
        viewModel.event.collect {
            // Each event maps to one outcome. Three become navigation. CheckFingerprint and
            // DoChallenge pass their payload to the coordinator, whose results return through the
            // callbacks registered in init.
            when (it) {
                is CreditCardFormViewModel.Event.GoBack -> onNavigation(CreditCardFormNavigation.NavigateBack)

                is CreditCardFormViewModel.Event.GoToConfirmation -> {
                    onNavigation(CreditCardFormNavigation.NavigateToConfirmation(it.infoKey))
                }

                is CreditCardFormViewModel.Event.CheckFingerprint -> {
                    // Uses the same remembered activity given to init.
                    threeDSCoordinator.launchFingerPrint(
                        activity,
                        it.adyenInfo
                    )
                }

                is CreditCardFormViewModel.Event.DoChallenge -> {
                    threeDSCoordinator.launchChallenge(
                        activity,
                        it.adyenInfo
                    )
                }

                is CreditCardFormViewModel.Event.GoToTerms -> onNavigation(CreditCardFormNavigation.NavigateToWebview(it.url))
            }
        }
    }

    // The dialog is drawn in addition to the scaffold, so the form stays composed underneath while
    // loading.
    if (state.loading) {
        LoadingDialogScreen()
    }

    // The inner padding from safeDrawing insets is applied to the content so it stays clear of the
    // bars and system areas.
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(com.quanorex.android.common.common.R.string.title_payment),
                    navigationIcon = {
                        BackButton {
                            onNavigation(CreditCardFormNavigation.NavigateBack)
                        }
                    }
                ),
                style = CustomTopBarStyle.FlatWhite
            )
        },
        bottomBar = {
            PriceFooter(
                modifier = Modifier.bottomBarPaddings(),
                model = state.priceFooterModel,
                {},
                {},
                buttonContent = {
                    PaymentMethodButton(
                        paymentMethodType = PaymentMethodType.CREDIT_CARD,
                        onClick = { viewModel.onAction(CreditCardFormAction.Pay) }
                    )
                }
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        CreditCardFormContent(
            modifier = Modifier
                .fillMaxHeight()
                .padding(innerPadding)
                .background(ibColorGrey100),
            uiState = state,
            onAction = { viewModel.onAction(it) }
        )
    }
}
