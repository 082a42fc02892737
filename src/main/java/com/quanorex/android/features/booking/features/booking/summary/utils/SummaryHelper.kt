/*
 * Turns an availability search result and the user's chosen slice and offer into display and
 * request models for a booking summary screen: price, summary cards, flight detail timelines, an
 * upgrade suggestion, fare condition info and the fare request sent onward. Most entry points take
 * a SummaryItineraryScreenModel, find the selected slice by sliceId and then the offer inside it
 * by offerId, and pass those objects to the card and timeline builders. Upgrade suggestions are
 * built in stages: the selected offer is kept only if it is direct and run by an eligible
 * operating carrier, fare families with a lower priority number are collected, and the cheapest
 * pricier offer in those families on the same slice is picked. The object keeps no state, so its
 * functions can be called in any order.
 */
package com.quanorex.android.features.booking.features.booking.summary.utils

import com.android.core.utils.CurrencyMap
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.bottomsheets.fareinfo.FareInfoModel
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightItemInfoUiModel
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightSliceInfoUiModel
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.components.card.flight.FlightSummaryCardModel
import com.quanorex.android.common.core_ui.components.card.flight.model.DiscountImageType
import com.quanorex.android.common.core_ui.components.card.flight.model.UiSliceSummaryInfo
import com.quanorex.android.common.core_ui.components.card.upgrade.SelectableUpgradeModel
import com.quanorex.android.common.core_ui.model.cabin.CabinColor
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.RoundingPolicy
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.features.booking.features.booking.SummaryItineraryScreenModel
import com.quanorex.android.features.booking.features.booking.summary.FlightSummarySliceModel
import java.time.temporal.ChronoUnit

object SummaryHelper {

    /**
     * Finds the offer in two steps: first the departure slice whose sliceId matches, then the
     * offer in that slice whose id matches offerId. The result is null when model is null or when
     * either lookup finds nothing, and only the departure origin-destination is searched.
     */
    fun getOffer(model: SummaryItineraryScreenModel?): AvailabilityResult.Offer? {
        return model?.availabilityResult?.departureOriginDestination?.slices?.find {
            it.sliceId == model.sliceId
        }?.offers?.find {
            it.id == model.offerId
        }
    }

    /**
     * Wraps the offer's total in a UiPrice, choosing the long-currency variant when
     * isLongCurrency() says so and the simple variant otherwise; a null offer gives EmptyPrice.
     */
    fun getPrice(offer: AvailabilityResult.Offer?, currencies: List<Currency>?): UiPrice {
        offer?.let {
            // Both branches use the same amount and currency. The currency is offer.price.currency
            // when it is set; otherwise it is the first entry in currencies whose code equals
            // currencyString, which is null when currencies is null or nothing matches.
            return if (offer.price.isLongCurrency()) {
                UiPrice.LongCurrencyPrice(
                    amount = offer.price.total,
                    currency = CurrencyMap.mapCurrencyToUi(
                        offer.price.currency ?: currencies?.find { currency ->
                            currency.code == offer.price.currencyString
                        }
                    )
                )
            } else {
                UiPrice.SimplePrice(
                    amount = offer.price.total,
                    currency = CurrencyMap.mapCurrencyToUi(
                        offer.price.currency ?: currencies?.find { currency ->
                            currency.code == offer.price.currencyString
                        }
                    )
                )
            }
        } ?: return UiPrice.EmptyPrice
    }

    /**
     * Returns one summary slice model for a one-way trip, or two for a round trip, departure first
     * and return second. If any slice or offer cannot be found, the result is empty rather than
     * partial, so a round trip with a valid departure but no matching return gives an empty list.
     */
    fun getSlices(model: SummaryItineraryScreenModel): List<FlightSummarySliceModel> {
        return when (model) {
            is SummaryItineraryScreenModel.OneWayModel -> {
                val selectedSlice =
                    model.availabilityResult.departureOriginDestination.slices.find {
                        it.sliceId == model.sliceId
                    }
                val selectedOffer = selectedSlice?.offers?.find {
                    it.id == model.offerId
                }
                // Both lookups must succeed; for example, a matching sliceId with an offerId that
                // is absent from that slice's offers ends in emptyList.
                if (selectedSlice != null && selectedOffer != null) {
                    listOf(
                        getFlightSummarySliceModel(
                            slice = selectedSlice,
                            offer = selectedOffer,
                            availabilityResult = model.availabilityResult
                        )
                    )
                } else {
                    emptyList()
                }
            }

            is SummaryItineraryScreenModel.RoundTripModel -> {
                val selectedSliceDeparture =
                    model.availabilityResult.departureOriginDestination.slices.find {
                        it.sliceId == model.sliceId
                    }
                // The return origin-destination is nullable, so a round-trip model without one
                // gets a null return slice and therefore an empty result.
                val selectedSliceReturn =
                    model.availabilityResult.returnOriginDestination?.slices?.find {
                        it.sliceId == model.returnSliceId
                    }
                val selectedOfferDeparture = selectedSliceDeparture?.offers?.find {
                    it.id == model.offerId
                }
                // The return offer is matched with the same model.offerId that is used for the
                // departure offer.
                val selectedOfferReturn = selectedSliceReturn?.offers?.find {
                    it.id == model.offerId
                }
                if (selectedSliceDeparture != null && selectedOfferDeparture != null) {
                    // The list is built only when all four lookups succeed, which keeps the
                    // departure and return entries always paired.
                    if (selectedSliceReturn != null && selectedOfferReturn != null) {
                        listOf(
                            getFlightSummarySliceModel(
                                slice = selectedSliceDeparture,
                                offer = selectedOfferDeparture,
                                availabilityResult = model.availabilityResult
                            ),
                            getFlightSummarySliceModel(
                                slice = selectedSliceReturn,
                                offer = selectedOfferReturn,
                                availabilityResult = model.availabilityResult
                            )
                        )
                    } else {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
            }
        }
    }

    /**
     * Builds a summary card and a detail timeline for one slice and offer pair. The passenger
     * count is the size of the result's passenger list. The currency is the first entry of
     * contextMetadata.currencies, or a default Currency() when that list is empty. The class label
     * is the commercialName of the fare-family condition whose commercialCode equals the offer's
     * commercial code, or an empty string when none matches.
     */
    fun getFlightSummarySliceModel(
        slice: AvailabilityResult.Slice,
        offer: AvailabilityResult.Offer,
        availabilityResult: AvailabilityResult
    ): FlightSummarySliceModel =
        FlightSummarySliceModel(
            flightSummaryCardModel = getFlightSummaryModel(
                slice = slice,
                offer = offer,
                passengerCount = availabilityResult.passengers.size,
                currency = availabilityResult
                    .contextMetadata
                    .currencies.firstOrNull() ?: Currency(),
                commercialCode =
                availabilityResult.fareFamilyConditionModel.find {
                    it.commercialCode == offer.getCommercialCode()
                }?.commercialName.orEmpty()
            ),
            flightInfoUiModel = getFlightInfoUiModel(
                slice,
                offer
            )
        )

    /**
     * Builds the detail timeline for one slice. For each segment it may add a stopover row, always
     * adds a departure row, and after the last segment adds an arrival row. The rows are then
     * wrapped in a single FlightSliceInfoUiModel with header times, airport codes, day offset and
     * stop count. For example, a two-segment offer with a wait before segment two gives four rows:
     * departure, stopover, departure, arrival.
     */
    fun getFlightInfoUiModel(
        slice: AvailabilityResult.Slice,
        offer: AvailabilityResult.Offer,
    ): FlightInfoUiModel {
        val flightInfoItems = arrayListOf<FlightItemInfoUiModel>()
        // Within each iteration, a segment's stopover row is added before its departure row, so
        // the stopover appears between the previous flight and this one.
        offer.segments.forEachIndexed { index, segment ->
            val previousIndex = index - 1
            val isLastIndex = index == offer.segments.lastIndex
            // A stopover row is added only when waitingTime is positive. A later segment with zero
            // wait gets no connection row, even if its airport or terminal differs from the
            // previous arrival.
            if (segment.waitingTime > 0) {
                // The time shown for the stopover is the previous segment's arrival time,
                // formatted as hour and minute. For the first segment, getOrNull returns null and
                // the text is empty.
                val prevDepartureTime = offer.segments.getOrNull(index - 1)?.arrivalDateTime
                    ?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                    .orEmpty().asUiText()
                val titleDescription = segment.departure.city.description.asUiText()
                val titleAirportCode = segment.departure.airport.code.asUiText()
                val departureAirportName = segment.departure.airport.description.asUiText()
                val operating = segment.flight.operationalCarrier.code.asUiText()
                val brandName = segment.flight.operationalCarrier.name.asUiText()
                // The waiting time is passed as the row duration as it is, without formatting
                // here.
                val waitingTime = segment.waitingTime
                // Connection label: airport change, terminal change or plain stopover
                val label = when {
                    // Elvis binds tighter than !=, so the previous segment's arrival airport code
                    // is compared with this departure code, falling back to that same code. With
                    // no previous segment the comparison is equal and the branch is skipped.
                    segment.departure.airport.code !=
                            offer.segments.getOrNull(previousIndex)?.arrival?.airport?.code
                            ?: segment.departure.airport.code -> {
                        UiText.StringResource(R.string.label_airport_change)
                    }

                    // The terminal check applies only when the airport stays the same, because the
                    // airport-change branch is tried first. With no previous segment it falls back
                    // to the departure terminal itself and is skipped.
                    segment.departure.terminal !=
                            offer.segments.getOrNull(previousIndex)?.arrival?.terminal
                            ?: segment.departure.terminal -> {
                        UiText.StringResource(R.string.label_terminal_change)
                    }

                    else -> {
                        UiText.StringResource(R.string.label_stopover_at_airport)
                    }
                }

                flightInfoItems.add(
                    FlightItemInfoUiModel(
                        isStopOver = true,
                        isDeparture = false,
                        isArrival = false,
                        time = prevDepartureTime,
                        city = titleDescription,
                        airportCode = titleAirportCode,
                        airportDescription = departureAirportName,
                        operatedByCode = operating,
                        operatedByName = brandName,
                        duration = waitingTime,
                        stopOverType = label
                    )
                )
            }
            // The departure row describes this segment's own departure: time, city, airport,
            // terminal, flight number, aircraft, operating carrier and the segment's flight
            // duration.
            val titleDepartureTime = segment.departureDateTime
                .toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                .asUiText()
            val titleDescription = segment.departure.city.description.asUiText()
            val titleAirportCode = segment.departure.airport.code.asUiText()
            val departureAirportName = segment.departure.airport.description.asUiText()
            val terminalName = segment.departure.terminal.asUiText()
            // The flight number is the operational disclosure text followed directly by the
            // marketing flight number, with no separator in between.
            val flightNumber = "${segment.flight.operationalDisclosure}${
                segment
                    .flight
                    .marketingFlightNumber
            }"
            val aircraftName = segment.flight.aircraft.description.asUiText()
            val operating = segment.flight.operationalCarrier.code.asUiText()
            val brandName = segment.flight.operationalCarrier.name.asUiText()
            val journeyTime = segment.duration
            // A technical stop, when present, becomes a resource string whose {{cityDescription}},
            // {{cityCode}} and {{duration}} placeholders are replaced. A null stop duration is
            // treated as 0 before it is passed to getUserFriendlyDuration.
            val stop = segment.stop?.let {
                val description = it.city.description
                val cityCode = it.city.code
                val duration = it.duration ?: 0
                UiText.StringReplaceResource(
                    resId = R.string.label_technical_stop,
                    listOf(
                        UiText.StringReplaceResource.ItemToReplace(
                            pattern = "{{cityDescription}}",
                            value = description
                        ),
                        UiText.StringReplaceResource.ItemToReplace(
                            pattern = "{{cityCode}}",
                            value = cityCode
                        ),
                        UiText.StringReplaceResource.ItemToReplace(
                            pattern = "{{duration}}",
                            value = DateExtension.getUserFriendlyDuration(duration)
                        )
                    )
                )
            }
            flightInfoItems.add(
                FlightItemInfoUiModel(
                    isStopOver = false,
                    isDeparture = true,
                    isArrival = false,
                    time = titleDepartureTime,
                    city = titleDescription,
                    airportCode = titleAirportCode,
                    airportDescription = departureAirportName,
                    terminal = terminalName,
                    flightNumber = flightNumber.asUiText(),
                    typeOfPlain = aircraftName,
                    operatedByCode = operating,
                    operatedByName = brandName,
                    duration = journeyTime,
                    technicalStop = stop
                )
            )
            // The arrival row is added only once, after the last segment's departure row, and uses
            // that segment's arrival data; the reused local names hold arrival values here, not
            // departure values.
            if (isLastIndex) {
                val titleDepartureTime = segment.arrivalDateTime
                    .toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                    .asUiText()
                val titleDescription = segment.arrival.city.description.asUiText()
                val titleAirportCode = segment.arrival.airport.code.asUiText()
                val departureAirportName = segment.arrival.airport.description.asUiText()
                flightInfoItems.add(
                    FlightItemInfoUiModel(
                        isStopOver = false,
                        isDeparture = false,
                        isArrival = true,
                        time = titleDepartureTime,
                        city = titleDescription,
                        airportCode = titleAirportCode,
                        airportDescription = departureAirportName
                    )
                )
            }
        }

        // Header times come from the slice itself, while the airport codes come from the first and
        // last segments of the offer. Because firstOrNull and lastOrNull are used, an offer with
        // no segments gives empty codes instead of an exception.
        val sliceTitleDate = slice
            .departureDateTime
            .toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED)
            .asUiText()

        val sliceTitleDepartureTime = slice
            .departureDateTime
            .toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
            .asUiText()

        val departureAirportCode = UiText.DynamicString(
            offer.segments.firstOrNull()?.departure?.airport?.code.orEmpty()
        )

        val sliceArrivalDepartureTime = slice
            .arrivalDateTime
            .toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
            .asUiText()

        val arrivalAirportCode = UiText.DynamicString(
            offer.segments.lastOrNull()?.arrival?.airport?.code.orEmpty()
        )

        // plusDays counts changes of calendar date, not elapsed 24-hour periods. A departure at
        // 23:30 on the 4th with arrival at 00:10 on the 5th gives 1, while a 20-hour flight that
        // stays on one date gives 0.
        val duration = ChronoUnit.DAYS.between(
            slice.departureDateTime.toLocalDate(),
            slice.arrivalDateTime.toLocalDate()
        ).toInt()

        val stopsNumber = slice.stopsNumber

        // slices always holds exactly one entry, because each call covers one slice.
        return FlightInfoUiModel(
            slices = listOf(
                FlightSliceInfoUiModel(
                    departureDate = sliceTitleDate,
                    departureTime = sliceTitleDepartureTime,
                    departureCityCode = departureAirportCode,
                    arrivalTime = sliceArrivalDepartureTime,
                    arrivalCityCode = arrivalAirportCode,
                    plusDays = duration,
                    stopsNumber = stopsNumber,
                    items = flightInfoItems
                )
            )
        )
    }

    /**
     * Builds the compact summary card for one slice. Most text and number fields fall back to an
     * empty string or 0 when slice or offer is null. The card combines formatted times, end
     * airport codes, distinct operating carriers, a rounded price, the class label and at most one
     * discount badge.
     */
    fun getFlightSummaryModel(
        slice: AvailabilityResult.Slice?,
        offer: AvailabilityResult.Offer?,
        passengerCount: Int,
        currency: Currency,
        commercialCode: String
    ): FlightSummaryCardModel {
        val titleDate = slice?.departureDateTime?.toSelectedFormat(
            DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED
        ).orEmpty()
        val sliceDepartureTime = slice?.departureDateTime?.toSelectedFormat(
            DateExtension.TimeFormat.HOUR_MINUTE
        ).orEmpty()

        val arrivalDepartureTime = slice?.arrivalDateTime?.toSelectedFormat(
            DateExtension.TimeFormat.HOUR_MINUTE
        ).orEmpty()

        // first() and last() need at least one segment; an offer with an empty segment list throws
        // NoSuchElementException here.
        val sliceDepartureAirportCode = offer?.segments?.first()?.departure?.airport?.code.orEmpty()
        val sliceArrivalAirportCode = offer?.segments?.last()?.arrival?.airport?.code.orEmpty()
        val duration = slice?.duration ?: 0
        val stopsNumber = slice?.stopsNumber ?: 0
        // Carriers are collected per segment as code and name pairs, then de-duplicated by code,
        // keeping the first name seen. Segments operated by AA, BB, AA give two pairs, in the
        // order AA, BB.
        val operatingCarries = offer?.segments?.map {
            Pair(it.flight.operationalCarrier.code, it.flight.operationalCarrier.name)
        }?.distinctBy { it.first } ?: emptyList()
        // The card amount uses tripPrice.total rather than the price.total used by the other
        // builders, and it defaults to 0.0 when the offer or its trip price is missing.
        val price =
            offer?.tripPrice?.total ?: 0.0
        // The amount is rounded half up according to the given currency and returned as a
        // formatted string.
        val priceFomated = CurrencyUtils.getRoundedAsStringFormatted(
            price,
            currency,
            RoundingPolicy.HALF_ROUND_UP
        )
        val plusDays = ChronoUnit.DAYS
            .between(slice?.departureDateTime?.toLocalDate(),
                slice?.arrivalDateTime?.toLocalDate()
            )
            .toInt()
        // Only one badge is chosen, and the branches are tried in order. A corporate special
        // discount wins whatever isCompanyFlight is. Each of the other three badges needs the
        // slice flagged as a company flight plus a matching entry in the offer's discount list.
        // When nothing matches, the badge is null.
        val discountType = when {
            offer?.specialDiscountsApplied?.any { it.corporateApplied() } == true -> {
                DiscountImageType.CORPORATE
            }
            slice?.isCompanyFlight == true &&
                    offer?.discountsApplied?.discounts?.any { it.dumboApplied() } == true -> {
                DiscountImageType.SANTANDER
            }
            slice?.isCompanyFlight == true &&
                    offer?.discountsApplied?.discounts?.any { it.iberiaCardsApplied() } == true -> {
                DiscountImageType.IBERIA_CARDS
            }

            slice?.isCompanyFlight == true &&
                    offer?.discountsApplied?.discounts?.any { it.universityApplied() } == true -> {
                DiscountImageType.UNIVERSIA
            }
            else -> {
                null
            }
        }
        return FlightSummaryCardModel(
            date = titleDate,
            passengerCount = passengerCount,
            uiSliceSummaryInfo = UiSliceSummaryInfo(
                departureTime = sliceDepartureTime,
                departureCityCode = sliceDepartureAirportCode,
                arrivalTime = arrivalDepartureTime,
                arrivalCityCode = sliceArrivalAirportCode,
                duration = duration,
                stopovers = stopsNumber,
                plusDays = plusDays,
                carriers = operatingCarries,
                amount = priceFomated,
                classType = commercialCode,
                discountType = discountType
            )
        )
    }

    /**
     * Suggests an upgrade for the current selection. The candidate comes from the one-way or
     * round-trip search. Its first segment's fare family supplies the cabin colour and name. The
     * price shown is the candidate's total minus the total of the currently selected departure
     * offer: a selected 120.0 and a candidate 165.5 show 45.5. The result is null when there is no
     * candidate, and the model is never marked as selected.
     */
    fun getSelectableUpgradeModel(model: SummaryItineraryScreenModel): SelectableUpgradeModel? {
        val offerForUpgrade = when (model) {
            is SummaryItineraryScreenModel.OneWayModel -> upgradingCandidate(model)

            is SummaryItineraryScreenModel.RoundTripModel -> roundTripUpgradingCandidate(model)
        }
        return offerForUpgrade?.let {
            val fareInformation = offerForUpgrade.segments.firstOrNull()?.fareFamily
            // The baseline offer is always looked up on the departure origin-destination. If it is
            // not found, 0.0 is subtracted and the full candidate price is shown.
            val originalOffer = model.availabilityResult.departureOriginDestination.slices.find {
                it.sliceId == model.sliceId
            }?.offers?.find {
                it.id == model.offerId
            }
            SelectableUpgradeModel(
                id = it.id,
                cabinColor = CabinColor.getFromString(fareInformation?.cabinType),
                cabinToUpgrade = UiText.DynamicString(fareInformation?.commercialName.orEmpty()),
                // Price difference against the currently selected offer
                price = UiPrice.SimplePrice(
                    amount = it.price.total - (originalOffer?.price?.total ?: 0.0),
                    currency = model.availabilityResult
                        .contextMetadata.currencies
                        .firstOrNull()?.let(CurrencyMap::mapCurrencyToUi)
                ),
                selected = false
            )
        }
    }

    /**
     * One-way upgrade search. It returns null early when the selected offer is not eligible, when
     * no fare family ranks above it, or when no offer qualifies. Candidates are offers from slices
     * with the same sliceId, de-duplicated by id, whose first segment's fare family has the
     * priority of an upgrade family and whose price total is strictly higher than the selected
     * offer's.
     */
    fun upgradingCandidate(model: SummaryItineraryScreenModel): AvailabilityResult.Offer?{

        val offerForUpgrade = getOriginDestinationOfferForUpgrading(
            originDestination = model.availabilityResult.departureOriginDestination,
            sliceId = model.sliceId,
            offerId = model.offerId
        ) ?: return null

        val offerUpgraderFareFamilies = getUpgradingFares(
            currentFareCommercialCode = offerForUpgrade.getCommercialCode(),
            fareConditions = model.availabilityResult.fareFamilyConditionModel
        )

        if (offerUpgraderFareFamilies.isEmpty()) {
            return null
        }

        // flatMap runs once per upgrade family, so the same offer can appear once for each family
        // with its priority; such duplicates do not change which offer is the minimum.
        val upgradingOffers = offerUpgraderFareFamilies.flatMap { upgradableFare ->
            model
                .availabilityResult
                .departureOriginDestination
                .slices
                .filter {
                    it.sliceId == model.sliceId
                }
                .flatMap { it.offers }
                .distinctBy { it.id }
                .filter { candidateForUpgrade ->
                    candidateForUpgrade
                        .segments
                        .firstOrNull()
                        ?.fareFamily
                        ?.priority == upgradableFare.priority &&
                            candidateForUpgrade
                                .price
                                .total > offerForUpgrade.price.total
                }
        }

        if (upgradingOffers.isEmpty()) {
            return null
        }

        // Cheapest of the higher fare family offers
        return upgradingOffers.minByOrNull {
            it.price.total
        }
    }

    /**
     * Round-trip upgrade search. Both legs must be eligible and must share an operating carrier
     * and a commercial code, otherwise the result is null. A candidate is a return-leg offer in an
     * upgrade family whose id also appears among departure offers of that family and whose total
     * is higher than the selected departure offer's total.
     */
    private fun roundTripUpgradingCandidate(
        model: SummaryItineraryScreenModel.RoundTripModel
    ): AvailabilityResult.Offer? {

        val departureOfferForUpgrading = getOriginDestinationOfferForUpgrading(
            originDestination = model.availabilityResult.departureOriginDestination,
            sliceId = model.sliceId,
            offerId = model.offerId
        )

        // When the result has no return origin-destination, this is null and the search later
        // returns null.
        val returnOfferForUpgrading = model.availabilityResult.returnOriginDestination?.let {
            getOriginDestinationOfferForUpgrading(
                originDestination = it,
                sliceId = model.returnSliceId,
                offerId = model.offerId
            )
        }

        // Upgrade families are worked out from the departure offer alone; the later check that
        // both legs share a commercial code makes this apply to the return leg too.
        val offerUpgraderFareFamilies = getUpgradingFares(
            currentFareCommercialCode = departureOfferForUpgrading?.getCommercialCode(),
            fareConditions = model.availabilityResult.fareFamilyConditionModel
        )

        val upgradingOffers = if (
            returnOfferForUpgrading != null && departureOfferForUpgrading != null
        ) {
            // This when acts as a guard: the first mismatch returns null from the whole function,
            // and when both checks pass, control falls through to the search.
            when {
                departureOfferForUpgrading.getOperatorCarrier() !=
                        returnOfferForUpgrading.getOperatorCarrier() -> {
                    return null
                }
                departureOfferForUpgrading
                    .getCommercialCode() !=
                        returnOfferForUpgrading.getCommercialCode() -> {
                    return null
                }
            }

            if (offerUpgraderFareFamilies.isEmpty()) {
                return null
            }

            // The lists built for each upgrade family are joined into one, and a missing return
            // origin-destination contributes an empty list through orEmpty.
            offerUpgraderFareFamilies.flatMap { upgradableFare ->
                val firstOriginAvailableOffers = model
                    .availabilityResult
                    .departureOriginDestination
                    .slices
                    .filter {
                        it.sliceId == model.sliceId
                    }
                    .flatMap { it.offers }
                    .distinctBy { it.id }
                    .filter {
                        it.segments.firstOrNull()?.fareFamily?.priority ==
                                upgradableFare.priority
                    }

                // Return offers must also be available on the departure slice
                model
                    .availabilityResult
                    .returnOriginDestination
                    ?.slices
                    ?.filter {
                        it.sliceId == model.returnSliceId
                    }
                    ?.flatMap { it.offers }
                    ?.distinctBy { it.id }
                    ?.filter { candidateForUpgrade ->
                        val isValidFareFamily = candidateForUpgrade
                            .segments
                            .firstOrNull()
                            ?.fareFamily?.priority ==
                                upgradableFare.priority
                        // The price is compared with the departure offer's total, not with the
                        // return offer's total.
                        val priceIsHigher = candidateForUpgrade
                            .price
                            .total > departureOfferForUpgrading.price.total
                        // The id check links the two legs: a return offer counts only if an offer
                        // with the same id exists on the selected departure slice in the same fare
                        // family.
                        val isValidSibilingOffer = firstOriginAvailableOffers
                            .map { it.id }.contains(candidateForUpgrade.id)

                        isValidFareFamily &&
                                isValidSibilingOffer &&
                                priceIsHigher
                    }
                    .orEmpty()
            }
        } else {
            return null
        }

        if (upgradingOffers.isEmpty()) {
            return null
        }

        // Picks the lowest total among the qualifying return-leg offers; the chosen offer's id
        // becomes the id of the upgrade model.
        return upgradingOffers.minByOrNull {
            it.price.total
        }
    }

    /**
     * Returns the selected offer only when its slice and offer ids are found, it has exactly one
     * segment, and its first segment's operating carrier code is in
     * Constants.BKI.upGradingOperators. Every other case returns null.
     */
    private fun getOriginDestinationOfferForUpgrading(
        originDestination: AvailabilityResult.OriginDestination,
        sliceId: String?,
        offerId: String?
    ): AvailabilityResult.Offer? {
        val selectedSlice = originDestination.slices.find { newSlice ->
            newSlice.sliceId == sliceId
        }

        val offerForUpgrade = selectedSlice?.offers?.find { newOffer ->
            newOffer.id == offerId
        }

        // Only direct flights can be upgraded
        val isDirectOffer = offerForUpgrade?.segments?.size == 1

        // After this check offerForUpgrade is smart-cast to non-null, because a null offer makes
        // segments?.size null and isDirectOffer false.
        if (!isDirectOffer) {
            return null
        }

        val operatorCarrierIsEligible = offerForUpgrade
            .segments
            .firstOrNull()?.flight?.operationalCarrier?.code in
                Constants.BKI.upGradingOperators

        if (!operatorCarrierIsEligible) {
            return null
        }

        return offerForUpgrade
    }

    // Fare families with a lower priority value than the current fare
    private fun getUpgradingFares(
        currentFareCommercialCode: String?,
        fareConditions: List<FareFamilyConditionModel>
    ): List<FareFamilyConditionModel> {
        // When the current commercial code matches no condition, or is null, the threshold falls
        // to priority 0, so only families with a negative priority are returned. With a current
        // priority of 3 and families of priority 1, 2, 3 and 4, the result is the families with 1
        // and 2.
        val originalCabinForUpgrading = fareConditions.find {
            it.commercialCode == currentFareCommercialCode
        }
        return fareConditions.filter {
            it.priority < (originalCabinForUpgrading?.priority ?: 0)
        }
    }

    /**
     * Returns the first offer with the given id across all departure slices, in slice order. The
     * result is null when the result object is null or nothing matches, and return slices are not
     * searched.
     */
    fun getUpgradingOffer(
        availabilityResult: AvailabilityResult?,
        offerId: String
    ): AvailabilityResult.Offer? {
        return availabilityResult
            ?.departureOriginDestination
            ?.slices
            ?.flatMap {
                it.offers.filter {
                    it.id == offerId
                }
            }?.firstOrNull()
    }

    /**
     * Builds the fare information sheet for an offer id from the first segment's fare family. Only
     * conditions whose conditionStatus is true are kept. Conditions other than hand baggage and
     * baggage show their name alone, while those two are prefixed with the unit count: units 2 and
     * name Bag give "2 x Bag". Without an offer or fare family, the title is empty and the
     * condition list is empty.
     */
    fun getUpgradingFareInfo(
        availabilityResult: AvailabilityResult?,
        offerId: String,
    ): FareInfoModel {
        val offer = getUpgradingOffer(availabilityResult, offerId)
        val fareInfo = offer?.segments?.firstOrNull()?.fareFamily
        return FareInfoModel(
            cabinInfoTitle = UiText.DynamicString(text = fareInfo?.commercialName.orEmpty()),
            color = fareInfo?.cabinType.let { cabinType ->
                CabinColor.getFromString(cabinType)
            }.color,
            conditions = fareInfo?.conditions?.filter {
                it.extendedInfo.conditionStatus
            }?.map {
                CabinConditionInfo(
                    icon = DrawableUtils.getFareConditionIcon(it.code),
                    title = if (
                        it.code != FareFamilyConditionModel.Condition.HAND_BAGGAGE &&
                        it.code != FareFamilyConditionModel.Condition.BAGGAGE
                    ) {
                        it.name
                    } else {
                        "${it.units} x " + it.name
                    }.asUiText(),
                    description = it.extendedInfo.message.asUiText()
                )
            } ?: emptyList()
        )
    }

    /**
     * Builds the fare request. Each leg adds one entry that pairs the origin-destination id with
     * the selected slice id, and a null slice id becomes an empty string. responseId and offerId
     * become empty strings when their sources are null, and a null screen model gives an empty
     * origin-destination list.
     */
    fun getFareRequest(
        screenModel: SummaryItineraryScreenModel?,
        selectedOfferId: String?
    ): FareRequest {
        val originDestinations = when (screenModel) {
            is SummaryItineraryScreenModel.OneWayModel -> {
                listOf(
                    getFareOriginDestination(
                        screenModel.availabilityResult.departureOriginDestination,
                        screenModel.sliceId,
                    )
                )
            }

            is SummaryItineraryScreenModel.RoundTripModel -> {
                // The round-trip branch expects a return origin-destination; !! throws
                // NullPointerException when it is null.
                val returnOriginDestination =
                    screenModel.availabilityResult.returnOriginDestination!!
                listOf(
                    getFareOriginDestination(
                        screenModel.availabilityResult.departureOriginDestination,
                        screenModel.sliceId,
                    ),
                    getFareOriginDestination(
                        returnOriginDestination,
                        screenModel.returnSliceId,
                    )
                )
            }

            else -> emptyList()
        }
        return FareRequest(
            responseId = screenModel?.availabilityResult?.id.orEmpty(),
            offerId = selectedOfferId.orEmpty(),
            originDestinations = originDestinations
        )
    }

    /**
     * Pairs an origin-destination id with a slice id for the request, replacing a null slice id
     * with an empty string.
     */
    private fun getFareOriginDestination(
        departureOriginDestination: AvailabilityResult.OriginDestination,
        sliceId: String?
    ) = FareRequest.OriginDestinationsRequest(departureOriginDestination.id, sliceId.orEmpty())
}
