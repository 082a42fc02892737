/*
 * Shows the invoice request form inside a scaffold with a top bar, a continue button and the form
 * content, all driven by a Hilt view model. The view model's state flow is turned into Compose
 * state for the content, and its event flow is collected in a launched effect. That collector goes
 * back, forwards the field entries and request invoice to onContinue, changes the selected tab, or
 * shows an alert through RequestState. The selected tab index is kept here and passed to both the
 * content and the continue handler. The alert stays up while RequestState reports it as shown, and
 * dismissing it resets that state.
 */
package com.quanorex.android.features.mmb.features.invoice.request

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlinx.coroutines.flow.collectLatest

import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldEntry
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.mmb.common.CustomAlert
import com.quanorex.android.features.mmb.features.invoice.list.RequestInvoice
import com.quanorex.android.common.common.R

@Composable
internal fun InvoiceRequestScreen(
    model: InvoiceRequestScreenViewModel = hiltViewModel(),
    state: RequestState = rememberRequestState(),
    onContinue: (List<FieldEntry>, RequestInvoice) -> Unit,
    onBack: () -> Unit
) {
    val navigationEvents = model.event
    // Reading uiState.value inside the content lambda makes the content recompose each time the
    // view model emits a new state.
    val uiState = model.state.collectAsState()

    // rememberSaveable keeps the tab index across configuration changes and recreation; it starts
    // at 0, the first tab.
    val tabSelected = rememberSaveable { mutableIntStateOf(0) }

    // Keyed on the event flow, so recomposition does not restart this collector; it restarts only
    // if the model hands out a different flow object.
    LaunchedEffect(key1 = navigationEvents) {
        navigationEvents.collectLatest {
            when (it) {
                InvoiceRequestScreenViewModel.Event.GoBack -> onBack()

                is InvoiceRequestScreenViewModel.Event.OnContinueToConfirmData -> {
                    onContinue(it.fieldEntries, it.requestInvoice)
                }

                is InvoiceRequestScreenViewModel.Event.OnTabSelected -> {
                    // Writing intValue recomposes both the content and the continue handler's
                    // input with the new index.
                    tabSelected.intValue = it.selection
                }

                is InvoiceRequestScreenViewModel.Event.CustomAlert -> {
                    // An empty title or message in the event falls back to a generic resource
                    // string, so an event with msg "" shows alert_message_generic_error.
                    state.showError(
                        type = it.type,
                        title = it.title.ifEmpty { state.context.resources.getString(R.string.alert_title_info) },
                        message = it.msg.ifEmpty { state.context.resources.getString(R.string.alert_message_generic_error) }
                    )
                }
            }
        }
    }

    Scaffold(
        topBar = {
            IberiaTopBar(
                modifier = Modifier,
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_invoices),
                    navigationIcon = {
                        BackButton { onBack() }
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            ColoredButton(
                modifier = Modifier
                    .windowInsetsPadding(BottomAppBarDefaults.windowInsets)
                    .imePadding()
                    .padding(spacingRegular)
                    .fillMaxWidth(),
                stringResource(R.string.button_continue)
            ) {
                // Sends the tab index that is current at click time; the result of the click comes
                // back only through the event flow collected above.
                model.onContinueClicked(tabSelected.intValue)
            }
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing,
        content = {
            InvoiceRequestContent(
                modifier = Modifier.padding(it),
                uiState.value,
                tabSelected.intValue,
                model::onAction
            )
        }
    )

    // Read on every recomposition, so the alert stays visible until onDismissRequest calls
    // resetErrorState.
    if (state.alertState.value.show) {
        CustomAlert(
            state.alertState.value.title,
            state.alertState.value.message,
            state.alertState.value.checkMessage,
            onDismissRequest = {
                state.resetErrorState()
            }
        )
    }
}
