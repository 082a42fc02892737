/*
 * Renders the itinerary summary as a vertically scrolling, horizontally centred list: one card per
 * flight slice in the state, then an optional upgrade card. Nothing is handled here; every tap or
 * selection becomes a SummaryItineraryAction passed to onAction, so the caller decides what
 * happens.
 */
package com.quanorex.android.features.booking.features.booking.summary

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.card.flight.FlightSliceSummaryCard
import com.quanorex.android.common.core_ui.components.card.upgrade.SelectableUpgradeCard
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
internal fun SummaryItineraryContent(
	modifier: Modifier = Modifier,
	uiState: SummaryItineraryViewModel.State,
	onAction: (SummaryItineraryAction) -> Unit,
) {
	@Suppress("MagicNumber") LazyColumn(
		modifier = modifier,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		// The index is ignored; tapping a slice card emits ShowFlightInfo with that slice's own
		// flightInfoUiModel.
		itemsIndexed(uiState.slices) { _, item ->
			FlightSliceSummaryCard(
				modifier = Modifier.padding(vertical = spacingMedium),
				date = item.flightSummaryCardModel.date,
				passengerCount = item.flightSummaryCardModel.passengerCount,
				uiSliceSummaryInfo = item.flightSummaryCardModel.uiSliceSummaryInfo,
				onSummaryCardClick = {
					onAction.invoke(SummaryItineraryAction.ShowFlightInfo(item.flightInfoUiModel))
				},
			)
		}
		item {
			// With no upgradingCandidate this list item stays but draws nothing. Both callbacks
			// send the upgrade's id, and selecting also sends the new selected flag.
			uiState.upgradingCandidate?.let { upgradeUiModel ->
				SelectableUpgradeCard(
					modifier = Modifier.padding(top = spacingRegular),
					model = upgradeUiModel,
					onSelected = { isSelected ->
						onAction.invoke(SummaryItineraryAction.OnSelectUpgrade(upgradeUiModel.id, isSelected))
					},
					onKnowMore = {
						onAction.invoke(SummaryItineraryAction.ShowUpgradeFareInfo(upgradeUiModel.id))
					},
				)
			}
		}
	}
}

@FontScalePreviews
@Composable
private fun Preview() {
	// The preview wraps an empty body in the theme, so it shows no content.
	IberiaTheme(false) {
	}
}
