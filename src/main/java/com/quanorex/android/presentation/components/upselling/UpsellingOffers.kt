/*
 * Shows an upselling picker. A strip of fare tabs sits above a horizontally scrolling row of cabin
 * cards, and a dot indicator appears below when more than one card is listed. The selected tab is
 * local state seeded from the model, and each tab change selects that tab's first cabin and
 * reports it through onSelectedOffer. The card list is rebuilt from the model, the tab and the
 * selected cabin id, and can include an upgrade placeholder card. The dot position is read from
 * the same LazyListState that tab switches scroll back to the start.
 */
package com.quanorex.android.presentation.components.upselling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.pager.HorizontalPagerDotIndicator
import com.quanorex.android.common.core_ui.components.tabs.FareTab
import com.quanorex.android.common.core_ui.components.tabs.TabsAvailabilityFare
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

import kotlinx.coroutines.launch

@Composable
fun UpsellingOffers(
    modifier: Modifier = Modifier,
    uiModel: UpsellingOfferModel,
    onInfoClick: (CabinInfo) -> Unit,
    onSelectedOffer: (CabinInfo?, String?) -> Unit,
) {

    // Click handlers need this scope because animateScrollToItem is a suspend function.
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Without a remember key this is seeded once, so later changes to uiModel.selectedFareTab do
    // not move the tab after the first composition.
    val selectedTab = remember {
        mutableStateOf(uiModel.selectedFareTab)
    }

    // Keyed on the tab, so this runs on the first composition and on every tab change. It resets
    // the selection to the tab's first cabin and calls onSelectedOffer during composition with a
    // label such as "Preferiti - PreferiDo".
    val selectedCabin = remember(selectedTab.value) {
        val selected = getCheapestCabinFromFareTab(
            uiModel.fareOffers,
            selectedTab.value
        )

        // When the tab has no matching offer or an empty cabin list, no callback fires and the
        // state holds null.
        selected?.run {

            onSelectedOffer(
                selected,
                "${selectedTab.value.cabinName} - ${selected.name}"
            )
        }

        mutableStateOf(selected?.id)
    }

    // Because selectedCabin.value is a key, every selection change recreates the derived state and
    // rebuilds the list with the new isSelected flag.
    val cabinListToShow = remember(uiModel, selectedTab.value, selectedCabin.value) {
        derivedStateOf {

            // With three offers and addUpsellingUpgradingCard true, the first two offers each get
            // one extra CabinInfo with isUpsellingInfo set, coloured like their first cabin, and
            // the third is left unchanged. Each offer that gains a placeholder needs a non-empty
            // cabinList, because first() throws on an empty list.
            val fareOffers = if (uiModel.fareOffers.size > 1) {
                uiModel.fareOffers.mapIndexed { itemIndex, it ->
                    if (itemIndex == uiModel.fareOffers.lastIndex || !uiModel.addUpsellingUpgradingCard) {
                        it
                    } else {
                        val engancedList = it.cabinList.toMutableList()
                        engancedList.add(
                            CabinInfo(
                                isUpsellingInfo = true,
                                color = engancedList.first().color
                            )
                        )
                        it.copy(
                            cabinList = engancedList
                        )
                    }
                }
            } else {
                uiModel.fareOffers
            }

            // This matches the whole FareTab by equality and throws if no offer carries the
            // selected tab. getCheapestCabinFromFareTab, by contrast, matches only on cabinName.
            fareOffers.first {
                it.fareTab == selectedTab.value
            }.cabinList.map {
                // Only the cabin whose id equals the remembered selection is copied with
                // isSelected set, and every other entry keeps its own flag.
                if (it.id == selectedCabin.value) {
                    it.copy(isSelected = true)
                } else {
                    it
                }
            }.toMutableStateList()
        }
    }

    // Index of the first visible item that is at least half on screen
    val currentIndex = remember {
        derivedStateOf {
            // With no visible items both ends fall back to 0, so the range is 0..0 and index 0 is
            // returned.
            val startIndex = listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0

            val endIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

            (startIndex..endIndex).first { index ->
                val item = listState.layoutInfo.visibleItemsInfo.firstOrNull {
                    it.index == index
                }
                (item?.let { it.size + it.offset } ?: 0) >= (item?.let { it.size / 2 } ?: 0)
            }
        }
    }

    Column(modifier = modifier) {
        // A tab click scrolls the row back to the first card and swaps the tab. The swap re-keys
        // selectedCabin, which then selects and reports the new tab's first cabin.
        TabsAvailabilityFare(
            tabs = uiModel.fareOffers.map { it.fareTab },
            tabSelected = selectedTab.value
        ) {
            scope.launch {
                listState.animateScrollToItem(0)
            }
            selectedTab.value = it

        }
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacingMedium, top = spacingMedium),
            state = listState,
            horizontalArrangement = Arrangement.Center
        ) {
            // Placeholder entries become an upgrade card only when the model flag is on and the
            // current tab is not the last one. Otherwise they render nothing but still take a list
            // slot.
            items(cabinListToShow.value) { offer ->
                if (!offer.isUpsellingInfo) {
                    // The card button is disabled only when autoSelectCabin is set and there is
                    // exactly one card and one tab.
                    UpsellingCard(
                        modifier = Modifier.padding(end = spacingMedium),
                        cabinInfo = offer,
                        enableButton = !(uiModel.autoSelectCabin && cabinListToShow.value.size == 1 && uiModel.fareOffers.map { it.fareTab }.size == 1),
                        onInfoClick = onInfoClick,
                    ) { cabinInfo ->
                        selectedCabin.value =
                            if (cabinInfo.isSelected)
                                null
                            else
                                cabinInfo.id

                        // Clicking the card that is already selected clears the selection and
                        // reports (null, null). Clicking any other card selects it and reports the
                        // offer with a "tab - cabin" label.
                        if (cabinInfo.isSelected) {
                            selectedCabin.value = null
                            onSelectedOffer(null, null)
                        } else {
                            selectedCabin.value = cabinInfo.id
                            onSelectedOffer(
                                offer,
                                "${selectedTab.value.cabinName} - ${cabinInfo.name}"
                            )
                        }
                    }
                } else {
                    if (uiModel.addUpsellingUpgradingCard) {
                        val tabs = uiModel.fareOffers.map { it.fareTab }
                        // With tabs [A, B, C] and B selected, the index is 1, so the card offers
                        // C. An index of -1, from a tab missing from the list, would offer
                        // tabs[0].
                        val selectedTabIndex = tabs.indexOf(selectedTab.value)
                        if (selectedTabIndex != tabs.lastIndex) {
                            UpsellingUpgradeCard(
                                modifier = Modifier.padding(end = spacingMedium),
                                cabinType = tabs[selectedTabIndex + 1].cabinType,
                                cabinName = tabs[selectedTabIndex + 1].cabinName,
                            ) {
                                // This follows the same order as the tab strip, scrolling to the
                                // first card and then switching to the next tab, which triggers
                                // the automatic selection.
                                scope.launch {
                                    listState.animateScrollToItem(0, 0)
                                }
                                selectedTab.value = tabs[selectedTabIndex + 1]
                            }
                        }
                    }
                }
            }
        }
        // Any placeholder entry is counted here, so it adds a dot and can make the indicator
        // appear.
        if (cabinListToShow.value.size > 1) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // selectedIndex comes from currentIndex, the first visible card that is at least
                // half on screen.
                HorizontalPagerDotIndicator(
                    modifier = Modifier
                        .padding(top = spacingRegular),
                    count = cabinListToShow.value.size,
                    selectedIndex = currentIndex.value,
                    selectedColor = ibColorPrimaryRed500,
                    unselectedColor = ibColorGrey500
                )
            }
        }

    }
}

/**
 * The preview has two tabs with placeholders turned off, BUSINESS selected and two cards per tab,
 * so the dot indicator shows.
 */
@FontScalePreviews
@Composable
fun PrevUpsellingOffers() {
    IberiaTheme(
        darkTheme = false
    ) {
        Box(
            content = {
                UpsellingOffers(
                    uiModel = UpsellingOfferModel(
                        fareOffers = listOf(
                            FareOffer(
                                id = "",
                                departureTime = "",
                                departureCityCode = "",
                                arrivalTime = "",
                                arrivalCityCode = "",
                                fareTab = FareTab(
                                    cabinType = "BUSINESS",
                                    cabinName = "Preferiti",
                                    color = ibColorPrimaryRed500,
                                    priority = 0
                                ),
                                cabinList = listOf(
                                    CabinInfo(
                                        color = ibColorPrimaryRed500,
                                        name = "PreferiDo",
                                        isSelected = true
                                    ),
                                    CabinInfo(
                                        color = ibColorPrimaryRed500,
                                        name = "PreferiDo",
                                        isSelected = false
                                    ),

                                    ),

                                ),
                            FareOffer(
                                id = "",
                                departureTime = "",
                                departureCityCode = "",
                                arrivalTime = "",
                                arrivalCityCode = "",
                                fareTab = FareTab(
                                    cabinType = "ECONOMY",
                                    cabinName = "ECONOMY_CLASS",
                                    color = ibColorPrimaryRed500,
                                    priority = 1
                                ),
                                cabinList = listOf(
                                    CabinInfo(
                                        color = ibColorPrimaryRed500,
                                        name = "PreferiDo"
                                    ),
                                    CabinInfo(
                                        color = ibColorPrimaryRed500,
                                        name = "PreferiDo",
                                        isSelected = false
                                    ),
                                ),
                            ),
                        ),
                        selectedFareTab = FareTab(
                            cabinType = "BUSINESS",
                            cabinName = "Preferiti",
                            color = ibColorPrimaryRed500,
                            priority = 0
                        ),
                        autoSelectCabin = false,
                        addUpsellingUpgradingCard = false
                    ),
                    onInfoClick = {},
                    onSelectedOffer = { _, _ -> }
                )
            }
        )
    }
}

/**
 * Returns the first cabin of the first offer whose tab cabinName matches, with no price comparison
 * here. It returns null when no offer matches or the matching cabin list is empty.
 */
private fun getCheapestCabinFromFareTab(
    fareOffers: List<FareOffer>,
    fareTab: FareTab
): CabinInfo? {
    return fareOffers.find {
        it.fareTab.cabinName == fareTab.cabinName
    }?.run {
        cabinList.firstOrNull()
    }
}
