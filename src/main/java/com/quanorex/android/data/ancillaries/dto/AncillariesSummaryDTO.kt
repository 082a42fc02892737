package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.CurrencyDTO
import com.quanorex.android.data.core.dto.shared.common.VoucherDiscountDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.core.DomainMappeable
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class AncillariesSummaryDTO(
    val currencies: List<CurrencyDTO>,
    val context: AncillariesSummaryContextDTO,
    val freeItems: List<SummaryItemDTO>,
    val pendingPaymentItems: List<SummaryItemDTO>,
    val issuedItems: List<SummaryItemDTO>,
    val voucherDiscount: VoucherDiscountDTO?
) : DomainMappeable<AncillariesSummaryModel> {

    /**
     * Each list is mapped element by element, so order and length are kept, and an empty list
     * yields an empty list; a missing voucher discount stays null rather than failing.
     */
    override fun toDomain(): AncillariesSummaryModel {

        return AncillariesSummaryModel(
            context = context.toDomain(),
            currencies = currencies.map { it.toDomain() },
            freeItems = freeItems.map { it.toDomain() },
            pendingPaymentItems = pendingPaymentItems.map { it.toDomain() },
            issuedItems = issuedItems.map { it.toDomain() },
            voucherDiscount = voucherDiscount?.toDomain()
        )
    }

    /**
     * Both fields are optional and copied unchanged, so a cabin class with neither type nor rbd
     * still maps.
     */
    data class AncillariesSummaryCabinClassDTO(
        val type: String?,
        val rbd: String?
    ) : DomainMappeable<AncillariesSummaryModel.AncillariesSummaryCabinClass> {
        override fun toDomain(): AncillariesSummaryModel.AncillariesSummaryCabinClass {
            return AncillariesSummaryModel.AncillariesSummaryCabinClass(
                type = type,
                rbd = rbd,
            )
        }
    }

    data class InfantDTO(
        val id: String,
        val surname: String,
        val name: String,
        val birthDate: String?,
    )

    /**
     * All four dates arrive already as LocalDateTime, local and UTC pairs, and are copied as they
     * are; only the two optional flights need mapping.
     */
    data class AncillariesSummarySegmentDTO(
        val departureDate: LocalDateTime,
        val arrivalDate: LocalDateTime,
        val utcDepartureDate: LocalDateTime,
        val utcArrivalDate: LocalDateTime,
        val departureAirport: String,
        val arrivalAirport: String,
        val id: String,
        val operatingFlight: AncillariesSummaryFlightDTO?,
        val marketingFlight: AncillariesSummaryFlightDTO?,
    ) : DomainMappeable<AncillariesSummaryModel.AncillariesSummarySegment> {
        override fun toDomain(): AncillariesSummaryModel.AncillariesSummarySegment {
            return AncillariesSummaryModel.AncillariesSummarySegment(
                departureDate = departureDate,
                arrivalDate = arrivalDate,
                utcDepartureDate = utcDepartureDate,
                utcArrivalDate = utcArrivalDate,
                departureAirport = departureAirport,
                arrivalAirport = arrivalAirport,
                id = id,
                operatingFlight = operatingFlight?.toDomain(),
                marketingFlight = marketingFlight?.toDomain(),
            )
        }
    }

    data class AncillariesSummaryContextDTO(
        val locator: String,
        val passengers: List<AncillariesSummaryPassengerDTO>,
        val slices: List<AncillariesDTO.AncillarySliceDTO>,
        val issueCurrency: String,
        val issueCountry: String,
        val segments: List<AncillariesSummarySegmentDTO>,
    ) : DomainMappeable<AncillariesSummaryModel.AncillariesSummaryContext> {
        override fun toDomain(): AncillariesSummaryModel.AncillariesSummaryContext {
            return AncillariesSummaryModel.AncillariesSummaryContext(
                issueCurrency = issueCurrency,
                passengers = passengers.toDomain(),
                slices = slices.toDomain(),
                issueCountry = issueCountry,
                segments = segments.toDomain(),
            )
        }
    }

    data class AncillariesSummaryCabinDTO(
        val carrier: String?,
        val cabinClass: AncillariesSummaryCabinClassDTO?
    ) : DomainMappeable<AncillariesSummaryModel.AncillariesSummaryCabin> {
        override fun toDomain(): AncillariesSummaryModel.AncillariesSummaryCabin {
            return AncillariesSummaryModel.AncillariesSummaryCabin(
                carrier = carrier,
                cabinClass = cabinClass?.toDomain(),
            )
        }
    }

    /**
     * The flight number may be null, and the cabin is mapped only when present.
     */
    data class AncillariesSummaryFlightDTO(
        val flightNumber: String?,
        val cabin: AncillariesSummaryCabinDTO?
    ) : DomainMappeable<AncillariesSummaryModel.AncillariesSummaryFlight> {
        override fun toDomain(): AncillariesSummaryModel.AncillariesSummaryFlight {
            return AncillariesSummaryModel.AncillariesSummaryFlight(
                flightNumber = flightNumber,
                cabin = cabin?.toDomain()
            )
        }
    }

    data class AncillariesSummaryPassengerDTO(
        val id: String,
        val surname: String,
        val name: String,
        val birthDate: String?,
        val passengerType: String,
        val title: String?,
        val infant: InfantDTO?
    ) : DomainMappeable<AncillariesSummaryModel.AncillariesSummaryPassenger> {

        override fun toDomain(): AncillariesSummaryModel.AncillariesSummaryPassenger {
            val birthDate = birthDate?.let {
                LocalDate.parse(
                    birthDate,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd")
                )
            }
            // The infant is parsed with the same pattern and wrapped in a passenger model, so
            // domain code reads adult and infant through one type.
            val infant = infant?.let { infant ->
                val infantDate = infant.birthDate?.let {
                    LocalDate.parse(
                        infant.birthDate,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    )
                }
                // InfantDTO has no type or title, so passengerType is fixed to INFANT and title to
                // null; the adult's own passengerType is not consulted here.
                AncillariesSummaryModel.AncillariesSummaryPassenger(
                    id = infant.id,
                    surname = infant.surname,
                    name = infant.name,
                    birthDate = infantDate,
                    passengerType = "INFANT",
                    title = null
                )

            }
            // The adult keeps its own type and title and carries the infant model, or null when
            // the DTO had no infant.
            return AncillariesSummaryModel.AncillariesSummaryPassenger(
                id = id,
                surname = surname,
                name = name,
                birthDate = birthDate,
                passengerType = passengerType,
                title = title,
                infant = infant
            )
        }
    }
}
