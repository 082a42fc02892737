/*
 * Renders a fare-upselling block: a row of fare tabs, a horizontally scrolling row of cabin cards
 * for the selected tab, and a dot indicator that follows the scroll position. Local state holds
 * the selected tab and the selected cabin id. Changing the tab re-picks that tab's first cabin and
 * reports it through onSelectedOffer, and both values feed the derived card list, which flags the
 * selected card. When addUpsellingUpgradingCard is set, every fare offer except the last gets an
 * extra placeholder card that switches to the next tab in fareOffers order.
 */
package com.quanorex.android.common.core_ui.components.card.flight.upselling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.pager.HorizontalPagerDotIndicator
import com.quanorex.android.common.core_ui.components.tabs.FareTab
import com.quanorex.android.common.core_ui.components.tabs.TabsAvailabilityFare
import com.quanorex.android.common.core_ui.model.cabin.CabinOffer
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.UiPrice

import kotlinx.coroutines.launch

@Composable
fun UpsellingOffers(
    modifier: Modifier = Modifier,
    uiModel: UpsellingOfferModel,
    onInfoClick: (CabinInfo) -> Unit,
    onSelectedOffer: (CabinInfo?, String?) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val lazyRowState = rememberLazyListState()
    // Seeded once from uiModel.selectedFareTab, so a later uiModel with a different
    // selectedFareTab does not move the selection.
    val selectedFareTab = remember {
        mutableStateOf(uiModel.selectedFareTab)
    }
    // Keyed on the tab, so this runs on first composition and on every tab change. It reports the
    // tab's first cabin to the caller during composition, with a label such as "Turista -
    // Turista". The new id replaces any earlier card choice.
    val selectedCabin = remember(selectedFareTab.value) {
        val fareTab = selectedFareTab.value
        val cheapestCabinInfo = uiModel.fareOffers.getCheapestCabinFromFareTab(selectedFareTab.value)
        if (cheapestCabinInfo != null) {
            onSelectedOffer(cheapestCabinInfo, "${fareTab.cabinName} - ${cheapestCabinInfo.name}")
        }
        mutableStateOf(cheapestCabinInfo?.id)
    }
    // Rebuilt whenever the model, tab or selected id changes. The result is the card list for the
    // current tab, with the matching card copied as selected.
    val cabinListToShow = remember(uiModel, selectedFareTab.value, selectedCabin.value) {
        derivedStateOf {
            // For offers A, B and C with the upgrade card enabled, A and B each gain one
            // placeholder and C does not. A tab holding two cabins then shows three cards, and the
            // dot indicator shows three dots.
            val offerList: List<FareOffer> =
                if (uiModel.fareOffers.count() > 1) {
                    // Every offer but the last gets a trailing card that offers the upgrade to the next fare
                    val result = uiModel.fareOffers.mapIndexed { index, fareOffer ->
                        if (index != uiModel.fareOffers.lastIndex && uiModel.addUpsellingUpgradingCard) {
                            // first() needs a non-empty cabinList; the placeholder takes the
                            // colour of that first cabin.
                            fareOffer.copy(
                                cabinList = (fareOffer.cabinList + CabinInfo(
                                    isUpsellingInfo = true,
                                    color = fareOffer.cabinList.first().color
                                )).toMutableList()
                            )
                        } else fareOffer
                    }
                    result
                } else {
                    uiModel.fareOffers
                }
            // first throws NoSuchElementException if no offer's fareTab equals the selected tab.
            // Every cabin whose id equals the selected id is flagged, not just one.
            offerList.first { it.fareTab == selectedFareTab.value }.cabinList.map { cabinInfo ->
                if (cabinInfo.id == selectedCabin.value) {
                    cabinInfo.copy(
                        isSelected = true
                    )
                } else cabinInfo
            }.toMutableStateList()
        }
    }
    // Created once, but derivedStateOf re-reads lazyRowState.layoutInfo, so the page index updates
    // as the row scrolls.
    val visiblePage = remember {
        derivedStateOf {
            // First visible item whose end lies past half of its own width
            fun LazyListState.visibleFirstAndVisiblePageAndLastPages(): Int {
                // With no visible items both bounds fall back to 0. The loop then meets a null
                // item, the check becomes 0 >= 0, and page 0 is returned.
                val first = layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0
                val last = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

                for (p in first..last) {
                    val layoutItemForPageIndex = layoutInfo.visibleItemsInfo.firstOrNull {
                        it.index == p
                    }
                    // The check is whether the item's end (offset + size) is at least half its
                    // width. For a 300 px card at offset -100, the end is 200 >= 150, so it
                    // counts. At offset -200 the end is 100, so the next item is checked.
                    if (((layoutItemForPageIndex?.size ?: 0) + (layoutItemForPageIndex?.offset
                            ?: 0)) >= ((layoutItemForPageIndex?.size
                            ?: 0) / 2)
                    ) {
                        return p
                    }
                }

                // Reached only when no visible item passes the half-width check.
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }

            lazyRowState.visibleFirstAndVisiblePageAndLastPages()
        }
    }
    Column(
        modifier = modifier
    ) {
        TabsAvailabilityFare(
            tabs = uiModel.fareOffers.map { it.fareTab },
            tabSelected = selectedFareTab.value,
            onTabSelected = {
                coroutineScope.launch {
                    // Scrolls back to the first card so the new tab's list starts at the
                    // beginning. The tab change below does not wait for the animation.
                    lazyRowState.animateScrollToItem(0)
                }
                selectedFareTab.value = it
            },
        )
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacingMedium, top = spacingMedium),
            state = lazyRowState,
            horizontalArrangement = Arrangement.Center
        ) {
            items(cabinListToShow.value) { cabinInfo ->
                if (!cabinInfo.isUpsellingInfo) {
                    // Applies only when autoSelectCabin is set and there is exactly one fare offer
                    // with exactly one card. The card's button is then disabled.
                    val autoSelect: Boolean =
                        uiModel.autoSelectCabin && cabinListToShow.value.count() == 1 && uiModel.fareOffers.map { it.fareTab }.count() == 1
                    UpsellingCard(
                        modifier = Modifier.padding(end = spacingMedium),
                        cabinInfo = cabinInfo,
                        enableButton = !autoSelect,
                        onInfoClick = onInfoClick,
                        onSelected = {
                            selectedCabin.value = if (it.isSelected) null else it.id
                            if (it.isSelected) {
                                selectedCabin.value = null
                                onSelectedOffer(null, null)
                            } else {
                                selectedCabin.value = it.id
                                onSelectedOffer(
                                    cabinInfo,
                                    "${selectedFareTab.value.cabinName} - ${it.name}"
                                )
                            }
                        }
                    )
                } else {
                    if (uiModel.addUpsellingUpgradingCard) {
                        // The placeholder's target is the entry after the selected tab in
                        // fareOffers order. No upgrade card is drawn when the selected tab is the
                        // last one.
                        val indexFareTab =
                            uiModel.fareOffers.map { it.fareTab }.indexOf(selectedFareTab.value)
                        if (indexFareTab != uiModel.fareOffers.map { it.fareTab }.indices.last) {
                            UpsellingUpgradeCard(
                                modifier = Modifier.padding(end = spacingMedium),
                                cabinType = CabinOffer.getFromString(
                                    uiModel.fareOffers.map { it.fareTab }[indexFareTab + 1].cabinType
                                ),
                                cabinName = uiModel.fareOffers.map { it.fareTab }[indexFareTab + 1].cabinName.asUiText(),
                                onSelected = {
                                    coroutineScope.launch {
                                        // Switching tabs from the upgrade card mirrors a tab tap:
                                        // it scrolls to the start, then re-keys selectedCabin to
                                        // the new tab's first cabin.
                                        lazyRowState.animateScrollToItem(0)
                                    }
                                    selectedFareTab.value =
                                        uiModel.fareOffers.map { it.fareTab }[indexFareTab + 1]
                                }
                            )
                        }
                    }
                }
            }
        }

        // The dot count includes the placeholder card, and a single card shows no indicator.
        if (cabinListToShow.value.count() > 1) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                HorizontalPagerDotIndicator(
                    modifier = Modifier.padding(top = spacingRegular),
                    count = cabinListToShow.value.count(),
                    selectedIndex = visiblePage.value,
                    selectedColor = ibColorPrimaryRed500,
                    unselectedColor = ibColorGrey500
                )
            }
        }
    }
}

/**
 * Matches fare offers by cabinName only, not by full FareTab equality as the card list does. It
 * returns the first entry of the first match's cabinList, so list order decides which cabin counts
 * as cheapest. It returns null when no offer matches or the matching list is empty.
 */
private fun List<FareOffer>.getCheapestCabinFromFareTab(fareTab: FareTab): CabinInfo? {
    return firstOrNull { it.fareTab.cabinName == fareTab.cabinName }?.cabinList?.firstOrNull()
}

@FontScalePreviews
@Composable
fun PrevUpsellingOffers() {
    // Preview with no-op callbacks, rendered at the font scales that FontScalePreviews supplies.
    IberiaTheme {
        UpsellingOffers(
            uiModel = upsellingOfferModel,
            onInfoClick = {},
            onSelectedOffer = { _, _ -> }
        )
    }
}

// Sample for the preview: one MAD-BCN offer of the "T" tab with three cabins.
private val upsellingOfferModel = FareTab(cabinType = "T", cabinName = "Turista", color = ibColorPrimaryRed500, priority = 0).let { fareTab ->
    UpsellingOfferModel(
        fareOffers = listOf(
            FareOffer(
                id = "a",
                departureTime = "18:00",
                departureCityCode = "MAD",
                arrivalTime = "19:00",
                arrivalCityCode = "BCN",
                fareTab = fareTab,
                cabinList = listOf(120.0, 1200.0, 12.0).map {
                    // The three cards differ only in price and all share id "b". Once any one of
                    // them is selected, the id match in the card list flags all three.
                    CabinInfo(id = "b", name = "Turista", price = UiPrice.SimplePrice(it), commercialCode = "2", color = ibColorPrimaryRed500)
                }
            )
        ),
        selectedFareTab = fareTab
    )
}
