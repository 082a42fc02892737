/*
 * Converts an imported order model into the same RetrieveOrderResponse shape that order retrieval
 * returns. The single public method builds the response and hands each part to a private mapper or
 * extension function that builds one target object: order, items, slices, segments, passengers,
 * tickets, context metadata, fare-family conditions, on-hold data and payment items. The mappers
 * keep no state, read only their argument and can run in any order. Target fields with no source
 * value are filled with null, empty strings, empty lists or fixed values such as overnight =
 * false.
 */
package com.quanorex.booking.connector

import com.quanorex.android.data.core.dto.shared.common.DetailedTaxDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.data.core.dto.shared.order.OrderDTO
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.Ticket
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.order.OrderPassenger
import com.quanorex.common.net.entities.Status
import com.quanorex.core.services.avm.responses.entities.availability.Condition
import com.quanorex.core.services.avm.responses.entities.availability.ContextMetadata
import com.quanorex.core.services.avm.responses.entities.availability.ExtendedInfo
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import com.quanorex.core.services.avm.responses.entities.availability.Flight
import com.quanorex.core.services.avm.responses.entities.availability.SegmentCity
import com.quanorex.core.services.orm.responses.OrderFlag
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.orm.responses.entities.OnHoldCity
import com.quanorex.core.services.orm.responses.entities.OnHoldInformation
import com.quanorex.core.services.orm.responses.entities.OnHoldPaidDeposit
import com.quanorex.core.services.orm.responses.entities.VoucherDiscount
import com.quanorex.core.services.orm.responses.entities.create.BookingReference
import com.quanorex.core.services.orm.responses.entities.create.ExternalPersonalInfo
import com.quanorex.core.services.orm.responses.entities.retrieve.BaggageOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.FlexibilityOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.FlexibilitySegment
import com.quanorex.core.services.orm.responses.entities.retrieve.FlightOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.InsuranceOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderContactInfo
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.PassengerFlags
import com.quanorex.core.services.orm.responses.entities.retrieve.PassengerPrice
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveCabin
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveOrder
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePassenger
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePersonalInfo
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSlice
import com.quanorex.core.services.orm.responses.entities.retrieve.SeatOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.SegmentStatus
import com.quanorex.core.services.orm.responses.entities.retrieve.SpecialEquipmentOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.SpecialNeedOrderItem
import com.quanorex.core.services.ppm.responses.entities.PaymentItem
import com.quanorex.core.utils.toJodaDateTime
import org.joda.time.DateTime

/**
 * Stateless singleton, so its mappers can be called from any thread without setup.
 */
internal object SearchTripsConnectorMapper {

    /**
     * Entry point; every other function here is private and is reached only through this call. The
     * two unnamed null arguments fill the response's fourth and fifth constructor parameters by
     * position, so inserting or reordering parameters in RetrieveOrderResponse would silently
     * shift them. relatedContent is always an empty list, and channel is sent as the enum
     * constant's name.
     */
    fun mapImportOrderModelToRetrieveOrderResponse(importOrderModel: ImportOrderModel): RetrieveOrderResponse {
        return RetrieveOrderResponse(
            flowId = importOrderModel.flowId,
            order = mapRetrieveOrder(importOrderModel),
            orderFlags = importOrderModel.orderFlags.map { OrderFlag(it.type, it.enabled) },
            null,
            null,
            passengers = importOrderModel.passengers.map { mapRetrievePassenger(it) },
            tickets = importOrderModel.tickets.map { mapTicket(it) },
            contextMetadata = mapContextMetadata(importOrderModel),
            fareFamilyConditions = importOrderModel.fareFamilyConditions.map {
                // Each domain fare-family condition becomes one availability FareFamilyCondition,
                // keeping list order and length.
                mapFareFamilyCondition(it)
            },
            onHoldInformation = importOrderModel.onHoldInformation?.let { mapOnHoldInformation(it) },
            relatedContent = emptyList(),
            paymentItems = importOrderModel.paymentItems.map { mapPaymentItem(it) },
            channel = importOrderModel.channel.name,
            qualifiers = importOrderModel.qualifiers
        )
    }

    /**
     * Builds the order body from importOrderModelMapper.order. status is the enum name,
     * checkinSegmentsInGroup and pointsRedeemed are always null, and primaryContactInfo is always
     * a non-null object even when the source has no contact.
     */
    private fun mapRetrieveOrder(importOrderModelMapper: ImportOrderModel): RetrieveOrder {
        return RetrieveOrder(
            orderId = importOrderModelMapper.order.id,
            status = importOrderModelMapper.order.status.name,
            bookingReferences = importOrderModelMapper.order.bookingReferences.map {
                // Copies provider and reference for each booking reference; the list keeps its
                // order and any duplicates.
                BookingReference(it.provider, it.reference)
            },
            orderItems = importOrderModelMapper.order.orderItems.map { it.mapOrderItem() },
            slices = importOrderModelMapper.order.slices.map { it.mapRetrieveSlice() },
            checkinSegmentsInGroup = null,
            primaryContactInfo = mapOrderContactInfo(importOrderModelMapper),
            voucherDiscount = mapVoucherDiscount(importOrderModelMapper),
            price = mapPriceDTO(importOrderModelMapper),
            aviosRedeemed = importOrderModelMapper.order.aviosRedeemed,
            pointsRedeemed = null,
            flightRatio = importOrderModelMapper.order.flightRatio,
            specialDiscount = importOrderModelMapper.order.specialDiscounts
        )
    }

    /**
     * itemPrice is computed once and reused by every branch; it is null whenever the item has no
     * price. Each branch casts to the subclass that matches the item's type, so an item whose type
     * disagrees with its runtime class throws ClassCastException. The type string written on the
     * result comes from OrderDTO.ItemTypes, except in the fallback branches.
     */
    private fun Order.Item.mapOrderItem(): OrderItem {
        // The fifth positional argument is the ticketing fee; fare, tax, total and currencyString
        // are copied without any conversion.
        val itemPrice = this.price?.run { PriceDTO(fare, tax, total, currencyString, ticketingFee) }
        return when (this.type) {
            // Flight items carry per-passenger prices. A null passengerPrices list becomes an
            // empty list, and bookingReferences is always empty.
            Order.ItemType.FLIGHT -> {
                val item = this as Order.FlightItem
                FlightOrderItem(
                    passengerPrices = item.passengerPrices?.map {
                        // When a passenger price exists, it is copied field by field. Otherwise a
                        // price is built from the taxes alone: fare and ticketing fee are 0.0,
                        // currency is null, and tax and total are both the sum of the tax amounts.
                        // For example, taxes of 12.5 and 7.5 give tax = total = 20.0. With no
                        // taxes, every amount is 0.0.
                        PassengerPrice(
                            it.passengerId,
                            it.price?.let { _ ->
                                PriceDTO(
                                    fare = it.price?.fare,
                                    tax = it.price?.tax,
                                    total = it.price?.total,
                                    currency = it.price?.currencyString,
                                    it.price?.ticketingFee
                                )
                            } ?: PriceDTO(
                                fare = 0.0,
                                tax = it.taxes?.sumOf { it.amount } ?: 0.0,
                                total = it.taxes?.sumOf { it.amount } ?: 0.0,
                                currency = null,
                                0.0

                            ),
                            it.taxes?.map {
                                // The three trailing nulls fill the remaining DetailedTaxDTO
                                // parameters by position; only code, amount, currency and
                                // description come from the source tax.
                                DetailedTaxDTO(
                                    code = it.code,
                                    amount = it.amount,
                                    currency = it.currency,
                                    description = it.description,
                                    null,
                                    null,
                                    null
                                )
                            },
                            aviosRedeemed = it.aviosRedeemed
                        )
                    } ?: listOf(),
                    bookingReferences = listOf(),
                    price = itemPrice,
                    orderItemId = this.orderItemId,
                    type = OrderDTO.ItemTypes.FLIGHT.value
                )
            }
            // Baggage keeps amount and sliceId as they are; only a null subtype is replaced by an
            // empty string.
            Order.ItemType.BAGGAGE -> {
                val item = this as Order.BaggageItem
                BaggageOrderItem(
                    amount = item.amount,
                    sliceId = item.sliceId,
                    subtype = item.subtype ?: "",
                    price = itemPrice,
                    orderItemId = this.orderItemId,
                    type = OrderDTO.ItemTypes.BAGGAGE.value
                )
            }
            // Every nullable string, including the status code and description and the
            // orderItemId, falls back to an empty string, so the result holds no nulls apart from
            // price.
            Order.ItemType.SPECIAL_NEED -> {
                val item = this as Order.SpecialNeedItem
                SpecialNeedOrderItem(
                    description = item.description ?: "",
                    name = item.name ?: "",
                    passengerId = item.passengerId ?: "",
                    sliceId = item.sliceId ?: "",
                    text = item.text ?: "",
                    status = Status(
                        code = item.status.code ?: "",
                        description = item.status.description ?: ""
                    ),
                    serviceCode = item.serviceCode ?: "",
                    price = itemPrice,
                    orderItemId = this.orderItemId ?: "",
                    type = OrderDTO.ItemTypes.SPECIAL_NEED.value

                )
            }
            // contractNumber is passed through unchanged; only passengerId defaults to an empty
            // string.
            Order.ItemType.INSURANCE -> {
                val item = this as Order.OrderInsuranceItem
                InsuranceOrderItem(
                    contractNumber = item.contractNumber,
                    passengerId = item.passengerId ?: "",
                    price = itemPrice,
                    orderItemId = this.orderItemId,
                    type = OrderDTO.ItemTypes.INSURANCE.value
                )
            }
            // A null segment list becomes empty. Each segment keeps only its id and status, in the
            // source order.
            Order.ItemType.FLEXIBILITY -> {
                val item = this as Order.FlexibilityItem
                FlexibilityOrderItem(
                    orderItemId = this.orderItemId,
                    passengerId = item.passengerId ?: "",
                    percentage = item.percentage,
                    price = itemPrice,
                    segments = item.segments?.map {
                        FlexibilitySegment(it.segmentId, it.status)
                    } ?: listOf(),
                    status = item.status ?: "",
                    subtype = item.subtype ?: "",
                    type = OrderDTO.ItemTypes.FLEXIBILITY.value
                )
            }
            // sliceId, passengerId and subtype default to empty strings; amount is copied as is.
            Order.ItemType.SPECIAL_EQUIPMENT -> {
                val item = this as Order.SpecialEquipmentItem
                SpecialEquipmentOrderItem(
                    sliceId = item.sliceId ?: "",
                    passengerId = item.passengerId ?: "",
                    subtype = item.subtype ?: "",
                    amount = item.amount,
                    price = itemPrice,
                    orderItemId = this.orderItemId,
                    type = OrderDTO.ItemTypes.SPECIAL_EQUIPMENT.value
                )
            }
            // column, row and passengerId default to empty strings, while segmentId is passed
            // through unchanged.
            Order.ItemType.SEAT -> {
                val item = this as Order.SeatItem
                // The seat item carries no EMD, so emd is always empty.
                SeatOrderItem(
                    column = item.column ?: "",
                    row = item.row ?: "",
                    segmentId = item.segmentId,
                    emd = "",
                    passengerId = item.passengerId ?: "",
                    price = itemPrice,
                    orderItemId = this.orderItemId,
                    type = OrderDTO.ItemTypes.SEAT.value
                )
            }
            // Priority boarding has no dedicated item class, so it becomes a base OrderItem with
            // an empty type string.
            Order.ItemType.PRIORITY_BOARDING -> {
                OrderItem(itemPrice, this.orderItemId, "")
            }

            // Unknown items and any other type reached by else also become a base OrderItem with
            // an empty type, so callers cannot tell them apart by type.
            Order.ItemType.UNKNOWN -> {
                OrderItem(itemPrice, this.orderItemId, "")

            }
            else -> OrderItem(itemPrice, this.orderItemId, "")

        }
    }

    /**
     * Requires at least one segment: first() and last() throw NoSuchElementException on an empty
     * list. Departure and arrival times are the text form of the first and last segments' times
     * with the T separator replaced by a space. duration adds only the segment durations, so time
     * spent between segments is not counted. stopsNumber is the segment count minus one, so three
     * segments give 2 stops.
     */
    private fun Order.Slice.mapRetrieveSlice(): RetrieveSlice {
        return RetrieveSlice(
            sliceId = this.id,
            type = this.type.name,
            departureDateTime = this.segments.first().departureTime.toString().replace("T", " "),
            arrivalDateTime = this.segments.last().arrivalTime.toString().replace("T", " "),
            duration = this.segments.sumOf { it.duration },
            stopsNumber = this.segments.size - 1,
            segments = this.segments.map { it.mapRetrieveSegment() },
            passengerFlags = this.passengerFlags.map {
                // One PassengerFlags entry per source entry, keeping passenger order.
                it.mapPassengerFlags()
            }
        )
    }

    /**
     * overnight is always false. If a segment time cannot be converted to a Joda DateTime, it
     * falls back to the current time at mapping, so a missing time looks like a real one. status
     * code and description default to empty strings.
     */
    private fun Order.Segment.mapRetrieveSegment(): RetrieveSegment {
        return RetrieveSegment(
            type = this.type.name,
            mmbAllowed = this.mmbAllowed,
            flyNow = this.flyNow,
            flown = this.flown,
            // TODO: Check what is the real data we get here
            ckiStatus = SegmentStatus().apply {
                // Only the code of the check-in status is copied; a null status yields a
                // SegmentStatus whose code is set to null.
                this.setCode(this@mapRetrieveSegment.ckiStatus?.code)
            },
            departure = this.departure.mapAirport(),
            arrival = this.arrival.mapAirport(),
            flight = this.mapFlight(),
            cabin = this.mapRetrieveCabin(),
            overnight = false,
            id = this.id,
            duration = this.duration,
            departureDateTime = this.departureTime.toJodaDateTime() ?: DateTime.now(),
            arrivalDateTime = this.arrivalTime.toJodaDateTime() ?: DateTime.now(),
            status = Status(
                code = this.status?.code ?: "",
                description = this.status?.description ?: ""
            )
        )
    }

    /**
     * Fully qualified names separate the domain Airport from the availability Airport. The
     * country's ISO code is not known at this point and keeps its empty default.
     */
    private fun com.quanorex.android.domain.common.entities.location.Airport.mapAirport(): com.quanorex.core.services.avm.responses.entities.availability.Airport {
        // A null airport code becomes an empty string. A null country yields a Country with empty
        // code and description rather than null, while the city's countryCode is copied as it is.
        return com.quanorex.core.services.avm.responses.entities.availability.Airport(
            code = code ?: "",
            name = this.name,
            terminal = this.terminal,
            city = SegmentCity(
                code = this.city.code,
                description = this.city.description,
                country = com.quanorex.core.services.loc.responses.entities.Country(
                    code = this.city.country?.code ?: "",
                    description = this.city.country?.description ?: ""
                ),
                countryCode = this.city.countryCode
            )
        )
    }

    /**
     * The three helper objects are always built, even when the segment has no flight. A missing
     * flight gives null aircraft fields and flight numbers, and carriers whose code and name are
     * empty strings.
     */
    private fun Order.Segment.mapFlight(): Flight {
        val flightAircraft = com.quanorex.core.services.avm.responses.entities.availability.Aircraft(
            code = this.flight?.aircraft?.code,
            description = this.flight?.aircraft?.description,
        )
        // The marketing and operating carriers are built the same way from different source
        // fields; both default to empty strings, never null.
        val marketing = com.quanorex.core.services.avm.responses.entities.availability.Carrier(
            code = this.flight?.marketingCarrier?.code ?: "",
            name = this.flight?.marketingCarrier?.name ?: ""
        )
        val operational = com.quanorex.core.services.avm.responses.entities.availability.Carrier(
            code = this.flight?.operationalCarrier?.code ?: "",
            name = this.flight?.operationalCarrier?.name ?: ""
        )
        // The trailing commas are only syntax; the Flight receives exactly these six values.
        return Flight(
            aircraft = flightAircraft,
            marketingCarrier = marketing,
            marketingFlightNumber = this.flight?.marketingFlightNumber,
            operationalCarrier = operational,
            operationalDisclosure = this.flight?.operationalDisclosure,
            operationalFlightNumber = this.flight?.operationalFlightNumber,
        )
    }

    /**
     * rbd, booking class, remaining seats, fare family and description come from cabinModel; code
     * and type are always empty strings.
     */
    private fun Order.Segment.mapRetrieveCabin(): RetrieveCabin {
        return RetrieveCabin(
            rbd = this.cabinModel.rbd,
            bookingClass = this.cabinModel.bookingClass,
            remainingSeats = this.cabinModel.remainingSeats,
            fareFamily = this.cabinModel.fareFamily,
            description = this.cabinModel.cabinDescription,
            code = "",
            type = "",
        )
    }

    /**
     * Copies each flag's type and enabled value in order; the fully qualified Flag name keeps the
     * target class apart from other Flag types.
     */
    private fun Order.PassengerFlags.mapPassengerFlags(): PassengerFlags {
        return PassengerFlags(
            passengerId = this.passengerId,
            flags = this.flags.map {
                com.quanorex.core.services.orm.responses.entities.retrieve.Flag(
                    type = it.type,
                    enabled = it.enabled
                )
            }
        )
    }

    /**
     * Returns a contact object even when primaryContactInfo is null, with phone and email then
     * null; phoneDetails is always null.
     */
    private fun mapOrderContactInfo(importOrderModelMapper: ImportOrderModel): OrderContactInfo {
        return OrderContactInfo(
            phone = importOrderModelMapper.order.primaryContactInfo?.phone,
            email = importOrderModelMapper.order.primaryContactInfo?.email,
            phoneDetails = null
        )
    }

    /**
     * Returns null when the order has no voucher; otherwise copies every voucher field unchanged,
     * including the total with the discount applied.
     */
    private fun mapVoucherDiscount(importOrderModelMapper: ImportOrderModel): VoucherDiscount? {
        return importOrderModelMapper.order.voucherDiscount?.run {
            VoucherDiscount(
                amount = amount,
                currency = currency,
                voucherId = voucherId,
                type = type,
                description = description,
                partnerId = partnerId,
                voucherFopType = voucherFopType,
                totalBookingAmountWithDiscountApplied = totalBookingAmountWithDiscountApplied,
            )
        }
    }

    /**
     * Order-level price; the fifth positional argument is the ticketing fee. Unlike item prices,
     * this always yields a non-null PriceDTO.
     */
    private fun mapPriceDTO(importOrderModelMapper: ImportOrderModel): PriceDTO {
        return PriceDTO(
            fare = importOrderModelMapper.order.price.fare,
            tax = importOrderModelMapper.order.price.tax,
            total = importOrderModelMapper.order.price.total,
            currency = importOrderModelMapper.order.price.currencyString,
            importOrderModelMapper.order.price.ticketingFee
        )
    }

    /**
     * The passenger type is sent as its enum name. Frequent-flyer, contact and emergency-contact
     * data are always null.
     */
    private fun mapRetrievePassenger(passenger: OrderPassenger): RetrievePassenger {
        return RetrievePassenger(
            passengerType = passenger.passengerType.name,
            personalInfo = RetrievePersonalInfo()
                .apply {
                    // Only name and surname are copied into the personal info; its other fields
                    // keep whatever RetrievePersonalInfo's no-argument constructor sets.
                    this.name = passenger.personalInfoModel.name
                    this.surname = passenger.personalInfoModel.surname
                },
            passengerId = passenger.id,
            relatedPassengerId = passenger.relatedPassengerId,
            ckiStatus = passenger.ckiStatus,
            frequentFlyerInfo = null,
            contactInfo = null,
            emergencyContactInfo = null,
            externalPersonalInfo = passenger.externalPersonalInfoModel?.let {
                ExternalPersonalInfo(
                    name = it.name,
                    firstSurname = it.firstSurname,
                    lastSurname = it.lastSurname
                )
            }
        )
    }

    /**
     * Copies the four ticket fields; ticketNumbers is passed as the same collection reference.
     */
    private fun mapTicket(ticket: Ticket): com.quanorex.core.services.orm.responses.entities.Ticket {
        return com.quanorex.core.services.orm.responses.entities.Ticket(
            ticketNumbers = ticket.ticketNumbers,
            type = ticket.type,
            orderItemId = ticket.orderItemId,
            passengerId = ticket.passengerId
        )
    }

    /**
     * Country and language are copied; each currency is converted in the same order as the source
     * list.
     */
    private fun mapContextMetadata(importOrderModelMapper: ImportOrderModel): ContextMetadata {
        return ContextMetadata(
            country = importOrderModelMapper.contextMetadata.country,
            language = importOrderModelMapper.contextMetadata.language,
            currencies = importOrderModelMapper.contextMetadata.currencies.map {
                mapCurrency(it)
            }
        )
    }

    /**
     * Copies the formatting fields one to one; only recommendedDisplay needs translating between
     * the two enums.
     */
    private fun mapCurrency(currency: Currency): com.quanorex.common.net.entities.Currency {
        return com.quanorex.common.net.entities.Currency(
            code = currency.code,
            description = currency.description,
            symbol = currency.symbol,
            alignment = currency.alignment,
            groupingSeparator = currency.groupingSeparator,
            decimalSeparator = currency.decimalSeparator,
            recommendedDisplay = when (currency.recommendedDisplay) {
                // The when covers both enum constants and null, so it is exhaustive without else.
                // Adding a domain constant makes this stop compiling until it is mapped.
                Currency.RecommendedDisplay.Code -> com.quanorex.common.net.entities.Currency.RecommendedDisplay.code
                Currency.RecommendedDisplay.Symbol -> com.quanorex.common.net.entities.Currency.RecommendedDisplay.symbol
                null -> null
            },
            decimals = currency.decimals
        )
    }

    /**
     * Keeps the fare family's codes, names and priorities. Each condition's code is unwrapped to
     * its value, and its extended info is rebuilt with title, message and status.
     */
    private fun mapFareFamilyCondition(fare: FareFamilyConditionModel): FareFamilyCondition {
        return FareFamilyCondition(
            cabinType = fare.cabinType,
            commercialCode = fare.commercialCode,
            commercialNameES = fare.commercialNameES,
            commercialName = fare.commercialName,
            conditions = fare.conditions.map {
                Condition(
                    code = it.code.value,
                    name = it.name,
                    text = it.text,
                    extendedInfo = ExtendedInfo(
                        title = it.extendedInfo.title,
                        message = it.extendedInfo.message,
                        conditionStatus = it.extendedInfo.conditionStatus
                    ),
                    units = it.units
                )
            },
            conditionsPriority = fare.conditionsPriority,
            priority = fare.priority,
            cabinDescription = fare.cabinDescription
        )
    }

    /**
     * timeLimits is sent as its toString() text. The reference time limit and the reference city's
     * code, country code and description are always empty strings. The deposit fare is converted
     * with toInt(), which drops the fractional part, so 49.99 becomes 49.
     */
    private fun mapOnHoldInformation(onHoldInformation: ImportOrderModel.OnHoldInformationModel): OnHoldInformation {
        return OnHoldInformation(
            timeLimits = onHoldInformation.timeLimits.toString(),
            referenceTimeLimit = "",
            referenceCity = OnHoldCity(
                code = "",
                countryCode = "",
                description = ""
            ),
            paidDeposit = OnHoldPaidDeposit(
                fare = onHoldInformation.paidDeposit.fare.toInt(),
                currency = onHoldInformation.paidDeposit.currency
            ),
            remainingTime = onHoldInformation.remainingTime
        )
    }

    /**
     * All payment amounts and fees are copied as they are; aviosRedeemed is always null.
     */
    private fun mapPaymentItem(paymentItem: ImportOrderModel.PaymentItemModel): PaymentItem {
        return PaymentItem(
            authorization = paymentItem.authorization,
            currency = paymentItem.currency,
            total = paymentItem.total,
            type = paymentItem.type,
            subtotal = paymentItem.subtotal,
            totalFee = paymentItem.totalFee,
            unityFee = paymentItem.unityFee,
            aviosRedeemed = null
        )
    }
}
