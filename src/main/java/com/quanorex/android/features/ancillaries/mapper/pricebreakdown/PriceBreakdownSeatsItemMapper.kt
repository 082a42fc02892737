/*
 * Builds the seat section of a price breakdown from ancillaries data. getSeatSection picks a
 * builder for the data's flow (MMB, booking or check-in). That builder walks the flow's segments
 * in order and collects, for each segment, a paid entry (pending seat count and segment amount)
 * and a free entry (free seat count at 0.0). The entries go into an insertion-ordered map keyed by
 * segment id. getSeatElements turns each map entry into a sub-section titled from the matching
 * SegmentInfo, and a section comes back only if at least one segment had seats.
 */
package com.quanorex.android.features.ancillaries.mapper.pricebreakdown

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection.PriceBreakdownSubSectionModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.order.getAllSegments
import com.quanorex.android.features.ancillaries.mapper.pricebreakdown.PriceBreakdownMapperUtils.AmountAndPrice
import com.quanorex.android.features.ancillaries.mapper.pricebreakdown.PriceBreakdownMapperUtils.SegmentInfo

object PriceBreakdownSeatsItemMapper {

    /**
     * Returns null rather than an empty section when no segment carries pending or free seats, so
     * the caller gets no seat section at all.
     */
    fun getSeatSection(ancillariesData: AncillariesData): PriceBreakdownSection? {
        val sectionSubsectionsList = ArrayList<PriceBreakdownSubSectionModel>()
        sectionSubsectionsList.addAll(getSeatElements(getSeatPriceMap(ancillariesData),
            PriceBreakdownMapperUtils.getSegmentsInfo(ancillariesData),
            ancillariesData.ancillariesSummaryModel.currency))
        return when {
            sectionSubsectionsList.isNotEmpty() -> {
                PriceBreakdownSection(
                    sectionId = "SEAT",
                    title = UiText.StringResource(R.string.title_seats),
                    subSections = sectionSubsectionsList
                )
            }
            else -> null
        }
    }

    /**
     * Dispatches on the data's flow; the three builders differ only in where the ordered segment
     * list comes from.
     */
    private fun getSeatPriceMap(ancillariesData: AncillariesData) =
        when (ancillariesData) {
            is AncillariesData.FromMMB -> getSeatPriceMapForMMB(ancillariesData)
            is AncillariesData.FromBooking -> getSeatPriceMapForBooking(ancillariesData)
            is AncillariesData.FromCheckIn -> getSeatPriceMapForCheckin(ancillariesData)
        }

    private fun getSeatPriceMapForMMB(ancillariesData: AncillariesData.FromMMB): Map<String, List<AmountAndPrice>> {
        val importOrderModel = ancillariesData.importOrderModel
        val ancillariesSummaryModel = ancillariesData.ancillariesSummaryModel
        // LinkedHashMap keeps the segments in the order of the order's segment list, and
        // getSeatElements emits sub-sections in that same order.
        val seatAmountAndPriceForSegment = LinkedHashMap<String, List<AmountAndPrice>>()
        val segmentsInOrder = importOrderModel.order.getAllSegments()
        for (segments in segmentsInOrder) {
            // Only the first pending segment with a matching id is used; a segment missing from
            // seatPendingItem, or a null seatPendingItem, adds no paid entry.
            val seatPendingItemAmountAndPrice = ancillariesSummaryModel.seatPendingItem?.segments?.firstOrNull { it.id == segments.id }
            val seatFreeItemAmountAndPrice = ancillariesSummaryModel.seatFreeItem?.segments?.firstOrNull { it.id == segments.id }
            val segmentSeatAmountAndprice = ArrayList<AmountAndPrice>()
            seatPendingItemAmountAndPrice?.let {
                // Quantity is the passenger count on that segment and price is segmentAmount as
                // given, not multiplied here: 2 passengers with segmentAmount 30.0 give
                // AmountAndPrice(2, 30.0).
                AmountAndPrice(it.passengers.size, it.segmentAmount).also { segmentSeatAmountAndprice.add(it) }
            }
            seatFreeItemAmountAndPrice?.let {
                // Free seats get their own entry priced 0.0, so one segment can yield two rows,
                // e.g. 2 paid and 1 free give [(2, 30.0), (1, 0.0)].
                AmountAndPrice(it.passengers.size, 0.0).also { segmentSeatAmountAndprice.add(it) }
            }
            // Segments with neither pending nor free seats stay out of the map and so get no
            // sub-section.
            if (segmentSeatAmountAndprice.size > 0) {
                seatAmountAndPriceForSegment[segments.id] = segmentSeatAmountAndprice
            }
        }
        return seatAmountAndPriceForSegment
    }

    private fun getSeatPriceMapForCheckin(ancillariesData: AncillariesData.FromCheckIn): Map<String, List<AmountAndPrice>> {
        val ancillariesSummaryModel = ancillariesData.ancillariesSummaryModel
        val checkInInfoModel = ancillariesData.checkInInfoModel
        val seatAmountAndPriceForSegment = LinkedHashMap<String, List<AmountAndPrice>>()
        // Same steps as the MMB builder, but the segments come from the check-in info instead of
        // an order.
        val segmentsInOrder = checkInInfoModel.allSegments
        for (segments in segmentsInOrder) {
            val seatPendingItemAmountAndPrice = ancillariesSummaryModel.seatPendingItem?.segments?.firstOrNull { it.id == segments.id }
            val seatFreeItemAmountAndPrice = ancillariesSummaryModel.seatFreeItem?.segments?.firstOrNull { it.id == segments.id }
            val segmentSeatAmountAndprice = ArrayList<AmountAndPrice>()
            seatPendingItemAmountAndPrice?.let {
                AmountAndPrice(it.passengers.size, it.segmentAmount).also { segmentSeatAmountAndprice.add(it) }
            }
            seatFreeItemAmountAndPrice?.let {
                AmountAndPrice(it.passengers.size, 0.0).also { segmentSeatAmountAndprice.add(it) }
            }
            if (segmentSeatAmountAndprice.size > 0) {
                seatAmountAndPriceForSegment[segments.id] = segmentSeatAmountAndprice
            }
        }
        return seatAmountAndPriceForSegment

    }

    private fun getSeatPriceMapForBooking(ancillariesData: AncillariesData.FromBooking): Map<String, List<AmountAndPrice>> {
        val orderModel = ancillariesData.orderModel
        val ancillariesSummaryModel = ancillariesData.ancillariesSummaryModel
        val seatAmountAndPriceForSegment = LinkedHashMap<String, List<AmountAndPrice>>()
        // Same steps again, using the booking flow's order model for the segment list.
        val segmentsInOrder = orderModel.order.getAllSegments()
        for (segments in segmentsInOrder) {
            val seatPendingItemAmountAndPrice = ancillariesSummaryModel.seatPendingItem?.segments?.firstOrNull { it.id == segments.id }
            val seatFreeItemAmountAndPrice = ancillariesSummaryModel.seatFreeItem?.segments?.firstOrNull { it.id == segments.id }
            val segmentSeatAmountAndprice = ArrayList<AmountAndPrice>()
            seatPendingItemAmountAndPrice?.let {
                AmountAndPrice(it.passengers.size, it.segmentAmount).also { segmentSeatAmountAndprice.add(it) }
            }
            seatFreeItemAmountAndPrice?.let {
                AmountAndPrice(it.passengers.size, 0.0).also { segmentSeatAmountAndprice.add(it) }
            }
            if (segmentSeatAmountAndprice.size > 0) {
                seatAmountAndPriceForSegment[segments.id] = segmentSeatAmountAndprice
            }
        }
        return seatAmountAndPriceForSegment
    }

    /**
     * Produces one sub-section per map key, in the map's iteration order; the segments list is
     * only used to look up titles.
     */
    private fun getSeatElements(segmentAndInfoMap: Map<String, List<AmountAndPrice>>, segments: List<SegmentInfo>, currency: Currency): List<PriceBreakdownSubSectionModel> {
        val seatSections = ArrayList<PriceBreakdownSubSectionModel>()
        for (segmentId in segmentAndInfoMap.keys) {
            // Precondition: every segment id in the price map must have a SegmentInfo from
            // getSegmentsInfo, otherwise the !! throws a NullPointerException.
            val segmentInfo = segments.find { it.id == segmentId }!!
            seatSections.add(PriceBreakdownSubSectionModel(
                subSectionTitle = PriceBreakdownMapperUtils.getSegmentsInfoText(segmentInfo),
                itemsList = segmentAndInfoMap[segmentId]!!.map {
                    PriceBreakdownItem(
                        quantity = UiText.DynamicString(it.amount.toString()),
                        itemConcept = if (it.amount > 1) UiText.StringResource(R.string.label_seats) else UiText.StringResource(R.string.label_seat),
                        price = UiText.DynamicString(CurrencyUtils.getAsString(it.price, currency)),
                        itemId = segmentId
                    )
                },
                subSectionId = segmentInfo.id
            ))
        }
        return seatSections
    }
}
