/*
 * Renders the booking summary screen. It shows a top bar with back navigation, a scrolling list of
 * the selected flight slices, an optional upgrade offer and a price footer. Two pieces of local
 * state drive it: which modal sheet content was last requested, and whether the upgrade is toggled
 * on. Tapping a card first stores the sheet content and then asks the SummaryState to show the
 * sheet, so the sheet opens on the new content. The footer price follows the toggle, and
 * confirming passes the toggle's current value to onConfirmOffer.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.summary

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.fareinfo.BottomSheetExtraFareInfo
import com.quanorex.android.common.core_ui.components.bottomsheets.fareinfo.FareInfoModel
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoBottomSheet
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.components.card.flight.FlightSliceSummaryCard
import com.quanorex.android.common.core_ui.components.card.upgrade.SelectableUpgradeCard
import com.quanorex.android.common.core_ui.components.card.upgrade.SelectableUpgradeModel
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.model.cabin.CabinColor
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.features.utis.FlightInfoUIMapper
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.RoundingPolicy

import com.android.core.utils.CurrencyMap

/**
 * The view model state is only read here; user choices leave through the two callbacks. The
 * upgrade choice is sent only when the footer button is pressed, not each time it is toggled.
 */
@Composable
fun AvailabilitySummaryContent(
    state: SummaryState = rememberSummaryState(),
    viewModelState: AvailabilitySummaryViewModel.State,
    onConfirmOffer: (Boolean) -> Unit,
    onBackPressed: () -> Unit,
) {
    // Starts null, so the sheet body is empty until a card is tapped. Hiding the sheet does not
    // reset this value, so the last content stays until another tap replaces it.
    var clickedModalSheetInfo by remember {
        mutableStateOf<SummaryState.SummaryModalSheet?>(null)
    }

    // Held with remember rather than a saveable state, so it returns to false whenever this
    // composable re-enters composition, for example after a configuration change.
    var isUpgradeAccepted by remember { mutableStateOf(false) }
    // Keyed on the toggle and the prices, so the footer price is re-picked when the upgrade is
    // switched or the prices change.
    // Accepted uses the candidate's full price, otherwise the base total. A null result shows as
    // 0.0 in the footer.
    val inContractPrice by remember(isUpgradeAccepted, viewModelState.totalPrice, viewModelState.upgradingCandidate) {
        // With a base total of 200.0 and a candidate total of 250.0, the footer shows 200.0 while
        // the toggle is off and 250.0 while it is on. If the toggle is on but the candidate is
        // null, the value is null.
        mutableStateOf(if (!isUpgradeAccepted) viewModelState.totalPrice else viewModelState.upgradingCandidate?.price)
    }

    // The footer rounds half up and uses the first currency in the availability result's context
    // metadata. Any null link in that chain leaves the currency null. The footer sits above the
    // bottom app bar insets, and the body receives the safe-drawing insets through the paddings.
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_onhold_trip_summary),
                    navigationIcon = {
                        BackButton(onClick = { onBackPressed() })
                    },
                ),
                style = CustomTopBarStyle.FlatGray,
            )
        },
        bottomBar = {
            PriceFooter(
                modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                model = PriceFooterModel(
                    price = UiText.DynamicString(
                        CurrencyUtils.getRoundedAsString(
                            amount = inContractPrice?.total ?: 0.0,
                            currency = viewModelState.screenModel?.availabilityResult?.contextMetadata?.currencies?.firstOrNull(),
                            roundingPolicy = RoundingPolicy.HALF_ROUND_UP
                        )
                    )
                ),
                onButtonClick = { onConfirmOffer(isUpgradeAccepted) }
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddings ->
        CustomBottomSheet(
            modifier = Modifier.padding(top = paddings.calculateTopPadding()),
            sheetState = state.modalSheetState,
            sheetShape = RoundedCornerShape(
                topStart = dimenSemiRegular,
                topEnd = dimenSemiRegular,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            ),
            bottomSheetContent = {
                clickedModalSheetInfo.let {
                    // Picks the sheet body from the stored request type; the null branch draws
                    // nothing.
                    when (it) {
                        is SummaryState.SummaryModalSheet.FlightInfo -> {
                            // A FlightInfo request whose flightInfo is null opens an empty sheet
                            // rather than failing.
                            it.flightInfo?.let { flightInfoModel ->
                                FlightInfoBottomSheet(
                                    uiModel = flightInfoModel,
                                    onCloseClick = { state.hideModalSheet() }
                                )
                            }
                        }
                        is SummaryState.SummaryModalSheet.FareConditions -> {
                            // The title is the cabin fare label with the cabin name joined at its
                            // end. Unlike the flight sheet, no close callback is passed, so this
                            // sheet closes only through onDismissBottomSheet.
                            BottomSheetExtraFareInfo(
                                uiModel = FareInfoModel(
                                    cabinInfoTitle = UiText.StringConcatenationResource(
                                        R.string.label_cabin_fare,
                                        UiText.StringConcatenationResource.ConcatenationType.End(it.cabinInfoName)
                                    ),
                                    color = it.color,
                                    conditions = it.conditions
                                )
                            )
                        }
                        null -> {}
                    }
                }
            },
            onDismissBottomSheet = { state.hideModalSheet() }
        ) {
            // The list receives the scaffold paddings on every side and then a horizontal inset,
            // so the cards stay clear of the top bar and the footer.
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues = paddings)
                    .fillMaxSize()
                    .padding(horizontal = spacingRegular),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The row index ties each card to the entry at the same position in
                // listOfFlightInfoModalSelected. getOrNull makes a tap do nothing when there is no
                // such entry. For example, with two flights and one info entry, tapping the second
                // card has no effect.
                itemsIndexed(
                    items = viewModelState.listOfSelectedFlights,
                ) { index, item ->
                    FlightSliceSummaryCard(
                        modifier = Modifier.padding(vertical = spacingMedium),
                        date = item.date,
                        passengerCount = item.passengerCount,
                        uiSliceSummaryInfo = item.uiSliceSummaryInfo,
                        onSummaryCardClick = {
                            viewModelState.listOfFlightInfoModalSelected
                                .getOrNull(index)
                                ?.let { flightInfoModalSelected ->
                                    clickedModalSheetInfo =
                                        SummaryState.SummaryModalSheet.FlightInfo(
                                            FlightInfoUIMapper.createFlightInfoUiModel(
                                                listOf(flightInfoModalSelected)
                                            )
                                        )
                                    // Called after the content is assigned, so the sheet never
                                    // opens showing the previous request's body.
                                    state.showModalSheet()
                                }
                        }
                    )
                }

                // This single item is always added to the list, but it stays empty when there is
                // no upgrade candidate.
                item {
                    if (viewModelState.upgradingCandidate != null) {
                        // Only the first segment is read. Its fare family alone supplies the cabin
                        // colour, name and conditions for both the card and the fare sheet.
                        val firstSegment =
                            viewModelState.upgradingCandidate?.segments?.firstOrNull()
                        val fareFamily = firstSegment?.fareFamily

                        // The card price is the extra cost over the base total. For example, 250.0
                        // minus 200.0 shows 50.0, and a missing total counts as 0.0. Here the
                        // currency goes through CurrencyMap.mapCurrencyToUi, while the footer
                        // receives the raw currency. Selecting the card flips the toggle, which
                        // re-keys the footer price. Know more keeps only the conditions whose
                        // extended info has conditionStatus set, and a null condition list becomes
                        // an empty one.
                        SelectableUpgradeCard(
                            modifier = Modifier
                                .padding(top = spacingRegular),
                            model = SelectableUpgradeModel(
                                id = viewModelState.upgradingCandidate?.id ?: "",
                                cabinColor = CabinColor.getFromString(fareFamily?.cabinType),
                                cabinToUpgrade = UiText.DynamicString(fareFamily?.commercialName ?: ""),
                                price = UiPrice.SimplePrice(
                                    amount = (viewModelState.upgradingCandidate?.price?.total
                                        ?: 0.0) - (viewModelState.totalPrice?.total ?: 0.0),
                                    currency = viewModelState.screenModel?.availabilityResult?.contextMetadata?.currencies?.firstOrNull()
                                        ?.let { CurrencyMap.mapCurrencyToUi(it) }
                                ),
                                selected = isUpgradeAccepted
                            ),
                            onSelected = {
                                isUpgradeAccepted = !isUpgradeAccepted
                            },
                            onKnowMore = {
                                clickedModalSheetInfo =
                                    SummaryState.SummaryModalSheet.FareConditions(
                                        cabinInfoName = fareFamily?.commercialName ?: "",
                                        color = CabinColor.getFromString(fareFamily?.cabinType).color,
                                        conditions = fareFamily?.conditions?.filter { it.extendedInfo.conditionStatus }
                                            ?.map { condition ->
                                                CabinConditionInfo(
                                                    icon = DrawableUtils.getFareConditionIcon(
                                                        condition.code
                                                    ),
                                                    title = if (condition.code == FareFamilyConditionModel.Condition.HAND_BAGGAGE || condition.code == FareFamilyConditionModel.Condition.BAGGAGE) {
                                                        "${condition.units} x ${condition.name}"
                                                    } else {
                                                        // Codes other than hand baggage and baggage use the
                                                        // condition name as is. Those two codes get the unit
                                                        // count in front, so 2 units named Bag read "2 x
                                                        // Bag".
                                                        condition.name
                                                    }.asUiText(),
                                                    description = condition.extendedInfo.message.asUiText()
                                                )
                                            } ?: listOf()
                                    )
                                state.showModalSheet()
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview with an empty default State and callbacks that do nothing. No upgrade card appears
 * unless that default supplies a candidate.
 */
@Preview
@Composable
private fun AvailabilitySummaryContentPrev() {
    // The theme wrapper supplies the colours, shapes and spacing values that the screen's
    // components read.
    IberiaTheme {
        AvailabilitySummaryContent(
            viewModelState = AvailabilitySummaryViewModel.State(),
            onConfirmOffer = {},
            onBackPressed = {}
        )
    }
}
