/*
 * Converts a domain order and fare into the network response types kept in BookingState, then runs
 * a chain of three requests before reporting back. prepareToAncillaries stores the callbacks and
 * market and writes the mapped order, fare, contact and discount into bookingState. It then starts
 * getAncillaries, whose success calls getPayment. The payment methods result arrives in
 * onGetPaymentMethodsSuccess, which fetches the ancillaries summary and finally calls onSuccess.
 * Every failure callback and every listener error method ends in onError, and the lateinit fields
 * must be set by prepareToAncillaries before any of those callbacks can run.
 */
package com.quanorex.common.helpers

import com.quanorex.android.data.HttpClientError
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.entities.common.Currency
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.presentation.screens.booking.helper.BookingFlowConnector
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.booking.passengers.logic.models.ContactInfo
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.common.payment.common.net.entities.Discount
import com.quanorex.common.payment.common.net.listener.GetPaymentMethodsListener
import com.quanorex.core.services.avm.responses.DetailedTax
import com.quanorex.core.services.avm.responses.FareOffer
import com.quanorex.core.services.avm.responses.GetFareResponse
import com.quanorex.core.services.avm.responses.OfferItem
import com.quanorex.core.services.avm.responses.OnHoldOption
import com.quanorex.core.services.avm.responses.Partner
import com.quanorex.core.services.avm.responses.PriceSpecialDiscountDTO
import com.quanorex.core.services.avm.responses.SpecialDiscount
import com.quanorex.core.services.avm.responses.entities.availability.Aircraft
import com.quanorex.core.services.avm.responses.entities.availability.Airport
import com.quanorex.core.services.avm.responses.entities.availability.Carrier
import com.quanorex.core.services.avm.responses.entities.availability.Condition
import com.quanorex.core.services.avm.responses.entities.availability.ContextMetadata
import com.quanorex.core.services.avm.responses.entities.availability.ExtendedInfo
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import com.quanorex.core.services.avm.responses.entities.availability.Flight
import com.quanorex.core.services.avm.responses.entities.availability.Passenger
import com.quanorex.core.services.avm.responses.entities.availability.SegmentCity
import com.quanorex.core.services.avm.responses.entities.fares.FareCabin
import com.quanorex.core.services.avm.responses.entities.fares.FareSlice
import com.quanorex.core.services.avm.responses.entities.fares.FareSliceSegment
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.orm.responses.CreateOrderResponse
import com.quanorex.core.services.orm.responses.entities.DiscountsApplied
import com.quanorex.core.services.orm.responses.entities.OnHoldCity
import com.quanorex.core.services.orm.responses.entities.Order
import com.quanorex.core.services.orm.responses.entities.VoucherDiscount
import com.quanorex.core.services.orm.responses.entities.create.BookingReference
import com.quanorex.core.services.orm.responses.entities.create.ExternalPersonalInfo
import com.quanorex.core.services.orm.responses.entities.create.FFInfo
import com.quanorex.core.services.orm.responses.entities.create.OrderPassenger
import com.quanorex.core.services.orm.responses.entities.create.OrderSlice
import com.quanorex.core.services.orm.responses.entities.create.PersonalInfo
import com.quanorex.core.services.orm.responses.entities.create.PrimaryContactInfo
import com.quanorex.core.services.orm.responses.entities.retrieve.FlightOrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderItem
import com.quanorex.core.services.orm.responses.entities.retrieve.PassengerPrice
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.entities.SelectedDiscount
import com.quanorex.core.utils.toJodaDateTime
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Implements both listener interfaces so that it can pass itself as the listener to
 * AncillariesManager and BookingManager, which routes their expiry, maintenance and account errors
 * into the overrides at the end of the class.
 */
class BookingFlowConnectorImpl @Inject constructor(
    private val bookingState: BookingState,
    private val bookingManager: BookingManager,
    private val ancillariesManager: AncillariesManager
) :
    BookingFlowConnector, ExpirableListener, GetPaymentMethodsListener {
    /**
     * Written by prepareToAncillaries and read by getPayment, both as the payment issuing country
     * and as the market sent with the request. Reading it before the first prepareToAncillaries
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedMarket: String
    /**
     * Holds a single callback per instance, so a second prepareToAncillaries call overwrites it
     * and any request still pending from the first call will report to the newer callback.
     */
    private lateinit var onError: () -> Unit
    /**
     * Invoked from just one place, the summary success lambda in onGetPaymentMethodsSuccess, so it
     * fires only after ancillaries, payment methods and summary have all succeeded.
     */
    private lateinit var onSuccess: () -> Unit

    /**
     * Fills bookingState synchronously and then starts the asynchronous request chain; it returns
     * before the chain finishes. If the stored order is null, nothing is requested and neither
     * callback is ever called. An empty or missing discount list leaves any earlier
     * selectedDiscount untouched, while a first discount of another type overwrites it with null.
     */
    override suspend fun prepareToAncillaries(
        orderInfo: OrderModel,
        fareModel: FareResponseModel,
        selectedMarket: String,
        onError: () -> Unit,
        onSuccess: () -> Unit
    ) {
        // The callbacks and market are stored before any request starts, because the async
        // callbacks and getPayment read these lateinit fields and would throw if they were still
        // unset.
        this.onError = onError
        this.onSuccess = onSuccess
        this.selectedMarket = selectedMarket

        // The order must be stored before the chain starts: getPayment later reads the order id
        // back from bookingState.createOrderResponse rather than from orderInfo.
        bookingState.createOrderResponse = mapOrderInfo(orderInfo)
        bookingState.fareResponse = mapFare(fareModel)

        // Everything below reads from the stored CreateOrderResponse, so contact and discount data
        // come from the mapped copy, not from orderInfo directly.
        bookingState.createOrderResponse?.order?.let {
            bookingState.contactData = ContactInfo().also { contact ->
                contact.email = it.primaryContactInfo?.email
                // The phone prefix is not carried over; mapOrderInfo also sets phonePrefix to
                // null, so no prefix exists on the mapped contact anyway.
                contact.phoneCode = null
                contact.phoneNumber = it.primaryContactInfo?.phone
            }
            // Copied as is, so a null discountsApplied on the order replaces any earlier value in
            // bookingState with null.
            bookingState.discountsApplied = it.discountsApplied
            // This code only ever sets partnerVoucher to true, so an earlier true value stays in
            // place when the current order has no partner discount.
            if (it.hasPartnerDiscount()) {
                bookingState.partnerVoucher = true
            }
            // Only the first discount becomes the selected discount. A null or empty list is
            // skipped. Types other than "PARTNER"
            // and "VOUCHER" leave selectedDiscount null.
            it.discountsApplied?.discounts?.firstOrNull()?.let { discount ->
                bookingState.selectedDiscount = when (discount.type) {
                    "PARTNER" -> SelectedDiscount(
                        discountType = Discount.DiscountType.PARTNER,
                        discountId = discount.partner?.partnerId,
                        remaining = discount.totalDiscount,
                        description = discount.description
                    )
                    "VOUCHER" -> SelectedDiscount(
                        discountType = Discount.DiscountType.VOUCHER,
                        discountId = discount.voucherId,
                        remaining = discount.totalDiscount,
                        description = discount.description
                    )
                    else -> null
                }
            }

            // Starts the request chain with the domain order; getAncillaries uses the order id as
            // the flow id.
            getAncillaries(orderInfo)
        }
    }

    /**
     * Copies a FareResponseModel field by field into a GetFareResponse. A null responseId becomes
     * "", and null offers, passengers or fareFamilyConditions become empty lists. A null
     * contextMetadata still yields a ContextMetadata, with country "" and null language and
     * currencies. Mapping can throw, which aborts prepareToAncillaries before any request or
     * callback.
     */
    private fun mapFare(fareModel: FareResponseModel) = GetFareResponse(
        responseId = fareModel.responseId ?: "",
        offers = fareModel.offers?.map {
            // Each price is copied in the order fare, tax, total, currency, ticketingFee.
            // Discounts built here always get a null voucherId and partner, unlike mapOrderInfo,
            // which copies both. Each original offer item becomes an OrderItem of type FLIGHT
            // whose orderItemId is the offerItemId. In onHoldOptions, the !! throws
            // NullPointerException when toJodaDateTime yields null, and DateTime.parse throws for
            // a referenceTimeLimit string it cannot parse.
            FareOffer(
                offerId = it.offerId,
                timeLimits = it.paymentTimeLimit,
                price = PriceDTO(
                    it.price.fare,
                    it.price.tax,
                    it.price.total,
                    it.price.currencyString,
                    it.price.ticketingFee,
                ),
                priceSpecialDiscount = it.priceSpecialDiscount?.let { item ->
                    PriceSpecialDiscountDTO(
                        totalDiscount = item.totalDiscount,
                        total = item.total
                    )
                },
                slices = it.slices.map { item ->
                    FareSlice(
                        item.arrivalDateTime.toJodaDateTime(),
                        item.departureDateTime.toJodaDateTime(),
                        item.duration,
                        item.sliceId,
                        item.stopsNumber,
                        item.stopsNumber,
                        item.overnight,
                        false
                    ).apply {
                        // Segments are assigned after construction, inside apply, because the
                        // FareSlice constructor call above does not take them. remainingSeats is
                        // turned into a String, for example 4 becomes "4". Terminal is always ""
                        // and the city country fields are always null, and warnings is always
                        // empty.
                        segments = item.segments.map { segment ->
                            FareSliceSegment(
                                id = segment.segmentId,
                                cabin = FareCabin(
                                    rbd = segment.cabin.rbd,
                                    bookingCode = segment.cabin.bookingCode,
                                    bookingClass = segment.cabin.bookingClass,
                                    remainingSeats = segment.cabin.remainingSeats.toString(),
                                    fareFamily = segment.cabin.fareFamily,
                                    cabinDescription = segment.cabin.cabinDescription
                                ),
                                departure = Airport(
                                    code = segment.departure.airport.code,
                                    name = segment.departure.airport.description,
                                    terminal = "",
                                    city = SegmentCity(
                                        code = segment.departure.city.code,
                                        description = segment.departure.city.description,
                                        country = null,
                                        countryCode = null
                                    )
                                ),
                                arrival = Airport(
                                    code = segment.arrival.airport.code,
                                    name = segment.arrival.airport.description,
                                    terminal = "",
                                    city = SegmentCity(
                                        code = segment.arrival.city.code,
                                        description = segment.arrival.city.description,
                                        country = null,
                                        countryCode = null
                                    )
                                ),
                                departureDateTime = segment.departureDateTime.toJodaDateTime(),
                                arrivalDateTime = segment.arrivalDateTime.toJodaDateTime(),
                                flight = Flight(
                                    aircraft = Aircraft(
                                        code = segment.flight.aircraft.code,
                                        description = segment.flight.aircraft.description
                                    ),
                                    marketingCarrier = Carrier(
                                        segment.flight.marketingCarrier.code,
                                        name = segment.flight.marketingCarrier.name
                                    ),
                                    marketingFlightNumber = segment.flight.marketingFlightNumber,
                                    operationalCarrier = Carrier(
                                        segment.flight.operationalCarrier.code,
                                        name = segment.flight.operationalCarrier.name
                                    ),
                                    operationalDisclosure = segment.flight.operationalDisclosure,
                                    operationalFlightNumber = segment.flight.operationalFlightNumber
                                ),
                                overnight = segment.overnight,
                                duration = segment.duration,
                                waitingTime = segment.waitingTime,
                                warnings = emptyList()
                            )
                        }
                    }
                },
                offerItems = it.offerItems.map { item ->
                    OfferItem(
                        offerItemId = item.offerItemId, passengerIds = item.passengerIds, price = PriceDTO(
                            fare = item.price.fare,
                            tax = item.price.tax,
                            total = item.price.total,
                            currency = item.price.currencyString,
                            ticketingFee = item.price.ticketingFee
                        ), detailedTaxes = item.detailedTaxes.map { tax ->
                            DetailedTax(
                                amount = tax.amount,
                                description = tax.description,
                                code = tax.code,
                                currency = tax.currency
                            )
                        }
                    )
                },
                specialDiscountsApplied = it.specialDiscountsApplied.map { disApplied ->
                    SpecialDiscount(
                        discountType = disApplied.discountType,
                        percentDiscount = disApplied.percentDiscount,
                        totalDiscount = disApplied.totalDiscount,
                        type = disApplied.type,
                        voucherId = null,
                        partner = null,
                        description = disApplied.description
                    )
                },
                discountsApplied = it.discountsApplied?.let { applied ->
                    DiscountsApplied(
                        discounts = applied.discounts.map { disApplied ->
                            SpecialDiscount(
                                discountType = disApplied.discountType,
                                percentDiscount = disApplied.percentDiscount,
                                totalDiscount = disApplied.totalDiscount,
                                type = disApplied.type,
                                voucherId = null,
                                partner = null,
                                description = disApplied.description
                            )
                        }, originalOrderItems = applied.originalOfferItems.map { item ->
                            OrderItem(
                                price = PriceDTO(
                                    fare = item.price.fare,
                                    tax = item.price.tax,
                                    total = item.price.total,
                                    currency = item.price.currencyString,
                                    ticketingFee = item.price.ticketingFee
                                ),
                                orderItemId = item.offerItemId,
                                type = OrderItem.FLIGHT
                            )
                        }
                    )
                },
                onHoldOptions = it.onHoldOptions.map { item ->
                    OnHoldOption(
                        onHoldOptionId = item.onHoldOptionId,
                        hours = item.hours,
                        securityMargin = item.securityMargin,
                        timeLimits = item.timeLimits.toJodaDateTime()!!,
                        referenceTimeLimit = DateTime.parse(item.referenceTimeLimit),
                        referenceCity = OnHoldCity(
                            code = item.referenceCity.code,
                            description = item.referenceCity.description,
                            countryCode = item.referenceCity.countryCode
                        ),
                        price = PriceDTO(
                            fare = item.price.fare,
                            tax = item.price.tax,
                            total = item.price.total,
                            currency = item.price.currencyString,
                            ticketingFee = item.price.ticketingFee
                        )
                    )
                },
                flightRatio = it.flightRatio
            )
        } ?: listOf(),
        ContextMetadata(
            country = fareModel.contextMetadata?.country ?: "",
            language = fareModel.contextMetadata?.language,
            currencies = fareModel.contextMetadata?.currencies?.map {
                // Fully qualified because the simple name Currency already refers to the imported
                // domain type. For recommendedDisplay, Code maps to code, any other non-null value
                // maps to symbol, and null stays null.
                com.quanorex.common.net.entities.Currency(
                    code = it.code,
                    description = it.description,
                    symbol = it.symbol,
                    alignment = it.alignment,
                    groupingSeparator = it.groupingSeparator,
                    decimalSeparator = it.decimalSeparator,
                    recommendedDisplay = it.recommendedDisplay?.let { type ->
                        if (type == Currency.RecommendedDisplay.Code) com.quanorex.common.net.entities.Currency.RecommendedDisplay.code else com.quanorex.common.net.entities.Currency.RecommendedDisplay.symbol
                    },
                    decimals = it.decimals
                )
            }
        ), passengers = fareModel.passengers?.map {
            // PassengerType.valueOf is case-sensitive and throws IllegalArgumentException when the
            // string is not exactly one of its constant names, which fails the whole fare mapping.
            Passenger().apply {
                passengerId = it.passengerId
                passengerType = PassengerType.valueOf(it.passengerType)
            }
        } ?: listOf(),
        fareFamilyConditions = fareModel.fareFamilyConditions?.map {
            // Each condition's code is copied from item.code.value, not from the code object
            // itself; all other condition fields and the nested ExtendedInfo are copied one to
            // one.
            FareFamilyCondition(
                cabinType = it.cabinType,
                commercialCode = it.commercialCode,
                commercialNameES = it.commercialNameES,
                commercialName = it.commercialName,
                conditions = it.conditions.map { item ->
                    Condition(
                        code = item.code.value,
                        name = item.name,
                        text = item.text,
                        extendedInfo = ExtendedInfo(
                            title = item.extendedInfo.title,
                            message = item.extendedInfo.message,
                            conditionStatus = item.extendedInfo.conditionStatus
                        ),
                        units = item.units
                    )
                },
                conditionsPriority = it.conditionsPriority,
                priority = it.priority,
                cabinDescription = it.cabinDescription
            )
        } ?: listOf()
    )

    /**
     * Uses the domain order id as the flowId. On success it stores the ancillaries response and
     * moves on to getPayment; on failure it calls onError. Passing this as the listener sends
     * expiry and other listener errors to the overrides below, which also call onError.
     */
    private fun getAncillaries(response: OrderModel) {
        ancillariesManager.getAncillaries(
            flowId = response.order.id,
            success = {
                bookingState.ancillariesResponse = it
                getPayment()
            },
            failureCallback = {
                onError()
            },
            listener = this
        )
    }

    /**
     * The market is written to bookingState as the issuing country before the request, so it is
     * recorded even if the request later fails. The !! throws NullPointerException if getOrderId()
     * yields null. The result comes back through onGetPaymentMethodsSuccess,
     * onGetPaymentMethodsNothingToPay or the error overrides.
     */
    private fun getPayment() {
        bookingState.currentPaymentIssuingCountry = selectedMarket
        bookingManager.getPaymentMethods(
            bookingState.createOrderResponse.getOrderId()!!,
            selectedMarket, this
        )
    }

    /**
     * Builds a CreateOrderResponse holding only what the domain order carries. Fields without a
     * domain source are filled with null, empty lists, "" or 0. The three positional arguments
     * after the order are passed as null and two empty lists. The result is what
     * prepareToAncillaries reads for contact and discounts, and what getPayment reads for the
     * order id.
     */
    private fun mapOrderInfo(response: OrderModel): CreateOrderResponse {
        return CreateOrderResponse(
            order = Order(
                orderId = response.order.id,
                bookingReferences = response.order.bookingReferences.map {
                    // BookingReference is built empty and filled through its setters, copying
                    // provider and reference.
                    BookingReference().apply {
                        this.provider = it.provider
                        this.reference = it.reference
                    }
                },
                orderItems = response.order.orderItems.map {
                    // A FLIGHT item is cast to FlightItem, which throws ClassCastException if an
                    // item typed FLIGHT is another subclass. Null passengerPrices become an empty
                    // list, and each price field may be null when the price is. Items of any other
                    // type become a plain OrderItem that keeps only orderItemId, with a null price
                    // and an empty type string.
                    when (it.type) {
                        com.quanorex.android.domain.common.entities.order.Order.ItemType.FLIGHT -> FlightOrderItem(
                            passengerPrices = (it as com.quanorex.android.domain.common.entities.order.Order.FlightItem).passengerPrices?.map { item ->
                                PassengerPrice(
                                    passengerId = item.passengerId,
                                    price = PriceDTO(
                                        fare = item.price?.fare,
                                        tax = item.price?.tax,
                                        total = item.price?.total,
                                        currency = item.price?.currencyString,
                                        ticketingFee = item.price?.ticketingFee
                                    )
                                )
                            } ?: listOf(), bookingReferences = listOf(),
                            null,
                            null,
                            "flight"
                        )
                        else -> OrderItem(
                            price = null,
                            orderItemId = it.orderItemId,
                            type = ""
                        )
                    }
                },
                slices = response.order.slices.map {
                    // Segments keep only id, airports and times; cabin and flight fields are all
                    // null, overnight is false, and duration and waitingTime are 0. A null airport
                    // code becomes "". Slice-level price, times and duration are null, and sliceId
                    // comes from the domain slice id.
                    OrderSlice(
                        detailedPrices = null,
                        segments = it.segments.map { segment ->
                            FareSliceSegment(
                                id = segment.id,
                                cabin = FareCabin(
                                    rbd = null,
                                    bookingCode = null,
                                    bookingClass = null,
                                    remainingSeats = null,
                                    fareFamily = null,
                                    cabinDescription = null
                                ),
                                departure = Airport(
                                    code = segment.departure.code ?: "",
                                    name = null,
                                    terminal = segment.departure.terminal,
                                    city = SegmentCity(
                                        code = segment.departure.city.code,
                                        description = segment.departure.city.description,
                                        country = segment.departure.city.country?.let {
                                            // Built only when the departure city has a country,
                                            // from code, description and isoCode in that
                                            // positional order; otherwise country stays null.
                                            Country(
                                                it.code,
                                                it.description,
                                                it.isoCode
                                            )
                                        },
                                        countryCode = segment.departure.city.countryCode
                                    )
                                ),
                                arrival = Airport(
                                    code = segment.arrival.code ?: "",
                                    name = null,
                                    terminal = segment.arrival.terminal,
                                    city = SegmentCity(
                                        code = segment.arrival.city.code,
                                        description = segment.arrival.city.description,
                                        country = segment.arrival.city.country?.let {
                                            // Same mapping as for the departure city: a missing
                                            // country stays null.
                                            Country(
                                                it.code,
                                                it.description,
                                                it.isoCode
                                            )
                                        },
                                        countryCode = segment.arrival.city.countryCode
                                    )
                                ),
                                departureDateTime = segment.departureTime.toJodaDateTime(),
                                arrivalDateTime = segment.arrivalTime.toJodaDateTime(),
                                flight = Flight(
                                    aircraft = null,
                                    marketingCarrier = null,
                                    marketingFlightNumber = null,
                                    operationalCarrier = null,
                                    operationalDisclosure = null,
                                    operationalFlightNumber = null
                                ),
                                overnight = false,
                                duration = 0,
                                waitingTime = 0,
                                warnings = listOf()
                            )
                        },
                        price = null,
                        arrivalDateTime = null,
                        departureDateTime = null,
                        duration = null,
                        sliceId = it.id,
                        0,
                        0,
                        false,
                        false
                    )
                },
                price = response.order.price.run {
                    // run makes the domain price the receiver, so the names below read its fields;
                    // the mapped order always gets a non-null price.
                    PriceDTO(
                        fare = fare,
                        tax = tax,
                        total = total,
                        currency = currencyString,
                        ticketingFee = ticketingFee,
                    )
                },
                primaryContactInfo = response.order.primaryContactInfo?.let {
                    // A null domain contact stays null, so prepareToAncillaries then stores a
                    // ContactInfo whose email and phone are null. The phone prefix is dropped
                    // here.
                    PrimaryContactInfo(
                        phone = it.phone,
                        phonePrefix = null,
                        email = it.email,
                        phoneType = it.phoneType
                    )
                },
                voucherDiscount = VoucherDiscount(
                    amount = response.order.voucherDiscount?.amount ?: 0.0,
                    currency = response.order.voucherDiscount?.currency ?: "",
                    voucherId = response.order.voucherDiscount?.voucherId ?: "",
                    type = response.order.voucherDiscount?.type ?: "",
                    description = response.order.voucherDiscount?.description ?: "",
                    partnerId = response.order.voucherDiscount?.partnerId ?: "",
                    voucherFopType = response.order.voucherDiscount?.voucherFopType,
                    totalBookingAmountWithDiscountApplied = response.order.voucherDiscount?.totalBookingAmountWithDiscountApplied
                        ?: 0.0
                ),
                discountsApplied = response.order.discountsApplied?.let {
                    // Unlike voucherDiscount just above, which is always built (a missing source
                    // gives amounts of 0.0 and empty strings), this stays null when the order has
                    // no discounts. voucherId and partner are kept because prepareToAncillaries
                    // reads partner.partnerId for a PARTNER discount and voucherId for a VOUCHER
                    // discount. originalOrderItems is always empty.
                    DiscountsApplied(
                        discounts = it.discounts.map { item ->
                            SpecialDiscount(
                                discountType = item.discountType,
                                percentDiscount = item.percentDiscount,
                                totalDiscount = item.totalDiscount,
                                type = item.type,
                                voucherId = item.voucherId,
                                partner = item.partner?.let { partner ->
                                    Partner(
                                        partnerId = partner.partnerId,
                                        productId = partner.productId
                                    )
                                },
                                description = item.description
                            )
                        }, originalOrderItems = listOf()
                    )
                }
            ),
            null,
            listOf(),
            listOf(),
            response.passengers.map {
                // birthDate and title are always null. contactInfo is always built: a null contact
                // gives phone and email "" and a null prefix and type. A null frequent flyer
                // company gives company "".
                OrderPassenger(
                    personalInfo = PersonalInfo(
                        firstName = it.personalInfo.firstName,
                        firstSurname = it.personalInfo.firstSurname,
                        lastSurname = it.personalInfo.lastSurname,
                        birthDate = null,
                        title = null,
                        gender = it.personalInfo.gender
                    ),
                    contactInfo = it.contactInfo.let { info ->
                        PrimaryContactInfo(
                            phone = info?.phone ?: "",
                            phonePrefix = info?.phonePrefix,
                            email = info?.email ?: "",
                            phoneType = info?.phoneType,
                        )
                    },
                    relatedPassengerId = it.relatedPassengerId,
                    frequentFlyerInfo = it.frequentFlyerInfo.let { frequent ->
                        FFInfo(
                            company = frequent.company?.iataCompanyCode ?: "",
                            number = frequent.number
                        )
                    },
                    externalPersonalInfo = it.externalPersonalInfo.let { external ->
                        ExternalPersonalInfo(
                            name = external.name,
                            firstSurname = external.firstSurname,
                            lastSurname = external.lastSurname
                        )
                    }
                ).apply {
                    // passengerType and passengerId are set after construction through apply,
                    // because the constructor call above does not take them.
                    passengerType = it.passengerType
                    passengerId = it.passengerId
                }
            }
        )
    }

    /**
     * Stores the payment methods and requests the summary. It uses bookingState.flowId, whereas
     * getAncillaries used the order id directly, so the two calls depend on different sources for
     * the flow id. The summary success lambda stores the summary and calls onSuccess, ending the
     * chain; its failure calls onError.
     */
    override fun onGetPaymentMethodsSuccess(response: GetPaymentMethodsResponse) {
        bookingState.paymentMethodsResponse = response
        ancillariesManager.getAncillariesSummary(
            bookingState.flowId, {
                bookingState.ancillariesSummaryResponse = it
                onSuccess()
            }, {
                onError()
            }, this@BookingFlowConnectorImpl
        )
    }

    /**
     * Having nothing to pay is treated as a failure: the summary is not fetched and onSuccess is
     * never called.
     */
    override fun onGetPaymentMethodsNothingToPay() {
        onError()
    }

    /**
     * The error is not inspected; an expired session simply ends the chain through onError.
     */
    override fun onExpired(error: HttpClientError) {
        onError()
    }

    /**
     * Any HttpClientError subtype ends the chain the same way, and the error value is discarded.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        onError()
    }

    /**
     * A locked user ends the chain through onError, with no separate handling.
     */
    override fun onLockedUserException() {
        onError()
    }

    /**
     * An expired password likewise only calls onError.
     */
    override fun onPasswordExpiredException() {
        onError()
    }

    /**
     * Maintenance mode also ends the chain through onError, so callers cannot tell this case apart
     * from the other failures.
     */
    override fun onServicesInMaintenanceMode() {
        onError()
    }
}
