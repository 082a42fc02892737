/*
 * Draws one upgrade segment as a white, full-width column: a header, a dashed separator, then a
 * horizontally scrolling row of offer cards. Each card's checked callback is wrapped so the caller
 * gets the card's offer id along with the new checked state, while the know-more callback is
 * passed through unchanged. Two previews render the segment with mock data under the font-scale
 * preview set.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.core_ui.components.line.SeparateDashedLine
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.presentation.screens.checkin.upgrading.severalOfferUpgradingUiModelMock
import com.quanorex.android.presentation.screens.checkin.upgrading.uniqueOfferUpgradingUiModelMock
import com.quanorex.android.presentation.screens.checkin.upgrading.model.OfferId
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingSegmentUiModel

/**
 * Keeps no state of its own besides the row's scroll position, so checked changes and know-more
 * taps reach the caller only through the two callbacks.
 */
@Composable
fun UpgradingSegment(
    modifier: Modifier = Modifier,
    upgradingSegment: UpgradingSegmentUiModel,
    onCheckedClick: (OfferId, Boolean) -> Unit,
    onKnowMoreClick: (OfferId) -> Unit
) {

    Column(modifier = modifier
        .background(ibColorWhite)
        .fillMaxWidth()) {
        // The header gets the whole segment model and owns its horizontal padding, separate from
        // the card row below.
        UpgradingSegmentHeader(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimenRegular), upgradingSegment = upgradingSegment)
        SeparateDashedLine(
            modifier = Modifier.padding(
                top = dimenRegular,
                bottom = dimenMedium
            )
        )
        // Remembered so the horizontal scroll offset survives recompositions of this segment.
        val state = rememberLazyListState()
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacingRegular, end = spacingRegular)) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = state
            ) {
                // Adds one card per entry of upgradingOfferCard, in list order; an empty list
                // leaves the header and separator with an empty row.
                items(upgradingSegment.upgradingOfferCard) { item ->
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = spacingRegular)) {
                        // The card reports only a Boolean, so this lambda adds item.offerId;
                        // toggling an offer with id X reaches the caller as onCheckedClick(X,
                        // checked).
                        UpgradingOfferCard(modifier = Modifier.width(300.dp),
                            upgradingInfoCard = item,
                            onCheckedClick = { checked ->
                                onCheckedClick(
                                    item.offerId,
                                    checked
                                )
                            },
                            onKnowMoreClick = onKnowMoreClick
                        )
                    }
                }
            }
        }
    }
}


/**
 * Shows the first segment of the single-offer mock; first() throws if that mock has no segments.
 */
@FontScalePreviews
@Composable
private fun UpgradingSegmentWithOnlyOneOfferPreview() {
    IberiaTheme {
        UpgradingSegment(
            upgradingSegment = uniqueOfferUpgradingUiModelMock.upgradingSegment.first(),
            onCheckedClick = { offer, checked ->

            },
            onKnowMoreClick = {

            }
        )
    }
}

/**
 * Shows the last segment of the several-offer mock, so multiple cards appear in the scrolling row.
 */
@FontScalePreviews
@Composable
private fun UpgradingSegmentWithSeveralOfferPreview() {
    IberiaTheme {
        UpgradingSegment(
            upgradingSegment = severalOfferUpgradingUiModelMock.upgradingSegment.last(),
            onCheckedClick = { offer, checked ->

            },
            onKnowMoreClick = {

            }
        )
    }
}
