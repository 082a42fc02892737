/*
 * Builds the view model for the ancillary list screen from a state that holds ancillary offers and
 * a summary of what has been chosen. build works out a flow from the state's type. It then creates
 * one optional section per ancillary type, only when the summary exists and that ancillary reports
 * itself available. After that it computes the amount and currency for the price access bar and
 * picks the intro text by login status. Each section builder combines localized strings, a tick
 * driven by pending, free or issued items in the summary, and an action text chosen by a when
 * whose branch order decides the label. With the redesign feature flag on, the section list comes
 * from the helper instead.
 */
package com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.Features
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.StringUtils
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.models.CheckinState
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.AncillaryListViewModel
import com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.AncillarySelectionSectionViewModel
import com.quanorex.common.net.entities.Currency
import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.core.entities.Flow
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.ass.responses.ancillaries.BaggageAncillary
import com.quanorex.core.services.ass.responses.ancillaries.FlexibilityAncillary
import com.quanorex.core.services.ass.responses.ancillaries.InsuranceAncillary
import com.quanorex.core.services.ass.responses.ancillaries.PriorityBoardingAncillary
import com.quanorex.core.services.ass.responses.ancillaries.SeatAncillary
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

/**
 * Holds no state beyond its three injected collaborators, so one instance can build view models
 * for any number of states; all texts go through localizationUtils and all amounts through
 * currencyUtils.
 */
class AncillaryListViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val currencyUtils: CurrencyUtils,
    private val ancillaryListViewModelBuilderHelper: AncillaryListViewModelBuilderHelper
) {

    /**
     * Throws if ancillariesResponse is null, and in booking also if payment methods or their first
     * available method are missing. A section is built only when the summary response is present
     * and the matching ancillary exists and is available; otherwise it is null and left out. So a
     * missing summary yields no sections in the non-redesign path.
     */
    fun build(hasAncillariesState: SuitableForAncillariesState): AncillaryListViewModel {
        // The CheckinState test runs first, so a checkin state maps to CHECKIN even if it would
        // also match a later test; anything neither checkin nor trips, BookingState included,
        // becomes BOOKING.
        val flow = when {
            hasAncillariesState is CheckinState -> Flow.CHECKIN
            hasAncillariesState is TripsState -> Flow.MMB
            else -> Flow.BOOKING
        }
        val ancillariesResponse = hasAncillariesState.ancillariesResponse!!
        val seatsAncillary = ancillariesResponse.seatAncillary
        val ancillariesSummaryResponse = hasAncillariesState.ancillariesSummaryResponse
        val seatSectionViewModel =
            if (ancillariesSummaryResponse != null && seatsAncillary != null && seatsAncillary.isAvailable()) {
                // A null assignedSeats counts as not all assigned, which in the checkin flow
                // selects the not-assigned seat label.
                val allAssigned =
                    hasAncillariesState.assignedSeats?.areAllSeatsAssigned() ?: false
                var isFareComfort = false
                if (hasAncillariesState is BookingState) {
                    // The comfort seat banner is shown only for the "confort" fare with the XL seat condition enabled
                    val isConfortFare =
                        hasAncillariesState.fareResponse.fareFamilyConditions?.first()?.commercialNameES?.lowercase() == "confort"
                    if (isConfortFare) {
                        val comfortSeatEnabled =
                            hasAncillariesState.fareResponse.fareFamilyConditions?.first()?.conditions
                                ?.find { it.code == "ASIENTOXL" }?.extendedInfo?.isEnabled
                        // When the fare has no such condition or its flag is null, isFareComfort
                        // stays false, so both seat banner texts stay empty.
                        comfortSeatEnabled?.let {
                            isFareComfort = it
                        }
                    }
                }
                buildSeatSectionViewModel(
                    seatsAncillary,
                    allAssigned,
                    flow,
                    ancillariesSummaryResponse,
                    isFareComfort
                )
            } else null
        val baggagesAncillary = ancillariesResponse.getBaggageAncillary()
        val baggageSectionViewModel =
            if (ancillariesSummaryResponse != null && baggagesAncillary != null && baggagesAncillary.isAvailable())
                buildBaggageSectionViewModel(baggagesAncillary, ancillariesSummaryResponse, flow)
            else null
        // Same baggage lookup as above but with the argument set to true; its result feeds the
        // special-equipment section rather than the baggage one.
        val baggageSpecialAncillary = hasAncillariesState.ancillariesResponse?.getBaggageAncillary(true)
        val baggageSpecialSectionViewModel =
            if (ancillariesSummaryResponse != null && baggageSpecialAncillary != null && baggageSpecialAncillary.isAvailable())
                buildSpecialBaggageSectionViewModel(baggageSpecialAncillary, hasAncillariesState)
            else null
        val insuranceAncillary = ancillariesResponse.insuranceAncillary
        val insuranceSectionViewModel =
            if (ancillariesSummaryResponse != null && insuranceAncillary != null && insuranceAncillary.isAvailable()) {
                buildInsuranceSectionViewModel(
                    insuranceAncillary,
                    isInsuranceAdded = hasAncillariesState.isInsuranceAdded,
                    ancillariesSummaryResponse,
                    flow
                )
            } else null
        val flexibilityAncillary = hasAncillariesState.ancillariesResponse?.flexibilityAncillary
        val flexibilitySectionViewModel =
            if (ancillariesSummaryResponse != null && flexibilityAncillary != null && flexibilityAncillary.isAvailable())
                buildFlexibilitySectionViewModel(
                    flexibilityAncillary,
                    ancillariesSummaryResponse,
                    hasAncillariesState
                )
            else null
        val preorderAncillary = ancillariesResponse.preorderAncillary
        val preorderSectionViewModel =
            if (ancillariesSummaryResponse != null && preorderAncillary != null && preorderAncillary.isAvailable())
                buildPreorderSectionViewModel(ancillariesSummaryResponse)
            else null
        // Booking takes the total of the first available payment method; every other flow sums the
        // summary's pending items, e.g. pending totals 10.0, null and 5.5 give 15.5.
        val planeTotal = when {
            hasAncillariesState is BookingState -> {
                val paymentMethods = hasAncillariesState.paymentMethodsResponse!!
                val fare = paymentMethods.firstAvailablePaymentMethod!!
                fare.total
            }
            else -> getTotalFromSummary(hasAncillariesState.ancillariesSummaryResponse)
        }
        // Booking and trips resolve the currency through the ancillaries response from the payment
        // methods' currency code, falling back to an empty code when none is present; checkin uses
        // the summary's own currency, which is null when there is no summary.
        val planeCurrency = when {
            hasAncillariesState is BookingState || hasAncillariesState is TripsState -> {
                val paymentMethodsResponse = hasAncillariesState.paymentMethodsResponse
                val currency = paymentMethodsResponse?.currency?.code ?: ""
                ancillariesResponse.getCurrencyForCode(currency)
            }
            else -> ancillariesSummaryResponse?.currency
        }
        val amount = currencyUtils.getAsString(planeTotal, planeCurrency)
        // The selection flag passed to the price access view model is true when the summary has
        // any pending or free item, and booking always sets it.
        val isAnySelection =
            (ancillariesSummaryResponse?.pendingPaymentItems?.isNotEmpty() == true)
                    || (ancillariesSummaryResponse?.freeItems?.isNotEmpty() == true)
                    || hasAncillariesState is BookingState

        val buttonText = StringUtils.capitalized(localizationUtils.get(R.string.button_continue))
        val priceBreakdownAccessViewModel =
            PriceBreakdownAccessViewModel(amount, false, isAnySelection, buttonText)
        val specialMealsAncillary = hasAncillariesState.ancillariesResponse?.specialMealsAncillary
        val specialMealsSectionViewModel =
            if (ancillariesSummaryResponse != null && specialMealsAncillary != null && specialMealsAncillary.isAvailable())
                buildSpecialMealsSectionViewModel(ancillariesSummaryResponse)
            else null
        val priorityBoardingAncillary = hasAncillariesState.ancillariesResponse?.priorityBoarding
        val priorityBoardingSectionViewModel =
            if (ancillariesSummaryResponse != null && priorityBoardingAncillary != null && priorityBoardingAncillary.isAvailable())
                buildPriorityBoardingSectionViewModel(
                    priorityBoardingAncillary,
                    ancillariesSummaryResponse,
                    hasAncillariesState
                )
            else null

        // With the flag on, the sections built above go unused and the helper builds the list from
        // the state. With it off, listOfNotNull drops absent sections and keeps the argument order
        // below, which differs from the order in which the sections were built.
        val ancillaries = if (Features.ANCILLARIES_REDESIGN) {
            ancillaryListViewModelBuilderHelper.build(hasAncillariesState)
        } else {
            listOfNotNull(
                seatSectionViewModel,
                baggageSectionViewModel,
                insuranceSectionViewModel,
                baggageSpecialSectionViewModel,
                flexibilitySectionViewModel,
                specialMealsSectionViewModel,
                preorderSectionViewModel,
                priorityBoardingSectionViewModel
            )
        }
        // The intro text depends only on whether the user is logged in.
        val description =
            if (hasAncillariesState.isUserLogged) localizationUtils.get(R.string.label_sbe_loggedUser_ancillaries)
            else localizationUtils.get(R.string.label_sbe_anonymousUser_ancillaries)

        return AncillaryListViewModel(ancillaries, priceBreakdownAccessViewModel, description)
    }


    /**
     * The tick follows a pending flexibility item in the summary, the action comes from
     * getFlexibilityOnDemandExtraText, and the title and description are fixed.
     */
    private fun buildFlexibilitySectionViewModel(
        flexibilityAncillary: FlexibilityAncillary,
        ancillariesSummaryResponse: AncillariesSummaryResponse,
        state: SuitableForAncillariesState
    ): AncillarySelectionSectionViewModel {

        val title = localizationUtils.get(R.string.label_button_flexibility)
        val description = localizationUtils.get(R.string.label_add_flexibility)
        val extraText = getFlexibilityOnDemandExtraText(
            flexibilityAncillary,
            state
        )
        val isAdded = ancillariesSummaryResponse.flexibilityPendingItem() != null


        return AncillarySelectionSectionViewModel(
            SECTION_ID_FLEXIBILITY,
            title,
            description,
            showTick = isAdded,
            hint = null,
            action = extraText,
            iconResourceId = R.drawable.ic_flexibility
        )
    }

    /**
     * Keys on the free special-meals item, not a pending one. When it is present, the description
     * switches to the purchased text, the tick shows and the action reads modify; otherwise the
     * action reads add. The description strings are the same ones the preorder section uses.
     */
    private fun buildSpecialMealsSectionViewModel(ancillariesSummary: AncillariesSummaryResponse): AncillarySelectionSectionViewModel {
        val title = localizationUtils.get(R.string.label_meals_on_board)
        val description = localizationUtils.get(
            if (ancillariesSummary.specialMealsFreeItem() == null) R.string.label_button_preorder_desc
            else R.string.label_button_preorder_desc_purchased
        )
        val isAdded = ancillariesSummary.specialMealsFreeItem() != null
        val extraText = localizationUtils.get(
            if (ancillariesSummary.specialMealsFreeItem() != null) R.string.label_modify
            else R.string.button_add
        )
        val iconRes = R.drawable.ic_asancilliaries_menu


        return AncillarySelectionSectionViewModel(
            SECTION_ID_SPECIAL_MEALS,
            title,
            description,
            showTick = isAdded,
            hint = null,
            action = extraText,
            iconResourceId = iconRes
        )
    }

    /**
     * Description, tick and action text all hinge on whether the summary holds a pending
     * priority-boarding item.
     */
    private fun buildPriorityBoardingSectionViewModel(
        priorityBoardingAncillary: PriorityBoardingAncillary,
        ancillariesSummary: AncillariesSummaryResponse,
        state: SuitableForAncillariesState
    ): AncillarySelectionSectionViewModel {
        val title = localizationUtils.get(R.string.label_button_priority)
        val description = localizationUtils.get(
            if (ancillariesSummary.priorityBoardingPendingItem() == null)
                R.string.label_add_priority
            else R.string.label_has_priority
        )
        val isAdded = ancillariesSummary.priorityBoardingPendingItem() != null
        val extraText = getPriorityBoardingExtraText(
            priorityBoardingAncillary,
            state
        )
        val iconRes = R.drawable.ic_priority_boarding

        return AncillarySelectionSectionViewModel(
            SECTION_ID_PRIORITY_BOARDING,
            title,
            description,
            showTick = isAdded,
            hint = null,
            action = extraText,
            iconResourceId = iconRes
        )
    }

    /**
     * Keys on an issued preorder item: with one, the purchased description and the consult action;
     * without one, the plain description and select. No tick is ever shown, and the hint is an
     * empty string rather than null.
     */
    private fun buildPreorderSectionViewModel(ancillariesSummaryResponse: AncillariesSummaryResponse): AncillarySelectionSectionViewModel {

        val title = localizationUtils.get(R.string.label_button_preorder)
        val description = localizationUtils.get(
            if (ancillariesSummaryResponse.preorderIssuedItem() == null)
                R.string.label_button_preorder_desc
            else R.string.label_button_preorder_desc_purchased
        )
        val extraText = localizationUtils.get(
            if (ancillariesSummaryResponse.preorderIssuedItem() == null)
                R.string.button_select
            else R.string.button_consult
        )
        val iconRes = R.drawable.ic_preorder


        return AncillarySelectionSectionViewModel(
            SECTION_ID_PREORDER,
            title,
            description,
            showTick = false,
            hint = "",
            action = extraText,
            iconResourceId = iconRes
        )
    }

    /**
     * Items with a null total add 0.0, and a null summary or null pending list gives 0.0.
     */
    private fun getTotalFromSummary(ancillariesSummaryResponse: AncillariesSummaryResponse?): Double {
        return ancillariesSummaryResponse?.getPendingPaymentItemsList()?.sumOf { it.total ?: 0.0 } ?: 0.0
    }

    /**
     * Throws if the ancillary has no offers, because the cheapest offer is taken with !!. The
     * description follows isInsuranceAdded from the state, while the tick follows a pending
     * insurance item in the summary, so the two come from different sources.
     */
    private fun buildInsuranceSectionViewModel(
        insuranceAncillary: InsuranceAncillary,
        isInsuranceAdded: Boolean,
        ancillariesSummaryResponse: AncillariesSummaryResponse,
        flow: Flow
    ): AncillarySelectionSectionViewModel {
        val title = localizationUtils.get(R.string.label_insurance)
        val lowestOffer = insuranceAncillary.offers.minByOrNull { it.premium }!!
        val lowestPrice = lowestOffer.premium
        val description =
            if (isInsuranceAdded) {
                // Added with an offer code: show the name of the offer whose code matches, or the
                // generic insurances label when none matches. Added without an offer code gives an
                // empty description.
                if (ancillariesSummaryResponse.insurancePendingItem()?.offer != null) {
                    val selectedOffer = insuranceAncillary
                        .offers
                        .find { it.code == ancillariesSummaryResponse.insurancePendingItem()!!.offer }
                    selectedOffer?.name ?: localizationUtils.get(R.string.label_insurances)
                } else ""
            } else {
                localizationUtils.get(R.string.label_ancillaries_insurance_billing)
            }
        val isAdded = ancillariesSummaryResponse.insurancePendingItem() != null
        // An ancillary without a currency code is looked up as EUR when formatting the lowest
        // price.
        val currencyCode = insuranceAncillary.currency ?: "EUR"
        val extraText = getInsuranceExtraText(
            currencyCode,
            isInsuranceAdded,
            lowestPrice,
            ancillariesSummaryResponse.currencies,
            flow
        )
        val image = R.drawable.allianz_logo


        return AncillarySelectionSectionViewModel(
            SECTION_ID_INSURANCE,
            title,
            description,
            showTick = isAdded,
            hint = null,
            action = extraText,
            iconResourceId = image
        )
    }

    /**
     * The first matching branch wins. Added gives modify in MMB and see elsewhere; not added in
     * MMB gives select. Otherwise it uses the add label with {{p}} replaced by the lowest price,
     * formatted in the currency whose code matches. Only a null lowestPrice falls through to the
     * baggage add label.
     */
    private fun getInsuranceExtraText(
        currencyCode: String,
        isInsuranceAdded: Boolean,
        lowestPrice: Double?,
        currencies: List<Currency>,
        flow: Flow
    ): String {
        return when {
            isInsuranceAdded -> {
                localizationUtils.get(
                    if (flow == Flow.MMB) R.string.label_modify else R.string.label_see
                )
            }
            flow == Flow.MMB -> {
                localizationUtils.get(R.string.button_select)
            }
            lowestPrice != null -> {
                localizationUtils.get(R.string.label_ancillaries_insurance_add)
                    .replace("{{p}}",
                        currencyUtils.getAsString(
                            lowestPrice,
                            currencies.find { it.code == currencyCode })
                    )
            }
            else -> {
                localizationUtils.get(R.string.label_baggage_add)
            }
        }
    }


    /**
     * The description counts bags from the ancillary, the tick follows a pending baggage item, and
     * the action comes from getBaggageExtraText using the summary's currencies.
     */
    private fun buildBaggageSectionViewModel(
        baggageAncillary: BaggageAncillary,
        ancillariesSummary: AncillariesSummaryResponse,
        flow: Flow
    ): AncillarySelectionSectionViewModel {
        val title = localizationUtils.get(R.string.label_baggages)
        val description = getBaggageDescription(
            baggageAncillary
        )
        val isAdded = ancillariesSummary.baggagePendingItem() != null
        val extraText = getBaggageExtraText(
            baggageAncillary,
            ancillariesSummary,
            ancillariesSummary.currencies,
            flow
        )
        val iconResId = R.drawable.ic_maleta


        return AncillarySelectionSectionViewModel(
            SECTION_ID_BAGGAGE,
            title,
            description,
            showTick = isAdded,
            hint = null,
            action = extraText,
            iconResourceId = iconResId
        )
    }

    /**
     * Called only after build has checked that the summary is non-null, which is what keeps the !!
     * here and in getSpecialBaggageExtraText from throwing.
     */
    private fun buildSpecialBaggageSectionViewModel(
        baggageAncillary: BaggageAncillary,
        state: SuitableForAncillariesState
    ): AncillarySelectionSectionViewModel {
        val title = localizationUtils.get(R.string.label_special_equipment)
        val description = localizationUtils.get(R.string.subtitle_special_equipments)
        val iconResId = R.drawable.ic_special_equipment
        val isAdded = state.ancillariesSummaryResponse!!.specialBaggagePendingItem() != null
        val extraText = getSpecialBaggageExtraText(baggageAncillary, state)
        return AncillarySelectionSectionViewModel(
            SECTION_ID_SPECIAL_BAGGAGE,
            title,
            description,
            showTick = isAdded,
            hint = null,
            action = extraText,
            iconResourceId = iconResId
        )
    }


    /**
     * With bags, the text is the bag template with {{n}} and {{weight}} filled in, then a new
     * line, a plus sign and the hand-baggage label; e.g. 2 bags put 2 and 23kg into the template.
     * With no bags, only the hand-baggage label is returned.
     */
    private fun getBaggageDescription(
        baggageAncillary: BaggageAncillary
    ): String {
        val numberOfBaggages = calculateNumberOfBaggage(baggageAncillary)
        return if (numberOfBaggages > 0) {
            localizationUtils.get(R.string.label_you_travel_with_baggages)
                .replace("{{n}}", numberOfBaggages.toString())
                .replace("{{weight}}", "23kg") +
                    "\n" + "+" + localizationUtils.get(R.string.label_more_hand_baggage)
        } else {
            localizationUtils.get(R.string.label_more_hand_baggage)
        }
    }

    /**
     * Walks every slice, passenger and piece, counting only pieces of subtype BAGGAGE_23 as
     * franchise plus purchased plus extra units, with missing extras as 0. E.g. on one slice, two
     * passengers each with 1 franchise, 1 purchased and no extras give 4. Null slices give 0.
     */
    private fun calculateNumberOfBaggage(baggageAncillary: BaggageAncillary): Int {
        var numBaggage = 0
        baggageAncillary.slices?.forEach { slice ->
            slice.passengers.forEach { passenger ->
                passenger.pieces.forEach { piece ->
                    if (piece.subtype == "BAGGAGE_23") {
                        numBaggage += piece.franchisePieces + piece.purchasedPieces + (piece.extraPieces?.units
                            ?: 0)
                    }
                }
            }
        }
        return numBaggage
    }

    /**
     * Branch order matters. A pending baggage item is checked before the MMB flow, so MMB shows
     * "modify" when something is pending and "select" when nothing is.
     */
    private fun getBaggageExtraText(
        baggage: BaggageAncillary,
        ancillariesSummary: AncillariesSummaryResponse,
        currencies: List<Currency>,
        flow: Flow
    ): String {
        return when {
            !baggage.isAvailable() -> localizationUtils.get(R.string.label_update_baggage_disabled)
            ancillariesSummary.baggagePendingItem() != null -> {
                if (flow == Flow.MMB)
                    localizationUtils.get(R.string.label_modify)
                else localizationUtils.get(R.string.label_modify_your_baggage_selection)
            }
            flow == Flow.MMB -> localizationUtils.get(R.string.button_select)
            // Reached only outside MMB with nothing pending; null slices throw here, while empty
            // slices fall through to the modify-selection label.
            baggage.slices!!.isNotEmpty() -> {
                // A missing starting price shows as 0.0, formatted in the currency whose code
                // matches the ancillary's, and the text reads update, then lowercase from, then
                // the price.
                val priceBaggage = baggage.priceFrom ?: 0.0
                val priceForBaggage = currencies.find { it.code == baggage.currency }
                val price = currencyUtils.getAsString(priceBaggage, priceForBaggage)
                localizationUtils.get(R.string.button_update_baggage) + " " +
                        localizationUtils.get(R.string.label_from).lowercase() +
                        " " + price
            }
            else -> localizationUtils.get(R.string.label_modify_your_baggage_selection)
        }
    }

    /**
     * Same branch order as the priority-boarding and flexibility helpers. A pending item gives
     * modify and a TripsState gives select. Otherwise the text is from plus the starting price in
     * the summary's currency, with a missing price shown as 0.0. The choice tests the state type,
     * not a Flow value.
     */
    private fun getSpecialBaggageExtraText(
        specialBaggageAncillary: BaggageAncillary,
        state: SuitableForAncillariesState
    ): String {
        return when {
            state.ancillariesSummaryResponse!!.specialBaggagePendingItem() != null -> {
                localizationUtils.get(R.string.label_modify)
            }
            state is TripsState -> localizationUtils.get(R.string.button_select)
            else -> {
                val priceSpecialBaggage = specialBaggageAncillary.priceFrom ?: 0.0
                val price = currencyUtils.getAsString(
                    priceSpecialBaggage,
                    state.ancillariesSummaryResponse!!.currency
                )
                localizationUtils.get(R.string.label_from) + " " + price
            }
        }
    }

    /**
     * Mirrors getSpecialBaggageExtraText, keyed on the pending priority-boarding item and using
     * this ancillary's starting price.
     */
    private fun getPriorityBoardingExtraText(
        priorityBoardingAncillary: PriorityBoardingAncillary,
        state: SuitableForAncillariesState
    ): String {
        return when {
            state.ancillariesSummaryResponse!!.priorityBoardingPendingItem() != null -> {
                localizationUtils.get(R.string.label_modify)
            }
            state is TripsState -> localizationUtils.get(R.string.button_select)
            else -> {
                val pricePriorityBoarding = priorityBoardingAncillary.priceFrom ?: 0.0
                val price = currencyUtils.getAsString(
                    pricePriorityBoarding,
                    state.ancillariesSummaryResponse!!.currency
                )
                localizationUtils.get(R.string.label_from) + " " + price
            }
        }
    }

    /**
     * Mirrors getSpecialBaggageExtraText, keyed on the pending flexibility item; it also relies on
     * build having checked that the summary is non-null.
     */
    private fun getFlexibilityOnDemandExtraText(
        flexibilityAncillary: FlexibilityAncillary,
        state: SuitableForAncillariesState
    ): String {
        return when {
            state.ancillariesSummaryResponse!!.flexibilityPendingItem() != null -> {
                localizationUtils.get(R.string.label_modify)
            }
            state is TripsState -> localizationUtils.get(R.string.button_select)
            else -> {
                val priceFlexibility = flexibilityAncillary.priceFrom ?: 0.0
                val price = currencyUtils.getAsString(
                    priceFlexibility,
                    state.ancillariesSummaryResponse!!.currency
                )
                localizationUtils.get(R.string.label_from) + " " + price
            }
        }
    }

    /**
     * Takes each segment's cheapest passenger price, then the cheapest of those; e.g. segments
     * with passenger prices 30 and 25, and 40, give 25. A segment with null or empty passengers
     * counts as 0.0, which then becomes the minimum, and no segments at all give 0.0.
     */
    private fun getLowestPricesForSeat(
        ancillary: SeatAncillary
    ): Double {
        return ancillary.segments.map { segment ->
            segment.passengers?.minByOrNull { it.priceFrom }?.priceFrom ?: 0.0
        }.minOrNull() ?: 0.0
    }

    /**
     * Called only for an available seat ancillary with a summary present. Label and action vary by
     * flow, and a seat counts as added for the tick and the MMB action when the summary has either
     * a pending or a free seat item.
     */
    private fun buildSeatSectionViewModel(
        seatsAncillary: SeatAncillary,
        isSeatsAssigned: Boolean,
        flow: Flow,
        summaryResponse: AncillariesSummaryResponse,
        fareComfort: Boolean = false
    ): AncillarySelectionSectionViewModel {

        val currencies = summaryResponse.currencies

        // Checkin, and any flow other than booking and MMB, describes whether all seats are
        // already assigned.
        val customLabel = when (flow) {
            Flow.BOOKING -> {
                localizationUtils.get(R.string.label_chose_your_seat)
            }
            Flow.MMB -> localizationUtils.get(R.string.button_select)
            else -> {
                if (isSeatsAssigned) localizationUtils.get(R.string.label_you_have_assigned_seats)
                else localizationUtils.get(R.string.label_ancillaries_seats_not_assigned)
            }
        }


        val lowestPrice = getLowestPricesForSeat(seatsAncillary)
        val extraText = when {
            // In booking and checkin the currency lookup uses seatsAncillary.currency with !!, so
            // a seat ancillary without a currency code throws here.
            flow == Flow.BOOKING -> {
                localizationUtils.get(R.string.label_choose_seat_from) +
                        currencyUtils.getAsString(
                            lowestPrice, currencies.find { it.code == seatsAncillary.currency!! })
            }
            flow == Flow.MMB -> {
                if (summaryResponse.seatPendingItem() != null || summaryResponse.seatFreeItem() != null)
                    localizationUtils.get(R.string.label_modify)
                else localizationUtils.get(R.string.button_select)
            }
            // Checkin picks the update or select label by whether all seats are assigned, then a
            // space and the lowest price; an unavailable ancillary gives the not-available text.
            flow == Flow.CHECKIN -> {
                if (seatsAncillary.isAvailable()) {
                    localizationUtils.get(
                        if (isSeatsAssigned)
                            R.string.label_update_seat_from
                        else R.string.label_ancillaries_seats_select
                    ) + " " +
                            currencyUtils.getAsString(
                                lowestPrice, currencies.find { it.code == seatsAncillary.currency!! })
                } else {
                    localizationUtils.get(R.string.label_offer_not_available)
                }
            }
            else -> localizationUtils.get(R.string.label_offer_not_available)
        }
        val isAdded =
            summaryResponse.seatPendingItem() != null || summaryResponse.seatFreeItem() != null


        // The banner head and body are empty strings unless the comfort fare flag was set in
        // build.
        return AncillarySelectionSectionViewModel(
            SECTION_ID_SEAT,
            localizationUtils.get(R.string.label_seats),
            customLabel,
            showTick = isAdded,
            hint = null,
            action = extraText,
            iconResourceId = R.drawable.ic_asiento,
            bannerHeadText = if (fareComfort) localizationUtils.get(R.string.label_title_comfort_seat) else "",
            bannerText = if (fareComfort) localizationUtils.get(R.string.label_desc_comfort_seat) else ""
        )
    }

    /**
     * Section identifiers stored in each view model; it is the string value, not the constant
     * name, that the view model holds, e.g. the special baggage section carries SPECIAL_EQUIPMENT.
     */
    companion object {
        private const val SECTION_ID_SEAT = "SEAT"
        private const val SECTION_ID_BAGGAGE = "BAGGAGE"
        private const val SECTION_ID_SPECIAL_BAGGAGE = "SPECIAL_EQUIPMENT"
        private const val SECTION_ID_PRIORITY_BOARDING = "PRIORITY_BOARDING"
        private const val SECTION_ID_INSURANCE = "INSURANCE"
        private const val SECTION_ID_PREORDER = "PREORDER"
        private const val SECTION_ID_SPECIAL_MEALS = "SPECIAL_MEALS"
        private const val SECTION_ID_FLEXIBILITY = "FLEXIBILITY_ON_DEMAND"
    }
}
