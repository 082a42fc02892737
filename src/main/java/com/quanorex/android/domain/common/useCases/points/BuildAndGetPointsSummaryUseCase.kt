/*
 * Builds a points-summary request from whatever booking data the caller passes, sends it to the
 * points repository and returns the repository's answer as an Either. buildUseCase calls
 * buildRequest, which takes currency, flight item and order from the imported order first and the
 * booking order second, and takes fare family conditions from the fare model first. It then
 * assembles flight slices, per-passenger fare slices, discounts and, through one helper per
 * pending ancillary kind, each passenger's ancillaries. Nothing is stored between calls, so each
 * run depends only on its Input.
 */
package com.quanorex.android.domain.common.useCases.points

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.points.FlightInfoForSummaryPoints
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.repository.points.PointsRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

/**
 * Stateless use case; the repository is the only dependency, and buildUseCase makes one call to it
 * per execution.
 */
class BuildAndGetPointsSummaryUseCase @Inject constructor(
    private val pointsRepository: PointsRepository,
) : UseCase<BuildAndGetPointsSummaryUseCase.Input, FlightPointsSummary>() {

    /**
     * Every field is optional, and buildRequest falls back from one source to another, so callers
     * pass either order or importOrder plus whatever extras they have. With both orders null the
     * request carries no slices and no passengers.
     */
    data class Input(
        val order: OrderModel? = null,
        val importOrder: ImportOrderModel? = null,
        val fareModel: FareModel? = null,
        val ancillariesSummaryModel: AncillariesSummaryModel? = null,
        val paymentMethodsUseCase: AvailablePaymentMethods? = null,
    )

    /**
     * The request is built before any repository call. On failure the error is cast to
     * IberiaCommonError, so the repository is expected to report failures as that type.
     */
    override suspend fun buildUseCase(input: Input): Either<FlightPointsSummary, IberiaError> {
        val request = buildRequest(input)
        return pointsRepository.getSummaryCalculation(request).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaCommonError) },
        )
    }

    private fun buildRequest(input: Input): FlightInfoForSummaryPoints {
        // Takes the first currency of the imported order and falls back to the booking order's
        // first currency only when that chain yields null. For example, an imported order with no
        // contextMetadata but a booking order listing a currency with code EUR gives EUR.
        val currency = input.importOrder?.contextMetadata?.currencies?.firstOrNull()?.code
            ?: input.order?.contextMetadata?.currencies?.firstOrNull()?.code
            ?: ""

        // The as? cast binds tighter than the elvis operator, so a first flight-like item that is
        // not a FlightItem also falls through to the booking order's items.
        val flightOrder = input.importOrder?.order?.orderItems?.find { it.isFlight() } as? Order.FlightItem
            ?: input.order?.order?.orderItems?.find { it.isFlight() } as? Order.FlightItem
        val order = input.importOrder?.order ?: input.order?.order
        // The fare model's family conditions win over the imported order's; they are used only to
        // look up a fare family name per segment.
        val familyCondition = input.fareModel?.familyCondition ?: input.importOrder?.fareFamilyConditions

        // When the order records redeemed Avios, the flight info is sent with no slices at all
        // (null), which differs from the empty list sent when there is no order or no slices.
        val slices = if (order?.aviosRedeemed != null) {
            null
        } else {
            // Each segment must have a departure time, because departureTime!! throws otherwise.
            // The fare name is the commercialNameES of the family condition whose commercialCode
            // equals the segment's fare family, or an empty string when none matches.
            order?.slices?.map { slice ->
                FlightInfoForSummaryPoints.FlightSlice(
                    id = slice.id,
                    segments = slice.segments.map { segment ->
                        FlightInfoForSummaryPoints.SegmentInfo(
                            bookingCabinCode = segment.cabinModel.bookingCode,
                            bookingClassCode = segment.cabinModel.rbd,
                            id = segment.id,
                            operatingCarrierCode = segment.flight?.operationalCarrier?.code ?: "",
                            marketingCarrierCode = segment.flight?.marketingCarrier?.code ?: "",
                            schedule = FlightInfoForSummaryPoints.Schedule(
                                departureAirportCode = segment.departure.code ?: "",
                                arrivalAirportCode = segment.arrival.code ?: "",
                                departureDate = segment.departureTime!!,
                            ),
                            fare = familyCondition?.find { it.commercialCode == segment.cabinModel.fareFamily }?.commercialNameES ?: "",
                        )
                    }
                )
            } ?: emptyList()
        }

        val passengerSlice: List<FlightInfoForSummaryPoints.PassengerSlice> = order?.let {
            order.slices?.map { orderSlice ->
                val amountWithAirportTaxesBySlice = flightOrder?.price?.total ?: 0.0
                // Each slice uses its own fare if present, else the whole order's fare, while
                // totalFare repeats the flight item's full price on every slice. For example, with
                // slice fares 100.0 and null, order fare 180.0 and flight total 300.0, the result
                // is fares 100.0 and 180.0, each with totalFare 300.0. In the redemption flow both
                // become 0.0.
                val amountWithoutAirportTaxesBySlice = orderSlice.price?.fare ?: order.price.fare
                FlightInfoForSummaryPoints.PassengerSlice(
                    fare = if (!isRedemptionFlow(input)) amountWithoutAirportTaxesBySlice else 0.0,
                    id = orderSlice.id,
                    totalFare = if (!isRedemptionFlow(input)) amountWithAirportTaxesBySlice else 0.0,
                )
            }
        } ?: emptyList()

        // Booking-order passengers take priority. They all share the same passengerSlice list, and
        // an empty frequent-flyer number becomes null. The imported-order branch runs only when
        // input.order or its passengers are null, not when that list is empty. In that branch each
        // passenger's slice fare comes from the detailed price that lists the passenger's id, else
        // from the order fare, and it is not zeroed for redemption.
        val passengers = input.order?.passengers?.map { serialized ->
            FlightInfoForSummaryPoints.PassengerInfo(
                id = serialized.passengerId,
                memberIdentifier = serialized.frequentFlyerInfo.number.takeIf { serialized.frequentFlyerInfo.number.isNotEmpty() },
                flight = FlightInfoForSummaryPoints.PassengerFlight(passengerSlice),
                ancillaries = getPassengerAncillaries(input, serialized.passengerId)
            )
        } ?: input.importOrder?.passengers?.map { passenger ->
            FlightInfoForSummaryPoints.PassengerInfo(
                id = passenger.id,
                memberIdentifier = null,
                flight = FlightInfoForSummaryPoints.PassengerFlight(
                    slices = order?.slices?.map { slice ->
                        FlightInfoForSummaryPoints.PassengerSlice(
                            fare = slice.detailedPrices?.find { passenger.id in it.passengerIds }?.fare
                                ?: order.price.fare,
                            id = slice.id,
                            totalFare = flightOrder?.price?.total ?: 0.0,
                        )
                    } ?: emptyList()
                ),
                ancillaries = getPassengerAncillaries(input, passenger.id)
            )
        } ?: emptyList()


        // yq is the amount of the first YQ tax of the first passenger price. An empty discount
        // list is sent as null rather than as an empty list.
        return FlightInfoForSummaryPoints(
            currencyCode = currency,
            flightInfo = FlightInfoForSummaryPoints.FlightInfo(
                yq = flightOrder?.passengerPrices?.firstOrNull()?.taxes?.find { it.isYQ }?.amount,
                discounts = createDiscountList(input).takeIf { it.isNotEmpty() },
                slices = slices,
            ),
            passengers = passengers,
        )
    }

    /**
     * Collects discounts in a fixed order: booking order, then imported order, then the partner
     * discount from the payment methods. When both orders are given, each adds its own entries, so
     * matching discounts can appear twice.
     */
    private fun createDiscountList(input: Input): List<FlightInfoForSummaryPoints.Discount> {
        val discounts = mutableListOf<FlightInfoForSummaryPoints.Discount>()

        input.order?.order?.let { order ->
            order.discountsApplied?.discounts?.forEach {
                // Only discounts whose type is RES or LGF are copied, with both their percentage
                // and their total.
                if (it.type in DISCOUNT_RESIDENT_LARGE_FAMILY) {
                    discounts.add(
                        FlightInfoForSummaryPoints.Discount(
                            type = it.type,
                            percentDiscount = it.percentDiscount,
                            totalDiscount = it.totalDiscount
                        )
                    )
                }
            }

            // A voucher counts only when its type is in DISCOUNT_LIST. A null voucher gives a null
            // type, which fails the check. The entry records the voucher's form-of-payment type
            // rather than its type, and it has no percentage.
            if (order.voucherDiscount?.type in DISCOUNT_LIST && order.voucherDiscount?.type != DISCOUNT_PARTNER) {
                discounts.add(
                    FlightInfoForSummaryPoints.Discount(
                        type = order.voucherDiscount?.voucherFopType,
                        percentDiscount = null,
                        totalDiscount = order.voucherDiscount?.amount
                    )
                )
            }
        }

        // Same rules as for the booking order, applied to the imported order's discounts and
        // voucher.
        input.importOrder?.order?.let { order ->
            order.discountsApplied?.discounts?.forEach {
                if (it.type in DISCOUNT_RESIDENT_LARGE_FAMILY) {
                    discounts.add(
                        FlightInfoForSummaryPoints.Discount(
                            type = it.type,
                            percentDiscount = it.percentDiscount,
                            totalDiscount = it.totalDiscount
                        )
                    )
                }
            }

            if (order.voucherDiscount?.type in DISCOUNT_LIST && order.voucherDiscount?.type != DISCOUNT_PARTNER) {
                discounts.add(
                    FlightInfoForSummaryPoints.Discount(
                        type = order.voucherDiscount?.voucherFopType,
                        percentDiscount = null,
                        totalDiscount = order.voucherDiscount?.amount
                    )
                )
            }
        }

        // Only the first applied discount of type PARTNER is added, labelled with the enum name.
        input.paymentMethodsUseCase?.iberiaPayPaymentMethod?.appliedDiscounts?.let { discountList ->
            discountList.find { it.voucherType == AppliedDiscount.DiscountType.PARTNER }?.let {
                discounts.add(
                    FlightInfoForSummaryPoints.Discount(
                        type = it.voucherType?.name,
                        percentDiscount = null,
                        totalDiscount = it.discount,
                    )
                )
            }
        }


        return discounts
    }


    /**
     * Ancillaries are gathered in the order seat, baggage, special baggage, priority boarding,
     * flexibility, and nothing is added without a summary. The helpers read slices only from
     * input.order, so with only an imported order their slice and segment lists come out empty.
     * The flexibility entry does not depend on the passenger, so the same entry is added for every
     * passenger.
     */
    private fun getPassengerAncillaries(
        input: Input,
        passengerId: String
    ): List<FlightInfoForSummaryPoints.AncillaryInfo> {
        val result = mutableListOf<FlightInfoForSummaryPoints.AncillaryInfo>()

        input.ancillariesSummaryModel?.let {
            getSeatAncillary(it, passengerId, input.order)?.let { seatAncillary ->
                result.add(seatAncillary)
            }

            getBaggageAncillary(it, passengerId, input.order)?.let { baggageAncillary ->
                result.addAll(baggageAncillary)
            }

            getSpecialBaggageAncillary(it, passengerId, input.order)?.let { specialBaggageAncillary ->
                result.addAll(specialBaggageAncillary)
            }

            getPriorityAncillary(it, passengerId, input.order)?.let { priorityAncillary ->
                result.add(priorityAncillary)
            }

            getFlexibilityAncillary(it, input.order)?.let { flexibilityAncillary ->
                result.add(flexibilityAncillary)
            }
        }
        return result
    }

    private fun getSeatAncillary(
        summary: AncillariesSummaryModel,
        passengerId: String,
        order: OrderModel?,
    ): FlightInfoForSummaryPoints.AncillaryInfo? {
        // Keeps only pending seat segments that include this passenger, and returns null when none
        // do.
        summary.seatPendingItem?.segments?.filter {
            it.passengers.any { pendingPassenger ->
                pendingPassenger.id == passengerId
            }
        }?.takeIf { it.isNotEmpty() }?.let { segmentList ->

            val slicesInfo = order?.order
                ?.slices
                ?.filter { slice -> slice.segments.any { segment -> segment.id in segmentList.map { it.id } } }
                ?.map { slice ->
                    val segmentsBySlice = segmentList.filter { segment -> segment.id in slice.segments.map { it.id } }
                    // first is safe here because every segment was already filtered to those
                    // containing the passenger. Each segment reports that passenger's seat amount
                    // with quantity 1.
                    val segmentsInfo = segmentsBySlice.map { segment ->
                        FlightInfoForSummaryPoints.AncillarySegmentInfo(
                            amounts = listOf(
                                FlightInfoForSummaryPoints.AncillaryAmount(
                                    fare = segment.passengers.first { it.id == passengerId }.amount,
                                    quantity = 1,
                                )
                            ),
                            id = segment.id,
                        )
                    }
                    FlightInfoForSummaryPoints.AncillarySliceInfo(
                        id = slice.id,
                        segments = segmentsInfo,
                    )
                } ?: emptyList()

            // When the booking order is missing, the seat entry is still returned, with an empty
            // slice list.
            return FlightInfoForSummaryPoints.AncillaryInfo(
                slices = slicesInfo,
                type = AncillaryType.SEAT,
                subType = null,
            )
        } ?: return null
    }

    private fun getBaggageAncillary(
        summary: AncillariesSummaryModel,
        passengerId: String,
        order: OrderModel?,
    ): List<FlightInfoForSummaryPoints.AncillaryInfo>? {
        // Keeps pending baggage slices listing this passenger, and returns null when there are
        // none.
        summary.baggagePendingItem?.slices?.filter {
                it.passengers.any { pendingPassenger ->
                    pendingPassenger.id == passengerId
                }
            }?.takeIf { it.isNotEmpty() }?.let { pendingSliceList ->

            val subTypeList = pendingSliceList.map { pending ->
                    pending.passengers.find { it.id == passengerId }?.pieces ?: emptyList()
                }.flatten()
                .groupBy { it.subtype }

            return subTypeList.map { group ->
                val slices = pendingSliceList.mapNotNull { pendingSlice ->
                    val slice = pendingSliceList.find { it.id == pendingSlice.id }
                    val passenger = slice?.passengers?.find { it.id == passengerId }
                    // Slices where the passenger has no piece of the current subtype are dropped
                    // through mapNotNull. A given subtype therefore lists only the slices that
                    // actually carry it.
                    val baggage = passenger?.pieces?.filter { it.subtype == group.key }?.takeIf { group -> group.isNotEmpty() } ?: return@mapNotNull null
                    FlightInfoForSummaryPoints.AncillarySliceInfo(
                        id = pendingSlice.id,
                        amounts = baggage.map { baggageItem ->
                            val price = baggageItem.priceRanges.find { range ->
                                range.from <= baggageItem.quantity && baggageItem.quantity <= range.to
                            }
                            FlightInfoForSummaryPoints.AncillaryAmount(
                                fare = price?.amount ?: 0.0,
                                quantity = baggageItem.quantity
                            )
                        },
                        segments = order?.order?.slices?.find { it.id == pendingSlice.id }?.segments?.map { segment ->
                            FlightInfoForSummaryPoints.AncillarySegmentInfo(
                                id = segment.id,
                                amounts = null
                            )
                        } ?: emptyList()
                    )
                }

                FlightInfoForSummaryPoints.AncillaryInfo(
                    type = AncillaryType.BAGGAGE,
                    subType = group.key.name,
                    slices = slices,
                )
            }
        } ?: return null
    }

    private fun getSpecialBaggageAncillary(
        summary: AncillariesSummaryModel,
        passengerId: String,
        order: OrderModel?,
    ): List<FlightInfoForSummaryPoints.AncillaryInfo>? {
        // Same filtering as for baggage, but every kept slice is emitted for every subtype. A
        // slice where the passenger has none of that subtype gets an empty amounts list instead of
        // being dropped.
        summary.specialBaggagePendingItem?.slices?.filter {
            it.passengers.any { pendingPassenger ->
                pendingPassenger.id == passengerId
            }
        }?.takeIf { it.isNotEmpty() }?.let { pendingSliceList ->

            val subTypeList = pendingSliceList.map { pending ->
                pending.passengers.first { it.id == passengerId }.pieces
            }.flatten()
                .groupBy { it.subtype }

            return subTypeList.map { group ->
                val slices = pendingSliceList.map { pendingSlice ->
                    FlightInfoForSummaryPoints.AncillarySliceInfo(
                        id = pendingSlice.id,
                        amounts = pendingSliceList.find { it.id == pendingSlice.id }
                            ?.passengers
                            ?.find { it.id == passengerId }
                            ?.pieces
                            ?.filter { it.subtype == group.key }
                            ?.map { baggage ->
                                val price = baggage.priceRanges.find { range ->
                                    range.from <= baggage.quantity && baggage.quantity <= range.to
                                }
                                FlightInfoForSummaryPoints.AncillaryAmount(
                                    fare = price?.amount ?: 0.0,
                                    quantity = baggage.quantity
                                )
                            },
                        segments = order?.order?.slices?.find { it.id == pendingSlice.id }?.segments?.map { segment ->
                            FlightInfoForSummaryPoints.AncillarySegmentInfo(
                                id = segment.id,
                                amounts = null
                            )
                        } ?: emptyList(),
                    )
                }

                FlightInfoForSummaryPoints.AncillaryInfo(
                    type = AncillaryType.SPECIAL_EQUIPMENT,
                    subType = group.key.name,
                    slices = slices,
                )
            }
        } ?: return null
    }

    private fun getPriorityAncillary(
        summary: AncillariesSummaryModel,
        passengerId: String,
        order: OrderModel?,
    ): FlightInfoForSummaryPoints.AncillaryInfo? {
        // As with seats, returns null when no pending priority segment includes the passenger.
        summary.priorityBoardingPendingItem?.segments?.filter {
            it.passengers.any { pendingPassenger ->
                pendingPassenger.id == passengerId
            }
        }?.takeIf { it.isNotEmpty() }?.let { segmentList ->

            val slicesInfo = order?.order
                ?.slices
                ?.filter { slice -> slice.segments.any { segment -> segment.id in segmentList.map { it.id } } }
                ?.map { slice ->
                    val segmentsBySlice = segmentList.filter { segment -> segment.id in slice.segments.map { it.id } }
                    // Unlike seats, a segment without this passenger gives a fare of 0.0 instead
                    // of throwing. Because of the earlier filter, this case does not arise.
                    val segmentsInfo = segmentsBySlice.map { segment ->
                        FlightInfoForSummaryPoints.AncillarySegmentInfo(
                            amounts = listOf(
                                FlightInfoForSummaryPoints.AncillaryAmount(
                                    fare = segment.passengers.find { it.id == passengerId }?.amount ?: 0.0,
                                    quantity = 1,
                                )
                            ),
                            id = segment.id,
                        )
                    }
                    FlightInfoForSummaryPoints.AncillarySliceInfo(
                        id = slice.id,
                        amounts = null,
                        segments = segmentsInfo,
                    )
                }

            // A missing booking order yields an empty slice list, as for seats.
            return FlightInfoForSummaryPoints.AncillaryInfo(
                type = AncillaryType.PRIORITY_BOARDING,
                subType = null,
                slices = slicesInfo ?: emptyList(),
            )
        } ?: return null
    }

    private fun getFlexibilityAncillary(
        summary: AncillariesSummaryModel,
        order: OrderModel?,
    ): FlightInfoForSummaryPoints.AncillaryInfo? {
        // Flexibility is order-wide, so it ignores passengers. It reports only the first
        // booking-order slice, with all of that slice's segments. Its price is one amount at
        // ancillary level, the pending total or 0.0, with quantity 1.
        summary.flexibilityPendingItem?.let { flexibility ->
            val slicesInfo = order?.order?.slices?.map { slice ->
                FlightInfoForSummaryPoints.AncillarySliceInfo(
                    id = slice.id,
                    amounts = null,
                    segments = slice.segments.map { segment ->
                        FlightInfoForSummaryPoints.AncillarySegmentInfo(
                            id = segment.id,
                            amounts = null
                        )
                    }
                )
            }
            return FlightInfoForSummaryPoints.AncillaryInfo(
                type = AncillaryType.FLEXIBILITY_ON_DEMAND,
                subType = flexibility.subtype.name,
                slices = listOfNotNull(slicesInfo?.firstOrNull()),
                amounts = listOf(
                    FlightInfoForSummaryPoints.AncillaryAmount(
                        quantity = 1,
                        fare = flexibility.total ?: 0.0,
                    )
                )
            )
        }
        // Reached only when there is no pending flexibility item, because the branch above
        // returns.
        return null
    }

    /**
     * Redemption is decided only by the fare model's type. It zeroes the booking-order passenger
     * slice fares built in buildRequest.
     */
    private fun isRedemptionFlow(input: Input) = input.fareModel is FareModel.RedemptionFare

    companion object {
        /**
         * Voucher discount types that createDiscountList accepts from either order.
         */
        private val DISCOUNT_LIST = listOf("MS_BD","MS_GC","MS_GM")
        /**
         * Applied discount types copied from either order's discountsApplied list.
         */
        private val DISCOUNT_RESIDENT_LARGE_FAMILY = listOf("RES", "LGF")
        /**
         * A voucher of this type is never taken from the orders; partner discounts come only from
         * the payment methods.
         */
        private const val DISCOUNT_PARTNER = "PARTNER"
    }
}
