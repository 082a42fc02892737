/*
 * Builds the summary calculation request from the domain flight information. It converts slices
 * and segments the same way as the points info request and adds member identifiers and ancillaries
 * for each passenger. fromDomain maps the currency, then the flight, then each passenger with
 * their slice fares. Each passenger also gets an ancillary tree with amounts at ancillary, slice
 * and segment level. The mapper holds no state, and map keeps every list in its domain order.
 */
package com.quanorex.android.data.dto.points

import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.domain.common.entities.points.FlightInfoForSummaryPoints

object GetPointsSummaryRequestMapper {
    /**
     * Null handling differs by field. Null discounts and null slices stay null in the request, and
     * null amount lists stay null at every ancillary level. A passenger without ancillaries,
     * however, gets an empty list.
     */
    fun fromDomain(
        flightInfoForPoints: FlightInfoForSummaryPoints
    ): SummaryCalculationRequestDTO =
        SummaryCalculationRequestDTO(
            currency = SummaryCalculationRequestDTO.CurrencyDTO(code = flightInfoForPoints.currencyCode),
            flight = SummaryCalculationRequestDTO.FlightDTO(
                yq = flightInfoForPoints.flightInfo.yq,
                discounts = flightInfoForPoints.flightInfo.discounts?.map {
                    // One DiscountDTO per domain discount, with type, percentDiscount and
                    // totalDiscount copied unchanged.
                    SummaryCalculationRequestDTO.DiscountDTO(
                        type = it.type,
                        percentDiscount = it.percentDiscount,
                        totalDiscount = it.totalDiscount
                    )
                },
                slices = flightInfoForPoints.flightInfo.slices?.map {
                    // slices is mapped with a safe call here, unlike the points info request, so a
                    // null domain slice list gives a null flight slice list.
                    SummaryCalculationRequestDTO.SliceDTO(
                        id = it.id,
                        segments = it.segments.map {
                            // The carrier, booking class and booking cabin codes are all wrapped
                            // in CarrierDTO. The departure date is converted to text with the
                            // YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED format, and the fare becomes
                            // fareProduct.
                            SummaryCalculationRequestDTO.SegmentDTO(
                                id = it.id,
                                operatingCarrier = SummaryCalculationRequestDTO.CarrierDTO(
                                    code = it.operatingCarrierCode
                                ),
                                marketingCarrier = SummaryCalculationRequestDTO.CarrierDTO(
                                    code = it.marketingCarrierCode
                                ),
                                schedule = SummaryCalculationRequestDTO.ScheduleDTO(
                                    departureAirportCode = it.schedule.departureAirportCode,
                                    arrivalAirportCode = it.schedule.arrivalAirportCode,
                                    departureDate = it.schedule.departureDate.toSelectedFormat(
                                        DateExtension.DateFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED
                                    )
                                ),
                                bookingClass = SummaryCalculationRequestDTO.CarrierDTO(
                                    code = it.bookingClassCode
                                ),
                                bookingCabin = SummaryCalculationRequestDTO.CarrierDTO(
                                    code = it.bookingCabinCode
                                ),
                                fareProduct = it.fare
                            )
                        }
                    )
                }
            ),
            passengers = flightInfoForPoints.passengers.map { passengerInfo ->
                val ancillaries = flightInfoForPoints.passengers.find { it.id == passengerInfo.id }?.ancillaries
                // ancillaries is looked up by id in the same passenger list, so with unique ids it
                // is this passenger's own list. If two passengers share an id, find returns the
                // first match, and both receive that first passenger's ancillaries.
                SummaryCalculationRequestDTO.PassengerDTO(
                    id = passengerInfo.id,
                    memberIdentifier = passengerInfo.memberIdentifier,
                    flight = SummaryCalculationRequestDTO.PassengerFlightDTO(
                        slices = passengerInfo.flight.slices.map {
                            // Passenger slices copy fare and totalFare unchanged, one entry per
                            // domain slice, matched to flight slices by id.
                            SummaryCalculationRequestDTO.PassengerSliceDTO(
                                id = it.id,
                                fare = it.fare,
                                totalFare = it.totalFare
                            )
                        }
                    ),
                    ancillaries = ancillaries?.map {
                        // type is sent as the enum constant's name string, while subType is copied
                        // as it is.
                        SummaryCalculationRequestDTO.AncillaryDTO(
                            type = it.type.name,
                            subType = it.subType,
                            amounts = it.amounts?.map {
                                // AmountDTO takes fare and quantity by position; the same
                                // construction repeats at slice and segment level.
                                SummaryCalculationRequestDTO.AmountDTO(it.fare, it.quantity)
                            },
                            slices = it.slices.map {
                                // Each ancillary slice has its own optional amounts and its own
                                // segments, so amounts can appear at the ancillary, slice and
                                // segment levels independently.
                                SummaryCalculationRequestDTO.AncillarySliceDTO(
                                    id = it.id,
                                    amounts = it.amounts?.map {
                                        SummaryCalculationRequestDTO.AmountDTO(it.fare, it.quantity)
                                    },
                                    segments = it.segments.map {
                                        SummaryCalculationRequestDTO.AncillarySegmentDTO(
                                            id = it.id,
                                            amounts = it.amounts?.map {
                                                // Segment-level amounts follow the same rule as the
                                                // outer levels: a null list stays null and each
                                                // entry becomes one AmountDTO.
                                                SummaryCalculationRequestDTO.AmountDTO(it.fare, it.quantity)
                                            }
                                        )
                                    }
                                )
                            }
                        )
                    } ?: emptyList()
                )
            }
        )
}
