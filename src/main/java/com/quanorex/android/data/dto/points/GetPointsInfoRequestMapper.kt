/*
 * Builds the points request body from the domain flight information, turning each slice, segment
 * and passenger into its request DTO. fromDomain walks the domain tree from the top down: first
 * the currency code, then the flight with its yq value, discounts and slices of segments, then the
 * passengers with their per-slice fares. The mapper keeps no state, and map keeps slices, segments
 * and passengers in their domain order.
 */
package com.quanorex.android.data.dto.points

import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.domain.common.entities.points.FlightInfoForPoints
import org.joda.time.format.DateTimeFormat

object GetPointsInfoRequestMapper {
    /**
     * Discounts keep their nullability, so a null domain list stays null in the request instead of
     * becoming empty. Slices, segments and passengers are always mapped as non-null lists.
     */
    fun fromDomain(flightInfoForPoints: FlightInfoForPoints): GetPointsRequestDTO {
        DateTimeFormat.forPattern("yyyy-MM-dd")
        return GetPointsRequestDTO(
            currency = GetPointsRequestDTO.CurrencyDTO(flightInfoForPoints.currencyCode),
            flight = GetPointsRequestDTO.FlightDTO(
                yq = flightInfoForPoints.flightInfo.yq,
                discounts = flightInfoForPoints.flightInfo.discounts?.map {
                    // One DiscountDTO per domain discount, copying type, percentDiscount and
                    // totalDiscount unchanged.
                    GetPointsRequestDTO.DiscountDTO(
                        type = it.type,
                        percentDiscount = it.percentDiscount,
                        totalDiscount = it.totalDiscount
                    )
                },
                slices = flightInfoForPoints.flightInfo.slices.map {
                    // One SliceDTO per domain slice, keeping the slice id so the per-passenger
                    // slice entries can refer to it.
                    GetPointsRequestDTO.SliceDTO(
                        id = it.id,
                        segments = it.segments.map {
                            // The operating and marketing carrier, booking class and booking cabin
                            // codes all go into CarrierDTO. The departure date is turned into text
                            // by toSelectedFormat with the YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED
                            // format, and the fare goes into fareProduct.
                            GetPointsRequestDTO.SegmentDTO(
                                id = it.id,
                                operatingCarrier = GetPointsRequestDTO.CarrierDTO(
                                    code = it.operatingCarrierCode
                                ),
                                marketingCarrier = GetPointsRequestDTO.CarrierDTO(
                                    code = it.marketingCarrierCode
                                ),
                                schedule = GetPointsRequestDTO.ScheduleDTO(
                                    departureAirportCode = it.schedule.departureAirportCode,
                                    arrivalAirportCode = it.schedule.arrivalAirportCode,
                                    departureDate = it.schedule.departureDate.toSelectedFormat(
                                        DateExtension.DateFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED
                                    )
                                ),
                                bookingClass = GetPointsRequestDTO.CarrierDTO(
                                    code = it.bookingClassCode
                                ),
                                bookingCabin = GetPointsRequestDTO.CarrierDTO(
                                    code = it.bookingCabinCode
                                ),
                                fareProduct = it.fare
                            )
                        }
                    )
                }
            ),
            passengers = flightInfoForPoints.passengers.map { passenger ->
                GetPointsRequestDTO.PassengerDTO(
                    id = passenger.id,
                    flight = GetPointsRequestDTO.PassengerFlightDTO(
                        slices = passenger.flight.slices.map {
                            // Per-passenger slice entries copy fare and totalFare as given, one
                            // per domain slice. The final PassengerDTO argument is null for every
                            // passenger.
                            GetPointsRequestDTO.PassengerSliceDTO(
                                id = it.id,
                                fare = it.fare,
                                totalFare = it.totalFare
                            )
                        }
                    ),
                    null
                )
            }
        )
    }
}
