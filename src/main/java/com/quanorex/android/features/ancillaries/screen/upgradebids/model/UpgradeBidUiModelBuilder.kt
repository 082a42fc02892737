/*
 * Turns upgrade-bid ancillary data into the UI state for the upgrade bid screen: per-segment cards
 * with sliders, text inputs, status messages and bid-level badges, plus a price breakdown and
 * footer. build is the entry point. It collects per-segment bid amounts with getBidsInfo, builds
 * the cards through getSegmentsInfo and getBidOptions, and starts the breakdown total at zero.
 * Later, updateBid returns a changed copy of the card list for one cabin, and updateBreakdown
 * recomputes the total and sections from a bids map. Bid amounts and statuses prefer the summary's
 * issued item, then its pending item, then the ancillary offer; only the MMB and check-in data
 * variants produce content.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids.model

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.helpers.ui_data.getRouteInfo
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.slider.SliderModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel.BidStatus
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel.CabinType
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel.UpgradingBidCabin
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel.UpgradingBidItem
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel.SummaryItemUpgradingBid.SummaryItemUpgradingBidSegment
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.order.getAllSegments
import com.quanorex.android.features.ancillaries.components.HeaderSliceModel
import java.util.Locale
import javax.inject.Inject

/**
 * Stateless apart from the injected ValidationUtils, which only updateBid uses, to validate a
 * typed bid against the slider bounds.
 */
class UpgradeBidUiModelBuilder @Inject constructor(
    private val validationUtils: ValidationUtils
) {

    /**
     * The breakdown produced here always shows a zero total. The real total only appears once
     * updateBreakdown is called with a bids map.
     */
    fun build(data: AncillariesData): UpgradingBidUiState {
        val bids = getBidsInfo(data)
        // Zero formatted in the order currency is used for both the breakdown total and the footer
        // price of the first render.
        val total = CurrencyUtils.getAsString(0.0, data.ancillariesSummaryModel.currency).asUiText()
        val segmentsUiModel = getSegmentsInfo(data = data)
        val upgradingTotalSingleFare = UiText.StringResource(R.string.label_upgrading_offers_value)
        // This is true when no cabin of any segment is OPEN, and also when there are no segments
        // at all, because all() on an empty list is true. The screen is then flagged as not
        // modifiable.
        val isDataModified = segmentsUiModel.all { bidsSegmentUiModel ->
            bidsSegmentUiModel.bidsOptions.all { it.bidStatus != BidStatus.OPEN }
        }
        // The footer button label is shown only while at least one cabin can still take a bid.
        // Otherwise it is null.
        val buttonText =
            if (isDataModified.not()) UiText.StringResource(R.string.button_upgrading_screen_offer) else null
        // The footer arrow is hidden when every segment's bids are invalid. It is also hidden when
        // the bids map is empty, because all() is then vacuously true.
        return UpgradingBidUiState(
            priceBreakDownUiModel = PriceBreakDownUiModel(
                total = total,
                sections = getSections(bids, data),
                title = upgradingTotalSingleFare,
                specialInfo = UiText.StringResource(R.string.label_upgrading_breakdown_message)
            ),
            priceFooterModel = PriceFooterModel(
                hideArrow = bids.values.all { it.isInvalidBid() },
                price = total,
                text = buttonText
            ),
            isNotModifiable = isDataModified,
            currency = data.ancillariesSummaryModel.currency,
            bidsSegmentsUiModel = segmentsUiModel
        )
    }

    /**
     * Wraps every segment subsection in a single breakdown section under one title. Both build and
     * updateBreakdown use it.
     */
    private fun getSections(
        bids: HashMap<String, BidsForSegment>,
        data: AncillariesData
    ) = listOf(
        PriceBreakdownSection(
            title = UiText.StringResource(R.string.label_upgrading_breakdown),
            subSections = getSubSections(bids = bids, data = data)
        )
    )

    /**
     * Produces one subsection per ancillary bid whose segment has a valid entry in the bids map.
     * Ancillary bids that are missing from the map, or invalid in it, are dropped, and so are
     * unknown data variants.
     */
    private fun getSubSections(
        bids: HashMap<String, BidsForSegment>,
        data: AncillariesData
    ): List<PriceBreakdownSection.PriceBreakdownSubSectionModel> {
        // Without an upgrading bid model there is nothing to break down, so the breakdown has no
        // subsections.
        val upgradingBidModel = data.ancillariesModel.upgradingBidModel ?: return emptyList()
        val currency = data.ancillariesSummaryModel.currency
        return upgradingBidModel.bids?.mapNotNull { bid ->

            val isModifiedForSegment = bids.any { it.key == bid.segmentId && !it.value.isInvalidBid() }
            // This filter only keeps segments that have at least one usable bid. That guarantees
            // the bids[key] lookup below finds an entry, so its emptyList fallback is not reached
            // on this path.
            if (!isModifiedForSegment) return@mapNotNull null

            when (data) {
                is AncillariesData.FromMMB -> {
                    val flights = data.importOrderModel.order.getAllSegments()
                    val segmentId = bid.segmentId
                    val key = bid.segmentId
                    val segment = flights.find { it.id == bid.segmentId }
                    // If the segment id is not in the order's segments, the subsection title
                    // becomes an empty string instead of failing.
                    val title = segment?.getRouteInfo() ?: ""

                    PriceBreakdownSection.PriceBreakdownSubSectionModel(
                        subSectionTitle = UiText.DynamicString(title),
                        itemsList = bids[key]?.let {
                            // The quantity column shows the number of passengers, while the price
                            // column shows a single bid amount, not a bid multiplied by
                            // passengers.
                            getActualBidsForBreakdown(
                                it,
                                currency,
                                paxNumber = data.importOrderModel.passengers.size
                            )
                        }
                            ?: emptyList(),
                        subSectionId = segmentId,
                    )
                }

                is AncillariesData.FromCheckIn -> {
                    // The check-in branch mirrors the MMB branch. Only the segment source and the
                    // passenger count come from the check-in model instead of the imported order.
                    val flights = data.checkInInfoModel.allSegments
                    val segmentId = bid.segmentId
                    val key = bid.segmentId
                    val segment = flights.find { it.id == bid.segmentId }
                    val title = segment?.getRouteInfo() ?: ""

                    PriceBreakdownSection.PriceBreakdownSubSectionModel(
                        subSectionTitle = UiText.DynamicString(title),
                        itemsList = bids[key]?.let {
                            getActualBidsForBreakdown(
                                it,
                                currency,
                                paxNumber = data.checkInInfoModel.passengers.size
                            )
                        }
                            ?: emptyList(),
                        subSectionId = segmentId
                    )
                }

                else -> null
            }
        } ?: emptyList()
    }

    /**
     * Builds up to two breakdown lines for a segment. The cabin chosen by isBusinessBidBigger
     * comes first, and the other cabin follows only if its bid is valid.
     */
    private fun getActualBidsForBreakdown(
        bidsForSegment: BidsForSegment,
        currency: Currency,
        paxNumber: Int
    ): List<PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem> {
        val topOfferIsBusiness = bidsForSegment.isBusinessBidBigger()

        // If either cabin's bid is invalid, the top line loses its higher-bid tag. This matches
        // the case where no second line can be shown.
        val isModified = bidsForSegment.isInvalidPremium() || bidsForSegment.isInvalidBusiness()

        // The top line is business with bidForBusiness when isBusinessBidBigger is true. Otherwise
        // it is premium with bidForPremium.
        val topOffer = PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
            quantity = UiText.DynamicString(paxNumber.toString()),
            itemConcept = if (topOfferIsBusiness) {
                UiText.StringResource(R.string.label_upgrading_screen_cabin_business)
            } else {
                UiText.StringResource(R.string.label_upgrading_screen_cabin_premium)
            },
            itemConceptExtra = if (isModified) {
                null
            } else {
                UiText.StringResource(R.string.label_upgrading_higher_bid)
            },
            price = if (topOfferIsBusiness) {
                CurrencyUtils.getAsString(
                    bidsForSegment.bidForBusiness,
                    currency
                )
            } else {
                CurrencyUtils.getAsString(
                    bidsForSegment.bidForPremium,
                    currency
                )
            }.asUiText()
        )

        // The second line swaps the cabin and price chosen for the top line, and it carries no
        // extra tag.
        val secondOffer = if (mustShowBottomOffer(topOfferIsBusiness, bidsForSegment)) {
            PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                quantity = UiText.DynamicString(paxNumber.toString()),
                itemConcept = if (topOfferIsBusiness) {
                    UiText.StringResource(R.string.label_upgrading_screen_cabin_premium)
                } else {
                    UiText.StringResource(R.string.label_upgrading_screen_cabin_business)
                },
                price = if (topOfferIsBusiness) {
                    CurrencyUtils.getAsString(
                        bidsForSegment.bidForPremium,
                        currency
                    )
                } else {
                    CurrencyUtils.getAsString(
                        bidsForSegment.bidForBusiness,
                        currency
                    )
                }.asUiText()
            )
        } else {
            null
        }
        // listOfNotNull drops the missing second line, so the result has either one item or two.
        return listOfNotNull(topOffer, secondOffer)
    }

    /**
     * Decides whether the cabin not chosen as top offer also gets a breakdown line. It checks only
     * that cabin's own validity.
     */
    private fun mustShowBottomOffer(
        topOfferIsBusiness: Boolean,
        bidsForSegment: BidsForSegment
    ): Boolean {
        return if (topOfferIsBusiness) {
            !bidsForSegment.isInvalidPremium()
        } else {
            !bidsForSegment.isInvalidBusiness()
        }
    }

    /**
     * Lists the segments to show as cards. It merges segment ids from the pending summary, the
     * issued summary and the ancillary bids, then builds a header slice and cabin options for
     * each.
     */
    private fun getSegmentsInfo(data: AncillariesData): List<BidSegmentUiModel> {
        val upgradingBidModel = data.ancillariesModel.upgradingBidModel
        val pendingSection = data.ancillariesSummaryModel.upgradingBidPendingItem
        val issuedSection = data.ancillariesSummaryModel.upgradingBidIssuedItem
        val currency: Currency = data.ancillariesSummaryModel.currency

        // Summary and ancillary ids are concatenated and then made distinct, so a segment found in
        // several sources appears once. First-seen order is kept: pending, then issued, then
        // ancillary.
        val pendingSegmentsIds =  pendingSection?.segments?.map { it.id } ?: emptyList()
        val issuedSegmentsIds =   issuedSection?.segments?.map { it.id }?.toMutableList() ?: mutableListOf()
        val issuedAncillariesIds =  upgradingBidModel?.bids?.map { it.segmentId }?.toMutableList() ?:  emptyList()
        // Example: pending [A], issued [B, A] and ancillary [C, B] give the cards A, B, C in that
        // order.
        val finalSegmentsIds = (pendingSegmentsIds + issuedSegmentsIds + issuedAncillariesIds).distinct()
        return finalSegmentsIds.mapNotNull { segmentId ->
            val segmentFromAncillary = upgradingBidModel?.bids?.find {
                it.segmentId == segmentId
            }
            // Where a segment is in both summary items, the issued one wins over the pending one.
            val segmentFromSummary =
                issuedSection?.segments?.find { it.id == segmentId }
                    ?: pendingSection?.segments?.find { it.id == segmentId }

            when (data) {
                is AncillariesData.FromMMB -> {
                    val flightSegment = data.importOrderModel.order.getAllSegments().find {
                        it.id == segmentId
                    }
                    // Missing segment data leaves the airport codes and the cabin description as
                    // empty strings, so the card is still built.
                    val arrivalCode = flightSegment?.arrival?.code ?: ""
                    val departureCode = flightSegment?.departure?.code ?: ""
                    val sliceInfo = HeaderSliceModel(
                        departure = departureCode,
                        arrival = arrivalCode,
                        included = HeaderSliceModel.Included.UpgradingBid(
                            passengersSize = data.importOrderModel.passengers.size,
                            cabin =  flightSegment?.cabinModel?.cabinDescription ?: ""
                        )
                    )
                    BidSegmentUiModel(
                        segmentId = segmentId,
                        bidsOptions = getBidOptions(segmentFromAncillary, segmentFromSummary, currency),
                        sliceInfo = sliceInfo
                    )
                }
                is AncillariesData.FromCheckIn -> {
                    val flightSegment = data.checkInInfoModel.allSegments.find {
                        it.id == segmentId
                    }
                    // Check-in segments expose airportCode and cabinClass, where order segments
                    // expose code and cabinModel. The rest matches the MMB branch.
                    val arrivalCode = flightSegment?.arrival?.airportCode ?: ""
                    val departureCode = flightSegment?.departure?.airportCode ?: ""
                    val sliceInfo = HeaderSliceModel(
                        departure = departureCode,
                        arrival = arrivalCode,
                        included = HeaderSliceModel.Included.UpgradingBid(
                            passengersSize = data.checkInInfoModel.passengers.size,
                            cabin =  flightSegment?.cabinClass?.description ?: ""
                        )
                    )
                    BidSegmentUiModel(
                        segmentId = segmentId,
                        bidsOptions = getBidOptions(segmentFromAncillary, segmentFromSummary, currency),
                        sliceInfo = sliceInfo
                    )
                }
                else -> null
            }
        }
    }

    /**
     * Builds one option per cabin type found in either the ancillary offer or the summary segment.
     * Each option joins the offer limits with the most relevant status and the previous bid.
     */
    private fun getBidOptions(
        segmentFromAncillary: UpgradingBidItem?,
        segmentFromSummary: SummaryItemUpgradingBidSegment?,
        currency: Currency
    ): List<BidOptionUiModel> {
        // Ancillary cabins come first and summary cabins second. distinct keeps each cabin type
        // once, in that order.
        val allCabins = (segmentFromAncillary?.cabins?.map { it.cabinType } ?: emptyList()) + ((segmentFromSummary?.cabins?.map { it.type } ?: emptyList()))
        return allCabins.distinct().map { cabinType ->
            val bidInfo = segmentFromAncillary?.cabins?.find { it.cabinType == cabinType }
            // The status comes from the summary first, then from the ancillary offer. A cabin
            // known to neither source counts as CLOSED.
            val bidStatus = segmentFromSummary?.cabins?.find { it.type == cabinType }?.status
                ?: segmentFromAncillary?.cabins?.find { it.cabinType == cabinType }?.status
                ?: BidStatus.CLOSED
            // The previous per-passenger bid follows the same precedence and defaults to 0 when no
            // bid has been made.
            val amountPax = segmentFromSummary?.cabins?.find { it.type == cabinType }?.amountPax
                ?: segmentFromAncillary?.cabins?.find { it.cabinType == cabinType }?.amountPax
                ?: 0.00
            // The slider's top is the larger of the previous bid and the offer maximum. For
            // example, a bid of 250 against a maximum of 200 gives 250, so an existing bid is
            // never above the slider. If there is no ancillary offer, the top is 0.
            val topOffer = when ((bidInfo?.amountPax ?: 0.00) >= (bidInfo?.maximum ?: 0.00)) {
                true -> bidInfo?.amountPax ?: 0.00
                false -> bidInfo?.maximum ?: 0.00
            }

            // A slider exists only for open cabins that have offer limits. Closed, blocked or
            // summary-only cabins show no slider.
            val sliderModel = if (bidInfo != null && bidStatus== BidStatus.OPEN) {
                    SliderModel(
                        maxValueText = CurrencyUtils.getAsString(topOffer, currency).asUiText(),
                        minValueText = CurrencyUtils.getAsString(
                            amountPax.takeIf { it > 0 } ?: bidInfo.minimum,
                            currency
                        ).asUiText(),
                        maxValue = topOffer.toFloat(),
                        minValue = getMinValue(amountPax, bidInfo),
                        step = 10.0f,
                        value = getMinValue(amountPax, bidInfo)
                    )
            } else {
                null
            }

            // The level is taken from the previous bid against the computed top, for example 150
            // of 500 gives 0.3, which is LOW.
            val bidLevel = getBidLevel(
                top = topOffer,
                bid =  amountPax
            )
            BidOptionUiModel(
                sliderModel,
                true,
                CurrencyUtils.getAsString(topOffer, currency).asUiText(),
                bidStatus = bidStatus,
                bidStatusMessage = getStatusMessage(bidStatus, currency, bidInfo?.minimum ?:  0.00),
                cabin = cabinType,
                previousBidValue = amountPax,
                currency = currency,
                inputTextModel = FormInputModel.InputTextModel(
                    value = String.format(Locale.getDefault(), "%.0f", amountPax),
                    placeholder = UiText.StringReplaceResource(
                        R.string.label_upgrading_screen_offer, listOf(
                            UiText.StringReplaceResource.ItemToReplace(
                                "{{currency}}",
                                currency.symbol ?: currency.code ?: ""
                            )
                        )
                    ),
                    validation = Validation.SuccessFullValidation,
                    enabled = bidStatus == BidStatus.OPEN
                ),
                bidLevel = bidLevel
            )
        }
    }

    /**
     * Gives the slider's lower bound and its starting position. A previous positive bid is used as
     * is, for example 180.0 becomes 180f. With no previous bid, the offer minimum is used.
     */
    fun getMinValue(
        previousBid: Double,
        bidInfo: UpgradingBidCabin
    ) = when{
        previousBid > 0.0 -> previousBid.toFloat()
        else -> {
            when ((bidInfo.minimum > bidInfo.maximum)) {
                true -> bidInfo.minimum.toFloat()
                false -> bidInfo.minimum.toFloat()
            }
        }
    }

    /**
     * Classifies a bid by its share of the top offer. Below 0.4 is LOW, 0.4 to 0.8 inclusive is
     * MEDIUM, and anything above is HIGH. For example, 300 of 500 is 0.6, which is MEDIUM.
     */
    private fun getBidLevel(
        top: Double,
        bid: Double
    ): BidOfferLevel {
        // With a top of 0 the ratio is NaN or infinite. Neither comparison below matches those
        // values, so the result is HIGH.
        val result = (bid / top)
        return when {
            result < 0.4 -> BidOfferLevel.LOW
            result in 0.4..0.8 -> BidOfferLevel.MEDIUM
            else -> BidOfferLevel.HIGH
        }
    }

    /**
     * Picks the info text shown under a cabin. Open cabins show the formatted minimum bid through
     * the {{amount}} token. Any status other than OPEN, CLOSED or BLOCKED gets an empty text.
     */
    private fun getStatusMessage(
        bidStatus: BidStatus,
        currency: Currency,
        minimum: Double
    ): UiText {
        return when (bidStatus) {
            BidStatus.OPEN ->
                UiText.StringReplaceResource(
                    R.string.label_upgrading_screen_info_offer,
                    listOf(
                        UiText.StringReplaceResource.ItemToReplace(
                            "{{amount}}",
                            CurrencyUtils.getAsString(minimum, currency)
                        )
                    )
                )
            BidStatus.CLOSED ->
                UiText.StringResource(R.string.label_upgrading_closed_body)
            BidStatus.BLOCKED ->
                UiText.StringResource(R.string.label_upgrading_screen_blocked_body)
            else -> UiText.Empty
        }
    }

    /**
     * Builds a map from segment id to BidsForSegment, with one entry per ancillary bid. If the
     * same segment id appears twice, the later bid overwrites the earlier one. With no upgrading
     * bid model, the map is empty.
     */
    fun getBidsInfo(data: AncillariesData): HashMap<String, BidsForSegment> {
        val upgradingBidModel = data.ancillariesModel.upgradingBidModel
        val bidsForSegment = HashMap<String, BidsForSegment>()
        return bidsForSegment.apply {
            upgradingBidModel?.bids?.forEach {
                val summaryItemPremium =
                    data.ancillariesSummaryModel.upgradingBidIssuedItem?.segments?.find { segment ->
                        segment.id == it.segmentId
                    }
                val summaryPendingPremium =
                    data.ancillariesSummaryModel.upgradingBidPendingItem?.segments?.find { segment ->
                        segment.id == it.segmentId
                    }
                // A cabin missing from the offer gets 0 as its minimum, so its range starts at 0.
                val minimumBusiness =
                    it.cabins.find { bid -> bid.cabinType == CabinType.BUSINESS }?.minimum ?: 0.00
                val minimumPremium =
                    it.cabins.find { bid -> bid.cabinType == CabinType.PREMIUM }?.minimum ?: 0.00

                // The range's upper end is the larger of the previous bid and the offer maximum,
                // for example amountPax 300 against maximum 250 gives 300. Equal values fall
                // through to amountPax, which is the same number.
                val maximumBusiness =
                    it.cabins.find { bid -> bid.cabinType == CabinType.BUSINESS }?.let { bid ->
                        when {
                            (bid.amountPax > bid.maximum) -> bid.amountPax
                            (bid.amountPax < bid.maximum) -> bid.maximum
                            else -> bid.amountPax
                        }
                    } ?: 0.00

                val maximumPremium =
                    it.cabins.find { bid -> bid.cabinType == CabinType.PREMIUM }?.let { bid ->
                        when {
                            (bid.amountPax > bid.maximum) -> bid.amountPax
                            (bid.amountPax < bid.maximum) -> bid.maximum
                            else -> bid.amountPax
                        }
                    } ?: 0.00
                // The premium bid prefers the issued summary, then the pending summary, then the
                // offer cabin's amountPaxForStatus, then 0. The business bid below uses the same
                // order.
                val bidForPremiumCabin =

                        summaryItemPremium?.cabins?.find { bid -> bid.type == CabinType.PREMIUM }?.amountPax
                        ?: summaryPendingPremium?.cabins?.find { bid -> bid.type == CabinType.PREMIUM }?.amountPax
                        ?: it.cabins.find { bid -> bid.cabinType == CabinType.PREMIUM }
                            ?.amountPaxForStatus() ?: 0.00

                val bidForBusinessCabin =
                    summaryItemPremium?.cabins?.find { bid -> bid.type == CabinType.BUSINESS }?.amountPax
                        ?:summaryPendingPremium?.cabins?.find { bid -> bid.type == CabinType.BUSINESS }?.amountPax
                        ?: it.cabins.find { bid -> bid.cabinType == CabinType.BUSINESS }
                            ?.amountPaxForStatus() ?: 0.00

                // Current and previous bids start equal. The caller's copies of these values can
                // change later and still be compared against the stored previous bid.
                this[it.segmentId] = BidsForSegment(
                    bidForBusiness = bidForBusinessCabin,
                    bidForPremium = bidForPremiumCabin,
                    previousBidPremium =  bidForPremiumCabin,
                    previousBidBusiness = bidForBusinessCabin,
                    rangePremium = minimumPremium..maximumPremium,
                    rangeBusiness = minimumBusiness..maximumBusiness
                )
            }
        }
    }

    /**
     * Adds up, over the segments with valid bids, the business bid when isBusinessBidBigger is
     * true and the premium bid otherwise, then multiplies the sum by the passenger count. For
     * example, 300 + 150 with 2 passengers gives 900.
     */
    private fun getTotal(
        bids: HashMap<String, BidsForSegment>,
        currency: Currency,
        paxNumber: Int
    ) = bids.values.filter { it.isInvalidBid().not() }.sumOf {
        if (it.isBusinessBidBigger()) it.bidForBusiness else it.bidForPremium
    }.let {
        CurrencyUtils.getAsString((it * paxNumber), currency).asUiText()
    }

    /**
     * Returns a new list of segment cards in which only the option matching both segmentId and
     * cabinType gets the new value. Every other option and every other segment is passed through
     * unchanged.
     */
    fun updateBid(
        segmentId: String,
        bidValue: Double,
        cabinType: CabinType,
        bidsSegmentsUiModel: List<BidSegmentUiModel>
    ): List<BidSegmentUiModel> {
        return bidsSegmentsUiModel.map { fullSegment ->
            val segment = fullSegment.segmentId
            val sliceInfo = fullSegment.sliceInfo
            // The validation ceiling is the larger of the slider's max and min. An option without
            // a slider uses 0 for both, so the ceiling is 0.
            val updatedSegment = fullSegment.bidsOptions.map { cabin ->
                val maxValue = if ((cabin.sliderModel?.maxValue
                        ?: 0.0f) > (cabin.sliderModel?.minValue
                        ?: 0.0f)
                ) {
                    cabin.sliderModel?.maxValue?.toDouble() ?: 0.0
                } else {
                    cabin.sliderModel?.minValue?.toDouble() ?: 0.0
                }
                if (cabin.cabin == cabinType && fullSegment.segmentId == segmentId) {
                    cabin.copy(
                        bidLevel = getBidLevel(cabin.sliderModel?.maxValue?.toDouble() ?: 0.00, bidValue),
                        sliderModel = cabin.sliderModel?.copy(value = bidValue.toFloat()),
                        inputTextModel = cabin.inputTextModel.copy(
                            value = String.format(Locale.getDefault(),"%.0f",bidValue),
                            validation = validationUtils.validateBid(
                                bidValue,
                                cabin.sliderModel?.minValue?.toDouble() ?: 0.00,
                                maxValue,
                                cabin.currency
                            )
                        )
                    )
                } else {
                    cabin
                }
            }
            // The segment card is rebuilt from its id, the updated options and the original header
            // slice.
            BidSegmentUiModel(
                segmentId = segment,
                bidsOptions = updatedSegment,
                sliceInfo = sliceInfo
            )
        }
    }

    /**
     * Chooses four explanatory bullets for the selected cabin. Only MMB data has any, so other
     * data variants get an empty list.
     */
    fun getFareInfo(data: AncillariesData, cabinType: CabinType) : UpgradingFareInfo {
        val information = when (data) {
            is AncillariesData.FromMMB ->  {
                // The flight ratio is compared with this literal without regard to case, and a
                // match selects the long-flight business bullets.
                val isLongRadio = data.importOrderModel.order.flightRatio.equals("largo radio", true)
                if (cabinType == CabinType.BUSINESS) {
                    if (isLongRadio) {
                        listOf(
                            UiText.StringResource(R.string.label_upgrading_know_more_business_long_bullet1),
                            UiText.StringResource(R.string.label_upgrading_know_more_business_long_bullet2),
                            UiText.StringResource(R.string.label_upgrading_know_more_business_long_bullet3),
                            UiText.StringResource(R.string.label_upgrading_know_more_business_long_bullet4),
                        )
                    } else {
                        listOf(
                            UiText.StringResource(R.string.label_upgrading_know_more_business_short_bullet1),
                            UiText.StringResource(R.string.label_upgrading_know_more_business_short_bullet2),
                            UiText.StringResource(R.string.label_upgrading_know_more_business_short_bullet3),
                            UiText.StringResource(R.string.label_upgrading_know_more_business_short_bullet4),
                        )
                    }
                } else {
                    listOf(
                        UiText.StringResource(R.string.label_upgrading_know_more_premium_bullet1),
                        UiText.StringResource(R.string.label_upgrading_know_more_premium_bullet2),
                        UiText.StringResource(R.string.label_upgrading_know_more_premium_bullet3),
                        UiText.StringResource(R.string.label_upgrading_know_more_premium_bullet4)
                    )
                }
            }
            else -> emptyList()
        }
        return UpgradingFareInfo(
            cabinType, information
        )
    }

    /**
     * Recomputes the breakdown's total and sections from the current bids, keeping the existing
     * title and special info. This replaces the zero total that build starts with.
     */
    fun updateBreakdown(
        bids: HashMap<String, BidsForSegment>,
        data: AncillariesData,
        upgradingBidUiState: UpgradingBidUiState
    ): PriceBreakDownUiModel {
        // Unknown data variants use 0 passengers, which makes the total format as 0.
        val paxNumber = when (data) {
            is AncillariesData.FromMMB -> data.importOrderModel.passengers.size
            is AncillariesData.FromCheckIn -> data.checkInInfoModel.passengers.size
            else -> 0
        }
        return upgradingBidUiState.priceBreakDownUiModel.copy(
            total = getTotal(bids = bids, currency = data.ancillariesSummaryModel.currency, paxNumber),
            sections = getSections(bids, data)
        )
    }

    companion object {
        /**
         * Same value as the slider step that getBidOptions sets directly.
         */
        const val UPGRADING_BID_STEP_SIZE = 10.0f
    }

}
