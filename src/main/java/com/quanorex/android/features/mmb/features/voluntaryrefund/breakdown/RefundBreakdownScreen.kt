/*
 * Shows a refund breakdown and asks the user to confirm before the refund is submitted.
 * RefundBreakdownScreen connects a Hilt view model to the stateless RefundBreakdownContent. It
 * collects the view model's UiState, calls init on ON_CREATE, shows a loading dialog or a retry
 * alert over the page, and calls onFinishRefund each time the view model's event flow emits.
 * RefundBreakdownContent lists the price sections, the penalty and the refundable total. Its
 * continue button opens OnContinueModal through the sheet state and coroutine scope held in
 * RefundBreakdownState, and only the continue button inside that sheet reaches
 * viewModel.confirmRefund.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.breakdown

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.blocks.HorizontalInfoBlock
import com.quanorex.android.common.core_ui.components.bottomsheets.ModalBottomSheetBase
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.loading.LoadingDialog
import com.quanorex.android.common.core_ui.components.pricebreakdown.PriceBreakDownSection
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.core.error.IberiaCoreError
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Stateful entry point. The caller supplies the two navigation callbacks. The view model defaults
 * to Hilt injection and the sheet state to a remembered RefundBreakdownState, and either can be
 * replaced by passing an argument.
 */
@Composable
fun RefundBreakdownScreen(
    viewModel: RefundBreakdownViewModel = hiltViewModel(),
    breakdownState: RefundBreakdownState = rememberRefundBreakdownState(),
    onBackPressed: () -> Unit,
    onFinishRefund: () -> Unit
) {
    // With enabled set to false, this handler does not intercept system back. onBackPressed runs
    // from the top bar back button and the cancel link instead.
    BackHandler(false, onBack = onBackPressed)
    // collectAsState recomposes the screen on each new UiState, and everything drawn below reads
    // this one snapshot.
    val uiState by viewModel.uiState.collectAsState()

    // The trailing lambda becomes onContinuePressed. Inside the content it is passed on only to
    // the confirmation sheet, so confirmRefund never fires from the page's own continue button.
    RefundBreakdownContent(
        breakdownState,
        uiState,
        onBackPressed
    ) {
        viewModel.confirmRefund()
    }

    // Loading starts from this lifecycle callback when the event is ON_CREATE. All other lifecycle
    // events are ignored.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            viewModel.init()
        }
    }

    // The effect is keyed on the event flow, so collection restarts only if the view model exposes
    // a different flow instance. Each emission calls onFinishRefund and the emitted value is never
    // read. collectLatest cancels a handler that is still running when a newer value arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest {
            onFinishRefund()
        }
    }

    // The dialog is drawn on top of the content rather than replacing it, so the breakdown stays
    // composed underneath while loading.
    if (uiState.isLoading) {
        LoadingDialog()
    }

    // Any error other than None raises the alert, which carries only the retry button label.
    // Dismissing it calls cleanError, and the alert stays up for as long as uiState.error is
    // anything but None.
    if (uiState.error != IberiaCoreError.None) {
        CustomUiAlert(
            UiAlertModel(
                btnText = stringResource(R.string.alert_refund_retry).asUiText()
            ), onDismissRequest = {
                viewModel.cleanError()
            }
        )
    }
}

/**
 * Stateless body driven by uiState and the two callbacks, with screenState supplying the sheet
 * state and the coroutine scope. The preview below renders it with a default UiState and no-op
 * callbacks.
 */
@Composable
internal fun RefundBreakdownContent(
    screenState: RefundBreakdownState = rememberRefundBreakdownState(),
    uiState: RefundBreakdownViewModel.UiState,
    onBackPressed: () -> Unit,
    onContinuePressed: () -> Unit
) {

    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_refunds),
                    navigationIcon = {
                        BackButton(onClick = onBackPressed)
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .background(ibColorGrey100),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The upper group holds the breakdown sections, penalty, refundable total and notice.
            // The lower column holds the actions.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ibColorGrey100),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Draws one PriceBreakDownSection per entry, in list order, with each title
                // resolved from UiText during composition.
                uiState.sections.forEach { section ->
                    PriceBreakDownSection(
                        title = section.title.asComposableString(),
                        subSections = section.subSections
                    )
                }

                DashLineSeparator(color = ibColorPrimaryRed500)

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingRegular)
                        .height(50.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both texts take weight 1f, so the label and the amount each get half the row
                    // width whatever their lengths.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.label_refunds_penalty_amount),
                        textAlign = TextAlign.Start,
                        style = headlineMedium
                    )

                    Text(
                        modifier = Modifier.weight(1f),
                        text = uiState.penalty.asComposableString(),
                        textAlign = TextAlign.End,
                        style = headlineMedium
                    )
                }

                // background comes before padding, so the white fill spans the full row width
                // while the texts are inset.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(ibColorWhite)
                        .padding(horizontal = spacingRegular),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Locale.ROOT makes the uppercasing independent of the device locale, where
                    // rules such as the Turkish dotted and dotless i would change letters.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.label_refunds_total_refundable_amount).uppercase(
                            Locale.ROOT
                        ),
                        style = headlineMedium
                    )

                    // FontWeight.Bold overrides the headline style's weight here, so only the
                    // refundable amount is bold.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = uiState.refund.asComposableString(),
                        textAlign = TextAlign.End,
                        fontWeight = FontWeight.Bold,
                        style = headlineMedium
                    )
                }

                LineSeparator(color = ibColorPrimaryRed500)

                HorizontalInfoBlock(
                    modifier = Modifier.padding(spacingRegular),
                    message = UiText.StringResource(R.string.label_refunds_breakdown_notice)
                ) {}
            }

            Column(
                modifier = Modifier.padding(bottom = spacingRegular),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This button submits nothing. It only opens the sheet, launching show() in the
                // state's coroutine scope because show() is a suspend function.
                ColoredButton(
                    modifier = Modifier.padding(spacingRegular),
                    text = stringResource(R.string.button_continue),
                ) {
                    // Opens the confirmation sheet
                    screenState.coroutineScope.launch {
                        screenState.modalSheetState.show()
                    }
                }

                // Cancel leaves the screen through the same callback as the top bar back button.
                Text(
                    modifier = Modifier
                        .noRippleClickable {
                            onBackPressed()
                        },
                    text = stringResource(R.string.button_cancel),
                    style = labelSmallBoldMid
                )
            }
        }

        // The sheet is composed only while its state reports it visible. show() from the continue
        // button and hide() from the sheet's own actions change that flag.
        if (screenState.modalSheetState.isVisible) {
            OnContinueModal(
                screenState.modalSheetState,
                screenState.coroutineScope,
                onContinuePressed
            )
        }
    }
}


/**
 * Confirmation bottom sheet that does not own its state. The caller's SheetState and scope decide
 * when it is visible and run the hide animations.
 */
@Composable
fun OnContinueModal(
    state: SheetState,
    scope: CoroutineScope,
    onContinuePressed: () -> Unit
) {
    // A dismiss request only hides the sheet and never calls onContinuePressed.
    ModalBottomSheetBase(
        sheetState = state,
        onDismissRequest = {
            scope.launch {
                state.hide()
            }
        }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null contentDescription the icon is treated as decorative by accessibility
            // services.
            Icon(
                painter = painterResource(R.drawable.ic_alert_triangle),
                contentDescription = null,
                tint = ibColorPrimaryRed500
            )

            Text(
                modifier = Modifier.padding(top = spacingMedium),
                text = stringResource(R.string.label_refunds_validation_title),
                style = headlineMedium
            )

            Text(
                modifier = Modifier.padding(spacingRegular),
                text = stringResource(R.string.label_refunds_validation_body),
                style = labelMedium,
                textAlign = TextAlign.Center
            )

            Column(
                modifier = Modifier.padding(bottom = spacingRegular),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ColoredButton(
                    modifier = Modifier.padding(spacingRegular),
                    text = stringResource(R.string.button_continue)
                ) {
                    // onContinuePressed is called before the hide is launched, so the confirm
                    // request does not wait for the closing animation. The screen's loading dialog
                    // or alert then reflects the outcome.
                    onContinuePressed()
                    scope.launch {
                        state.hide()
                    }
                }

                Text(
                    modifier = Modifier
                        .noRippleClickable {
                            // Cancel only hides the sheet, and the user stays on the breakdown
                            // page.
                            scope.launch {
                                state.hide()
                            }
                        },
                    text = stringResource(R.string.button_cancel),
                    style = labelSmallBoldMid
                )
            }
        }
    }
}

@Composable
private fun RefundBreakdownPreview() {
    IberiaTheme {
        // Uses the default RefundBreakdownState and a default UiState() with no-op callbacks.
        RefundBreakdownContent(
            uiState = RefundBreakdownViewModel.UiState(),
            onBackPressed = {},
            onContinuePressed = {}
        )
    }
}

/**
 * FontScalePreviews renders the sheet at the font scales that annotation defines.
 */
@FontScalePreviews
@Composable
private fun ConfirmationModalPreview() {
    IberiaTheme {
        // A freshly remembered sheet state and composition scope are passed in. Unlike
        // RefundBreakdownContent, no isVisible check guards this call.
        OnContinueModal(
            state = rememberModalBottomSheetState(),
            scope = rememberCoroutineScope(),
            onContinuePressed = {}
        )
    }
}
