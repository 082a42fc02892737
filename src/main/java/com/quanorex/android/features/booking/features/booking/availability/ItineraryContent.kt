/*
 * Renders the body of the flight availability screen from one ItineraryViewModel.State, stacked
 * vertically: a discount card that animates in and out, a date carousel, a tab row and then a
 * lazily built list of flight results. Every click is wrapped in an ItineraryAction and sent
 * through the single onAction callback. The composable holds no state of its own beyond remembered
 * lambdas, so what it shows depends only on the state it is given.
 */
package com.quanorex.android.features.booking.features.booking.availability

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.card.flight.availability.AvailabilityFlightUiItem
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateComponent
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.misc.DiscountBonoCard
import com.quanorex.android.common.core_ui.components.tabs.TabsMultiPurpose
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.features.booking.features.booking.availability.components.carousel.CarouselAvailabilityCalendar

/**
 * Composable responsible for displaying the list of the different available flights
 */
@Composable
fun ItineraryContent(
    modifier: Modifier = Modifier,
    uiState: ItineraryViewModel.State,
    onAction: (action: ItineraryAction) -> Unit,
) {
    Column(modifier = modifier) {
        // The card is shown while discounts is non-empty, but its texts come from
        // bookingMarketDiscountApplied, which may be null; with a null list or no matching entry,
        // that discount argument is null.
        AnimatedVisibility(
            visible = uiState.discounts.isNotEmpty(),
        ) {
            // The resident text is the first flagged entry's description as is, while the
            // large-family text gets a label prefix, joined as the label, a space and the
            // description.
            DiscountBonoCard(
                modifier = Modifier
                    .background(color = ibColorGrey100)
                    .padding(horizontal = spacingRegular)
                    .padding(bottom = spacingRegular),
                residentDiscount = uiState.bookingMarketDiscountApplied?.firstOrNull { it.isResidentDiscountApplied }?.description,
                largeFamilyDiscount = uiState.bookingMarketDiscountApplied?.firstOrNull { it.isLargeFamilyDiscountApplied }?.description?.let {
                    "${stringResource(com.quanorex.android.common.common.R.string.label_family_large)} $it"
                },
                onClickCard = remember(onAction) { { onAction(ItineraryAction.OnSpecialDiscountCardClick) } },
            )
        }

        // The carousel opens at carouselStartIndex, and a tapped item is forwarded as an
        // OnCarrouselItemClick action.
        CarouselAvailabilityCalendar(
            carouselList = uiState.carouselList,
            startingIndex = uiState.carouselStartIndex,
            onItemClick = remember(onAction) { { onAction(ItineraryAction.OnCarrouselItemClick(it)) } },
        )

        // The selected tab is given as an index into tabs, and the selection is reported back
        // rather than stored here.
        TabsMultiPurpose(
            modifier = Modifier.padding(top = spacingLarge),
            tabs = uiState.tabs,
            tabSelected = uiState.tabSelected,
            onTabSelected = remember(onAction) { { onAction(ItineraryAction.OnTabSelected(it)) } },
        )

        // Remembering the builder keyed on uiState and onAction reuses the same lambda across
        // recompositions where neither changes; any new state object produces a new builder.
        val listContent: LazyListScope.() -> Unit = remember(uiState, onAction) {
            {
                // This header item is always added, even when it draws nothing, so the list always
                // has at least one item before the flight rows.
                item {
                    // The empty state appears only when filters are active and no slices remain;
                    // with zero filters and no slices, the list shows no message.
                    if (uiState.filtersCount > 0 && uiState.slicesToShow.isEmpty()) {
                        EmptyStateComponent(
                            modifier = Modifier
                                .padding(horizontal = spacingRegular)
                                .padding(top = spacingSemiLarge),
                            icon = com.quanorex.android.common.common.R.drawable.ic_info,
                            title = stringResource(id = com.quanorex.android.common.common.R.string.label_no_results_found),
                            description = stringResource(id = com.quanorex.android.common.common.R.string.label_no_results_found_info),
                            action = stringResource(id = com.quanorex.android.common.common.R.string.label_filter_clear),
                            onActionClick = remember(onAction) { { onAction(ItineraryAction.OnDeleteFiltersClick) } },
                        )
                    }
                }
                // Box stacks its children, so the dashed separator drawn first sits beneath the
                // flight card of each slice.
                itemsIndexed(items = uiState.slicesToShow) { index, slices ->
                    Box {
                        DashLineSeparator(
                            modifier = Modifier.background(color = Color.Transparent).padding(top = dimenSmall),
                            color = ibColorGrey500,
                        )

                        AvailabilityFlightUiItem(
                            modifier = Modifier.padding(
                                bottom = when (index) {
                                    // Only the last row gets bottom padding; with three slices,
                                    // index 2 gets spacingRegular and indices 0 and 1 get
                                    // spacingNone.
                                    uiState.slicesToShow.lastIndex -> spacingRegular
                                    else -> spacingNone
                                },
                            ),
                            uiModel = slices,
                            onInfoSectionClick = remember(onAction, slices) { { onAction(ItineraryAction.OnInfoFlightClick(slices.infoSectionUiModel.flightInfoUiModel)) } },
                            onCostSectionClick = remember(onAction, slices) { {
                                    // The cost section reports a cabin class code, which is paired
                                    // with this slice's id so the action identifies both the
                                    // flight and the class.
                                    cabinClassCode ->
                                onAction(ItineraryAction.OnCostFlightClick(sliceId = slices.id, classType = cabinClassCode))
                            } },
                        )
                    }
                }
            }
        }

        LazyColumn(
            content = listContent,
        )
    }
}

/**
 * Preview with empty lists and zero filters, so the discount card stays hidden, no empty state is
 * shown and the list has no flight rows.
 */
@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
        ItineraryContent(
            uiState = ItineraryViewModel.State(
                tabs = emptyList(),
                tabSelected = 0,
                filtersCount = 0,
                discounts = emptyList(),
                carouselList = emptyList(),
                carouselStartIndex = 0,
            ),
            onAction = {},
        )
    }
}
