/*
 * Shows the promotional discount screen, where the user enters a voucher and continues. The screen
 * reads the view model's state flow for the input and loading flag and forwards user actions to
 * `onAction`. It listens to the view model's one-off event flow to leave the screen. Every exit
 * goes through `onNavigation` with an `OnBack` whose `reload` flag tells the caller whether a
 * voucher was applied.
 */
package com.quanorex.android.features.payment.screens.addVoucher

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.CustomPrimaryButton
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.modifier.bottomBarPaddings
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import kotlinx.coroutines.flow.collectLatest

@Composable
fun AddVoucherDiscountScreen(
    viewModel: AddVoucherDiscountViewModel = hiltViewModel(),
    onNavigation: (AddVoucherNavigation) -> Unit = { }
) {
    // Only `ON_CREATE` is handled, so the analytics init call runs when the lifecycle is created,
    // not on every resume or recomposition.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                viewModel.sendOnAnalyticsInit()
            }
            else -> Unit
        }
    }

    // Keyed on the event flow object, so collection starts once and restarts only if the view
    // model hands out a different flow; `collectLatest` cancels an event's handling if a newer
    // event arrives first.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                // A successful send exits with `reload = true`, while the top bar back button
                // exits with `reload = false`.
                Event.Success -> onNavigation(AddVoucherNavigation.OnBack(reload = true))
                is Event.OTPValidationRequired -> TODO()
            }
        }
    }

    BackHandler(false) {
        onNavigation(AddVoucherNavigation.OnBack(reload = false))
    }

    // Each new state emission recomposes the screen.
    val state by viewModel.state.collectAsState()

    // The loading dialog is drawn alongside the scaffold, so the form stays underneath while
    // `loading` is true.
    if (state.loading) {
        LoadingDialogScreen()
    }

    // The scaffold's `padding` is passed to the content so it clears the top bar, the continue
    // button and the safe-drawing insets.
    Scaffold(
        contentColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing,
        topBar = {
            IberiaTopBar(
                modifier = Modifier,
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_promotional_discount),
                    navigationIcon = {
                        BackButton(onClick = { onNavigation(AddVoucherNavigation.OnBack(reload = false)) })
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            CustomPrimaryButton(
                modifier = Modifier
                    .bottomBarPaddings()
                    .padding(spacingRegular),
                model = PrimaryButtonUiModel(label = UiText.StringResource(R.string.button_continue)),
                onClick = { viewModel.onAction(AddVoucherActions.OnSendVoucher) }
            )
        },
    ) { padding ->
        AddVoucherDiscountContent(
            input = state.input,
            modifier = Modifier.padding(padding),
            navigateToTerms = { url ->
                onNavigation(AddVoucherNavigation.NavigateToTerms(url))
            },
            onAction = viewModel::onAction
        )
    }
}
