/*
 * Renders the voluntary refund dashboard: an explanation with a more-info link, the flight
 * segments and whether each is refundable, a card that opens a bottom sheet listing refundable and
 * non-refundable concepts, the amount breakdown and a continue button. RefundDashBoardScreen
 * connects the view model to the layout. It calls init on ON_CREATE, feeds the collected uiState
 * into RefundDashBoardContent, and passes each one-shot event from the view model to
 * handleRefundDashboardEvent together with the navigation callbacks. Taps on continue and more
 * info go to the view model rather than straight to navigation, so those two callbacks fire only
 * through emitted events. The bottom sheet exists only while the sheet state held by
 * RefundDashBoardState is visible, and its coroutines run in that state's scope.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.bottomsheets.ModalBottomSheetBase
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.card.CardWithLink
import com.quanorex.android.common.core_ui.components.card.flight.components.FlightSliceJourneyInfo
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.text.LinkWithArrowText
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard.RefundDashboardViewModel.MainRefundConceptsUiModel
import com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard.RefundDashboardViewModel.RefundableInfoUiModel
import com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard.RefundDashboardViewModel.SegmentInfoUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Entry composable for the dashboard. viewModel and screenState have defaults, so callers usually
 * supply only the three callbacks. Here onContinue and onMoreInfoPressed are passed only to
 * handleRefundDashboardEvent, never to the content, while onBackPressed is called directly.
 */
@Composable
internal fun RefundDashBoardScreen(
    viewModel: RefundDashboardViewModel = hiltViewModel(),
    screenState: RefundDashBoardState = rememberRefundDashBoardState(),
    onBackPressed: () -> Unit,
    onMoreInfoPressed: (String) -> Unit,
    onContinue: () -> Unit
) {
    // System back calls the same onBackPressed as the top bar's back button, so both routes behave
    // the same way.
    BackHandler { onBackPressed() }
    // Only an ON_CREATE event triggers init, and every other lifecycle event is ignored, so
    // loading is tied to the lifecycle rather than to recomposition.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) viewModel.init()
    }

    // Each new uiState value recomposes the content with fresh slices, breakdown amounts and
    // refundable lists.
    val state by viewModel.uiState.collectAsState()
    // The URL is resolved here because stringResource needs composable context and cannot be
    // called inside the LaunchedEffect coroutine. It is passed along with every handled event.
    val url = stringResource(R.string.url_refunds_more_info)

    // The effect is keyed on the event flow object, so collection restarts only if the view model
    // exposes a different flow. collectLatest cancels the handling of one event if another arrives
    // before the handler returns.
    LaunchedEffect(key1 = viewModel.event) {
        viewModel.event.collectLatest {
            handleRefundDashboardEvent(
                event = it,
                onContinue = onContinue,
                onMoreInfoPressed = onMoreInfoPressed,
                url = url
            )
        }
    }

    // Content taps are routed to the view model (onContinue, showMoreInfo). Navigation then
    // happens when the resulting event reaches handleRefundDashboardEvent above.
    RefundDashBoardContent(
        slices = state.slices,
        refundConceptsUiModel = state.mainRefundConcepts,
        refundableInfoUiModel = state.refundableInfo,
        screenState = screenState,
        onBackPressed = { onBackPressed() },
        onContinue = { viewModel.onContinue() },
        onMoreInfoPressed = { viewModel.showMoreInfo() }
    )
}

/**
 * Stateless layout for the dashboard: it gets all data and callbacks from its caller. It also owns
 * no sheet state, because screenState supplies both the sheet state and the coroutine scope used
 * to show and hide the modal.
 */
@Composable
internal fun RefundDashBoardContent(
    slices: List<SegmentInfoUIModel>,
    refundConceptsUiModel: MainRefundConceptsUiModel,
    refundableInfoUiModel: RefundableInfoUiModel,
    screenState: RefundDashBoardState,
    onBackPressed: () -> Unit,
    onContinue: () -> Unit,
    onMoreInfoPressed: () -> Unit
) {
    // The Scaffold's inner padding goes on the column so the scrolling content starts below the
    // top bar instead of under it.
    Scaffold(
        topBar = {
            IberiaTopBar(
                style = CustomTopBarStyle.FlatGray,
                model = IberiaTopBarModel(
                    title = stringResource(id = R.string.title_refunds).asUiText(),
                    navigationIcon = { BackButton { onBackPressed() } }
                )
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .background(color = ibColorGrey100),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.label_refunds_more_info_body),
                modifier = Modifier.padding(spacingMedium),
                textAlign = TextAlign.Center,
                style = labelMedium
            )
            // The tap is handled by a clickable modifier on the link text, which calls the
            // onMoreInfoPressed lambda. In the screen that lambda is viewModel.showMoreInfo.
            LinkWithArrowText(
                modifier = Modifier.clickable { onMoreInfoPressed() },
                text = UiText.StringResource(R.string.label_more_info)
            )
            DashLineSeparator(
                modifier = Modifier.padding(top = spacingRegular),
                color = ibColorGrey500
            )
            // With an empty slices list nothing is emitted here, so the card follows the dashed
            // separator directly.
            SegmentsList(segmentList = slices)
            // A card tap launches expandModalAndSendAnalytics in screenState's coroutine scope.
            // The modal itself appears only once modalSheetState reports visible, which the check
            // below reads.
            CardWithLink(
                modifier = Modifier.padding(spacingRegular),
                icon = R.drawable.ic_info,
                title = UiText.StringResource(R.string.label_refunds_included_title),
                description = UiText.StringResource(R.string.label_refunds_included_body),
                link = UiText.StringResource(R.string.label_we_tell_you),
                onClickCard = {
                    screenState.coroutineScope.launch { expandModalAndSendAnalytics(screenState) }
                }
            )
            DashLineSeparator(color = ibColorGrey500)
            // The breakdown rows display the preformatted amounts from the UI model. No totals are
            // computed in this file.
            BreakdownSection(info = refundConceptsUiModel)
            // onContinue here is the content's lambda, which the screen wires to
            // viewModel.onContinue rather than to navigation.
            ColoredButton(
                modifier = Modifier.padding(spacingRegular),
                text = stringResource(R.string.button_refunds_breakdown),
                onClick = {
                    onContinue.invoke()
                }
            )
        }

        // InfoModal is composed only while the sheet is visible. Once it is hidden, the sheet
        // leaves composition until screenState makes it visible again.
        if (screenState.modalSheetState.isVisible) {
            InfoModal(
                refundableInfoUiModel = refundableInfoUiModel,
                state = screenState.modalSheetState,
                coroutineScope = screenState.coroutineScope
            )
        }
    }
}

//---MODAL
@Composable
internal fun InfoModal(
    refundableInfoUiModel: RefundableInfoUiModel,
    state: SheetState,
    coroutineScope: CoroutineScope
) {
    // Both dismissal through onDismissRequest and the close button launch state.hide in the given
    // scope, because SheetState.hide is a suspend function. After hiding, isVisible turns false
    // and the caller drops InfoModal.
    ModalBottomSheetBase(
        sheetState = state,
        onDismissRequest = {
            coroutineScope.launch { state.hide() }
        }
    ) {
        // fillMaxHeight(0.95f) claims 95% of the sheet's available height. SpaceBetween then pins
        // the close button column to the bottom when the lists are short, and longer content
        // scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.95f)
                .verticalScroll(rememberScrollState())
                .padding(spacingRegular),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    modifier = Modifier
                        .padding(bottom = spacingRegular)
                        .size(36.dp),
                    contentDescription = null,
                    tint = ibColorPrimaryRed500
                )
                Text(
                    text = stringResource(R.string.label_refunds_refundable_concepts_title),
                    color = ibColorPrimaryRed500,
                    textAlign = TextAlign.Center,
                    style = headlineBig
                )
                LineSeparator(modifier = Modifier.padding(spacingRegular))

                // Each bullet section is shown only when its list is non-empty. The dashed
                // separator between the two sections is always drawn, even when both lists are
                // empty.
                if (refundableInfoUiModel.listRefundable.isNotEmpty()) {
                    BreakdownBulletList(
                        title = stringResource(R.string.label_refunds_included_section_title).asUiText(),
                        list = refundableInfoUiModel.listRefundable
                    )
                }
                DashLineSeparator(
                    modifier = Modifier.padding(spacingRegular),
                    color = ibColorGrey500
                )
                if (refundableInfoUiModel.listNotRefundable.isNotEmpty()) {
                    // Passing isRefundable = false marks this list as the non-refundable one. The
                    // call above relies on the parameter's default.
                    BreakdownBulletList(
                        title = stringResource(R.string.label_refunds_not_included_section_title).asUiText(),
                        list = refundableInfoUiModel.listNotRefundable,
                        isRefundable = false
                    )
                }
                // A Spacer with padding instead of a size adds the regular spacing around an empty
                // box, leaving a gap before the button area.
                Spacer(modifier = Modifier.padding(spacingRegular))
            }

            // The button sits in its own column so SpaceBetween in the parent can push it to the
            // bottom, apart from the information block.
            Column(horizontalAlignment = Alignment.Start) {
                ColoredButton(
                    modifier = Modifier
                        .padding(bottom = spacingLarge),
                    text = stringResource(R.string.button_close),
                    onClick = {
                        coroutineScope.launch { state.hide() }
                    }
                )
            }
        }
    }
}

/**
 * Draws four fixed-height 50dp rows: total amount, non-refundable amount, penalty and total to
 * refund. Each amount is a UiText that is resolved with asComposableString. The first three rows
 * pad the whole row, while the last row pads each text and has a white background, so the
 * highlighted total spans the full width.
 */
@Composable
private fun BreakdownSection(info: MainRefundConceptsUiModel) {
    Row(
        modifier = Modifier
            .height(50.dp)
            .padding(spacingRegular)
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.label_refunds_total_amount),
            style = headlineMedium,
            modifier = Modifier.weight(1.0F),
        )
        Text(
            text = info.total.asComposableString(),
            modifier = Modifier.weight(1.0F),
            textAlign = TextAlign.End,
            style = headlineMedium
        )
    }
    DashLineSeparator(
        modifier = Modifier.padding(horizontal = spacingRegular),
        color = ibColorGrey500
    )
    Row(
        modifier = Modifier
            .height(50.dp)
            .padding(spacingRegular)
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.label_refunds_non_refundable),
            style = headlineMedium,
        )
        Text(
            text = info.nonRefundable.asComposableString(),
            modifier = Modifier.weight(1.0F),
            textAlign = TextAlign.End,
            style = headlineMedium
        )
    }
    DashLineSeparator(
        modifier = Modifier.padding(horizontal = spacingRegular),
        color = ibColorGrey500
    )
    Row(
        modifier = Modifier
            .height(50.dp)
            .padding(spacingRegular)
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.label_refunds_penalty_amount),
            modifier = Modifier.weight(1.0F),
            style = headlineMedium
        )
        Text(
            text = info.penalty.asComposableString(),
            modifier = Modifier.weight(1.0F),
            textAlign = TextAlign.End,
            style = headlineMedium
        )
    }
    DashLineSeparator(
        modifier = Modifier.padding(horizontal = spacingRegular),
        color = ibColorGrey500
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(color = ibColorWhite),
        verticalAlignment = Alignment.Top
    ) {
        // Kotlin's String.uppercase is locale-invariant, so the label is uppercased the same way
        // on every device locale.
        Text(
            text = stringResource(R.string.label_refunds_total_refundable_amount).uppercase(),
            modifier = Modifier
                .weight(1.0F)
                .padding(spacingRegular),
            style = headlineMedium
        )
        // Only this value is drawn in bold, which sets the amount to be refunded apart from the
        // other rows.
        Text(
            text = info.toRefundTotal.asComposableString(),
            modifier = Modifier
                .weight(1.0F)
                .padding(spacingRegular),
            textAlign = TextAlign.End,
            fontWeight = FontWeight.Bold,
            style = headlineMedium,
        )
    }
    // A 2dp primary red line closes the breakdown block above the continue button.
    LineSeparator(color = ibColorPrimaryRed500, height = 2.dp)
}

/**
 * Emits one white block per segment, each showing the journey times and codes, the cabin text and
 * an uppercased refundable or non-refundable label. It draws nothing for an empty list.
 */
@Composable
fun SegmentsList(segmentList: List<SegmentInfoUIModel>) {
    // The index is tracked only so that separators can be placed between segments.
    segmentList.forEachIndexed { index, model ->
        Column(
            modifier = Modifier
                .background(color = ibColorWhite)
                .fillMaxWidth()
                .padding(spacingRegular),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The airport codes are UiText resolved here. The boolean isPlusDay maps to
                // plusDays 1 when true and 0 otherwise.
                FlightSliceJourneyInfo(
                    modifier = Modifier.weight(1f),
                    departureTime = model.departureTime,
                    departureCityCode = model.departureAirportCode.asComposableString(),
                    arrivalTime = model.arrivalTime,
                    arrivalCityCode = model.arrivalAirportCode.asComposableString(),
                    plusDays = if (model.isPlusDay) 1 else 0
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = model.cabin, style = labelMedium)
                // The label is picked per segment from isRefundable. The non-refundable case
                // reuses the same string as the breakdown row.
                val refundableLabel = if (model.isRefundable) {
                    stringResource(
                        id = R.string.label_refunds_refundable
                    ).uppercase()
                } else {
                    stringResource(
                        id = R.string.label_refunds_non_refundable
                    ).uppercase()
                }
                Text(
                    text = refundableLabel,
                    style = labelMedium
                )
            }
        }
        // The separator is placed only between segments. For example, three segments give
        // separators after indices 0 and 1 but not 2, while a single segment gets none.
        if (index < segmentList.size - 1) {
            DashLineSeparator(color = ibColorGrey500)
        }
    }
}

//------ PREVIEWS
@Preview
@Composable
private fun RefundDashboardPreview() {
    IberiaTheme {
    }
}

@Preview
@Composable
private fun InfoModalPreview() {
    IberiaTheme {
    }
}
