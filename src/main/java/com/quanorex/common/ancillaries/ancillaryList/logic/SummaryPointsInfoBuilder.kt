/*
 * Converts a BookingState into a FlightInfoForSummaryPoints holding the currency, flight-level
 * data and per-passenger data. build maps the order's slices into segment schedules and cabin
 * codes, then maps them again for each passenger to attach that passenger's fares. It calls
 * getDiscounts for the flight-level discount list and getAncillaries for each passenger's seats,
 * bags, special equipment and priority boarding. Most missing strings become "" and most missing
 * amounts become 0.0, but the first calls in getAncillaries throw when a passenger id is absent
 * from a list.
 */
package com.quanorex.common.ancillaries.ancillaryList.logic

import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.payment.AppliedDiscount
import com.quanorex.android.domain.common.entities.points.FlightInfoForSummaryPoints
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.core.services.avm.responses.entities.availability.Passenger
import com.quanorex.core.services.orm.responses.entities.retrieve.FlightOrderItem
import com.quanorex.core.utils.toLocalDateTimeJava
import javax.inject.Inject

/**
 * Has no state, so one instance can build any number of summaries.
 */
class SummaryPointsInfoBuilder @Inject constructor() {

  /**
   * Reads the fare, create-order, payment-methods and ancillaries-summary responses from
   * bookingState and changes none of them.
   */
  fun build(bookingState: BookingState): FlightInfoForSummaryPoints {

    // A null currency on the first offer becomes "" rather than failing.
    val currency = bookingState.fareResponse.firstOffer.price.currency ?: ""
    val yq = bookingState.fareResponse.yq
    val discounts = getDiscounts(bookingState)
    val orderSlices = bookingState.createOrderResponse.order.slices

    // Each order slice becomes one FlightSlice; a slice with null segments yields an empty segment
    // list, and null cabin, carrier or fare-family codes become "".
    val flightSlices = orderSlices.map { slice ->
      val segments = slice.segments ?: emptyList()
      FlightInfoForSummaryPoints.FlightSlice(
        id = slice.sliceId,
        segments = segments.map { segment ->
          FlightInfoForSummaryPoints.SegmentInfo(
            bookingCabinCode = segment.cabin.bookingCode ?: "",
            bookingClassCode = segment.cabin.rbd ?: "",
            id = segment.id,
            operatingCarrierCode = segment.flight.operationalCarrier?.code ?: "",
            marketingCarrierCode = segment.flight.marketingCarrier?.code ?: "",
            schedule = FlightInfoForSummaryPoints.Schedule(
              departureAirportCode = segment.departure.code,
              arrivalAirportCode = segment.arrival.code,
              departureDate = segment.departureDateTime.toLocalDateTime().toLocalDateTimeJava()
            ),
            fare = segment.cabin.fareFamily ?: ""
          )
        }
      )
    }

    val flight = FlightInfoForSummaryPoints.FlightInfo(
      yq = yq,
      discounts = discounts,
      slices = flightSlices
    )

    // A null passenger list keeps this value null; the return statement turns it into an empty
    // list.
    val passengers = bookingState.createOrderResponse.passengers?.map { passenger ->
      val number = passenger.frequentFlyerInfo?.takeIf { it.company == "IB" }?.number

      // For each slice, the passenger's fare comes from the first detailedPrices entry whose
      // passengerIds contain this passenger, or 0.0 if none matches.
      val passengerSlices = bookingState.createOrderResponse.order.slices.map { slice ->
        val amount = slice.detailedPrices?.find { it.passengerIds?.contains(passenger.passengerId) == true }?.fare ?: 0.0

        // totalFare prefers the fare of the first "flight" original order item under
        // discountsApplied. When present, that same value goes to every slice and every passenger.
        // Otherwise the slice's own price fare is used, then 0.0.
        val priceFare = bookingState.createOrderResponse.order.discountsApplied?.originalOrderItems?.
          find { it.type == "flight" }?.
          let { it as FlightOrderItem }?.
          price?.
          fare
          ?: slice.price?.fare ?: 0.0
        FlightInfoForSummaryPoints.PassengerSlice(
          fare = amount,
          id = slice.sliceId,
          totalFare = priceFare
        )

      }

      FlightInfoForSummaryPoints.PassengerInfo(
        id = passenger.passengerId,
        memberIdentifier = number,
        flight = FlightInfoForSummaryPoints.PassengerFlight(passengerSlices),
        ancillaries = getAncillaries(bookingState, passenger)
      )
    }



    return FlightInfoForSummaryPoints(currency, flight, passengers ?: emptyList())
  }

  /**
   * Builds the list in a fixed order: the RES and LGF order discounts first, then at most one
   * voucher entry, then at most one partner entry.
   */
  private fun getDiscounts(bookingState: BookingState): MutableList<FlightInfoForSummaryPoints.Discount> {

    //Convertimos a una lista con los descuentos estratégicos (RES y LGF)
    val discountList = bookingState.createOrderResponse.order.discountsApplied?.discounts
      ?.filter { listOf("RES", "LGF").contains(it.type) }
      ?.mapNotNull {
        // Keeps the order discount's type, percentage and total as they are.
        FlightInfoForSummaryPoints.Discount(
          it.type, it.percentDiscount, it.totalDiscount
        )
      }?.toMutableList() ?: mutableListOf()

    val voucherPaymentType = bookingState.createOrderResponse.order.voucherDiscount

    // A voucher is added only when its type is MS_BD, MS_GC or MS_GM. A null voucher has a null
    // type, so it is skipped.
    if (listOf("MS_BD", "MS_GC", "MS_GM").contains(voucherPaymentType?.type) &&
      voucherPaymentType?.type != "PARTNER") {
      // The entry is typed by the voucher's form-of-payment type, has no percentage and carries
      // the voucher amount.
      discountList.add(
        FlightInfoForSummaryPoints.Discount(
          voucherPaymentType?.voucherFopType,
          null,
          voucherPaymentType?.amount
        )
      )
    }
    //Añadimos si hay partner
    val partnerDiscount = bookingState.paymentMethodsResponse?.iberiaPayPaymentMethod?.appliedDiscounts?.find { it.voucherType == AppliedDiscount.DiscountType.PARTNER.name }
    // The partner entry is taken from the payment-methods response, not the order: it is the first
    // applied discount whose voucherType equals the PARTNER enum name.
    if (partnerDiscount != null) {
      discountList.add(
        FlightInfoForSummaryPoints.Discount(
          partnerDiscount.voucherType,
          null,
          partnerDiscount.discount
        )
      )
    }
    return discountList
  }

  private fun getAncillaries(
    bookingState: BookingState,
    passenger: Passenger
  ): List<FlightInfoForSummaryPoints.AncillaryInfo> {
    // With no ancillaries summary, the passenger gets an empty list and none of the sections below
    // run.
    if (bookingState.ancillariesSummaryResponse == null) return emptyList()
    val ancillaries = bookingState.ancillariesSummaryResponse!!

    val ancillariesList = mutableListOf<FlightInfoForSummaryPoints.AncillaryInfo>()

    //SEAT
    val seatIssueSegments = ancillaries.issuedAndPendingSeatSegmentsForPassenger(passenger.passengerId)
    // Only order slices containing at least one of the passenger's seat segments are kept. Each
    // keeps just its own seat segments.
    if (seatIssueSegments.isNotEmpty()) {
      val seatSegmentIds = seatIssueSegments.map { it.id }
      val sliceWithSeat = bookingState.createOrderResponse.order.slices.filter {
        it.segments.orEmpty()
          .any { segment -> seatSegmentIds.contains(segment.id) }
      }
      val seatIssues = sliceWithSeat.map { slice ->
        FlightInfoForSummaryPoints.AncillarySliceInfo(
          id = slice.sliceId,
          segments = seatIssueSegments.filter { if (slice.segments.orEmpty().any { segment -> it.id == segment.id }) true else false }
            .map {
              // Each seat counts as quantity 1 at the passenger's amount. first throws if the
              // segment does not list this passenger.
              FlightInfoForSummaryPoints.AncillarySegmentInfo(
                amounts = listOf(
                  FlightInfoForSummaryPoints.AncillaryAmount(
                    quantity = 1,
                    fare = it.passengers.first { it.id == passenger.passengerId }.amount
                  )
                ),
                id = it.id
              )
            }
        )
      }

      // All seat slices go into a single SEAT entry with no subtype.
      ancillariesList.add(
        FlightInfoForSummaryPoints.AncillaryInfo(
          seatIssues, AncillaryType.SEAT, null
        )
      )
    }

    //BAGGAGE
    val extraBaggageSlices = ancillaries.issuedAndPendingBaggageSlicesForPassenger(passenger.passengerId)
    if (extraBaggageSlices.isNotEmpty()) {
      // Pieces from every slice are grouped by subtype, and each subtype becomes its own BAGGAGE
      // entry. For example, slice A with subtypes X and Y and slice B with only X give two
      // entries. Both entries list A and B, and the Y entry has an empty amounts list for B.
      val uniqueBaggages =
        extraBaggageSlices.map { it.passengers.first { it.id == passenger.passengerId }.pieces }.flatten()
          .groupBy { it.subtype }


      uniqueBaggages.forEach { singleBaggage ->
        val baggageIssues = extraBaggageSlices.map { slice ->
          FlightInfoForSummaryPoints.AncillarySliceInfo(
            id = slice.id,
            amounts = extraBaggageSlices.find { it.id == slice.id }
              ?.passengers?.first { it.id == passenger.passengerId }
              ?.pieces
              ?.filter { it.subtype == singleBaggage.key }?.map {
                // Amounts sit at slice level. A null quantity becomes 0 and a null total becomes
                // 0.0.
                FlightInfoForSummaryPoints.AncillaryAmount(
                  quantity = it.quantity ?: 0,
                  fare = it.total ?: 0.0
                )
              },
            segments = bookingState.createOrderResponse.order.slices.find { it.sliceId == slice.id }?.segments?.map {
              // Segments are copied from the order slice with the same id, with no amounts. An id
              // that is not in the order gives an empty list.
              FlightInfoForSummaryPoints.AncillarySegmentInfo(
                amounts = null,
                id = it.id
              )
            } ?: emptyList()
          )
        }

        ancillariesList.add(
          FlightInfoForSummaryPoints.AncillaryInfo(
            baggageIssues, AncillaryType.BAGGAGE, singleBaggage.key
          )
        )
      }

    }
    //SPECIAL_EQUIPMENT
    val specialBaggageSlices = ancillaries.issuedAndPendingSpecialBaggageSlicesForPassenger(passenger.passengerId)
    // Special equipment is grouped by subtype exactly as baggage is, producing one
    // SPECIAL_EQUIPMENT entry per subtype.
    if (specialBaggageSlices.isNotEmpty()) {
      val uniqueBaggages =
        specialBaggageSlices.map { it.passengers.first { it.id == passenger.passengerId }.pieces }.flatten()
          .groupBy { it.subtype }


      uniqueBaggages.forEach { singleBaggage ->
        val baggageIssues = specialBaggageSlices.map { slice ->
          FlightInfoForSummaryPoints.AncillarySliceInfo(
            id = slice.id,
            amounts = specialBaggageSlices.find { it.id == slice.id }
              ?.passengers?.first { it.id == passenger.passengerId }
              ?.pieces
              ?.filter { it.subtype == singleBaggage.key }?.map {
                FlightInfoForSummaryPoints.AncillaryAmount(
                  quantity = it.quantity ?: 0,
                  fare = it.total ?: 0.0
                )
              },
            segments = bookingState.createOrderResponse.order.slices.find { it.sliceId == slice.id }?.segments?.map {
              FlightInfoForSummaryPoints.AncillarySegmentInfo(
                amounts = null,
                id = it.id
              )
            } ?: emptyList()
          )
        }

        ancillariesList.add(
          FlightInfoForSummaryPoints.AncillaryInfo(
            baggageIssues, AncillaryType.SPECIAL_EQUIPMENT, singleBaggage.key
          )
        )
      }


    }



    //PRIORITY_BOARDING
    val priorityBoardings = ancillaries.priorityBoardingForPassenger(passenger.passengerId)
    // Priority boarding follows the seat pattern: slices are filtered to those holding a priority
    // segment, and amounts sit on the segments.
    if (priorityBoardings.isNotEmpty()) {
      val prioritySegmentIds = priorityBoardings.map { it.id }
      val sliceWithPriority = bookingState.createOrderResponse.order.slices.filter { it.segments.orEmpty().any { segment -> prioritySegmentIds.contains(segment.id) } }
      val PriorityIssues = sliceWithPriority.map { slice ->
        FlightInfoForSummaryPoints.AncillarySliceInfo(
          id = slice.sliceId,
          amounts = null,
          segments = priorityBoardings.filter { if (slice.segments.orEmpty().any { segment -> segment.id == it.id }) true else false }
            .map {
              // A null passengers list gives a fare of 0.0, but a non-null list without this
              // passenger makes first throw.
              FlightInfoForSummaryPoints.AncillarySegmentInfo(
                amounts = listOf(FlightInfoForSummaryPoints.AncillaryAmount(
                  quantity = 1,
                  fare = it.passengers?.first { it.id == passenger.passengerId }?.amount ?: 0.0
                )),
                id = it.id
              )
            }
        )
      }

      ancillariesList.add(
        FlightInfoForSummaryPoints.AncillaryInfo(
          PriorityIssues, AncillaryType.PRIORITY_BOARDING, null
        )
      )


    }

    // Entries come out in a fixed order: seats, baggage per subtype, special equipment per
    // subtype, then priority boarding.
    return ancillariesList
  }
}
