/*
 * Turns an ancillaries model and a purchase summary into the ordered list of cards shown on the
 * ancillaries list screen. mapToAncillaryItems is the single entry point. It asks one builder per
 * product type for an item. Each builder finds the first available matching ancillary and passes
 * it, with the summary, to a get…Item function that picks the button text, description, tick and
 * description background. Remote configuration and a feature flag decide whether the insurance,
 * upgrading bid and eSIM cards are built at all. The mapper keeps no state besides the injected
 * configuration, so its calls need no particular order.
 */
package com.quanorex.android.features.ancillaries.screen.list.mapper

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.UiText.DynamicString
import com.quanorex.android.common.core_ui.utils.UiText.StringConcatenationResource
import com.quanorex.android.common.core_ui.utils.UiText.StringConcatenationResource.ConcatenationType
import com.quanorex.android.common.core_ui.utils.UiText.StringReplaceResource
import com.quanorex.android.common.core_ui.utils.UiText.StringReplaceResource.ItemToReplace
import com.quanorex.android.common.core_ui.utils.UiText.StringResource
import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.features.ancillaries.screen.list.model.AncillaryItem
import javax.inject.Inject

/**
 * remoteConfiguration is asked again on every mapToAncillaryItems call rather than read once and
 * kept here, so each mapping pass uses whatever the configuration returns at that moment.
 */
class AncillaryItemMapper @Inject constructor(
    val remoteConfiguration: RemoteConfiguration
) {

    /**
     * Builds every candidate item first and then assembles them. The order of the arguments to
     * listOfNotNull below is the display order. Any null item, whether the product is missing,
     * unavailable or switched off, simply drops out of the list instead of leaving a gap.
     */
    fun mapToAncillaryItems(ancillaryData: AncillaryData): List<AncillaryItem> {
        val seatItem = createSeatAncillaryItem(ancillaryData)
        val baggageItem = createBaggageAncillaryItem(ancillaryData)
        // The insurance card is built only when this remote flag is on. With the flag off the item
        // is null even if a matching ancillary is available, so the card disappears without
        // touching the model.
        val allianzFusion = if (remoteConfiguration.bool(RemoteConfigurationsKeys.ALLIANZ_FUSION.key)) {
            createAllianzFusionAncillaryItem(ancillaryData)
        } else {
            null
        }
        val specialEquipmentItem = createSpecialEquipmentAncillaryItem(ancillaryData)
        val flexibilityItem = createFlexibilityAncillaryItem(ancillaryData)
        val specialMealsItem = createSpecialMealsAncillaryItem(ancillaryData)
        val preOrderItem = createPreOrderAncillaryItem(ancillaryData)
        val priorityBoardingItem = createPriorityBoardingAncillaryItem(ancillaryData)
        // The upgrading bid card is gated by its own remote flag in the same way as the insurance
        // card.
        val upgradingBidItem = if (remoteConfiguration.bool(RemoteConfigurationsKeys.UPGRADING_BID.key)) {
            createUpgradingBidAncillaryItem(ancillaryData)
        } else {
            null
        }
        // When both special meals and pre-order are available they collapse into one card. The
        // meals item keeps its image, id, tick and background but takes the gastronomic title, a
        // modify button and the gastronomic description. When pre-order is absent the meals item
        // passes through unchanged.
        val mergedSpecialMeals = specialMealsItem?.let { meal ->
            preOrderItem?.let { preOrder ->
                meal.copy(
                    title = StringResource(R.string.label_gastromic_proposal),
                    accessText = StringResource(R.string.label_modify),
                    promoInfo = StringResource(R.string.label_gastromic_proposal_description)
                )
            } ?: meal
        }
        val esim = createEsimAncillaryItem(ancillaryData)
        // Pre-order gets its own card only when no meals card was produced, so at most one of the
        // two positions is filled. Example: meals and pre-order both available give one merged
        // card; only pre-order available gives the plain pre-order card; only meals available
        // gives the unchanged meals card.
        return listOfNotNull(
            seatItem,
            baggageItem,
            allianzFusion,
            specialEquipmentItem,
            flexibilityItem,
            mergedSpecialMeals,
            preOrderItem.takeIf { mergedSpecialMeals == null },
            priorityBoardingItem,
            upgradingBidItem,
            esim
        )
    }

    /**
     * Takes the first ancillary that is both available and of the insurance kind. The cast assumes
     * that this kind check holds only for the matching model subtype; otherwise `as` throws
     * ClassCastException.
     */
    private fun createAllianzFusionAncillaryItem(ancillaryData: AncillaryData): AncillaryItem? {
        return ancillaryData.ancillariesModel.ancillaries.firstOrNull {
            it.isAvailable() && it.isAllianzFusion()
        }?.let {
            getAllianzFusionItem(
                ancillariesSummary = ancillaryData.ancillariesSummary,
                ancillary = it as AncillaryModel.AllianzFusionModel
            )
        }
    }

    /**
     * The card shows when a bid model exists and either bidding is available or the summary
     * already holds a pending or issued bid. This keeps a placed bid visible even when the model
     * reports bidding as unavailable. A null bid model always gives no card.
     */
    private fun createUpgradingBidAncillaryItem(ancillaryData: AncillaryData): AncillaryItem? {
        val upgradingBid = ancillaryData.ancillariesModel.upgradingBidModel
        return upgradingBid?.let {
            if (
                upgradingBid.isAvailable() ||
                ancillaryData.ancillariesSummary.upgradingBidPendingItem != null ||
                ancillaryData.ancillariesSummary.upgradingBidIssuedItem != null
            ) {
                getUpgradingBidItem(
                    ancillariesData = ancillaryData,
                )
            } else {
                null
            }
        }
    }

    /**
     * Reduces the bids and the summary to two flags, isConsult and hasNotBid. isConsult is checked
     * first, so it wins over hasNotBid, and together they pick one of three subtitles and buttons.
     * Issued summary segments take precedence over pending ones when both carry the same segment
     * id.
     */
    private fun getUpgradingBidItem(
        ancillariesData: AncillaryData,
    ): AncillaryItem {
        val ancillariesMmbData = ancillariesData.ancillariesModel
        val bidsAvailable = ancillariesMmbData.upgradingBidModel
        val upgradingBidPendingItem = ancillariesData.ancillariesSummary.upgradingBidPendingItem
        val upgradingBidHasIssuedItem = ancillariesData.ancillariesSummary.upgradingBidIssuedItem
        // For each offered bid, this looks up the summary segment with the same segment id, trying
        // the issued item first and the pending item second. Bids with neither are dropped here
        // and collected separately below.
        val segmentsInBid = bidsAvailable?.bids?.mapNotNull { bid ->
            val segmentIssuedItem = upgradingBidHasIssuedItem?.segments?.firstOrNull {
                it.id == bid.segmentId
            }
            return@mapNotNull if (segmentIssuedItem != null) {
                segmentIssuedItem
            } else {
                upgradingBidPendingItem?.segments?.firstOrNull { it.id == bid.segmentId }
            }
        }
        // The complement of segmentsInBid: bids whose segment id appears in neither the issued nor
        // the pending summary segments.
        val segmentsNoBid = bidsAvailable?.bids?.filter { bid ->
            upgradingBidHasIssuedItem?.segments?.firstOrNull { it.id == bid.segmentId } == null &&
                upgradingBidPendingItem?.segments?.firstOrNull {
                    it.id == bid.segmentId
                } == null
        }
        // Every bid segment must be finished with no cabin still in progress before checking the remaining bids
        val isConsult = if (
            segmentsInBid?.all {
                it.hasBidFinished && !it.cabins.any { cabin ->
                    cabin.bidInProgress()
                }
            } == false
        ) {
            false
        } else if (segmentsNoBid?.isNotEmpty() == true) {
            // Reached only when every matched segment is finished (an empty or absent list also
            // passes) and some bids have no summary segment. Consult then needs at least one such
            // bid with a finished cabin and no cabin that is unfinished while still in progress.
            // Example: segment A is issued and finished, and segment B is unmatched with one cabin
            // whose hasFinishBid() is true, so the result is consult. If no cabin of B reports a
            // finished bid, the result is false.
            if (segmentsNoBid.any { bid -> bid.cabins.any { it.hasFinishBid() } }) {
                !segmentsNoBid.any { it.cabins.any { cabin -> !cabin.hasFinishBid() && cabin.bidInProgress() }
                }
            } else {
                false
            }
        } else {
            // No unmatched bids remain, including when the bid list is absent, so the
            // matched-segment check alone decides and the result is consult.
            true
        }
        // True when no cabin of any bid has a finished or in-progress bid. An absent bid list
        // counts as no bid.
        val hasNotBid = bidsAvailable?.bids?.none { item ->
            item.cabins.any { it.hasFinishBid() || it.bidInProgress() }
        } ?: true

        // subtitle
        val subtitleResource: UiText = if (isConsult) {
            StringResource(R.string.label_upgrading_module_subtitle3)
        } else if (hasNotBid) {
            StringResource(R.string.label_upgrading_module_subtitle1)
        } else {
            // Total already bid: for each bid, the largest amountPax among its cabins, summed and
            // then multiplied by numPax (1 when absent). Example: cabins of 40 and 60 on one bid
            // and 30 on another give 90; with numPax 2 the subtitle ends with 180 in the summary
            // currency. Each bid needs at least one cabin here, since maxOf requires a non-empty
            // collection.
            val allAmountPax = bidsAvailable?.bids?.sumOf { bid ->
                bid.cabins.maxOf { it.amountPax }
            } ?: 0.0
            StringConcatenationResource(
                R.string.label_upgrading_module_subtitle2,
                ConcatenationType.End(
                    " " + CurrencyUtils.getAsString(
                        allAmountPax * (bidsAvailable?.numPax ?: 1),
                        ancillariesData.ancillariesSummary.currency
                    )
                )
            )
        }

        // button
        val buttonResource: UiText = if (isConsult) {
            StringResource(R.string.button_consult)
        } else if (hasNotBid) {
            // The lowest minimum across every cabin of every bid, or 0.0 when there are none.
            // Example: cabin minimums of 50, 35 and 80 give a button ending with 35 in the summary
            // currency.
            val minBid = bidsAvailable?.bids?.map { it.cabins }?.flatten()
                ?.minOfOrNull { it.minimum } ?: 0.0
            StringConcatenationResource(
                R.string.label_upgrading_module_button1,
                ConcatenationType.End(
                    " " + CurrencyUtils.getAsString(
                        minBid,
                        ancillariesData.ancillariesSummary.currency
                    )
                )
            )
        } else {
            StringResource(R.string.label_upgrading_module_button2)
        }

        // The description background marks any bid activity, and the tick is never shown on this
        // card whatever the bid state.
        return AncillaryItem(
            img = R.drawable.img_anc_bids,
            title = StringResource(R.string.label_upgrading_module_title),
            accessText = buttonResource,
            promoInfo = subtitleResource,
            id = "UPGRADING_BID",
            showTick = false,
            showDescriptionBackground = !hasNotBid
        )
    }

    /**
     * Same lookup pattern as the other builders. The cast relies on isPriorityBording() matching
     * only the priority boarding subtype.
     */
    private fun createPriorityBoardingAncillaryItem(ancillaryData: AncillaryData): AncillaryItem? {
        return ancillaryData.ancillariesModel.ancillaries.firstOrNull {
            it.isAvailable() && it.isPriorityBording()
        }?.let {
            getPriorityBoardingItem(
                ancillariesSummary = ancillaryData.ancillariesSummary,
                ancillary = it as AncillaryModel.PriorityBoardingModel
            )
        }
    }

    /**
     * Pre-order needs no summary data, so its card has fixed text. Whether it is shown, or merged
     * into the meals card, is decided in mapToAncillaryItems.
     */
    private fun createPreOrderAncillaryItem(ancillaryData: AncillaryData): AncillaryItem? {
        return ancillaryData.ancillariesModel.ancillaries.firstOrNull {
            it.isAvailable() && it.isPreOrder()
        }?.let {
            AncillaryItem(
                img = R.drawable.img_anc_preorder,
                title = StringResource(R.string.label_title_preorder),
                accessText = StringResource(R.string.label_button_preorder_purchased),
                promoInfo = StringResource(R.string.label_description_preorder),
                id = "PREORDER",
                showTick = false,
                showDescriptionBackground = true
            )
        }
    }

    /**
     * The matched ancillary only decides whether the card exists. All of the card's content comes
     * from the summary.
     */
    private fun createSpecialMealsAncillaryItem(ancillaryData: AncillaryData): AncillaryItem? {
        return ancillaryData.ancillariesModel.ancillaries.firstOrNull {
            it.isAvailable() && it.isSpecialMeals()
        }?.let {
            it as AncillaryModel.MenuOnBoardModel
            getSpecialMealsItem(
                ancillariesSummary = ancillaryData.ancillariesSummary
            )
        }
    }

    /**
     * Builds the flexibility card from the first available flexibility ancillary. The cast relies
     * on isFlexibility() matching only that subtype.
     */
    private fun createFlexibilityAncillaryItem(ancillaryData: AncillaryData): AncillaryItem? {
        return ancillaryData.ancillariesModel.ancillaries.firstOrNull {
            it.isAvailable() && it.isFlexibility()
        }?.let {
            getFlexibilityItem(
                ancillariesSummary = ancillaryData.ancillariesSummary,
                ancillary = it as AncillaryModel.FlexibilityModel
            )
        }
    }

    /**
     * Builds the special equipment card from the first available matching ancillary. Its pending
     * state is read from the summary's special baggage fields.
     */
    private fun createSpecialEquipmentAncillaryItem(ancillaryData: AncillaryData): AncillaryItem? {
        return ancillaryData.ancillariesModel.ancillaries.firstOrNull {
            it.isAvailable() && it.isSpecialEquipment()
        }?.let {
            getSpecialEquipmentItem(
                ancillariesSummary = ancillaryData.ancillariesSummary,
                ancillary = it as AncillaryModel.SpecialEquipmentModel
            )
        }
    }

    /**
     * Builds the baggage card from the first available baggage ancillary, using the same
     * first-match-and-cast pattern as the other builders.
     */
    private fun createBaggageAncillaryItem(ancillaryData: AncillaryData): AncillaryItem? {
        return ancillaryData.ancillariesModel.ancillaries.firstOrNull { it.isAvailable() && it.isBaggage() }
            ?.let { getBaggageItem(ancillariesSummary = ancillaryData.ancillariesSummary, ancillary = it as AncillaryModel.BaggageModel) }
    }

    /**
     * Seat text depends on the flow, so this is the only builder that passes ancillaryData.flow
     * along.
     */
    private fun createSeatAncillaryItem(ancillaryData: AncillaryData): AncillaryItem? {
        return ancillaryData.ancillariesModel.ancillaries.firstOrNull { it.isAvailable() && it.isSeat() }
            ?.let { getSeatItem(ancillaryData.ancillariesSummary, it as AncillaryModel.SeatModel, ancillaryData.flow) }
    }

    /**
     * Needs both the eSIM feature flag and an eSIM ancillary that reports itself available. A
     * missing eSIM model makes the comparison with true fail, so no card is built.
     */
    private fun createEsimAncillaryItem(ancillaryData: AncillaryData): AncillaryItem? {
        return if (isFeatureActivated(Features.ESIM_ANCILLARY) && ancillaryData.ancillariesModel.ancillaryEsim?.isAvailable() == true) {
            AncillaryItem(
                R.drawable.img_anc_esim,
                title = StringResource(R.string.title_esim_page),
                accessText = StringResource(R.string.label_request),
                promoInfo = StringResource(R.string.label_esim_ancillary),
                id = "ESIM",
                showTick = false,
                showDescriptionBackground = false
            )
        } else {
            null
        }
    }

    /**
     * A pending flexibility purchase switches the card to modify mode and turns on both tick and
     * background. Otherwise the button offers the product from priceFrom, formatted as 0.0 when
     * that price is missing.
     */
    private fun getFlexibilityItem(
        ancillariesSummary: AncillariesSummaryModel,
        ancillary: AncillaryModel.FlexibilityModel
    ): AncillaryItem {
        val flexibilityPendingItem = ancillariesSummary.flexibilityPendingItem
        val selectedPrice = ancillary.priceFrom

        return AncillaryItem(
            img = R.drawable.img_anc_flexibility,
            title = StringResource(R.string.title_flexibility_on_demand),
            accessText = flexibilityPendingItem?.let {
                StringResource(R.string.label_modify)
            } ?: StringReplaceResource(
                R.string.label_add_from,
                listOf(
                    ItemToReplace(
                        pattern = "{{price_and_currency}}",
                        value = CurrencyUtils.getAsString(
                            selectedPrice ?: 0.0,
                            ancillariesSummary.currency
                        )
                    )
                )
            ),
            promoInfo = if (flexibilityPendingItem?.description != null) {
                // Shows the purchased product's own description when the pending item carries one;
                // otherwise it shows the generic add-flexibility text.
                DynamicString(flexibilityPendingItem.description!!)
            } else {
                StringResource(R.string.label_add_flexibility)
            },
            id = "FLEXIBILITY_ON_DEMAND",
            showTick = flexibilityPendingItem != null,
            showDescriptionBackground = flexibilityPendingItem != null
        )
    }

    /**
     * Purchased means a pending insurance item exists in the summary. The currency is matched by
     * code in the summary's currency list and is null when no code matches. The result of that
     * lookup, not the summary's main currency, is what formats the price.
     */
    private fun getAllianzFusionItem(
        ancillariesSummary: AncillariesSummaryModel,
        ancillary: AncillaryModel.AllianzFusionModel
    ): AncillaryItem {
        val allianzFusionPendingItem = ancillariesSummary.allianzFusionPendingItem
        val purchased = allianzFusionPendingItem != null
        val currency = ancillariesSummary.currencies.firstOrNull { it.code == ancillary.currency }
        // Zero and null prices are excluded, so the lowest remaining price is shown. Example:
        // prices 0.0, 25.0 and 18.5 show 18.5.
        val selectedPrice = ancillary.products?.filter { it.totalPrice != null && it.totalPrice != 0.0 }
            ?.minByOrNull { it.totalPrice ?: 0.0 }?.totalPrice
        val priceStr = CurrencyUtils.getAsString(selectedPrice ?: 0.0, currency)

        // buttonText
        val buttonText = if (purchased) {
            StringResource(R.string.label_modify)
        } else {
            StringReplaceResource(
                R.string.label_add_from,
                listOf(
                    ItemToReplace(
                        pattern = "{{price_and_currency}}",
                        value = priceStr
                    )
                )
            )
        }

        // description
        val description = if (purchased) {
            // Shows the purchased product name when it is not blank. A blank or missing name falls
            // back to the same no-modifications label used before purchase.
            allianzFusionPendingItem?.productName?.takeIf { it.isNotBlank() }?.let {
                DynamicString(it)
            } ?: StringResource(R.string.label_insurance_no_modifications)
        } else {
            StringResource(R.string.label_insurance_no_modifications)
        }

        // title
        val title = StringResource(R.string.label_insurances)

        return AncillaryItem(
            img = R.drawable.img_anc_allianz_logo,
            title = title,
            accessText = buttonText,
            promoInfo = description,
            id = "ALLIANZ_FUSION",
            showTick = purchased,
            showDescriptionBackground = purchased
        )
    }

    /**
     * itemToUpdate is true when the summary holds a pending seat or a seatFreeItem. The tick
     * follows only the pending seat, while the description and background follow either one.
     */
    private fun getSeatItem(
        ancillariesSummary: AncillariesSummaryModel,
        ancillary: AncillaryModel.SeatModel,
        flow: AncillaryData.Flow
    ): AncillaryItem {
        val seatPendingItem = ancillariesSummary.seatPendingItem
        val seatIssuedItem = ancillariesSummary.seatFreeItem
        val itemToUpdate = seatPendingItem != null || seatIssuedItem != null
        val currency = ancillariesSummary.currencies.firstOrNull { it.code == ancillary.currency }
        // The when must cover every Flow case because Flow is sealed, so adding a flow forces a
        // new branch here. Booking appends the lowest price directly after the label, while
        // check-in inserts a space before it.
        val buttonTxt = when (flow) {
            is AncillaryData.Flow.Booking -> seatPendingItem?.let {
                StringResource(R.string.label_modify)
            } ?: StringConcatenationResource(
                R.string.label_choose_seat_from,
                ConcatenationType.End(CurrencyUtils.getAsString(ancillary.lowestPrices, currency))
            )

            is AncillaryData.Flow.CheckIn -> if (ancillary.isAvailable()) {
                // In check-in, a seat that is already pending or in seatFreeItem switches the
                // button to the update label, which carries no price.
                if (itemToUpdate) {
                    StringResource(R.string.label_update_seat_from)
                } else {
                    StringConcatenationResource(
                        R.string.label_ancillaries_seats_select,
                        ConcatenationType.End(
                            " " + CurrencyUtils.getAsString(
                                ancillary.lowestPrices,
                                currency
                            )
                        )
                    )
                }
            } else {
                StringResource(R.string.label_offer_not_available)
            }

            is AncillaryData.Flow.Mmb -> {
                // The Mmb flow never shows a price. It shows only modify or select, depending on
                // whether a pending seat or a seatFreeItem exists.
                if (seatPendingItem != null || seatIssuedItem != null) {
                    StringResource(R.string.label_modify)
                } else {
                    StringResource(R.string.button_select)
                }
            }

            AncillaryData.Flow.Unknown -> StringResource(R.string.label_offer_not_available)
        }

        return AncillaryItem(
            img = R.drawable.img_anc_seat,
            title = StringResource(R.string.label_choose_seat),
            accessText = buttonTxt,
            promoInfo = if (itemToUpdate) {
                StringResource(R.string.label_ancillaries_seats_modified)
            } else {
                StringResource(R.string.label_seat_enjoy_better_offer)
            },
            id = "SEAT",
            showTick = seatPendingItem != null,
            showDescriptionBackground = itemToUpdate
        )
    }

    /**
     * The button text is always the free-modification label, so only the description and the tick
     * vary between calls.
     */
    private fun getSpecialMealsItem(
        ancillariesSummary: AncillariesSummaryModel
    ): AncillaryItem {
        val mealItem = StringResource(R.string.label_menu_a_bordo)
        val buttonTxt = StringResource(R.string.button_modify_free)
        // A meal among the summary's free items switches the description to the chosen text. The
        // tick instead follows menuOnBoardItem, so the two can disagree.
        val mealProduct = ancillariesSummary.freeItems.firstOrNull { it.isMeal() }

        val description = if (mealProduct != null) {
            StringResource(R.string.subtitle_special_meals_chosen)
        } else {
            StringResource(R.string.subtitle_special_meals_long)
        }
        return AncillaryItem(
            img = R.drawable.img_anc_special_meal,
            title = mealItem,
            accessText = buttonTxt,
            promoInfo = description,
            id = "SPECIAL_MEALS",
            showTick = ancillariesSummary.menuOnBoardItem != null,
            showDescriptionBackground = true
        )
    }

    /**
     * Priority boarding counts as owned when it is pending or when any issued item has the
     * priority boarding type. Either case gives the has-priority description.
     */
    private fun getPriorityBoardingItem(
        ancillariesSummary: AncillariesSummaryModel,
        ancillary: AncillaryModel.PriorityBoardingModel
    ): AncillaryItem {
        val priorityBoardingPendingItem = ancillariesSummary.priorityBoardingPendingItem
        val selectedPrice = ancillary.priceFrom

        val buttonText = priorityBoardingPendingItem?.let {
            StringResource(R.string.label_modify)
        } ?: StringReplaceResource(
            R.string.label_add_from,
            listOf(
                ItemToReplace(
                    pattern = "{{price_and_currency}}",
                    value = CurrencyUtils.getAsString(
                        selectedPrice ?: 0.0,
                        ancillariesSummary.currency
                    )
                )
            )
        )

        val title = StringResource(R.string.label_button_priority)

        val description = if (priorityBoardingPendingItem == null) {
            val issuedPriority = ancillariesSummary.issuedItems.firstOrNull { it.type == AncillaryType.PRIORITY_BOARDING }
            if (issuedPriority == null) {
                StringResource(R.string.label_add_priority_boarding_info)
            } else {
                StringResource(R.string.label_has_priority)
            }
        } else {
            StringResource(R.string.label_has_priority)
        }
        // The tick appears only for a pending purchase, while the background on the next line also
        // covers issued ones.
        val hasMainMmbButton = priorityBoardingPendingItem != null

        val hasDetailMmbButton = priorityBoardingPendingItem != null || ancillariesSummary.issuedItems.any { it.type == AncillaryType.PRIORITY_BOARDING }
        return AncillaryItem(
            img = R.drawable.img_anc_priority,
            title = title,
            accessText = buttonText,
            promoInfo = description,
            id = "PRIORITY_BOARDING",
            showTick = hasMainMmbButton,
            showDescriptionBackground = hasDetailMmbButton
        )
    }

    /**
     * Until a special baggage purchase is pending, the button offers the equipment at priceFrom
     * through the {{price}} placeholder. The background also appears when special baggage is
     * already issued.
     */
    private fun getSpecialEquipmentItem(
        ancillariesSummary: AncillariesSummaryModel,
        ancillary: AncillaryModel.SpecialEquipmentModel
    ): AncillaryItem {
        val selectedPrice = ancillary.priceFrom
        val priceStr = CurrencyUtils.getAsString(selectedPrice, ancillariesSummary.currency)
        val specialBaggagePendingItem = ancillariesSummary.specialBaggagePendingItem

        return AncillaryItem(
            img = R.drawable.img_anc_special_equipment,
            title = StringResource(R.string.label_special_equipment),
            accessText = specialBaggagePendingItem?.let {
                StringResource(R.string.label_modify)
            } ?: StringReplaceResource(
                R.string.label_special_equipment_select,
                listOf(
                    ItemToReplace(
                        pattern = "{{price}}",
                        value = priceStr
                    )
                )
            ),
            promoInfo = specialBaggagePendingItem?.let {
                StringResource(R.string.label_travel_with_special_equipments)
            } ?: StringResource(R.string.subtitle_special_equipments),
            id = "SPECIAL_EQUIPMENT",
            showTick = specialBaggagePendingItem != null,
            showDescriptionBackground = specialBaggagePendingItem != null ||
                ancillariesSummary.specialBaggageIssuedItem != null
        )
    }

    /**
     * The button depends on the pending item's slices, not on the item itself. Example: a pending
     * item with null or empty slices still shows add-with-price, and a single slice switches the
     * button to modify-or-add.
     */
    private fun getBaggageItem(
        ancillariesSummary: AncillariesSummaryModel,
        ancillary: AncillaryModel.BaggageModel
    ): AncillaryItem {
        val baggagePendingItem = ancillariesSummary.baggagePendingItem
        val baggageIssuedItem = ancillariesSummary.baggageIssuedItem
        val slices = baggagePendingItem?.slices
        val priceStr = CurrencyUtils.getAsString(ancillary.priceFrom, ancillariesSummary.currency)

        val buttonText = if (slices.isNullOrEmpty()) {
            StringReplaceResource(
                R.string.label_ancillaries_add_baggage_price,
                listOf(
                    ItemToReplace(
                        pattern = "{{price_and_currency}}",
                        value = priceStr
                    )
                )
            )
        } else {
            StringResource(R.string.label_ancillaries_modify_or_add_baggage)
        }

        // Either a pending or an issued baggage item switches to the extra-baggage description.
        // The tick follows only the pending one, and the background is always on.
        val description = if (baggagePendingItem != null || baggageIssuedItem != null) {
            StringResource(R.string.label_ancillaries_baggage_extra)
        } else {
            StringResource(R.string.label_only_hand_baggage)
        }

        return AncillaryItem(
            img = R.drawable.img_anc_baggage,
            title = StringResource(R.string.label_add_baggage),
            accessText = buttonText,
            promoInfo = description,
            id = "BAGGAGE",
            showTick = baggagePendingItem != null,
            showDescriptionBackground = true
        )
    }

    /**
     * Groups the three inputs of one mapping pass. Of these, flow affects only the seat card.
     */
    data class AncillaryData(
        val ancillariesModel: AncillariesModel,
        val ancillariesSummary: AncillariesSummaryModel,
        val flow: Flow
    ) {
        /**
         * Because Flow is sealed, the when in getSeatItem has to handle each of its four objects,
         * and Unknown falls back to the offer-not-available label.
         */
        sealed interface Flow {
            data object Booking : Flow
            data object Mmb : Flow
            data object CheckIn : Flow
            data object Unknown : Flow
        }
    }
}
