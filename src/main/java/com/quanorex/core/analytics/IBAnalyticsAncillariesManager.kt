/*
 * Turns the pending-payment items of an ancillaries summary into analytics parameters and then
 * sends an "ancillaries" view event. setSelectedAncillaries first removes every parameter key that
 * any add helper can write. It then sends each item, by its concrete type, to a helper that writes
 * counts and prices through addParam. The view event goes out only after all items are written.
 * Each category has a matching remove helper over the same keys, so add and remove lists must
 * change together. setFlow writes a process value into the same parameter store without sending
 * anything.
 */
package com.quanorex.core.analytics

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters.*
import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.core.storage.UserStorageService
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Constructor-injected; the Firebase and Tealium trackers are kept as fields, while the user
 * storage, locale and Quantum tracker only go to the base constructor.
 */
@Singleton
class IBAnalyticsAncillariesManager @Inject constructor(
    userStorageService: UserStorageService,
    locale: Locale,
    private val ibFirebaseAnalytics: IBFirebaseAnalytics,
    private val ibTealiumAnalytics: IBTealiumAnalytics,
    ibQuantumAnalytics: IBQuantumAnalytics
) : IBAnalyticsManagerBase(userStorageService, ibFirebaseAnalytics, ibTealiumAnalytics, ibQuantumAnalytics, locale),
    IBAnalyticsAncillaries {

    /**
     * Delegates straight to the Tealium tracker; nothing is cached here.
     */
    override fun getTealiumVisitorId(): String = ibTealiumAnalytics.getTealiumVisitorId()

    override fun setFlow(flow: Analytics.FlowViews) {
        // Only stores the flow's value under PROCESS_EP95; no event is sent by this call.
        addParams(listOf(PROCESS_EP95 to flow.value))
    }

    override fun setSelectedAncillaries(ancillariesSummaryModel: AncillariesSummaryModel) {
        // Clearing first matters because a category missing from this summary would otherwise keep
        // values from the previous call; e.g. a first call with seats and a second with only
        // baggage would still carry the old seat totals.
        clearAncillariesParams()

        // Item types not matched by this when write nothing.
        ancillariesSummaryModel.pendingPaymentItems.forEach { pendingAncillaryItem ->

            when (pendingAncillaryItem) {

                is AncillariesSummaryModel.SummaryItemBaggage -> {
                    addBaggage(pendingAncillaryItem)
                }
                is AncillariesSummaryModel.SummaryItemSpecialBaggage -> {
                    addSpecialBaggage(pendingAncillaryItem)
                }
                is AncillariesSummaryModel.SummarySeatItem -> {
                    addSeats(pendingAncillaryItem)
                }
                is AncillariesSummaryModel.SummaryItemPriorityBoarding -> {
                    addPriorityBoarding(pendingAncillaryItem)
                }
                is AncillariesSummaryModel.SummaryItemFlexibility -> {
                    addFlexibility(pendingAncillaryItem)
                }
                is AncillariesSummaryModel.SummaryItemAllianzFusion -> {
                    addAllianzFusionInsurance(pendingAncillaryItem)
                }
        }
        }
        // Sent once per call, after every item's parameters are in place.
        sendViewEvent("ancillaries")
    }

    /**
     * Removes the full key set of every add helper below, one remover per category.
     */
    private fun clearAncillariesParams() {
        removeBaggage()
        removeSpecialBaggage()
        removeSeats()
        removePriorityBoarding()
        removeFlexibility()
        removeAllianzFusionInsurance()
    }

    private fun addFlexibility(summaryItem: AncillariesSummaryModel.SummaryItemFlexibility) {
        // The subtype is recorded by its enum name, alongside the item's total.
        addParam(FLEXIBILITY_TYPE_EP93, summaryItem.subtype.name)
        addParam(FLEXIBILITY_TOTAL_PRICE_EP94, summaryItem.total)
    }

    private fun removeFlexibility() {
        removeParam(FLEXIBILITY_TYPE_EP93)
        removeParam(FLEXIBILITY_TOTAL_PRICE_EP94)
    }

    private fun addPriorityBoarding(summaryItem: AncillariesSummaryModel.SummaryItemPriorityBoarding) {
        // Counts passenger entries summed over segments, so a passenger on two segments counts
        // twice; e.g. 2 segments with 3 passengers each give 6.
        addParam(PRIORITY_BOARDING_TOTAL_EP91, summaryItem.segments.sumOf { it.passengers.size })
        addParam(PRIORITY_BOARDING_TOTAL_PRICE_EP92, summaryItem.total)
    }

    private fun removePriorityBoarding() {
        removeParam(PRIORITY_BOARDING_TOTAL_EP91)
        removeParam(PRIORITY_BOARDING_TOTAL_PRICE_EP92)
    }

    private fun addBaggage(summaryItem: AncillariesSummaryModel.SummaryItemBaggage) {
        // Writes the overall price and quantity, then a quantity and price pair for BAGGAGE_15,
        // BAGGAGE_23 and BAGGAGE_32, all computed by the summary item itself.
        addParam(BAGGAGE_TOTAL_PRICE_EP63, summaryItem.getTotalPrice())
        addParam(BAGGAGE_TOTAL_EP64, summaryItem.getTotalQuantityItems())

        addParam(BAGGAGES_15_TOTAL_EP65, summaryItem.getTotalQuantityItemsByType(BaggageType.BAGGAGE_15))
        addParam(BAGGAGES_15_TOTAL_PRICE_EP66, summaryItem.getTotalPriceByType(BaggageType.BAGGAGE_15))

        addParam(BAGGAGES_23_TOTAL_EP67, summaryItem.getTotalQuantityItemsByType(BaggageType.BAGGAGE_23))
        addParam(BAGGAGES_23_TOTAL_PRICE_EP68, summaryItem.getTotalPriceByType((BaggageType.BAGGAGE_23)))

        addParam(BAGGAGES_32_TOTAL_EP69, summaryItem.getTotalQuantityItemsByType(BaggageType.BAGGAGE_32))
        addParam(BAGGAGES_32_TOTAL_PRICE_EP70, summaryItem.getTotalPriceByType(BaggageType.BAGGAGE_32))
    }

    /**
     * Must list exactly the keys written by addBaggage, or stale baggage values survive a clear.
     */
    private fun removeBaggage() {
        removeParam(BAGGAGE_TOTAL_PRICE_EP63)
        removeParam(BAGGAGE_TOTAL_EP64)
        removeParam(BAGGAGES_15_TOTAL_EP65)
        removeParam(BAGGAGES_15_TOTAL_PRICE_EP66)
        removeParam(BAGGAGES_23_TOTAL_EP67)
        removeParam(BAGGAGES_23_TOTAL_PRICE_EP68)
        removeParam(BAGGAGES_32_TOTAL_EP69)
        removeParam(BAGGAGES_32_TOTAL_PRICE_EP70)
    }

    private fun addSpecialBaggage(summaryItem: AncillariesSummaryModel.SummaryItemSpecialBaggage) {
        // Unlike the regular baggage item, the overall figures here are properties; the per-type
        // pairs cover golf, ski/snow and bicycle.
        addParam(SPEQ_TOTAL_PRICE_EP71, summaryItem.totalPrice)
        addParam(SPEQ_TOTAL_EP72, summaryItem.totalQuantityItems)

        addParam(SPEQ_GOLF_TOTAL_EP73, summaryItem.getTotalQuantityItemsByType(BaggageType.GOLF_EQUIPMENT))
        addParam(SPEQ_GOLF_TOTAL_PRICE_EP74, summaryItem.getTotalPriceByType(BaggageType.GOLF_EQUIPMENT))

        addParam(SPEQ_SKY_TOTAL_EP75, summaryItem.getTotalQuantityItemsByType(BaggageType.SKI_SNOW))
        addParam(SPEQ_SKY_TOTAL_PRICE_EP76, summaryItem.getTotalPriceByType(BaggageType.SKI_SNOW))

        addParam(SPEQ_BIKE_TOTAL_EP77, summaryItem.getTotalQuantityItemsByType(BaggageType.BICYCLE))
        addParam(SPEQ_BIKE_TOTAL_PRICE_EP78, summaryItem.getTotalPriceByType(BaggageType.BICYCLE))
    }

    private fun removeSpecialBaggage() {
        removeParam(SPEQ_TOTAL_PRICE_EP71)
        removeParam(SPEQ_TOTAL_EP72)
        removeParam(SPEQ_GOLF_TOTAL_EP73)
        removeParam(SPEQ_GOLF_TOTAL_PRICE_EP74)
        removeParam(SPEQ_SKY_TOTAL_EP75)
        removeParam(SPEQ_SKY_TOTAL_PRICE_EP76)
        removeParam(SPEQ_BIKE_TOTAL_EP77)
        removeParam(SPEQ_BIKE_TOTAL_PRICE_EP78)
    }

    /**
     * Sums the amount of each passenger whose seat features contain the given feature; gives 0.0
     * when none match, and a seat with several matching features adds its amount to each of those
     * categories.
     */
    private fun getSeatsAmount(
        type: String,
        passengers: MutableList<AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatPassenger>
    ): Double {
        return passengers.filter { it.seat.features.contains(type) }.sumOf { it.amount }
    }

    private fun addSeats(summaryItem: AncillariesSummaryModel.SummarySeatItem) {
        // Passengers from all segments are flattened, so a seat is counted once per segment; e.g.
        // one passenger with upfront seats on two segments gives an upfront count of 2.
        val passengers =
            summaryItem.segments.flatMap { it.passengers }.toMutableList()
        val seats = passengers.map { it.seat }
        // Counts and amounts use the same features.contains test, so each count covers exactly the
        // passengers summed into its amount.
        val emergencyExitCount = seats.getSeatsCount("EMERGENCY_EXIT")
        val emergencyExitAmount = getSeatsAmount("EMERGENCY_EXIT", passengers)
        val upFrontCount = seats.getSeatsCount("UPFRONT")
        val upFrontAmount = getSeatsAmount("UPFRONT", passengers)
        val xlCount = seats.getSeatsCount("EXTRA_SIZE")
        val xlAmount = getSeatsAmount("EXTRA_SIZE", passengers)
        val standardCount = seats.getSeatsCount("STANDARD")
        val standardAmount = getSeatsAmount("STANDARD", passengers)
        val promoCount = seats.getSeatsCount("PROMO")
        val promoAmount = getSeatsAmount("PROMO", passengers)
        // The overall total comes from the item rather than the sum of the five category amounts,
        // so the two can differ.
        addParam(SEATS_TOTAL_EP80, summaryItem.total)

        addParam(SEATS_XL_TOTAL_EP81, xlCount.toInt())
        addParam(SEATS_XL_PRICE_EP82, xlAmount)

        addParam(SEATS_UP_FRONT_TOTAL_EP83, upFrontCount.toInt())
        addParam(SEATS_UP_FRONT_TOTAL_PRICE_EP84, upFrontAmount)

        addParam(SEATS_EMERGENCY_TOTAL_EP85, emergencyExitCount.toInt())
        addParam(SEATS_EMERGENCY_TOTAL_PRICE_EP86, emergencyExitAmount)

        addParam(SEATS_STANDARD_TOTAL_EP87, standardCount.toInt())
        addParam(SEATS_STANDARD_TOTAL_PRICE_EP88, standardAmount)

        addParam(SEATS_PROMO_TOTAL_EP89, promoCount.toInt())
        addParam(SEATS_PROMO_TOTAL_PRICE_EP90, promoAmount)
    }

    /**
     * Must list exactly the keys written by addSeats.
     */
    private fun removeSeats() {
        removeParam(SEATS_TOTAL_EP80)
        removeParam(SEATS_XL_TOTAL_EP81)
        removeParam(SEATS_XL_PRICE_EP82)
        removeParam(SEATS_UP_FRONT_TOTAL_EP83)
        removeParam(SEATS_UP_FRONT_TOTAL_PRICE_EP84)
        removeParam(SEATS_EMERGENCY_TOTAL_EP85)
        removeParam(SEATS_EMERGENCY_TOTAL_PRICE_EP86)
        removeParam(SEATS_STANDARD_TOTAL_EP87)
        removeParam(SEATS_STANDARD_TOTAL_PRICE_EP88)
        removeParam(SEATS_PROMO_TOTAL_EP89)
        removeParam(SEATS_PROMO_TOTAL_PRICE_EP90)
    }

    /**
     * Counts seats whose features contain the given feature string; the feature strings passed in
     * above must match what the seat model holds.
     */
    private fun List<Seat>.getSeatsCount(type: String) = count { it.features.contains(type) }

    private fun addAllianzFusionInsurance(summaryItem: AncillariesSummaryModel.SummaryItemAllianzFusion) {
        // The insurance type is the item's external code, the total is sent in its string form and
        // the provider is a fixed literal.
        addParam(INSURANCE_TYPE_EP60, summaryItem.externalCode)
        addParam(INSURANCE_TOTAL_EP61, summaryItem.total.toString())
        addParam(INSURANCE_PROVIDER_EP62, "ALLIANZ")
    }

    private fun removeAllianzFusionInsurance() {
        removeParam(INSURANCE_TYPE_EP60)
        removeParam(INSURANCE_TOTAL_EP61)
        removeParam(INSURANCE_PROVIDER_EP62)
    }
}
