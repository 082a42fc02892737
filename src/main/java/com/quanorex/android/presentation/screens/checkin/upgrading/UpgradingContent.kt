/*
 * Renders the check-in upgrade offers in one white, vertically scrolling column, picking one of
 * two layouts from the shape of the UpgradingUiModel. With exactly one segment holding exactly one
 * offer card, it shows that segment's header, a dashed separator and the single offer card. Any
 * other shape draws every segment through UpgradingSegment, with a discount info block under the
 * first segment when thereIsOffer is true. In both layouts the three-argument check callback is
 * wrapped so each toggle also reports the segment id of its own segment, while know-more clicks
 * are passed through unchanged.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.HorizontalInfoBlock
import com.quanorex.android.common.core_ui.components.line.SeparateDashedLine
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.screens.checkin.upgrading.component.UpgradingOfferCard
import com.quanorex.android.presentation.screens.checkin.upgrading.component.UpgradingSegment
import com.quanorex.android.presentation.screens.checkin.upgrading.component.UpgradingSegmentHeader
import com.quanorex.android.presentation.screens.checkin.upgrading.model.OfferId
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingUiModel

/**
 * onCheckedClick receives (segmentId, offerId, checked). The scroll state is created here by
 * default, and a caller can pass its own to keep or read the scroll position.
 */
@Composable
fun UpgradingContent(
    modifier: Modifier = Modifier,
    upgrading: UpgradingUiModel,
    onCheckedClick: (String, OfferId, Boolean) -> Unit,
    onKnowMoreClick: (OfferId) -> Unit,
    scrollState: ScrollState = rememberScrollState(),
) {
    Column(
        modifier = modifier
            .background(ibColorWhite)
            .verticalScroll(scrollState)
    ) {
        with(upgrading) {
            // firstOrNull gives null for an empty list. In that case the size check fails, and the
            // else branch iterates over nothing, so the column stays empty.
            val segment = upgradingSegment.firstOrNull()
            // A single segment with a single offer is shown directly as one offer card
            if (upgradingSegment.size == 1 && segment?.upgradingOfferCard?.size == 1) {
                val offer = segment.upgradingOfferCard?.firstOrNull()
                // If no offer is found here, nothing is drawn for the model at all, not even the
                // segment header.
                if (offer != null) {
                    Column(
                        modifier = Modifier.padding(horizontal = spacingRegular),
                    ) {
                        UpgradingSegmentHeader(
                            modifier = Modifier.fillMaxWidth(),
                            upgradingSegment = segment,
                        )
                        SeparateDashedLine(
                            modifier = Modifier.padding(
                                top = dimenRegular,
                                bottom = dimenMedium,
                            )
                        )
                        // Keyed on segment, callback and offer, so the lambda is rebuilt only when
                        // one of them changes. It captures the segment id and offer id, so the
                        // card only has to supply the checked flag.
                        val onCheckChange = remember(segment, onCheckedClick, offer) {
                            { checked: Boolean ->
                                onCheckedClick(segment.upgradingInfoFlight.segmentId, offer.offerId, checked)
                            }
                        }
                        UpgradingOfferCard(
                            upgradingInfoCard = offer,
                            onCheckedClick = onCheckChange,
                            onKnowMoreClick = onKnowMoreClick
                        )
                    }
                }
            } else {
                // A single segment with two offers also lands here. For example, two segments with
                // two offers each produce two UpgradingSegment blocks, followed by the info block
                // after index 0. The lambda parameter upgradingSegment shadows the list of the
                // same name from the receiver.
                upgradingSegment.forEachIndexed { index, upgradingSegment ->
                    val onCheckedChange = remember(onCheckedClick, upgradingSegment) {
                        { offerId: OfferId, checked: Boolean ->
                            onCheckedClick(upgradingSegment.upgradingInfoFlight.segmentId, offerId, checked)
                        }
                    }
                    // UpgradingSegment supplies the offer id itself, so the remembered wrapper
                    // above adds only this segment's id.
                    UpgradingSegment(
                        modifier = Modifier.padding(vertical = spacingSmall),
                        upgradingSegment = upgradingSegment,
                        onCheckedClick = onCheckedChange,
                        onKnowMoreClick = onKnowMoreClick
                    )
                    // The discount info is shown once, below the first segment
                    if (thereIsOffer && index == 0) {
                        // When thereIsOffer is false, the block is not shown under any segment.
                        HorizontalInfoBlock(
                            modifier = Modifier.padding(horizontal = spacingRegular, vertical = spacingMedium),
                            message = UiText.StringResource(R.string.label_upgrade_discount_info),
                            icon = R.drawable.ic_discount
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview of the single-segment, single-offer layout built from uniqueOfferUpgradingUiModelMock.
 */
@FontScalePreviews
@Composable
private fun UpgradingContentWithOnlyOneOfferPreview() {
    IberiaTheme {
        UpgradingContent(
            upgrading = uniqueOfferUpgradingUiModelMock,
            onCheckedClick = { _, _, _ -> },
            onKnowMoreClick = {}
        )
    }
}

/**
 * Preview of the multi-segment layout built from severalOfferUpgradingUiModelMock, including the
 * discount info block when that mock has an offer.
 */
@FontScalePreviews
@Composable
private fun UpgradingContentWithOSeveralOfferAndSegmentsPreview() {
    IberiaTheme {
        UpgradingContent(
            upgrading = severalOfferUpgradingUiModelMock,
            onCheckedClick = { _, _, _ -> },
            onKnowMoreClick = {}
        )
    }
}
