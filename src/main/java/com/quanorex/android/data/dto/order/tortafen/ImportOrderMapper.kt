package com.quanorex.android.data.dto.order.tortafen

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.data.dto.order.AirportDTO
import com.quanorex.android.data.dto.order.CheckinStatusDTO
import com.quanorex.android.data.dto.order.OrderDTO
import com.quanorex.android.data.dto.order.SegmentDTO
import com.quanorex.android.data.dto.order.SliceDTO
import com.quanorex.android.data.dto.shared.AircraftDTO
import com.quanorex.android.data.core.dto.shared.common.CabinDTO
import com.quanorex.android.data.core.dto.shared.common.CarrierDTO
import com.quanorex.android.data.core.dto.shared.common.CityDTO
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.CountryDTO
import com.quanorex.android.data.dto.shared.CurrencyDTO
import com.quanorex.android.data.core.dto.shared.common.FareFamilyConditionDTO
import com.quanorex.android.data.core.dto.shared.common.FlagDTO
import com.quanorex.android.data.core.dto.shared.common.FlightDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.data.core.dto.shared.common.SeatDTO
import com.quanorex.android.data.core.dto.shared.common.TicketDTO
import com.quanorex.android.domain.entities.common.ContextMetadata
import com.quanorex.android.domain.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.entities.location.Airport
import com.quanorex.android.domain.entities.order.ImportOrderModel
import com.quanorex.android.domain.entities.order.Order
import com.quanorex.android.domain.entities.order.OrderPassenger

object ImportOrderMapper {

    fun importOrderResponseToDomain(dto: ImportOrderDTO): ImportOrderModel {
        return ImportOrderModel(
            flowId = dto.flowId,
            order = dto.order.toDomain(),
            passengers = dto.passengers.toDomain(),
            tickets = dto.tickets?.toDomain().orEmpty(),
            onHoldInformation = dto.onHoldInformation?.toDomain(),
            orderFlags = dto.orderFlags?.map { it.toDomain() }.orEmpty(),
            contextMetadata = dto.contextMetadata.toDomain(),
            fareFamilyConditions = dto.fareFamilyConditions.toDomain(),
            paymentItems = mapPaymentItemsToDomain(dto.paymentItems.orEmpty())
        )
    }

    /**
     * Outbound conversion. Each ticket gets an empty ownerId and a null documentNumber, and keeps
     * only its type and ticket numbers. onHoldInformation is built only when the model has a
     * non-null timeLimits. If the model has hold information but timeLimits is null, the DTO gets
     * null for the whole block. timeLimits is written with toString(), and a null remainingTime is
     * sent as 0.
     */
    fun importOrderFromDomain(domain: ImportOrderModel): ImportOrderDTO {
        return ImportOrderDTO(
            flowId = domain.flowId,
            order = orderFromDomain(domain.order),
            passengers = domain.passengers.map { passengerFromDomain(it) },
            tickets = domain.tickets.map {TicketDTO(
                ownerId = "",
                type = it.type,
                documentNumber = null,
                ticketNumbers = it.ticketNumbers
            )},
            onHoldInformation = domain.onHoldInformation?.timeLimits?.let { timeStamp ->
                ImportOrderDTO.OnHoldInformationDTO(
                    timeLimits = timeStamp.toString(),
                    remainingTime = domain.onHoldInformation?.remainingTime ?: 0
                )
            },
            orderFlags = domain.orderFlags.map {
                // Each flag keeps only enabled and type.
                FlagDTO(
                    enabled = it.enabled,
                    type = it.type
                )
            },
            contextMetadata = contextMetadataFromDomain(domain.contextMetadata),
            fareFamilyConditions = domain.fareFamilyConditions.map { fareFamilyConditionsFromDomain(it) },
            paymentItems = domain.paymentItems.map { paymentItemsFromDomain(it) }
        )
    }

    /**
     * Plain field-by-field copy. Because the inbound mapper turns a null total into 0.0, a payment
     * item whose total arrived as null goes back out as 0.0.
     */
    private fun paymentItemsFromDomain(paymentItemModel: ImportOrderModel.PaymentItemModel,): ImportOrderDTO.PaymentItemDTO {
        return ImportOrderDTO.PaymentItemDTO(
            authorization = paymentItemModel.authorization,
            currency = paymentItemModel.currency,
            subtotal = paymentItemModel.subtotal,
            total = paymentItemModel.total,
            totalFee = paymentItemModel.totalFee,
            type = paymentItemModel.type,
            unityFee = paymentItemModel.unityFee
        )
    }

    /**
     * The condition code is an enum in the model and is written as its name. Name, text, units and
     * the four extendedInfo fields are copied unchanged. observations and ancillaryConditions are
     * always sent as empty lists, whatever the model holds.
     */
    private fun fareFamilyConditionsFromDomain(fareFamilyConditionModel: FareFamilyConditionModel,): FareFamilyConditionDTO {
        return FareFamilyConditionDTO(
            cabinType = fareFamilyConditionModel.cabinType,
            cabinDescription = fareFamilyConditionModel.cabinDescription,
            commercialCode = fareFamilyConditionModel.commercialCode,
            commercialName = fareFamilyConditionModel.commercialName,
            commercialNameES = fareFamilyConditionModel.commercialNameES,
            priority = fareFamilyConditionModel.priority,
            conditions = fareFamilyConditionModel.conditions.map {
                FareFamilyConditionDTO.ConditionResponseDTO(
                    code = it.code.name,
                    name = it.name,
                    text = it.text,
                    extendedInfo = FareFamilyConditionDTO.ExtendedInfoResponseDTO(
                        title = it.extendedInfo.title,
                        message = it.extendedInfo.message,
                        code = it.extendedInfo.code,
                        conditionStatus = it.extendedInfo.conditionStatus
                    ),
                    units = it.units
                )
            },
            observations = emptyList(),
            ancillaryConditions = emptyList()
        )

    }

    /**
     * Copies country and language, and copies each currency field-for-field, preserving list
     * order.
     */
    private fun contextMetadataFromDomain(contextMetadata: ContextMetadata): ContextMetadataDTO {
        return ContextMetadataDTO(
            country = contextMetadata.country,
            language = contextMetadata.language,
            currencies = contextMetadata.currencies.map {
                // Every currency property is carried over unchanged, including
                // recommendedDisplay_2 and decimals.
                CurrencyDTO(
                    code = it.code,
                    description = it.description,
                    symbol = it.symbol,
                    alignment = it.alignment,
                    groupingSeparator = it.groupingSeparator,
                    decimalSeparator = it.decimalSeparator,
                    recommendedDisplay_2 = it.recommendedDisplay_2,
                    decimals = it.decimals
                )

            }
        )
    }

    /**
     * The DTO id is always an empty string, and the domain passenger id goes into orderPassengerId
     * instead. isResidentVerified is a tri-state in the model: only true becomes the string
     * "VERIFIED". Both false and null become null, so the DTO cannot tell them apart.
     */
    private fun passengerFromDomain(passenger: OrderPassenger): PassengerDTO {
        return PassengerDTO(
            id = "",
            personalInfo = PassengerDTO.PersonalInfoDTO(
                name = passenger.personalInfoModel.name,
                surname = passenger.personalInfoModel.surname,
                lastSurname = passenger.personalInfoModel.lastSurname,
                gender = passenger.personalInfoModel.gender
            ),
            orderPassengerId = passenger.id,
            isResidentVerified = if (passenger.isResidentVerified == true) "VERIFIED" else null,
            ckiStatus = passenger.ckiStatus,
        )
    }

    /**
     * Enum values (order status, slice type, segment type) are written by name. Each order item
     * loses its type and becomes an UnknownOrderItem that keeps only orderItemId. Each slice is
     * sent with null name and code, zero duration and stopCount, and empty passengerFlags.
     * discountCodes and pInfo are always empty lists.
     */
    private fun orderFromDomain(domain: Order): OrderDTO {
        return OrderDTO(
            id = domain.id,
            bookingReferences = domain.bookingReferences.map {
                // Booking references keep provider and reference and keep their order.
                OrderDTO.BookingReference(
                    provider = it.provider,
                    reference = it.reference
                )
            },
            status = domain.status.name,
            orderItems = domain.orderItems.map {
                // Only the item id survives here; the type field is always null.
                OrderDTO.OrderItemDTO.UnknownOrderItem(
                    type = null,
                    orderItemId = it.orderItemId
                )
            },
            slices = domain.slices.map {
                // For each segment, a null ckiStatus becomes a CheckinStatusDTO with an empty
                // code. A null flight still produces a FlightDTO, with both carriers and the
                // aircraft holding null fields and both flight numbers and the disclosure null, so
                // the DTO never carries a null flight.
                SliceDTO(
                    id = it.id,
                    name = null,
                    code = null,
                    duration = 0,
                    stopCount = 0,
                    type = it.type.name,
                    segments = it.segments.map { segmentModel ->
                        SegmentDTO(
                            id = segmentModel.id,
                            type = segmentModel.type.name,
                            departure = airportFromDomain(segmentModel.departure),
                            arrival = airportFromDomain(segmentModel.arrival),
                            departureTime = segmentModel.departureTime,
                            arrivalTime = segmentModel.arrivalTime,
                            ckiStatus = CheckinStatusDTO(segmentModel.ckiStatus?.code ?: ""),
                            flyNow = segmentModel.flyNow,
                            mmbAllowed = segmentModel.mmbAllowed,
                            flown = segmentModel.flown,
                            cabin = CabinDTO(
                                rbd = segmentModel.cabinModel.rbd,
                                bookingCode = segmentModel.cabinModel.bookingCode,
                                bookingClass = segmentModel.cabinModel.bookingClass,
                                remainingSeats = segmentModel.cabinModel.remainingSeats,
                                fareFamily = segmentModel.cabinModel.fareFamily,
                                fareBases = segmentModel.cabinModel.fareBases,
                                seatDisplays = SeatDTO(
                                    row = segmentModel.cabinModel.seatDisplays.row,
                                    column = segmentModel.cabinModel.seatDisplays.column
                                ),
                                extendedFareCode = segmentModel.cabinModel.extendedFareCode,
                                ticketDesignator = segmentModel.cabinModel.ticketDesignator,
                                brandCode = segmentModel.cabinModel.brandCode,
                                cabinDescription = segmentModel.cabinModel.cabinDescription
                            ),
                            duration = segmentModel.duration,
                            flight = FlightDTO(
                                marketingCarrier = CarrierDTO(
                                    code = segmentModel.flight?.marketingCarrier?.code,
                                    name = segmentModel.flight?.marketingCarrier?.name
                                ),
                                operationalCarrier = CarrierDTO(
                                    code = segmentModel.flight?.operationalCarrier?.code,
                                    name = segmentModel.flight?.operationalCarrier?.name
                                ),
                                marketingFlightNumber = segmentModel.flight?.marketingFlightNumber,
                                operationalDisclosure = segmentModel.flight?.operationalDisclosure,
                                aircraft = AircraftDTO(
                                    code = segmentModel.flight?.aircraft?.code,
                                    description = segmentModel.flight?.aircraft?.description
                                ),
                                operationalFlightNumber = segmentModel.flight?.operationalFlightNumber,
                            )
                        )
                    },
                    passengerFlags = emptyList()
                )
            },
            price = PriceDTO(
                fare = domain.price.fare,
                tax = domain.price.tax,
                total = domain.price.total,
                currencyString = domain.price.currencyString,
                ticketingFee = domain.price.ticketingFee
            ),
            primaryContactInfo = OrderDTO.PrimaryContactInfoDTO(
                phone = domain.primaryContactInfo?.phone,
                email = domain.primaryContactInfo?.email,
                phoneType = domain.primaryContactInfo?.phoneType,
                hashEID = domain.primaryContactInfo?.hashEID,
                confirmationMailOption = domain.primaryContactInfo?.confirmationMailOption
            ),
            discountCodes = emptyList(),
            pInfo = emptyList(),
            discountsApplied = OrderDTO.DiscountsAppliedDTO(
                originalPrice = PriceDTO(
                    fare = domain.discountsApplied?.originalPrice?.fare,
                    tax = domain.discountsApplied?.originalPrice?.tax,
                    total = domain.discountsApplied?.originalPrice?.total,
                    currencyString = domain.discountsApplied?.originalPrice?.currencyString,
                    ticketingFee = domain.discountsApplied?.originalPrice?.ticketingFee
                ),
                discounts = domain.discountsApplied?.discounts?.map {
                    // Reached only when discountsApplied and its discounts list are both non-null;
                    // otherwise discounts becomes an empty list. A null partner still yields a
                    // PartnerDTO with null partnerId and productId. When discountsApplied itself
                    // is null, the surrounding DiscountsAppliedDTO is still built, with an
                    // all-null originalPrice. Likewise a null primaryContactInfo gives a
                    // PrimaryContactInfoDTO whose fields are all null.
                    OrderDTO.SpecialDiscountDTO(
                        type = it.type,
                        percentDiscount = it.percentDiscount,
                        totalDiscount = it.totalDiscount,
                        description = it.description,
                        discountType = it.discountType,
                        voucherId = it.voucherId,
                        partner = OrderDTO.SpecialDiscountDTO.PartnerDTO(
                            partnerId = it.partner?.partnerId,
                            productId = it.partner?.productId
                        )
                    )
                } ?: emptyList()
            )
        )
    }

    /**
     * A null airport code becomes an empty string. The top-level groupName and countryCode are
     * always null, while the nested city gets its own countryCode from the model. A null
     * coordinate leaves both latitude and longitude null rather than failing.
     */
    private fun airportFromDomain(airport: Airport): AirportDTO {
        return AirportDTO(
            code = airport.code ?: "",
            name = "", //FALTA NAME
            terminal = airport.terminal,
            city = CityDTO(
                code = airport.city.code,
                description = airport.city.description,
                country = CountryDTO(
                    code = airport.city.country.code,
                    description = airport.city.country.description,
                    isoCode = airport.city.country.isoCode
                ),
                countryCode = airport.city.countryCode,
                latitude = airport.city.coordinate?.latitude,
                longitude = airport.city.coordinate?.longitude
            ),
            groupName = null,
            countryCode = null
        )
    }

    /**
     * Preserves list order. The caller has already replaced a null list with an empty one, so this
     * only ever receives a non-null list.
     */
    private fun mapPaymentItemsToDomain(paymentItems: List<ImportOrderDTO.PaymentItemDTO>): List<ImportOrderModel.PaymentItemModel> {
        return paymentItems.map { mapPaymentItemToDomain(it) }
    }

    /**
     * Only total is defaulted: a null total becomes 0.0, so a payment item with no total reads as
     * zero in the model. The other fields pass through unchanged, keeping their nullability.
     */
    private fun mapPaymentItemToDomain(dto: ImportOrderDTO.PaymentItemDTO): ImportOrderModel.PaymentItemModel {
        return ImportOrderModel.PaymentItemModel(
            authorization = dto.authorization,
            currency = dto.currency,
            subtotal = dto.subtotal,
            total = dto.total ?: 0.0,
            totalFee = dto.totalFee,
            type = dto.type,
            unityFee = dto.unityFee
        )
    }
}
