/*
 * Builds the stacked header of an availability screen. From top to bottom it shows a flat gray top
 * bar with the airport codes, then an optional discount card or re-shop info block, then a date
 * carousel, and finally optional tabs. The composable holds no state of its own: every value comes
 * in as a parameter, and each tap goes back to the caller through the matching callback.
 */
package com.quanorex.android.presentation.components.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.misc.DiscountBonoCard
import com.quanorex.android.common.core_ui.components.tabs.TabsMultiPurpose
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.domain.common.entities.market.BookingMarketDiscount
import com.quanorex.android.presentation.components.carousel.CarouselAvailabilityCalendarItem
import com.quanorex.android.presentation.components.carousel.CarouselAvailabilityCalendar

/**
 * @deprecated  (Don't Use)
 */
@Composable
@Deprecated(message = "Don't Use")
fun AvailabilityCarrouselTopBar(
    airportsCodes: Pair<String, String>,
    showDiscountsCard: Boolean = false,
    discountsApplied: List<BookingMarketDiscount>? = null,
    carouselList: List<CarouselAvailabilityCalendarItem>,
    /*  index selectable in the peak of the carousel */
    startIndex: Int,
    isRedemptionOnlyOneProvider: Boolean = false,
    isReShopAvailability: Boolean = false,
    tabs: List<Pair<String, Color?>>,
    tabSelected: Int,
    onTabSelected: (Int) -> Unit,
    showFilterIcon: Pair<Boolean, Int> = Pair(false, 0),
    onFilterClick: () -> Unit,
    onSpecialDiscountCardClick: () -> Unit,
    onCarrouselItemClick: (position: Int) -> Unit,
    onBackClick: () -> Unit,
) {
    // The card uses RectangleShape, so the header has square corners and lines up flush with the
    // screen content beneath it.
    Card(
        modifier = Modifier,
        shape = RectangleShape,
        elevation = dimenNone
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back button is always shown. The showFilterIcon pair is passed through
            // unchanged, so its flag and number are read by the top bar itself.
            AvailabilityTopBar(
                airportsCodes = airportsCodes,
                style = CustomTopBarStyle.FlatGray,
                showBackButton = true,
                showFilterIcon = showFilterIcon,
                onFilterClick = onFilterClick,
                onBackPressed = onBackClick
            )

            // Re-shop mode takes priority over the discount card. For example,
            // showDiscountsCard=true with isReShopAvailability=true shows the info block and not
            // the card. If both flags are false, nothing is drawn between the top bar and the
            // carousel.
            if (showDiscountsCard && !isReShopAvailability) {
                // Each discount text comes from the first entry whose flag is set. If
                // discountsApplied is null or no entry matches, that text is null.
                DiscountBonoCard(
                    modifier = Modifier
                        .background(color = ibColorGrey100)
                        .padding(all = spacingRegular),
                    residentDiscount = discountsApplied?.firstOrNull { it.isResidentDiscountApplied }?.description,
                    largeFamilyDiscount = discountsApplied?.firstOrNull { it.isLargeFamilyDiscountApplied }?.description?.let {
                        // The localized label plus a space goes in front of the description, so a
                        // description "X" becomes "<label> X". This call is allowed here because
                        // let is inline and runs in the composable scope.
                        val preffix = stringResource(id = R.string.label_family_large) + " "
                        "$preffix$it"
                    },
                    onClickCard = {
                        onSpecialDiscountCardClick()
                    }
                )
            } else if (isReShopAvailability) {
                // The gray background and the padding match the discount card, so both variants
                // take the same visual place in the header.
                Box(
                    Modifier
                        .background(color = ibColorGrey100)
                        .padding(horizontal = spacingRegular, vertical = spacingMedium),
                    contentAlignment = Alignment.TopStart
                ) {
                    InfoBlock(
                        modifier = Modifier,
                        text = stringResource(id = R.string.label_voluntary_changes_availability_header)
                    )
                }
            }

            // startIndex is handed to the carousel as its starting item. The tapped position is
            // passed on to onCarrouselItemClick unchanged.
            CarouselAvailabilityCalendar(carouselList = carouselList, startingIndex = startIndex) {
                onCarrouselItemClick(it)
            }

            // The tabs are left out entirely when isRedemptionOnlyOneProvider is true. The
            // highlighted tab comes from tabSelected, so onTabSelected must feed a new index back
            // for the selection to change.
            if (!isRedemptionOnlyOneProvider) {
                TabsMultiPurpose(
                    modifier = Modifier.padding(top = spacingLarge),
                    tabs = tabs, tabSelected = tabSelected
                ) { tabSelectedIndex ->
                    onTabSelected(tabSelectedIndex)
                }
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun AvailabilityCarrouselTopBarPrev() {

    IberiaTheme {

    }
}
