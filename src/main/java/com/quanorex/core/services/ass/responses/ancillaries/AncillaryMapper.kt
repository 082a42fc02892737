/*
 * Converts ancillary responses from the network layer into domain models.
 * mapAncillarySummaryResponse builds an AncillariesSummaryModel in one pass: it reads the booking
 * context (passengers, slices and segments), the currencies, the free, pending-payment and issued
 * item lists, and the optional voucher discount. Each item in those three lists goes through
 * mapSummaryItem, which picks a branch by the item's type string and casts the item to the
 * matching response subclass. mapAncillaryResponseSeatSegmentStatus is a separate entry point that
 * keeps only the order-level and per-segment statuses of a seat ancillary. Most nullable response
 * fields become "", an empty list, 0.0 or 0, so the domain models get non-null values.
 */
package com.quanorex.core.services.ass.responses.ancillaries

import com.quanorex.android.domain.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.common.net.entities.Currency
import com.quanorex.core.utils.toLocalDateTimeJava

/**
 * Has no fields, so each result depends only on the argument passed in, and the mapping methods
 * can be called in any order.
 */
internal object AncillaryMapper {

    /**
     * Reads response.context and its passengers, slices and segments lists without null checks, so
     * the response must carry a context with those three lists present. A null top-level type
     * becomes "".
     */
    fun mapAncillarySummaryResponse(response: AncillariesSummaryResponse): AncillariesSummaryModel {
        // Every segment is given operating and marketing flight objects, even when the response
        // has no such flight. In that case the nested cabin and cabin class are still built, but
        // every field inside them is null. The four segment dates are converted with no null
        // check, so each segment must have all four.
        return AncillariesSummaryModel(
            type = response.type ?: "",
            context = AncillariesSummaryModel.AncillariesSummaryContext(
                issueCurrency = response.context.issueCurrency,
                passengers = response.context.passengers.map {
                    // The birth date goes through two conversions in a row. When a passenger has
                    // no birth date, the safe calls skip both steps and the model field stays
                    // null.
                    AncillariesSummaryModel.AncillariesSummaryPassenger(
                        id = it.id, surname = it.surname, name = it.name, passengerType = it.passengerType, birthDate = it.birthDate?.toLocalDateTime()?.toLocalDateTimeJava(),
                        title = it.title
                    )
                },
                issueCountry = response.context.issueCountry,
                slices = response.context.slices.map {
                    // Only the slice id and its segment ids are carried over. The passenger list
                    // of every slice built here is always empty.
                    AncillariesModel.AncillarySliceModel(id = it.id, segmentIds = it.segmentIds, passengers = emptyList())
                },
                segments = response.context.segments.map { segment ->
                    AncillariesSummaryModel.AncillariesSummarySegment(
                        id = segment.id,
                        departureDate = segment.departureDate.toLocalDateTime().toLocalDateTimeJava(),
                        arrivalDate = segment.arrivalDate.toLocalDateTime().toLocalDateTimeJava(),
                        utcDepartureDate = segment.utcDepartureDate.toLocalDateTime().toLocalDateTimeJava(),
                        utcArrivalDate = segment.utcArrivalDate.toLocalDateTime().toLocalDateTimeJava(),
                        departureAirport = segment.departureAirport,
                        arrivalAirport = segment.arrivalAirport,
                        operatingFlight = AncillariesSummaryModel.AncillariesSummaryFlight(
                            flightNumber = segment.operatingFlight?.flightNumber,
                            cabin = AncillariesSummaryModel.AncillariesSummaryCabin(
                                carrier = segment.operatingFlight?.cabin?.carrier,
                                cabinClass = AncillariesSummaryModel.AncillariesSummaryCabinClass(
                                    type = segment.operatingFlight?.cabin?.cabinClass?.type,
                                    rbd = segment.operatingFlight?.cabin?.cabinClass?.rbd
                                )
                            )
                        ),
                        marketingFlight = AncillariesSummaryModel.AncillariesSummaryFlight(
                            flightNumber = segment.marketingFlight?.flightNumber,
                            cabin = AncillariesSummaryModel.AncillariesSummaryCabin(
                                carrier = segment.marketingFlight?.cabin?.carrier,
                                cabinClass = AncillariesSummaryModel.AncillariesSummaryCabinClass(
                                    type = segment.marketingFlight?.cabin?.cabinClass?.type,
                                    rbd = segment.marketingFlight?.cabin?.cabinClass?.rbd
                                )
                            )
                        )
                    )
                }
            ),
            currencies = response.currencies.map { currency ->
                com.quanorex.android.domain.entities.common.Currency(
                    code = currency.code,
                    description = currency.description,
                    symbol = currency.symbol,
                    alignment = currency.alignment,
                    groupingSeparator = currency.groupingSeparator,
                    decimalSeparator = currency.decimalSeparator,
                    recommendedDisplay = when (currency.recommendedDisplay) {
                        // The network Currency is imported by its short name, while the domain
                        // Currency is written in full to tell the two apart. A missing display
                        // preference is treated the same as code. For example, code or null
                        // becomes RecommendedDisplay.Code.
                        Currency.RecommendedDisplay.code, null -> com.quanorex.android.domain.entities.common.Currency.RecommendedDisplay.Code
                        // This when is an expression with no else branch. It covers both enum
                        // values plus null, so if a new value is added to the network enum, this
                        // line stops compiling until a branch is added.
                        Currency.RecommendedDisplay.symbol -> com.quanorex.android.domain.entities.common.Currency.RecommendedDisplay.Symbol
                    },
                    decimals = currency.decimals
                )
            },
            freeItems = response.freeItems.map { mapSummaryItem(it) },
            pendingPaymentItems = response.pendingPaymentItems.map { mapSummaryItem(it) },
            issuedItems = response.issuedItems.map { mapSummaryItem(it) },
            voucherDiscount = response.voucherDiscount?.let {
                // Runs only when the response has a voucher discount; otherwise the model's
                // voucherDiscount stays null. The one positional null fills the fourth constructor
                // parameter, so that parameter is always null for summaries built here.
                AncillariesSummaryModel.VoucherDiscount(
                    amount = it.amount,
                    currency = it.currency,
                    voucherId = it.voucherId,
                    null,
                    totalBookingAmountWithDiscountApplied = it.totalBookingAmountWithDiscountApplied,
                    type = it.type,
                    description = it.description,
                    partnerId = it.partnerId,
                    voucherFopType = it.voucherFopType
                )
            }
        )
    }

    /**
     * Picks a branch by exact, case-sensitive match on the type string. Each branch then casts the
     * item to one response subclass, so an item whose type string does not match its runtime class
     * throws ClassCastException.
     */
    private fun mapSummaryItem(summaryItem: SummaryItem): AncillariesSummaryModel.SummaryItem {
        // For example, "BAGGAGE" builds a SummaryItemBaggage. "baggage", or a type with no branch,
        // falls through to the generic item.
        return when (summaryItem.type) {
            "INSURANCE" -> {
                // In this branch offer, provider, contractNumber and productCode are nullable, and
                // each becomes "" when missing. addOns and additionalInfo are mapped directly, so
                // those lists must be present.
                val item = (summaryItem as SummaryItemInsurance)
                AncillariesSummaryModel.SummaryItemInsurance(
                    type = item.type,
                    currency = item.currency,
                    total = item.total,
                    offer = item.offer ?: "",
                    provider = item.provider ?: "",
                    addOns = item.addOns.map { addOn ->
                        AncillariesModel.AddOnModel(
                            code = addOn.code
                        )
                    },
                    additionalInfo = item.additionalInfo.map {
                        // Each passenger entry keeps its policy holder and a list of values.
                        // Within each value, a missing document id, birth date, name or surname
                        // becomes "". The value's type is copied unchanged.
                        AncillariesSummaryModel.SummaryItemInsurance.AdditionalInfo(
                            passengerId = it.passengerId,
                            policyHolder = it.policyHolder,
                            values = it.values.map {
                                // Here the inner lambda's it shadows the outer one, so it refers
                                // to a single value, not to the passenger's additional info.
                                AncillariesSummaryModel.SummaryItemInsurance.AdditionalInfo.Values(
                                    type = it.type,
                                    idDoc = it.idDoc ?: "",
                                    birthDate = it.birthDate ?: "",
                                    name = it.name ?: "",
                                    surname = it.surname ?: ""
                                )
                            }
                        )
                    },
                    contractNumber = item.contractNumber ?: "",
                    productCode = item.productCode ?: ""
                )
            }
            "PRIORITY_BOARDING" -> {
                // Both the segment list and each segment's passenger list may be null, and a null
                // list becomes an empty list. For example, a segment with passengers null maps to
                // a segment with no passenger prices but the same total.
                val item = summaryItem as SummaryItemPriorityBoarding
                AncillariesSummaryModel.SummaryItemPriorityBoarding(
                    type = item.type,
                    total = item.total,
                    currency = item.currency,
                    segments = item.segments?.map {
                        AncillariesSummaryModel.SummaryItemPriorityBoarding.AncillaryPrioritySegment(
                            id = it.id,
                            passengers = it.passengers?.map {
                                // The flexibility branch also builds PassengerPrice, so both
                                // branches report per-passenger prices as an amount and an id.
                                AncillariesSummaryModel.PassengerPrice(amount = it.amount, id = it.id)
                            } ?: emptyList(),
                            total = it.total
                        )
                    } ?: emptyList()
                )
            }
            "SPECIAL_MEALS" -> {
                // The meal list and each meal's passenger list are mapped with no null fallback.
                // Each passenger's status is copied as it stands, not converted to a status model.
                val item = summaryItem as SummaryItemSpecialMealsAncillary
                AncillariesSummaryModel.SummaryItemSpecialMealsAncillary(
                    type = item.type,
                    currency = item.currency,
                    total = item.total,
                    specialMeals = item.specialMeals.map {
                        AncillariesSummaryModel.SummaryItemSpecialMealsAncillary.SpecialMealInfo(
                            id = it.id,
                            passengers = it.passengers.map {
                                AncillariesSummaryModel.SummaryItemSpecialMealsAncillary.SpecialMealPassenger(
                                    passengerId = it.passengerId, specialMealCode = it.specialMealCode, status = it.status
                                )
                            }
                        )
                    }
                )
            }
            "PREORDER" -> {
                // Segments and their passengers fall back to empty lists when null. Each segment's
                // status must be present. Its enum code is stored by its name, and a missing
                // reason becomes "".
                val item = (summaryItem as SummaryItemPreorder)
                AncillariesSummaryModel.SummaryItemPreorder(
                    type = item.type,
                    currency = item.currency,
                    total = item.total,
                    segments = item.segments?.map {
                        // Each passenger keeps only an id and a priceFrom value. No seat or final
                        // amount is mapped in this branch.
                        AncillariesSummaryModel.SummaryItemPreorder.AncillarySeatSegment(
                            id = it.id,
                            passengers = it.passengers?.map {
                                AncillariesSummaryModel.SummaryItemPreorder.AncillarySeatPassenger(
                                    id = it.id,
                                    priceFrom = it.priceFrom
                                )
                            } ?: emptyList(),
                            status = AncillariesModel.AncillaryStatusModel(
                                code = it.status.code.name,
                                reason = it.status.reason ?: ""
                            )
                        )
                    } ?: emptyList()
                )
            }
            "UPGRADING" -> {
                // Reads item.upgrading and its offerSegmentsClass list with no null check, so an
                // upgrading item must carry both. A missing cabin description becomes "".
                val item = (summaryItem as SummaryItemUpgrading)
                AncillariesSummaryModel.SummaryItemUpgrading(
                    type = item.type,
                    currency = item.currency,
                    total = item.total,
                    upgrading = AncillariesSummaryModel.SummaryItemUpgrading.SummaryItemUpgrade(
                        id = item.upgrading.id,
                        offerSegmentsClass = item.upgrading.offerSegmentsClass.map {
                            AncillariesSummaryModel.SummaryItemUpgrading.SummaryItemUpgradingSegment(
                                segmentId = it.segmentId,
                                cabinClass = AncillariesSummaryModel.SummaryItemUpgrading.SummaryItemUpgradingCabin(
                                    code = it.cabinClass.code,
                                    type = it.cabinClass.type,
                                    description = it.cabinClass.description ?: ""
                                )
                            )
                        },
                        amountPerPassenger = item.upgrading.amountPerPassenger
                    )
                )
            }
            "FLEXIBILITY_ON_DEMAND" -> {
                // Passes the literal 0 as the seventh constructor argument. That parameter is
                // therefore 0 for every flexibility item, whatever the response holds. subtype and
                // description are copied unchanged, including null.
                val item = (summaryItem as SummaryItemFlexibility)
                AncillariesSummaryModel.SummaryItemFlexibility(
                    type = item.type,
                    currency = item.currency,
                    total = item.total,
                    subtype = item.subtype,
                    description = item.description,
                    numPassangers = item.numPassangers,
                    0,
                    passengers = item.passengers.map {
                        AncillariesSummaryModel.PassengerPrice(amount = it.amount, id = it.id)
                    }
                )
            }
            "SEAT" -> {
                // The segment list and each segment's passenger list are mapped with no null
                // fallback.
                val item = (summaryItem as SummaryItemSeat)
                AncillariesSummaryModel.SummarySeatItem(
                    type = item.type,
                    total = item.total,
                    currency = item.currency,
                    segments = item.segments.map {
                        AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatSegment(
                            id = it.id,
                            passengers = it.passengers.map {
                                // When the passenger has no seat, a Seat is still built with an
                                // empty row, an empty column and no features, not null. The
                                // positional 0.0 after amount is constant, and a missing currency
                                // becomes "".
                                AncillariesSummaryModel.SummarySeatItem.SummaryItemSeatPassenger(
                                    id = it.id,
                                    seat = com.quanorex.android.domain.entities.common.Seat(
                                        row = it.seat?.row ?: "",
                                        column = it.seat?.column ?: "",
                                        features = it.seat?.features ?: emptyList()
                                    ),
                                    amount = it.amount,
                                    0.0,
                                    currency = it.currency ?: ""
                                )
                            }
                        )
                    }
                )
            }
            "SPECIAL_EQUIPMENT" -> {
                // Reuses the slice, passenger and piece types of SummaryItemBaggage, so special
                // equipment and checked baggage share one nested shape under different top-level
                // classes.
                val item = (summaryItem as SummaryItemSpecialBaggage)
                AncillariesSummaryModel.SummaryItemSpecialBaggage(
                    type = item.type,
                    currency = item.currency,
                    total = item.total,
                    slices = item.slices.map {
                        // A missing slice total becomes 0.0. The passenger total is copied
                        // unchanged, and each passenger's pieces list must be present.
                        AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggageSlice(
                            id = it.id,
                            total = it.total ?: 0.0,
                            passengers = it.passengers.map {
                                AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggagePassenger(
                                    id = it.id,
                                    total = it.total,
                                    pieces = it.pieces.map {
                                        // Within each piece, a null total becomes 0.0, a null
                                        // quantity becomes 0, and a null description becomes "".
                                        // For example, a piece with only a subtype set maps to a
                                        // total of 0.0, a quantity of 0 and empty range lists.
                                        AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggagePiece(
                                            total = it.total ?: 0.0,
                                            quantity = it.quantity ?: 0,
                                            description = it.description ?: "",
                                            priceRanges = it.priceRanges?.map {
                                                // Price ranges (from, to, amount) are copied one to
                                                // one. Paid ranges keep only units and amount.
                                                // Either list becomes empty when the response omits
                                                // it.
                                                AncillariesSummaryModel.SummaryItemBaggage.SummaryItemPriceRange(
                                                    from = it.from,
                                                    to = it.to,
                                                    amount = it.amount
                                                )
                                            } ?: emptyList(),
                                            paidRanges = it.paidRanges?.map {
                                                AncillariesSummaryModel.SummaryItemBaggage.SummaryItemPaidRange(
                                                    units = it.units,
                                                    amount = it.amount
                                                )
                                            } ?: emptyList(),
                                            subtype = it.subtype
                                        )
                                    }
                                )
                            }
                        )
                    }
                )
            }
            "BAGGAGE" -> {
                // Below the top-level class, this branch builds exactly the same nested structure
                // as SPECIAL_EQUIPMENT. The two stay consistent only if they are edited together.
                val item = (summaryItem as SummaryItemBaggage)
                AncillariesSummaryModel.SummaryItemBaggage(
                    type = item.type,
                    currency = item.currency,
                    total = item.total,
                    slices = item.slices.map {
                        AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggageSlice(
                            id = it.id,
                            total = it.total ?: 0.0,
                            passengers = it.passengers.map {
                                AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggagePassenger(
                                    id = it.id,
                                    total = it.total,
                                    pieces = it.pieces.map {
                                        AncillariesSummaryModel.SummaryItemBaggage.SummaryItemBaggagePiece(
                                            total = it.total ?: 0.0,
                                            quantity = it.quantity ?: 0,
                                            description = it.description ?: "",
                                            priceRanges = it.priceRanges?.map {
                                                AncillariesSummaryModel.SummaryItemBaggage.SummaryItemPriceRange(
                                                    from = it.from,
                                                    to = it.to,
                                                    amount = it.amount
                                                )
                                            } ?: emptyList(),
                                            paidRanges = it.paidRanges?.map {
                                                AncillariesSummaryModel.SummaryItemBaggage.SummaryItemPaidRange(
                                                    units = it.units,
                                                    amount = it.amount
                                                )
                                            } ?: emptyList(),
                                            subtype = it.subtype
                                        )
                                    }
                                )
                            }
                        )
                    }
                )
            }
            else -> {
                // Unknown types are not dropped. They become a generic item that keeps only type,
                // total and currency, which the SummaryItem base exposes without a cast.
                AncillariesSummaryModel.SummaryGenericItem(
                    type = summaryItem.type,
                    total = summaryItem.total,
                    currency = summaryItem.currency
                )
            }
        }
    }

    /**
     * Casts the argument to SeatAncillary at once, so any other Ancillary subclass throws
     * ClassCastException. Only statuses come through: the order-level code and reason, and each
     * segment's code and reason.
     */
    fun mapAncillaryResponseSeatSegmentStatus(ancillary: Ancillary): AncillariesModel.AncillaryModel.SeatModel {
        val ancillaryResponseSeat = ancillary as SeatAncillary
        // The positional null fills the third constructor parameter on every call.
        // reasonForIssuance is always built from two empty strings.
        return AncillariesModel.AncillaryModel.SeatModel(
            type = ancillaryResponseSeat.type ?: "",
            status = AncillariesModel.AncillaryStatusModel(
                code = ancillaryResponseSeat.status.code.name,
                reason = ancillaryResponseSeat.status.reason ?: ""
            ),
            null,
            segments = ancillaryResponseSeat.segments.map {
                // The response segment's id becomes segmentId. Passenger prices and passengers are
                // always empty and pricesProvider is always null, so a caller needing seat prices
                // cannot get them from this model.
                AncillariesModel.AncillarySegmentModel(
                    segmentId = it.id,
                    status = AncillariesModel.AncillaryStatusModel(
                        code = it.status.code.name,
                        reason = it.status.reason ?: ""
                    ),
                    passengerPrices = emptyList(),
                    passengers = emptyList(),
                    pricesProvider = null
                )
            },
            reasonForIssuance = AncillariesModel.ReasonForInsuranceModel("", "")
        )
    }

}
