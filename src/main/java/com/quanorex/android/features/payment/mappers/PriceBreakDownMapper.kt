/*
 * Turns order data into the PaymentDataBridge that the payment step receives. It does this from
 * either an imported order or an OrderModel. The imported-order path also builds a full booking
 * price breakdown from the order's slices, order items, discounts and an optional points summary.
 * The OrderModel path carries on-hold options and flight info instead, and leaves the breakdown
 * unset. Both paths fill contact details from the first passenger. They take the phone prefix from
 * the user profile only when the signed-in user's name matches a passenger.
 */
package com.quanorex.android.features.payment.mappers

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.common.Aircraft
import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.common.entities.common.BasicSegmentModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.PricePrePax
import com.quanorex.android.domain.common.entities.common.SegmentCityModel
import com.quanorex.android.domain.common.entities.common.SegmentEventModel
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.entities.points.MonetaryAmount
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownBookingModel
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownModel
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownType
import com.quanorex.android.domain.common.entities.pricebreakdown.TotalToShow
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.payment.entities.PaymentFlow

/**
 * Holds no fields, so each function builds its result only from its arguments and calls can be
 * made in any order.
 */
object PriceBreakDownMapper {

    /**
     * The when is used as an expression, so it must cover every PassengerType; adding an enum
     * value without a branch stops compilation. The result is a resource reference that is
     * resolved to text later, not a ready string.
     */
    fun getPassengerTypeString(type: PassengerType): UiText {
        return when (type) {
            PassengerType.ADULT -> {
                UiText.StringResource(
                    R.string.label_passenger_adult
                )
            }
            PassengerType.CHILD -> {
                UiText.StringResource(
                    R.string.label_passenger_child
                )
            }
            PassengerType.INFANT -> {
                UiText.StringResource(
                    R.string.label_passenger_infant
                )
            }
        }
    }

    /**
     * Builds the bridge for confirming an on-hold imported order. The flow is always ConfirmOnHold
     * keyed by the import flowId, and on-hold option, free on-hold and large family discount are
     * fixed to null or false.
     */
    fun buildPaymentDataBridgeWithImportOrder(
        flowType: String,
        importOrder: ImportOrderModel,
        userInfo: User? = null,
        flightPointsSummary: FlightPointsSummary? = null
    ): PaymentDataBridge {
        // Built before the bridge so the breakdown and the bridge share the same
        // flightPointsSummary instance.
        val calcPriceBreakDownModel = buildPriceBreakDown(importOrder, flightPointsSummary)
        // Matches a passenger to the user by first name and first surname, both ignoring case.
        // With a null userInfo the comparison is against null, so a passenger with a non-null name
        // never matches.
        val isUserPassenger =
            importOrder.passengers.any { passenger ->
                passenger.personalInfoModel.name.equals(
                    userInfo?.name,
                    true
                ) &&
                        passenger.personalInfoModel.surname.equals(
                            userInfo?.firstSurname,
                            true
                        )
            }
        // Name fields always come from the first passenger, whether or not the user matched.
        // Departure is the first segment of the first slice. Arrival is the last segment of that
        // same slice, so a round trip shows the outbound destination. Any order with more than one
        // slice counts as a round trip. In the passengers map a repeated passenger id keeps its
        // last name.
        return PaymentDataBridge(
            flowId = importOrder.flowId,
            orderItemsIds = importOrder.order.orderItems.map { it.orderItemId },
            contactInfo = PaymentDataBridge.ContactInfo(
                email = importOrder.order.primaryContactInfo?.email ?: "",
                name = importOrder.passengers.firstOrNull()?.personalInfoModel?.name,
                surname = importOrder.passengers.firstOrNull()?.personalInfoModel?.surname,
                secondSurname = importOrder.passengers.firstOrNull()?.personalInfoModel?.lastSurname,
                phonePrefix = if (isUserPassenger) {
                    // A matched user gets the profile prefix, and no prefix is sent otherwise,
                    // because the contact record supplies no prefix here.
                    userInfo?.phonePrefix ?: ""
                } else {
                    ""
                },
                phoneNum = if (isUserPassenger) {
                    userInfo?.phoneNum ?: ""
                } else {
                    // An unmatched user falls back to the order's primary contact phone, or "" if
                    // there is none.
                    importOrder.order.primaryContactInfo?.phone ?: ""
                },
                phoneType = if (isUserPassenger) {
                    // Type is cleared when the profile number is used, because the contact
                    // record's type would not describe that number.
                    null
                } else {
                    importOrder.order.primaryContactInfo?.phoneType
                }
            ),
            country = importOrder.contextMetadata.country,
            departure = importOrder.order.slices.firstOrNull()?.segments?.firstOrNull()?.departure?.code
                ?: "",
            arrival = importOrder.order.slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.code
                ?: "",
            isRoundTrip = importOrder.order.slices.size > 1,
            flowType = flowType,
            paymentFlow = PaymentFlow.ConfirmOnHold(importOrder.flowId),
            onHoldOption = null,
            isLargeFamilyDiscountSelected = false,
            isFreeOnHold = false,
            passengers = importOrder.passengers.associate { Pair(it.id, it.completeName) },
            avios = userInfo?.avios,
            priceBreakDownModel = calcPriceBreakDownModel,
            orderLocator = importOrder.locator,
            flightPointsSummary = flightPointsSummary
        )
    }

    /**
     * Assembles a BOOKING breakdown from the imported order alone. Prices and taxes come from
     * flight order items, and segment details come from the slices.
     */
    private fun buildPriceBreakDown(
        importOrder: ImportOrderModel,
        flightPointsSummary: FlightPointsSummary?
    ): PriceBreakDownModel {
        // Segments from all slices are flattened in slice order, so a round trip yields outbound
        // segments followed by return segments.
        val segments = importOrder.order.slices.flatMap { it.segments }

        // Rebuilds each segment in the common model. Missing codes, country data and terminals
        // become "", and geolocation is always empty.
        val basicSegments = segments.map { segment ->
            val departureEvent = SegmentEventModel(
                airport = AirportModel(
                    code = segment.departure.code ?: "",
                    description = segment.departure.name
                ),
                city = SegmentCityModel(
                    code = segment.departure.city.code,
                    description = segment.departure.city.description,
                    geolocation = Geolocation(null, null)
                ),
                country = Country(
                    code = segment.departure.city.country?.code ?: "",
                    description = segment.departure.city.country?.description ?: "",
                    isoCode = segment.departure.city.country?.isoCode ?: ""
                ),
                terminal = segment.departure.terminal ?: ""
            )
            val arrivalEvent = SegmentEventModel(
                airport = AirportModel(
                    code = segment.arrival.code ?: "",
                    description = segment.arrival.name
                ),
                city = SegmentCityModel(
                    code = segment.arrival.city.code,
                    description = segment.arrival.city.description,
                    geolocation = Geolocation(null, null)
                ),
                country = Country(
                    code = segment.arrival.city.country?.code ?: "",
                    description = segment.arrival.city.country?.description ?: "",
                    isoCode = segment.arrival.city.country?.isoCode ?: ""
                ),
                terminal = segment.arrival.terminal ?: ""
            )

            // Departure and arrival times are force-unwrapped, so a segment without either throws
            // and aborts the whole bridge build. Overnight and waiting time are fixed values, not
            // computed.
            BasicSegmentModel(
                segmentId = segment.id,
                departureDateTime = segment.departureTime!!,
                arrivalDateTime = segment.arrivalTime!!,
                departure = departureEvent,
                arrival = arrivalEvent,
                flight = FlightModel(
                    marketingCarrier = Carrier(
                        code = segment.flight?.marketingCarrier?.code ?: "",
                        name = segment.flight?.marketingCarrier?.name ?: ""
                    ),
                    operationalCarrier = Carrier(
                        code = segment.flight?.operationalCarrier?.code ?: "",
                        name = segment.flight?.operationalCarrier?.name ?: ""
                    ),
                    marketingFlightNumber = segment.flight?.marketingFlightNumber ?: "",
                    operationalDisclosure = segment.flight?.operationalDisclosure ?: "",
                    aircraft = Aircraft(
                        code = segment.flight?.aircraft?.code ?: "",
                        description = segment.flight?.aircraft?.description ?: ""
                    ),
                    operationalFlightNumber = segment.flight?.operationalFlightNumber ?: ""
                ),
                overnight = false,
                waitingTime = 0,
                duration = segment.duration,
                cabin = segment.cabinModel,
            )
        }

        // Collects every tax of every passenger price across all flight items; this feeds
        // detailedTaxes, grouped by tax code. The cast assumes any item passing isFlight is a
        // FlightItem; anything else throws ClassCastException.
        val taxes = importOrder.order.orderItems.asSequence()
            .filter{ it.isFlight() }
            .mapNotNull { (it as Order.FlightItem).passengerPrices }
            .flatten()
            .mapNotNull { it.taxes }
            .flatten().toList()

        // The total is formatted with the first currency in the context metadata, so an empty
        // currency list passes null to CurrencyUtils.
        val showTotal = TotalToShow.Total(
            totalText = CurrencyUtils.getAsString(
                importOrder.order.price.total,
                importOrder.contextMetadata.currencies.firstOrNull()
            )
        )

        // pricePerPax groups passenger prices from all flight items by passengerId and sums total
        // and fare, so two items of 100.0 and 80.0 give 180.0. It takes currency from the first
        // entry. paxType is the text before the first underscore of the id, so "A_1" gives "A" and
        // an id without an underscore is used whole.
        return PriceBreakDownModel(
            type = PriceBreakDownType.BOOKING,
            totalToShow = showTotal,
            priceBreakDownBookingModel = PriceBreakDownBookingModel(
                segments = basicSegments,
                selectedCabinsType = basicSegments.mapNotNull { it.cabin?.fareFamily },
                passengerList = importOrder.passengers.map { passenger -> passenger.passengerType },
                totalCash = importOrder.order.price,
                taxes = importOrder.order.orderItems.firstOrNull {
                    // Unlike detailedTaxes, this list reads only the first flight item and yields
                    // one Price per passenger price entry. With no flight item, or null
                    // passengerPrices, the list is empty.
                    it.isFlight()
                }?.let { (it as Order.FlightItem).passengerPrices?.map {
                    // Total is the sum of that passenger's tax amounts, so taxes of 12.5 and 7.5
                    // give 20.0, and null taxes give 0.0. Fare, tax and fee stay 0.0 because only
                    // the tax sum is carried.
                    Price(
                        total = it.taxes?.sumOf { tax -> tax.amount } ?: 0.0,
                        currency = it.price?.currency,
                        currencyString = it.price?.currencyString ?: "",
                        fare = 0.0,
                        tax = 0.0,
                        ticketingFee = 0.0
                    )
                } } ?: emptyList(),
                pointsEarnedForBooking = flightPointsSummary?.let {
                    // Copies passenger points as they are and re-wraps each total as a
                    // MonetaryAmount; a null summary leaves points earned null.
                    PointsEarnedForBooking(
                        passengersPoints = flightPointsSummary.passengersPoints,
                        totalPointsToEarned = flightPointsSummary.totalPointsToEarned.map { flightPointsAmount ->
                            MonetaryAmount(
                                amount = flightPointsAmount.amount,
                                code = flightPointsAmount.code
                            )
                        }
                    )
                },
                detailedTaxes = taxes.groupBy { it.code },
                pricePerPax = importOrder.order.orderItems.asSequence()
                    .filter { orderItem -> orderItem.isFlight() }
                    .mapNotNull { impOrder -> (impOrder as Order.FlightItem).passengerPrices }
                    .flatten()
                    .groupBy { it.passengerId }.map { (key, value) ->
                    PricePrePax(
                        cash = Price(
                            total = value.sumOf { it.price?.total ?: 0.0 },
                            currency = value.first().price?.currency,
                            currencyString = value.first().price?.currencyString ?: "",
                            fare = value.sumOf { it.price?.fare ?: 0.0 },
                            tax = 0.0,
                            ticketingFee = 0.0
                        ),
                        points = null,
                        paxType = key.split("_")[0]
                    )
                },
                discounts = importOrder.order.specialDiscounts?.map {
                    // Each special discount is copied field by field with missing partner ids set
                    // to "" and no corporate codes; null specialDiscounts gives an empty list.
                    FareResponseModel.DiscountModel(
                        type = it.type,
                        discountType = it.discountType,
                        description = it.description,
                        percentDiscount = it.percentDiscount,
                        totalDiscount = it.totalDiscount,
                        partner = FareResponseModel.DiscountModel.PartnerModel(
                            partnerId = it.partner?.partnerId ?: "",
                            productId = it.partner?.productId ?: ""
                        ),
                        corporateCodes = ""
                    )
                } ?: emptyList(),
                fareFamilyConditions = importOrder.fareFamilyConditions,
                contextMetadata = importOrder.contextMetadata,
            )
        )
    }

    /**
     * Builds the bridge for issuing an order from an OrderModel. Unlike the imported-order path it
     * sets flight info, locator, order surname and on-hold options, and it builds no price
     * breakdown.
     */
    fun buildPaymentDataBridgeBKIWithOrderModel(
        orderModel: OrderModel,
        userInfo: User? = null,
        flightPointsSummary: FlightPointsSummary? = null,
        flightInfo: List<FlightInfo>? = null,
        selectedOnHoldOption: OnHoldOptionModel? = null,
        onHoldOptions: List<OnHoldOptionModel>? = null,
        prefixCode: String? = null
    ): PaymentDataBridge {

        // Here the flow id is the order's own id, and the same id keys the Issue payment flow.
        val order = orderModel.order
        // Matching uses the whole full name ignoring case, not separate name parts as in the
        // imported-order path.
        val isUserPassenger = orderModel.passengers.any { passenger ->
            passenger.fullName.equals(userInfo?.fullName(), true)
        }
        // isFreeOnHold is true only when a selected option's price total is exactly 0.0; a null
        // option or null price gives false. A missing locator becomes "".
        return PaymentDataBridge(
            flowId = order.id,
            orderItemsIds = order.orderItems.map { it.orderItemId },
            contactInfo = PaymentDataBridge.ContactInfo(
                email = order.primaryContactInfo?.email ?: "",
                name = orderModel.passengers.firstOrNull()?.personalInfo?.firstName,
                surname = orderModel.passengers.firstOrNull()?.personalInfo?.firstSurname,
                secondSurname = orderModel.passengers.firstOrNull()?.personalInfo?.lastSurname,
                phonePrefix = prefixCode ?: if (isUserPassenger) {
                    // An explicit prefixCode always wins; otherwise only a matched user supplies
                    // the profile prefix. The phone number and type always come from the primary
                    // contact, whoever matched.
                    userInfo?.phonePrefix ?: ""
                } else {
                    ""
                },
                phoneNum = order.primaryContactInfo?.phone,
                phoneType = order.primaryContactInfo?.phoneType
            ),
            country = orderModel.contextMetadata.country,
            departure = order.slices.firstOrNull()?.segments?.firstOrNull()?.departure?.code ?: "",
            arrival = if (order.slices.size > 1) {
                // With several slices, arrival is the departure airport of the last slice's first
                // segment. For an outbound and a return that is the turnaround point; a missing
                // code gives "".
                order.slices.lastOrNull()?.segments?.firstOrNull()?.departure?.code.orEmpty()
            } else {
                // A single slice uses its final segment's arrival airport, so connections are
                // skipped; no slices give "".
                order.slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.code.orEmpty()
            },
            isRoundTrip = order.slices.size > 1,
            flowType = orderModel.flowType,
            paymentFlow = PaymentFlow.Issue(order.id),
            passengers = orderModel.passengers.associate {
                // Keyed by passengerId with the full name as value; associate keeps the last entry
                // if two passengers share an id.
                Pair(
                    it.passengerId,
                    it.fullName
                )
            },
            flightInfo = flightInfo,
            orderLocator = order.locator ?: "",
            orderSurname = orderModel.orderSurname,
            flightPointsSummary = flightPointsSummary,
            onHoldOption = selectedOnHoldOption,
            isFreeOnHold = selectedOnHoldOption?.price?.total == 0.0,
            isLargeFamilyDiscountSelected = false,
            onHoldOptions = onHoldOptions
        )
    }
}
