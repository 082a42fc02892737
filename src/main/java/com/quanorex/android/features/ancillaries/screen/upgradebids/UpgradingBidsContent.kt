/*
 * Renders the upgrade bidding screen: a scaffold with a top bar, a price footer and a scrolling
 * list of flight slices. Each slice shows either a granted result or, per cabin option, a
 * rejection notice or an editable bid card. One bottom sheet shows one of three contents, chosen
 * by screenState.sheetType: fare info, general info or the price breakdown. All displayed data
 * comes from uiState, while screenState holds the sheet's type and visibility and handles
 * delete-bid requests. Bid edits, fare-info taps, continue and back go out through the callbacks;
 * sheet opening, sheet hiding and delete requests stay inside screenState.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomDragHandle
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.card.CardWithLink
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.pricebreakdown.PriceBreakdownContent
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey400
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryFucsia
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryPurple
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel.BidStatus
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel.CabinType
import com.quanorex.android.features.ancillaries.components.HeaderSlice
import com.quanorex.android.features.ancillaries.screen.upgradebids.component.BidCard
import com.quanorex.android.features.ancillaries.screen.upgradebids.component.BidStatusBlock
import com.quanorex.android.features.ancillaries.screen.upgradebids.component.UpgradingFareInfoBottomSheet
import com.quanorex.android.features.ancillaries.screen.upgradebids.component.UpgradingGeneralInfoBottomSheet
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.UpgradeBidSheetType
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.UpgradingBidUiState

/**
 * Stateless content for the upgrade bids screen. screenState defaults to a remembered instance, so
 * a caller can hoist it to open sheets or read delete requests from outside. onBidChanged receives
 * the segment id, the new bid value and the cabin of the card that changed. onFareInfoClicked
 * receives the cabin whose details were asked for; this composable does not open the FARE sheet
 * itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpgradingBidsContent(
    uiState: UpgradingBidUiState,
    onBidChanged: (segmentId: String, value: Double, cabin: CabinType)  -> Unit,
    screenState: UpgradeBidsScreenState = rememberUpgradeBidsScreenState(),
    onFareInfoClicked: (cabinType: CabinType) -> Unit,
    onContinue: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // With safeDrawing as contentWindowInsets, scaffoldPadding covers the system bars and the top
    // and bottom bars. The footer also pads itself by the bottom app bar insets.
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_upgrading_screen_title),
                    navigationIcon = {
                        BackButton {
                            // Back navigation is left entirely to the caller; this composable
                            // keeps no back-stack state.
                            onBackPressed.invoke()
                        }
                    },
                    actions = {}
                ),
                style = CustomTopBarStyle.FlatWhite
            )
        },
        bottomBar = {
            PriceFooter(
                modifier = Modifier
                    .windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                model = uiState.priceFooterModel,
                onArrowClick = { screenState.showSheet(UpgradeBidSheetType.BREAKDOWN) },
                onButtonClick = { onContinue() }
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { scaffoldPadding ->
        CustomBottomSheet(
            modifier = Modifier
                .padding(top = scaffoldPadding.calculateTopPadding())
                .imePadding(),
            sheetState = screenState.bottomSheetState,
            dragHandleType = when (screenState.sheetType.value) {
                // The drag handle follows the current sheet type, so it changes when showSheet
                // switches the type before the sheet opens.
                UpgradeBidSheetType.FARE -> CustomDragHandle.Default
                // The breakdown sheet hides the handle and is closed instead through its own
                // onHideClick, wired below.
                UpgradeBidSheetType.BREAKDOWN -> CustomDragHandle.Hidden
                UpgradeBidSheetType.GENERAL -> CustomDragHandle.Default
            },
            bottomSheetContent = {
                when (screenState.sheetType.value) {
                    // The sheet content is chosen by the same sheetType as the drag handle. Every
                    // branch closes through screenState.hideBottomSheet, so this composable never
                    // touches the sheet state directly.
                    UpgradeBidSheetType.FARE -> UpgradingFareInfoBottomSheet(
                        uiState.upgradingFareInfo
                    ) {
                        screenState.hideBottomSheet()
                    }

                    UpgradeBidSheetType.GENERAL -> UpgradingGeneralInfoBottomSheet {
                        screenState.hideBottomSheet()
                    }

                    UpgradeBidSheetType.BREAKDOWN -> PriceBreakdownContent(
                        model = uiState.priceBreakDownUiModel,
                        onHideClick = { screenState.hideBottomSheet() }
                    )
                }
            },
            content = {
                LazyColumn(
                    modifier = Modifier
                        .padding(scaffoldPadding)
                        .fillMaxSize()
                        .background(ibColorGrey100),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The header card opens the GENERAL sheet by setting the sheet type through
                    // showSheet rather than navigating away.
                    item {
                        CardWithLink(
                            modifier = Modifier
                                .background(
                                    color = ibColorWhite,
                                ),
                            title = UiText.StringResource(R.string.label_upgrading_screen_header_message),
                            link = UiText.StringResource(R.string.label_know_more),
                            onClickCard = {
                                screenState.showSheet(UpgradeBidSheetType.GENERAL)
                            }
                        )
                    }

                    // All segments are composed inside a single lazy item, so they are laid out
                    // and scroll as one block rather than as separate list entries. For each
                    // segment, the slice header and a dashed separator come first, then the status
                    // content.
                    item {
                        uiState.bidsSegmentsUiModel.forEach { segment ->

                            HeaderSlice(info = segment.sliceInfo)
                            DashLineSeparator(color = ibColorGrey400)

                            when {
                                // A granted segment shows only the success block, with no bid
                                // cards. The lookup with first assumes that isGranted implies at
                                // least one option has GRANTED status; first throws if none
                                // matches.
                                segment.isGranted() -> {
                                    // Colour and subtitle both depend on the cabin of the first
                                    // GRANTED option. For example, a granted BUSINESS option gives
                                    // fuchsia with the business subtitle, and any other cabin
                                    // gives purple with the premium subtitle. The title and body
                                    // are the same for every cabin.
                                    BidStatusBlock(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = spacingRegular),
                                        icon = R.drawable.ic_best_price,
                                        subtitleColor = if (segment.bidsOptions.first { it.bidStatus == BidStatus.GRANTED }.cabin == CabinType.BUSINESS) {
                                            ibColorSecondaryFucsia
                                        } else {
                                            ibColorSecondaryPurple
                                        },
                                        title = UiText.StringResource(R.string.label_upgrading_granted_title),
                                        subtitle = if (segment.bidsOptions.first { it.bidStatus == BidStatus.GRANTED }.cabin == CabinType.BUSINESS) {
                                            UiText.StringResource(R.string.label_upgrading_granted_subtitle_business)
                                        } else {
                                            UiText.StringResource(R.string.label_upgrading_granted_subtitle_premium)
                                        },
                                        message = UiText.StringResource(R.string.label_upgrading_granted_body)
                                    )
                                }

                                else -> {
                                    // For a segment that is not granted, each option is handled on
                                    // its own. A REJECTED option shows a rejection block, and any
                                    // other status shows an editable BidCard. For example, a
                                    // rejected BUSINESS option plus a premium option with another
                                    // status gives a fuchsia rejection block followed by one bid
                                    // card.
                                    segment.bidsOptions.forEach {
                                        if (it.bidStatus == BidStatus.REJECTED) {
                                            // This block adds bottom padding that the granted
                                            // block lacks, which separates stacked rejections for
                                            // several cabins.
                                            BidStatusBlock(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(bottom = spacingMedium)
                                                    .padding(horizontal = spacingRegular),
                                                icon = R.drawable.ic_cancel,
                                                subtitleColor = if (it.cabin == CabinType.BUSINESS) {
                                                    ibColorSecondaryFucsia
                                                } else {
                                                    ibColorSecondaryPurple
                                                },
                                                title = UiText.StringResource(R.string.label_we_sorry),
                                                subtitle = if (it.cabin == CabinType.BUSINESS) {
                                                    UiText.StringResource(R.string.label_upgrading_rejected_subtitle_business)
                                                } else {
                                                    UiText.StringResource(R.string.label_upgrading_rejected_subtitle_premium)
                                                },
                                                message = UiText.StringResource(R.string.label_upgrading_rejected_body)
                                            )
                                        } else {
                                            // Each BidCard callback closes over this segment's id
                                            // and the option's cabin, so the card never needs to
                                            // know them. A bid change goes straight to the caller.
                                            // A delete ignores the card's argument and asks
                                            // screenState to show the delete-bid alert for this
                                            // segment and cabin, so the caller learns of it only
                                            // through screenState.
                                            BidCard(
                                                bidInfo = it,
                                                onMoreClicked = { onFareInfoClicked(it.cabin) },
                                                onBidChanged = { bid -> onBidChanged.invoke(segment.segmentId, bid, it.cabin) },
                                                onDeleteBid = { _ -> screenState.showDeleteBidAlert(segment.segmentId, it.cabin) }
                                            )
                                        }

                                        // This spacer follows every option, whether it was
                                        // rejected or shown as a card, so there is a gap after the
                                        // last option too.
                                        Spacer(Modifier.padding(top = spacingRegular))
                                    }
                                }
                            }
                        }
                    }
                }

            },
            onDismissBottomSheet = {}
        )
    }
}

/**
 * Preview that renders the default mock state with all three font-scale variants provided by
 * FontScalePreviews.
 */
@FontScalePreviews
@Composable
private fun UpgradingBidPreview() {
    IberiaTheme(
        content = {
            UpgradingBidsContent(
                uiState = UpgradingBidUiState.Mock(),
                onBidChanged = { _, _, _ -> },
                screenState = rememberUpgradeBidsScreenState(),
                onFareInfoClicked = {},
                onContinue = {},
                onBackPressed = {}
            )
        }
    )
}

/**
 * Preview of the granted branch, built from a mock whose options carry GRANTED status so that the
 * success block shows in place of bid cards.
 */
@FontScalePreviews
@Composable
private fun UpgradingBidPreview2() {
    IberiaTheme(
        content = {
            UpgradingBidsContent(
                uiState = UpgradingBidUiState.Mock(bidStatus = BidStatus.GRANTED),
                onBidChanged = { _, _, _ -> },
                screenState = rememberUpgradeBidsScreenState(),
                onFareInfoClicked = {},
                onContinue = {},
                onBackPressed = {}
            )
        }
    )
}
