/*
 * Turns an extended direct fare into the data bundle needed to fill in passenger details, and
 * fails only when the passenger lookup fails. The user lookup runs first, because its result
 * decides whether associates and discounts are fetched. The passenger lookup for the fare's
 * response id then gates every other step. On success, frequent flyer companies, the points
 * estimate and, for a known user, associates and discounts are collected; a failure in any of
 * these becomes a null field. The fare is then converted into a FareResponseModel that holds only
 * the recommended offer, and is paired with a FareRequest built from the same ids.
 */
package com.quanorex.android.domain.common.useCases.availability

import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.availability.FareExtendedDirectModel
import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.common.entities.common.CabinModel
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.DetailedTaxModel
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.common.SegmentCityModel
import com.quanorex.android.domain.common.entities.common.SegmentEventModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.points.FlightInfoForPoints
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.entities.user.DiscountsDataModel
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.useCases.associate.GetAssociatesUseCase
import com.quanorex.android.domain.common.useCases.data.GetFrequentFlyerCompaniesUseCase
import com.quanorex.android.domain.common.useCases.points.GetPointsInfoForFlightUseCase
import com.quanorex.android.domain.common.useCases.security.GetPassengersInfoUseCase
import com.quanorex.android.domain.common.useCases.user.GetDiscountsUseCase
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import java.time.LocalDateTime

import javax.inject.Inject

/**
 * The constructor takes seven injected use cases, which is why the long-parameter-list warning is
 * suppressed.
 */
@Suppress("LongParameterList")
class GetExtendedFareToPassengersUseCase @Inject constructor(
	private val getFareUseCase: GetExtendedDirectFareUseCase,
	private val getPassengersInfoUseCase: GetPassengersInfoUseCase,
	private val getFrequentFlyerCompaniesUseCase: GetFrequentFlyerCompaniesUseCase,
	private val getAssociatesUseCase: GetAssociatesUseCase,
	private val getDiscountsUseCase: GetDiscountsUseCase,
	private val getPointsInfoForFlightUseCase: GetPointsInfoForFlightUseCase,
	private val getInfoUseCase: GetUserInfoUseCase,
) : UseCase<GetExtendedFareToPassengersUseCase.Input, GetExtendedFareToPassengersUseCase.Output?>() {

	/**
	 * The Either type parameters are success first and error second. The only error this method
	 * returns comes from the passenger lookup.
	 */
	override suspend fun buildUseCase(input: Input): Either<Output, IberiaError> {
		// A failed user lookup becomes null here. The rest of the method treats that null like an
		// anonymous user and skips associates and discounts.
		val userInfo = getInfoUseCase().getOrNull()
		val fareResponse = input.fareExtendedDirectModel
		// Asks for every passenger in the fare, in the fare's own order, under the fare's response
		// id.
		val passengersInput = GetPassengersInfoUseCase.Input(
			fareResponse.responseId,
			fareResponse.passengers.map { it.passengerId }
		)
		// This is the only call whose failure stops the use case.
		val passengerResponse = getPassengersInfoUseCase.execute(passengersInput)
		return if (passengerResponse is Either.Success) {
			// getDataOrNull turns a failure into null, so a failed lookup here leaves ffCompanies
			// null instead of failing the whole result.
			val ffCompanies = getFrequentFlyerCompaniesUseCase.execute(Unit).getDataOrNull()
			// Associates and discounts are fetched only when userInfo is non-null; otherwise their
			// fields stay null without any call being made.
			val associates =
				if (userInfo != null) getAssociatesUseCase.execute(Unit).getDataOrNull() else null
			val discountModel =
				if (userInfo != null) getDiscountsUseCase.execute(Unit).getDataOrNull() else null

			// The points request is built from the fare before the call. Building it needs a
			// non-empty offers list, and every segment of the first offer must have a
			// departureDateTime; otherwise first() or !! throws here, outside the Either.
			val flightInfoForPoint = getFlightInfoForPoints(fareResponse)
			// A failed points lookup gives null for pointsEarnedForBooking and does not affect the
			// rest of the Output.
			val pointsForBooking = getPointsInfoForFlightUseCase(flightInfoForPoint).getOrNull()

			// The FareRequest pairs the fare's responseId with its recommendedOfferId and passes
			// an empty list as the third argument.
			eitherSuccess(
				Output(
					userInfo,
					passengerResponse.data,
					ffCompanies,
					associates,
					fareRequest = FareRequest(
						responseId = fareResponse.responseId,
						offerId = fareResponse.recommendedOfferId,
						emptyList(),
					),
					fareResponse = getFareResponse(fareResponse),
					discountModel,
					pointsForBooking
				)
			)
		} else {
			// Any result that is neither Success nor Failure maps to the generic unknown error.
			if (passengerResponse is Either.Failure) {
				eitherFailure(passengerResponse.error)
			} else {
				eitherFailure(IberiaCommonError.CommonError.Unknown)
			}
		}
	}

	/**
	 * Builds the points request from offers.first(). This is the first offer in the list, which
	 * need not be the recommended one that getFareOffers keeps.
	 */
	private fun getFlightInfoForPoints(extendedFareResponse: FareExtendedDirectModel): FlightInfoForPoints {
		// Only the first listed currency is used. When the currency list is empty, the code falls
		// back to an empty string.
		val currency = extendedFareResponse.contextMetadata.currencies.firstOrNull()
		val usdCurrency = currency?.code ?: ""
		val slices = extendedFareResponse.offers.first().slices.map { slice ->
			FlightInfoForPoints.FlightSlice(
				id = slice.sliceId,
				segments = slice.segments.map { segment ->
					FlightInfoForPoints.SegmentInfo(
						bookingCabinCode =
							extendedFareResponse.fareFamilyConditions.find {
								// Finds the first fare family condition whose commercialCode
								// equals the segment's fareFamily and takes its cabinType. If no
								// condition matches, the value is an empty string; if several
								// match, the earliest in the list wins.
								it.commercialCode == segment.cabin.fareFamily
							}?.cabinType ?: "",
						bookingClassCode = segment.cabin.rbd,
						id = segment.id,
						marketingCarrierCode = segment.flight.marketingCarrier.code,
						operatingCarrierCode = segment.flight.operationalCarrier.code,
						schedule = FlightInfoForPoints.Schedule(
							departureAirportCode = segment.departure.code,
							arrivalAirportCode = segment.arrival.code,
							departureDate = segment.departureDateTime!!
						),
						fare =
							extendedFareResponse.fareFamilyConditions.find {
								// Same lookup as for bookingCabinCode, repeated for this field,
								// but it takes the Spanish commercial name. A missing match gives
								// an empty string.
								it.commercialCode == segment.cabin.fareFamily
							}?.commercialNameES
								?: ""
					)
				}
			)
		}
		// yq and discounts are always sent as null.
		val flightInfo = FlightInfoForPoints.FlightInfo(
			yq = null,
			discounts = null,
			slices = slices
		)
		// Every passenger gets the same per-slice prices, taken from the first offer's slice
		// price, not from per-passenger data. For example, 2 passengers and 2 slices give 2
		// PassengerInfo entries, each holding 2 PassengerSlice entries with identical fare and
		// total values.
		val passengers = extendedFareResponse.passengers.map { passenger ->
			FlightInfoForPoints.PassengerInfo(
				id = passenger.passengerId,
				flight = FlightInfoForPoints.PassengerFlight(
					slices = extendedFareResponse.offers.first().slices.map { slice ->
						FlightInfoForPoints.PassengerSlice(
							fare = slice.price.fare,
							id = slice.sliceId,
							totalFare = slice.price.total
						)
					})
			)
		}
		return FlightInfoForPoints(
			currencyCode = usdCurrency,
			flightInfo = flightInfo,
			passengers = passengers,
		)
	}

	/**
	 * Copies metadata, conditions, related content, flights of the house, advices and warnings
	 * unchanged, and sets providerDisplayName to an empty string.
	 */
	private fun getFareResponse(fareExtended: FareExtendedDirectModel): FareResponseModel {
		return FareResponseModel(
			responseId = fareExtended.responseId,
			offers = getFareOffers(fareExtended),
			passengers = getPassengersFromFare(fareExtended),
			contextMetadata = fareExtended.contextMetadata,
			fareFamilyConditions = fareExtended.fareFamilyConditions,
			relatedContent = fareExtended.relatedContent,
			flightsOfTheHouse = fareExtended.flightsOfTheHouse,
			providerDisplayName = "",
			advices = fareExtended.advices,
			warnings = fareExtended.warnings
		)
	}

	/**
	 * Keeps only id, type, names and frequent flyer info for each passenger, in the fare's order.
	 */
	private fun getPassengersFromFare(fareExtended: FareExtendedDirectModel): List<FareResponseModel.FarePassengerModel> {
		return fareExtended.passengers.map { passengerDtoModel ->
			FareResponseModel.FarePassengerModel(
				passengerId = passengerDtoModel.passengerId,
				passengerType = passengerDtoModel.passengerType,
				firstName = passengerDtoModel.firstName,
				surname = passengerDtoModel.surname,
				frequentFlyerInfo = passengerDtoModel.frequentFlyerInfo,
			)
		}
	}

	/**
	 * Keeps only offers whose offerId equals recommendedOfferId. For offers A, B and C with B
	 * recommended, the result is [B]. If nothing matches, the list is empty, and duplicate ids are
	 * all kept.
	 */
	private fun getFareOffers(fareExtended: FareExtendedDirectModel): List<FareResponseModel.FareOfferModel> {
		// Inside each slice, origin is the first segment's departure code and destination is the
		// last segment's arrival code, so every slice needs at least one segment. A missing city
		// coordinate becomes 0.0 and a null commission becomes 0.0. Each segment price's
		// originCurrencyPrice copies its price. Country, the cabin's fareBases, extendedFareCode,
		// ticketDesignator and brandCode, and the segment's accrualQuote and delayInformation are
		// set to empty strings, and both secure-flight flags are set to false.
		return fareExtended.offers
			.filter { offer ->
				offer.offerId == fareExtended.recommendedOfferId
			}
			.map { offer ->
				FareResponseModel.FareOfferModel(
					offerId = offer.offerId,
					price = offer.price,
					priceSpecialDiscount = null,
					slices = offer.slices.map { slice ->
						FareResponseModel.FareSliceModel(
							sliceId = slice.sliceId,
							departureDateTime = slice.departureDateTime,
							arrivalDateTime = slice.arrivalDateTime,
							duration = slice.duration,
							stopsNumber = slice.stopsNumber,
							price = slice.price,
							priceSpecialDiscount = null,
							detailedPrices = slice.detailedPrices.map { details ->
								FareResponseModel.DetailedPriceModel(
									fare = details.fare,
									currency = details.currency,
									passengerIds = details.passengerIds,
									segmentPrices = details.segmentPrices.map { segmentPrice ->
										FareResponseModel.SegmentPriceModel(
											price = segmentPrice.price,
											originCurrencyPrice = segmentPrice.price,
											fareCode = segmentPrice.fareCode,
											segmentsIds = segmentPrice.segmentsIds,
											ticketDesignator = segmentPrice.ticketDesignator,
											endorsement = segmentPrice.endorsement
										)
									},
									commission = details.commission ?: 0.0
								)
							},
							segments = slice.segments.map { segmentDtoModel ->
								FareResponseModel.FareSegmentModel(
									segmentId = segmentDtoModel.id,
									departure = SegmentEventModel(
										airport = AirportModel(
											segmentDtoModel.departure.code,
											segmentDtoModel.departure.name
										),
										city = SegmentCityModel(
											code = segmentDtoModel.departure.city.code,
											description = segmentDtoModel.departure.city.description,
											geolocation = Geolocation(
												latitude = segmentDtoModel.departure.city.coordinate?.latitude
													?: 0.0,
												longitude = segmentDtoModel.departure.city.coordinate?.longitude
													?: 0.0,
											)
										),
										country = Country(""),
										terminal = segmentDtoModel.departure.terminal
									),
									arrival = SegmentEventModel(
										airport = AirportModel(
											segmentDtoModel.arrival.code,
											segmentDtoModel.arrival.name
										),
										city = SegmentCityModel(
											code = segmentDtoModel.arrival.city.code,
											description = segmentDtoModel.arrival.city.description,
											geolocation = Geolocation(
												latitude = segmentDtoModel.arrival.city.coordinate?.latitude
													?: 0.0,
												longitude = segmentDtoModel.arrival.city.coordinate?.longitude
													?: 0.0,
											)
										),
										country = Country(""),
										terminal = segmentDtoModel.arrival.terminal
									),
									flight = FlightModel(
										marketingCarrier = segmentDtoModel.flight.marketingCarrier,
										operationalCarrier = segmentDtoModel.flight.operationalCarrier,
										marketingFlightNumber = segmentDtoModel.flight.marketingFlightNumber,
										operationalDisclosure = segmentDtoModel.flight.operationalDisclosure,
										aircraft = segmentDtoModel.flight.aircraft,
										operationalFlightNumber = segmentDtoModel.flight.operationalFlightNumber
									),
									departureDateTime = segmentDtoModel.departureDateTime,
									arrivalDateTime = segmentDtoModel.arrivalDateTime,
									overnight = segmentDtoModel.overnight,
									duration = segmentDtoModel.duration,
									waitingTime = segmentDtoModel.waitingTime,
									stop = segmentDtoModel.stop,
									cabin = CabinModel(
										rbd = segmentDtoModel.cabin.rbd,
										bookingCode = segmentDtoModel.cabin.bookingCode,
										bookingClass = segmentDtoModel.cabin.bookingClass,
										remainingSeats = segmentDtoModel.cabin.remainingSeats,
										fareFamily = segmentDtoModel.cabin.fareFamily,
										fareBases = "",
										seatDisplays = segmentDtoModel.cabin.seatDisplays,
										extendedFareCode = "",
										ticketDesignator = "",
										brandCode = "",
										cabinDescription = segmentDtoModel.cabin.cabinDescription
									),
									providerId = segmentDtoModel.providerId,
									ticketDesignator = segmentDtoModel.ticketDesignator,
									accrualQuote = "",
									delayInformation = "",
									secureFlightInformed = false,
									secureFlight = false,
									warnings = segmentDtoModel.warnings
								)
							},
							overnight = slice.overnight,
							origin = slice.segments.first().departure.code,
							destination = slice.segments.last().arrival.code,
						)
					},
					offerExpiration = offer.offerExpiration,
					paymentTimeLimit = offer.paymentTimeLimit,
					onHoldOptions = offer.onHoldOptions.map {
						// timeLimits keeps only the text before the first "+" and parses it as a
						// LocalDateTime, so a trailing "+" offset is dropped rather than applied.
						// Text with no "+" is parsed whole, and LocalDateTime.parse throws
						// DateTimeParseException if it is not a plain local date-time.
						// referenceTimeLimit, when non-empty, is parsed as-is without that cut.
						OnHoldOptionModel(
							onHoldOptionId = it.onHoldOptionId,
							hours = it.hours,
							securityMargin = it.securityMargin,
							timeLimits = LocalDateTime.parse(it.timeLimits.split("+")[0]),
							// A missing reference time limit (mapped to "") falls back to timeLimits.
							referenceTimeLimit = LocalDateTime.parse(it.referenceTimeLimit.ifEmpty { it.timeLimits.split("+")[0] }),
							price = it.price,
							referenceCity = FareResponseModel.ReferenceCityModel(
								it.referenceCity.code,
								it.referenceCity.countryCode,
								it.referenceCity.description
							),
							reasonOnHold = ""
						)
					},
					onHoldOptionsIfUserIsLogged = emptyList(),
					cashAviosPossibilities = offer.cashAviosPossibilities.map {
						// Cash and Avios options are copied field by field. The inner lambda's it
						// shadows the outer one, so inside it refers to each per-passenger
						// discount.
						FareResponseModel.CashAviosPossibilityModel(
							totalDiscount = it.totalDiscount,
							currency = it.currency,
							aviosRequired = it.aviosRequired,
							offerAvailable = it.offerAvailable,
							perPassengerDiscounts = it.perPassengerDiscounts.map { it ->
								FareResponseModel.PerPassengerDiscountModel(
									discount = it.discount,
									passengerType = it.passengerType,
									numberOfPassengers = it.numberOfPassengers
								)
							}
						)
					},
					carryOnBaggageAllowances = offer.carryOnBaggageAllowances.map {
						// Carry-on allowances keep only the quantity and segment ids;
						// pieceAllowances is always an empty list here.
						FareResponseModel.CarryOnBaggageAllowanceModel(
							totalQuantity = it.totalQuantity,
							segmentIds = it.segmentIds,
							pieceAllowances = emptyList()
						)
					},
					checkedBagAllowances = offer.checkedBagAllowances.map {
						// Checked bags use the same CarryOnBaggageAllowanceModel type as carry-on.
						// Unlike carry-on, they copy each piece allowance, with subcode left
						// blank.
						FareResponseModel.CarryOnBaggageAllowanceModel(
							totalQuantity = it.totalQuantity,
							segmentIds = it.segmentIds,
							pieceAllowances = it.pieceAllowances.map { it ->
								FareResponseModel.PieceAllowanceModel(
									totalQuantity = it.totalQuantity,
									commercialName = it.commercialName,
									descriptions = it.descriptions,
									type = it.type,
									subcode = ""
								)
							}
						)
					},
					specialDiscountsApplied = offer.specialDiscountsApplied,
					accrualQuote = FareResponseModel.AccrualQuoteModel(0, 0),
					offerItems = offer.offerItems.map {
						// Both price and originCurrencyPrice take the item's single price, so the
						// two are always equal for these offers.
						FareResponseModel.FareOfferItemsModel(
							offerItemId = it.offerItemId,
							passengerIds = it.passengerIds,
							originCurrencyPrice = it.price,
							price = it.price,
							detailedTaxes = it.detailedTaxes.map {
								// Taxes are copied one to one with no currency conversion.
								DetailedTaxModel(
									code = it.code,
									amount = it.amount,
									currency = it.currency,
									description = it.description
								)
							},
							fareCalculation = it.fareCalculation,
							fareComponents = it.fareComponents.map {
								// Remarks, segment ids and private fare information are copied
								// from each fare component.
								FareResponseModel.FareComponentModel(
									remarks = it.remarks,
									segmentIds = it.segmentIds,
									details = it.details.map {
										// Only type and application come from the source. The five
										// refund and change flags are always false, whatever the
										// source detail says.
										FareResponseModel.ComponentDetailModel(
											type = it.type,
											application = it.application,
											nonrefundable = false,
											cancelFeeInd = false,
											changeFeeInd = false,
											isRefundable = false,
											isChangeable = false
										)
									},
									privateFareInformationWebResponse = it.privateFareInformationWebResponse
								)
							}
						)
					},
					type = "",
					flightRatio = offer.flightRatio,
					isUpsellingOffer = false,
					discountsApplied = null
				)
			}
	}

	/**
	 * Carries the single extended fare that every step of buildUseCase reads.
	 */
	data class Input(
		val fareExtendedDirectModel: FareExtendedDirectModel,
	)

	/**
	 * A null userInfo always comes with null associates and discountModel. ffCompanies and
	 * pointsEarnedForBooking are null only when their own lookup failed. passengersInfo,
	 * fareRequest and fareResponse are always present.
	 */
	data class Output(
		val userInfo: User? = null,
		val passengersInfo: GetPassengersInfoUseCase.Output,
		val ffCompanies: List<FrequentFlyerModel>?,
		val associates: AssociatesModel? = null,
		val fareRequest: FareRequest,
		val fareResponse: FareResponseModel,
		val discountModel: DiscountsDataModel?,
		val pointsEarnedForBooking: PointsEarnedForBooking?
	)
}
