/*
 * Renders an invoice request form with a personal tab and a business tab, fed by a view model
 * whose state flow supplies the field entries and whose event flow drives navigation and alerts.
 * The selected tab index lives only in this composable. Each field edit goes to
 * viewModel.updateFieldEntry, and the continue button hands the tab index to onContinueClicked.
 * Events are collected for as long as the screen is composed: GoBack calls onBack,
 * OnContinueToConfirmData forwards the entries and the request to onContinue, and CustomAlert is
 * stored in RequestState. That alert state then shows a CustomAlert dialog drawn over the content.
 */
package com.quanorex.android.presentation.screens.invoice.request

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.collectLatest
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.ColoredButton
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.forms.FieldEntry
import com.quanorex.android.presentation.components.misc.InfoBlockClickable
import com.quanorex.android.presentation.components.tabs.TabsMultiPurpose
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle
import com.quanorex.android.presentation.screens.invoice.list.RequestInvoice
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.spacingRegular

/**
 * The view model comes from Hilt and the RequestState from rememberRequestState by default, so
 * callers normally pass only the three callbacks.
 */
@Composable
fun InvoiceRequestScreen(
    viewModel: InvoiceRequestScreenViewModel = hiltViewModel(),
    state: RequestState = rememberRequestState(),
    openWebView: (String) -> Unit,
    onContinue: (List<FieldEntry>, RequestInvoice) -> Unit,
    onBack: () -> Unit
) {
    // Index 0 is the personal form and 1 is the business form; rememberSaveable keeps the choice
    // across activity recreation, and this same value is what onContinueClicked receives.
    var tabSelected by rememberSaveable { mutableStateOf(0) }

    // Collecting the state flow here makes the screen recompose with fresh field entries each time
    // the view model emits.
    val viewModelState by viewModel.state.collectAsState()

    // Keyed on the event flow instance, so collection starts once and restarts only if the view
    // model exposes a different flow.
    LaunchedEffect(viewModel.event) {

        // collectLatest cancels any handler still running when a newer event arrives.
        viewModel.event.collectLatest { event ->
            when (event) {
                InvoiceRequestScreenViewModel.Event.GoBack -> {
                    onBack()
                }
                is InvoiceRequestScreenViewModel.Event.OnContinueToConfirmData -> {
                    onContinue(event.fieldEntries, event.requestInvoice)
                }

                is InvoiceRequestScreenViewModel.Event.CustomAlert -> {
                    // Blank texts fall back to generic resources, so an event whose msg is empty
                    // still shows alert_message_generic_error under the given type.
                    state.showError(
                        type = event.type,
                        title = event.title.ifEmpty { state.context.resources.getString(R.string.alert_title_info) },
                        message = event.msg.ifEmpty { state.context.resources.getString(R.string.alert_message_generic_error) }
                    )
                }
            }
        }
    }



    // A Box is used so the alert drawn after the Column sits on top of the whole form.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column {

            CustomTopBar(
                modifier = Modifier,
                title = stringResource(id = R.string.title_invoices),
                style = CustomTopBarStyle.FlatGray,
                true,
                onBackPressed = onBack,
            )


            Column(
                modifier = Modifier.background(color = ibColorGrey100)
            ){
                Text(
                    text = stringResource(id = R.string.label_invoice_request_form_instructions),
                    textAlign = TextAlign.Center,
                    style = bodySmall,
                    modifier = Modifier
                        .padding(spacingRegular)
                        .fillMaxWidth()
                )


                // Each tab is a label paired with null, and a tap only updates tabSelected, which
                // in turn switches the form shown by the AnimatedVisibility blocks below.
                TabsMultiPurpose(
                    tabs = listOf(
                        stringResource(id = R.string.label_invoice_request_type_personal) to null,
                        stringResource(id = R.string.label_invoice_request_type_business) to null,
                    ),
                    tabSelected = tabSelected,
                    onTabSelected = {
                        tabSelected = it
                    },
                    modifier = Modifier
                        .padding(vertical = spacingRegular)
                        .fillMaxWidth()
                )
            }

            LazyColumn(
                modifier = Modifier.background(color = ibColorGrey100)
            ) {

                item {
                    Spacer(modifier = Modifier.height(170.dp))
                }

                item {

                    // Both forms share one Row and animate at the same time over 500 ms. The
                    // personal form slides in and out 300 px to the left, and the business form
                    // slides by its own full width on the right, so a tab switch reads as a
                    // horizontal swipe.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Personal
                        AnimatedVisibility(
                            visible = tabSelected == 0,
                            enter = slideInHorizontally(tween(500)) { -300 } + fadeIn(initialAlpha = 0.3f),
                            exit = slideOutHorizontally(tween(500)) { -300 } + fadeOut()
                        ) {

                            // Both forms receive the same commonFieldEntries from the view model
                            // state, so shared fields keep their values when the user switches
                            // tabs.
                            PersonInvoiceRequest(
                                fieldEntries = viewModelState.personFieldEntries,
                                commonFieldEntries = viewModelState.commonFieldEntries
                            ) {
                                // Edits are not stored locally; the view model updates its state,
                                // and the new entries flow back through viewModelState.
                                viewModel.updateFieldEntry(it)
                            }
                        }

                        // Business
                        AnimatedVisibility(
                            visible = tabSelected == 1,
                            enter = slideInHorizontally(tween(500)) { it } + fadeIn(initialAlpha = 0.3f),
                            exit = slideOutHorizontally(tween(500)) { it } + fadeOut()
                        ) {


                            BusinessInvoiceRequest(
                                fieldEntries = viewModelState.businessFieldEntries,
                                commonFieldEntries = viewModelState.commonFieldEntries
                            ) {
                                viewModel.updateFieldEntry(it)
                            }
                        }
                    }
                }

                item {
                    // The help URL is resolved from resources at click time and handed to the
                    // caller's openWebView.
                    InfoBlockClickable(
                        text = stringResource(id = R.string.label_invoice_request_help),
                        clickableText = stringResource(id = R.string.label_know_more),
                        onClick = {
                            openWebView(state.context.getString(R.string.url_invoice_request_help))
                        },
                        modifier = Modifier
                            .padding(horizontal = spacingRegular, vertical = spacingRegular)
                    )
                }


                item {
                    // Only the tab index is passed; the view model decides from it which set of
                    // entries to use, and it answers through an event rather than a return value.
                    ColoredButton(
                        text = stringResource(id = R.string.button_continue),
                        onClick = {
                            viewModel.onContinueClicked(tabSelected)
                        },
                        modifier = Modifier
                            .padding(spacingRegular)
                            .fillMaxWidth()
                    )
                }
            }
        }


        // The alert is read during composition, so a showError call from the event collector makes
        // this block appear on the next recomposition.
        val error = state.alertState.value
        // The dialog is shown only while show is set, and dismissing it hands control back to
        // state.resetErrorState.
        if (error.show) {
            CustomAlert(
                title = error.title!!,
                message = error.message!!,
                checkMessage = error.checkMessage,
                onDismiss = {
                    state.resetErrorState()
                }
            )
        }
    }
}


@Composable
@Preview
fun InvoiceRequestScreenPrev() {
    // The preview wraps the screen in the app theme and supplies no-op callbacks, leaving the view
    // model and the state at their defaults.
    IberiaTheme {
        InvoiceRequestScreen(
            openWebView = {},
            onContinue = { _, _ ->

            },
            onBack = {}
        )
    }
}
