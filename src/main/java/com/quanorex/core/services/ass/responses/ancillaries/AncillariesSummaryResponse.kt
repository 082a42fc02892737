/*
 * Holds a summary of ancillary items split into free, pending-payment and issued lists, and offers
 * typed lookups over those lists. Each lookup takes the first item in one list whose type string
 * matches and casts it to the matching summary-item subtype. The per-passenger helpers build on
 * these lookups: they keep the issued and pending segments or slices that include a passenger id
 * and join them with the issued entries first. The seat and cabin lookups combine those results
 * with the free seat item and the context's segments.
 */
package com.quanorex.core.services.ass.responses.ancillaries

import com.quanorex.common.net.entities.Currency
import com.quanorex.core.services.orm.responses.entities.VoucherDiscount

/**
 * The context supplies the issue currency, the issue country and the segments. getCurrency returns
 * the first currency whose code equals context.issueCurrency, or null if none matches. Its JvmName
 * keeps it from clashing with the getter of the currency property on the JVM.
 */
class AncillariesSummaryResponse(
	val type: String?,
	val context: AncillariesSummaryContext,
	val currencies: List<Currency>,
	val freeItems: List<SummaryItem>,
	val pendingPaymentItems: List<SummaryItem>,
	val issuedItems: List<SummaryItem>,
	val voucherDiscount: VoucherDiscount?

) {

	/**
	 * The first of [currencies]; null when the list is empty.
	 */
	val currency: Currency?
		get() = currencies.firstOrNull()

	fun getPendingPaymentItemsList() = this.pendingPaymentItems

	/**
	 * Each lookup returns null when no item has the type. A matching item must be an instance of
	 * the cast subtype, or the cast throws ClassCastException. The same type string, such as
	 * "SEAT", is cast to the same subtype in every list.
	 */
	fun baggagePendingItem() = this.pendingPaymentItems.firstOrNull { it.type == "BAGGAGE" } as SummaryItemBaggage?
	fun specialBaggagePendingItem() = this.pendingPaymentItems.firstOrNull { it.type == "SPECIAL_EQUIPMENT" } as SummaryItemSpecialBaggage?
	fun flexibilityPendingItem() = this.pendingPaymentItems.firstOrNull { it.type == "FLEXIBILITY_ON_DEMAND" } as SummaryItemFlexibility?
	fun seatPendingItem() = this.pendingPaymentItems.firstOrNull { it.type == "SEAT" } as SummaryItemSeat?
	fun upgradePendingItem() = this.pendingPaymentItems.firstOrNull { it.type == "UPGRADING" } as SummaryItemUpgrading?
	fun insurancePendingItem() = this.pendingPaymentItems.firstOrNull { it.type == "INSURANCE" } as SummaryItemInsurance?
	fun preorderPendingItem() = this.pendingPaymentItems.firstOrNull { it.type == "PREORDER" } as SummaryItemPreorder?
	fun priorityBoardingPendingItem() = this.pendingPaymentItems.firstOrNull { it.type == "PRIORITY_BOARDING" } as SummaryItemPriorityBoarding?

	fun specialBaggageIssuedItem() = this.issuedItems.firstOrNull { it.type == "SPECIAL_EQUIPMENT" } as SummaryItemSpecialBaggage?
	fun baggageIssuedItem() = this.issuedItems.firstOrNull { it.type == "BAGGAGE" } as SummaryItemBaggage?
	fun preorderIssuedItem() = this.issuedItems.firstOrNull { it.type == "PREORDER" } as SummaryItemPreorder?
	fun seatIssuedItem() = this.issuedItems.firstOrNull { it.type == "SEAT" } as SummaryItemSeat?
	fun flexibilityIssuedItem() = this.issuedItems.firstOrNull { it.type == "FLEXIBILITY_ON_DEMAND" } as SummaryItemFlexibility?
	fun insuranceIssuedItem() = issuedItems.firstOrNull { it.type == "INSURANCE" } as SummaryItemInsurance?
	fun priorityBoardingIssuedItem() = this.issuedItems.firstOrNull { it.type == "PRIORITY_BOARDING" } as SummaryItemPriorityBoarding?
	fun specialMealsFreeItem() = this.freeItems.firstOrNull { it.type == "SPECIAL_MEALS" } as SummaryItemSpecialMealsAncillary?

	fun seatFreeItem() = this.freeItems.firstOrNull { it.type == "SEAT" } as SummaryItemSeat?

	@JvmName("getIssueCurrency")
	fun getCurrency() = this.currencies.firstOrNull { this.context.issueCurrency == it.code }

	fun getIssueCountry() = context.issueCountry

	/**
	 * A segment is kept when any of its passengers has the id. If the passenger appears in both
	 * the issued and the pending item, that segment is returned twice.
	 */
	fun issuedAndPendingSeatSegmentsForPassenger(passengerId: String): List<SummaryItemSeatSegment> {
		val issuedSegmentForPassenger =
			seatIssuedItem()?.segments?.filter { segment -> segment.passengers.any { it.id == passengerId } }
		val pendingSegmentForPassenger =
			seatPendingItem()?.segments?.filter { segment -> segment.passengers.any { it.id == passengerId } }
		// listOfNotNull drops a missing issued or pending result, so the function returns an empty
		// list when neither item exists.
		return listOfNotNull(issuedSegmentForPassenger, pendingSegmentForPassenger).flatten()
	}

	fun issuedAndPendingBaggageSlicesForPassenger(passengerId: String): List<SummaryItemBaggageSlice> {
		val issuedBaggageSliceForPassenger =
			baggageIssuedItem()?.slices?.filter { slice -> slice.passengers.any { it.id == passengerId } }
		val pendingBaggageSliceForPassenger =
			baggagePendingItem()?.slices?.filter { slice -> slice.passengers.any { it.id == passengerId } }
		return listOfNotNull(issuedBaggageSliceForPassenger, pendingBaggageSliceForPassenger).flatten()
	}

	fun issuedAndPendingSpecialBaggageSlicesForPassenger(passengerId: String): List<SummaryItemBaggageSlice> {
		val issuedBaggageSliceForPassenger =
			specialBaggageIssuedItem()?.slices?.filter { slice -> slice.passengers.any { it.id == passengerId } }
		val pendingBaggageSliceForPassenger =
			specialBaggagePendingItem()?.slices?.filter { slice -> slice.passengers.any { it.id == passengerId } }
		return listOfNotNull(issuedBaggageSliceForPassenger, pendingBaggageSliceForPassenger).flatten()
	}

	fun priorityBoardingForPassenger(passengerId: String): List<AncillaryPrioritySegment> {
		// Unlike the seat and baggage helpers, segment passenger lists can be null here, and ?:
		// false treats a null list as no match.
		val issuedPriorityBoardingSliceForPassenger =
			priorityBoardingIssuedItem()?.segments?.filter { it.passengers?.any { paxItem -> paxItem.id == passengerId } ?: false }
		val pendingPriorityBoardingSliceForPassenger =
			priorityBoardingPendingItem()?.segments?.filter { it.passengers?.any { paxItem -> paxItem.id == passengerId } ?: false }
		return listOfNotNull(issuedPriorityBoardingSliceForPassenger, pendingPriorityBoardingSliceForPassenger).flatten()
	}

	/**
	 * Despite the name, this searches issued and pending seat segments first and consults the free
	 * seat item only when no passenger entry is found there.
	 */
	fun getPendingSeatFor(paxId: String, segmentId: String): String? {
		// Issued segments come first in the joined list, so an issued seat for the segment is
		// chosen over a pending one.
		val fromPending = issuedAndPendingSeatSegmentsForPassenger(paxId).firstOrNull { it.id == segmentId }?.passengers?.firstOrNull {
			it.id == paxId
		}
		if (fromPending != null)
			// With row 14 and column "C" the result is "14C". A found entry that lacks a row or
			// column returns null and does not fall back to the free item.
			return fromPending.seat?.let { s -> if (s.row != null && s.column != null) "" + s.row + s.column else null }
		else {
			val fromFree = seatFreeItem()?.segments?.firstOrNull { it.id == segmentId }?.passengers?.firstOrNull {
				it.id == paxId
			}
			if (fromFree != null)
				return fromFree.seat?.let { s -> if (s.row != null && s.column != null) "" + s.row + s.column else null }
			else
				return null
		}
	}

	/**
	 * Returns null when no context segment has the id or when any link in the chain is null.
	 */
	fun getPendingCabinFor(segmentId: String): String? {
		return this.context.segments.firstOrNull { it.id == segmentId }?.operatingFlight?.cabin?.cabinClass?.type
	}

	fun getTotalForAncillaryType(type: String): String {
		return ""
	}

}
