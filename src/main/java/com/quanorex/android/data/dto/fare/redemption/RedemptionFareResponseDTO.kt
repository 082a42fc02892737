package com.quanorex.android.data.dto.fare.redemption

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.AdviceDTO
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.DetailedTaxDTO
import com.quanorex.android.data.core.dto.shared.common.FareFamilyConditionDTO
import com.quanorex.android.data.core.dto.shared.common.FlightDTO
import com.quanorex.android.data.core.dto.shared.common.PassengerDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.data.core.dto.shared.common.RelatedContentPairDTO
import com.quanorex.android.data.core.dto.shared.common.SegmentEventDTO
import com.quanorex.android.domain.common.entities.common.Aircraft
import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.common.PricePrePax
import com.quanorex.android.domain.common.entities.common.SegmentCityModel
import com.quanorex.android.domain.common.entities.common.SegmentEventModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.core.DomainMappeable
import java.time.LocalDateTime

/**
 * Root of the response. It holds fare family conditions, passengers, advices and related content
 * alongside the offers. The list fields are non-null and are mapped element by element, so an
 * empty list becomes an empty list in the model.
 */
data class RedemptionFareResponseDTO(
    val responseId: String?,
    val offers: List<OfferDTO>,
    val fareFamilyConditions: List<FareFamilyConditionDTO>,
    val passengers: List<PassengerDTO>,
    val advices: List<AdviceDTO>,
    val contextMetadata: ContextMetadataDTO?,
    val relatedContent: List<RelatedContentPairDTO>
) : DomainMappeable<RedemptionFareResponseModel> {
    override fun toDomain(): RedemptionFareResponseModel {
        return RedemptionFareResponseModel(
            responseId = responseId.orEmpty(),
            offers = offers.map { it.toDomain() },
            fareFamilyConditions = fareFamilyConditions.map { it.toDomain() },
            passengers = passengers.map { it.toDomain() },
            advices = advices.map { it.toDomain() },
            contextMetadata = contextMetadata?.toDomain() ?: ContextMetadata("", "", emptyList()),
            relatedContent = relatedContent.map { it.toDomain() },
        )
    }

    data class OfferDTO(
        val offerId: String?,
        val price: PriceDTO?,
        val offerItems: List<OfferItemDTO>,
        val slices: List<SliceDTO>,
        val promotion: PromotionDTO?,
        val redemptionOptions: List<RedemptionOptionDTO>?,
        val specialDiscountsApplied: List<SpecialDiscountDTO>,
        val type: String?,
        val flightRatio: String?
    ) : DomainMappeable<RedemptionFareResponseModel.OfferModel> {
        override fun toDomain(): RedemptionFareResponseModel.OfferModel {
            return RedemptionFareResponseModel.OfferModel(
                offerId = offerId.orEmpty(),
                price = price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                offerItems = offerItems.map { it.toDomain() },
                slices = slices.map { it.toDomain() },
                promotion = promotion?.toDomain()
                    ?: RedemptionFareResponseModel.PromotionModel(emptyList(), emptyList()),
                redemptionOptions = redemptionOptions?.toDomain()
                    ?: fromPromotionToRedemptionOptionDomain(),
                specialDiscountsApplied = specialDiscountsApplied.map { it.toDomain() },
                type = type.orEmpty(),
                flightRatio = flightRatio.orEmpty()
            )
        }

        // Builds redemption options from the promotion's discounted options when none are given
        private fun fromPromotionToRedemptionOptionDomain(): List<RedemptionFareResponseModel.RedemptionOptionModel> {
            // Produces one option per discounted promotion option, or none when promotion is null.
            // Cash, points and per-pax prices come from the discounted price. The tax Price is
            // assembled from several sources. Its first amount is the offer total plus the
            // discounted cash fare, so a total of 120.0 and a fare of 30.0 give 150.0. A missing
            // fare adds 0.0, and a missing offer price or total gives 0.0 whatever the fare. The
            // next amounts are the discounted cash fare, the offer tax and the offer ticketing
            // fee, each 0.0 when missing.
            return promotion?.discountedRedemptionOptions.orEmpty().map { option ->
                RedemptionFareResponseModel.RedemptionOptionModel(
                    optionId = option.optionId.orEmpty(),
                    totalCash = option.discountedPrice?.totalCash?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                    totalPoints = option.discountedPrice?.totalPoints?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                    eligible = option.eligible ?: false,
                    pricePerPax = option.discountedPrice?.pricePerPax?.map { it.toDomain() }
                        .orEmpty(),
                    taxes = RedemptionFareResponseModel.TaxModel(
                        price = Price(
                            price?.total?.let { it + (option.discountedPrice?.totalCash?.fare ?: 0.0) }
                                ?: 0.0,
                            null,
                            offerItems.firstOrNull()?.price?.currency.orEmpty(),
                            option.discountedPrice?.totalCash?.fare ?: 0.0,
                            price?.tax ?: 0.0,
                            price?.ticketingFee ?: 0.0
                        ),
                        detailedTaxes = offerItems.firstOrNull()
                            ?.detailedTaxes
                            ?.map { it.code.orEmpty() }
                            .orEmpty()
                    )
                )
            }
        }
    }

    /**
     * The promotion attached to an offer. OfferDTO's rebuild reads discountedRedemptionOptions
     * straight from this DTO, not from the mapped model.
     */
    data class PromotionDTO(
        val promotionDetails: List<PromotionDetailDTO>,
        val discountedRedemptionOptions: List<DiscountedRedemptionOptionDTO>
    ) : DomainMappeable<RedemptionFareResponseModel.PromotionModel> {
        /**
         * Both lists are non-null and are mapped element by element, so no defaulting happens at
         * this level.
         */
        override fun toDomain(): RedemptionFareResponseModel.PromotionModel {
            return RedemptionFareResponseModel.PromotionModel(
                promotionDetails = promotionDetails.map { it.toDomain() },
                discountedRedemptionOptions = discountedRedemptionOptions.map { it.toDomain() }
            )
        }
    }

    /**
     * A redemption option priced both before and after a promotion, together with an eligibility
     * flag.
     */
    data class DiscountedRedemptionOptionDTO(
        val optionId: String?,
        val basePrice: DiscountPriceDTO?,
        val discountedPrice: DiscountPriceDTO?,
        val eligible: Boolean?
    ) : DomainMappeable<RedemptionFareResponseModel.DiscountedRedemptionOptionModel> {
        /**
         * Each missing price becomes a DiscountPriceModel with zero cash and points and no per-pax
         * entries, so basePrice and discountedPrice are never null in the model. A null eligible
         * counts as false.
         */
        override fun toDomain(): RedemptionFareResponseModel.DiscountedRedemptionOptionModel {
            return RedemptionFareResponseModel.DiscountedRedemptionOptionModel(
                optionId = optionId.orEmpty(),
                basePrice = basePrice?.toDomain()
                    ?: RedemptionFareResponseModel.DiscountPriceModel(
                        totalCash = Price(0.0, null, "", 0.0, 0.0, 0.0),
                        totalPoints = Price(0.0, null, "", 0.0, 0.0, 0.0),
                        pricePerPax = emptyList()
                    ),
                discountedPrice = discountedPrice?.toDomain()
                    ?: RedemptionFareResponseModel.DiscountPriceModel(
                        totalCash = Price(0.0, null, "", 0.0, 0.0, 0.0),
                        totalPoints = Price(0.0, null, "", 0.0, 0.0, 0.0),
                        pricePerPax = emptyList()
                    ),
                eligible = eligible ?: false
            )
        }
    }

    /**
     * Totals in cash and in points, plus a per-passenger breakdown. It serves as both the base
     * price and the discounted price of a promoted option.
     */
    data class DiscountPriceDTO(
        val totalCash: PriceDTO?,
        val totalPoints: PriceDTO?,
        val pricePerPax: List<PricePerPaxDTO>
    ) : DomainMappeable<RedemptionFareResponseModel.DiscountPriceModel> {
        /**
         * A missing total becomes a zero Price. pricePerPax is non-null and is mapped element by
         * element.
         */
        override fun toDomain(): RedemptionFareResponseModel.DiscountPriceModel {
            return RedemptionFareResponseModel.DiscountPriceModel(
                totalCash = totalCash?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                totalPoints = totalPoints?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                pricePerPax = pricePerPax.map { it.toDomain() }
            )
        }
    }

    /**
     * Per-passenger price inside a DiscountPriceDTO. RedemptionOptionDTO uses PricePrePaxDTO
     * instead, and both map to PricePrePax.
     */
    data class PricePerPaxDTO(
        val paxType: String?,
        val cash: PriceDTO?,
        val points: PriceDTO?
    ) : DomainMappeable<PricePrePax> {
        /**
         * A null paxType becomes "", and a missing cash or points price becomes a zero Price.
         */
        override fun toDomain(): PricePrePax {
            return PricePrePax(
                paxType = paxType.orEmpty(),
                cash = cash?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                points = points?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0)
            )
        }
    }

    data class PromotionDetailDTO(
        val promotionCode: String?,
        val promotionDescription: String?
    ) : DomainMappeable<RedemptionFareResponseModel.PromotionDetailModel> {
        /**
         * A null code or a null description becomes "".
         */
        override fun toDomain(): RedemptionFareResponseModel.PromotionDetailModel {
            return RedemptionFareResponseModel.PromotionDetailModel(
                promotionCode = promotionCode.orEmpty(),
                promotionDescription = promotionDescription.orEmpty()
            )
        }
    }

    /**
     * A special discount applied to an offer. corporateCodes is a single string, not a list, and
     * it passes through with null turned into "".
     */
    data class SpecialDiscountDTO(
        val type: String?,
        val discountType: String?,
        val corporateCodes: String?
    ) : DomainMappeable<RedemptionFareResponseModel.SpecialDiscountModel> {
        override fun toDomain(): RedemptionFareResponseModel.SpecialDiscountModel {
            return RedemptionFareResponseModel.SpecialDiscountModel(
                type = type.orEmpty(),
                discountType = discountType.orEmpty(),
                corporateCodes = corporateCodes.orEmpty()
            )
        }
    }

    /**
     * One slice of the itinerary with its segments. Both date-times are non-null and pass through
     * unchanged. detailedPrices is typed as Any, so its elements are copied across without any
     * mapping.
     */
    data class SliceDTO(
        val sliceId: String?,
        val departureDateTime: LocalDateTime,
        val arrivalDateTime: LocalDateTime,
        val duration: Int?,
        val stopsNumber: Int?,
        val overnight: Boolean?,
        val detailedPrices: List<Any>,
        val segments: List<SegmentDTO>
    ) : DomainMappeable<RedemptionFareResponseModel.SliceModel> {
        /**
         * A missing duration or stop count becomes 0, and a missing overnight flag becomes false.
         * Callers therefore see 0 both for a missing value and for a real zero.
         */
        override fun toDomain(): RedemptionFareResponseModel.SliceModel {
            return RedemptionFareResponseModel.SliceModel(
                sliceId = sliceId.orEmpty(),
                departureDateTime = departureDateTime,
                arrivalDateTime = arrivalDateTime,
                duration = duration ?: 0,
                stopsNumber = stopsNumber ?: 0,
                overnight = overnight ?: false,
                segments = segments.map { it.toDomain() },
                detailedPrices = detailedPrices.toList()
            )
        }
    }

    /**
     * A redemption option as sent by the service. OfferDTO uses these whenever the list is present
     * and does not rebuild from the promotion in that case.
     */
    data class RedemptionOptionDTO(
        val optionId: String?,
        val totalCash: PriceDTO?,
        val totalPoints: PriceDTO?,
        val eligible: Boolean?,
        val pricePerPax: List<PricePrePaxDTO>?,
        val taxes: TaxDTO?
    ) : DomainMappeable<RedemptionFareResponseModel.RedemptionOptionModel> {
        /**
         * The defaults match the types the rebuild in OfferDTO produces: zero Prices, false
         * eligibility, an empty per-pax list when pricePerPax is null, and a TaxModel with a zero
         * price and no codes when taxes is missing.
         */
        override fun toDomain(): RedemptionFareResponseModel.RedemptionOptionModel {
            return RedemptionFareResponseModel.RedemptionOptionModel(
                optionId = optionId.orEmpty(),
                totalCash = totalCash?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                totalPoints = totalPoints?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                eligible = eligible ?: false,
                pricePerPax = pricePerPax?.map { it.toDomain() }.orEmpty(),
                taxes = taxes?.toDomain()
                    ?: RedemptionFareResponseModel.TaxModel(
                        price = Price(0.0, null, "", 0.0, 0.0, 0.0),
                        detailedTaxes = emptyList()
                    )
            )
        }
    }

    /**
     * The tax block of a redemption option: one price and a list of tax codes as plain strings.
     * This is the same shape that OfferDTO builds from DetailedTaxDTO codes.
     */
    data class TaxDTO(
        val price: PriceDTO?,
        val detailedTaxes: List<String>?
    ) : DomainMappeable<RedemptionFareResponseModel.TaxModel> {
        /**
         * A null list of codes becomes an empty list.
         */
        override fun toDomain(): RedemptionFareResponseModel.TaxModel {
            return RedemptionFareResponseModel.TaxModel(
                price = price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                detailedTaxes = detailedTaxes?.toList().orEmpty()
            )
        }
    }

    /**
     * One flight leg. The service's id field becomes segmentId in the model.
     */
    data class SegmentDTO(
        val id: String?,
        val departureDateTime: LocalDateTime,
        val arrivalDateTime: LocalDateTime,
        val departure: SegmentEventDTO?,
        val arrival: SegmentEventDTO?,
        val flight: FlightDTO?,
        val overnight: Boolean?,
        val waitingTime: Int?,
        val duration: Int?,
        val cabin: CabinDTO?
    ) : DomainMappeable<RedemptionFareResponseModel.SegmentModel> {
        /**
         * Departure and arrival fall back to a SegmentEventModel with empty airport, city and
         * country values and a Geolocation of two nulls. A missing flight falls back to a
         * FlightModel with empty carriers, aircraft and strings. A missing cabin falls back to a
         * CabinModel of six empty strings. A missing waiting time or duration becomes 0.
         */
        override fun toDomain(): RedemptionFareResponseModel.SegmentModel {
            return RedemptionFareResponseModel.SegmentModel(
                segmentId = id.orEmpty(),
                departureDateTime = departureDateTime,
                arrivalDateTime = arrivalDateTime,
                departure = departure?.toDomain() ?: SegmentEventModel(
                    AirportModel("", ""),
                    SegmentCityModel("", "", Geolocation(null, null)),
                    Country(""),
                    ""
                ),
                arrival = arrival?.toDomain() ?: SegmentEventModel(
                    AirportModel("", ""),
                    SegmentCityModel("", "", Geolocation(null, null)),
                    Country(""),
                    ""
                ),
                flight = flight?.toDomain() ?: FlightModel(
                    Carrier("", ""),
                    Carrier("", ""),
                    "",
                    "",
                    Aircraft("", ""),
                    ""
                ),
                overnight = overnight ?: false,
                waitingTime = waitingTime ?: 0,
                duration = duration ?: 0,
                cabin = cabin?.toDomain() ?: RedemptionFareResponseModel.CabinModel("", "", "", "", "", "")
            )
        }
    }

    /**
     * Booking details for a segment's cabin, held as six nullable strings.
     */
    data class CabinDTO(
        val rbd: String?,
        val bookingCode: String?,
        val bookingClass: String?,
        val fareFamily: String?,
        val fareBasis: String?,
        val cabinDescription: String?
    ) : DomainMappeable<RedemptionFareResponseModel.CabinModel> {
        /**
         * Every null field becomes "". This matches what SegmentDTO uses when the whole cabin is
         * missing.
         */
        override fun toDomain(): RedemptionFareResponseModel.CabinModel {
            return RedemptionFareResponseModel.CabinModel(
                rbd = rbd.orEmpty(),
                bookingCode = bookingCode.orEmpty(),
                bookingClass = bookingClass.orEmpty(),
                fareFamily = fareFamily.orEmpty(),
                fareBasis = fareBasis.orEmpty(),
                cabinDescription = cabinDescription.orEmpty()
            )
        }
    }

    /**
     * Per-passenger price inside RedemptionOptionDTO. It has the same content as PricePerPaxDTO
     * with the fields in a different order, and it maps to the same PricePrePax.
     */
    data class PricePrePaxDTO(
        val cash: PriceDTO?,
        val points: PriceDTO?,
        val paxType: String?
    ) : DomainMappeable<PricePrePax> {
        /**
         * Named arguments keep each value in its right slot despite the different field order.
         */
        override fun toDomain(): PricePrePax {
            return PricePrePax(
                cash = cash?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                points = points?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                paxType = paxType.orEmpty()
            )
        }
    }

    /**
     * The price share of an offer for the passengers listed in passengerIds. The first offer item
     * also supplies the currency and tax codes used by OfferDTO's rebuild.
     */
    data class OfferItemDTO(
        val offerItemId: String?,
        val passengerIds: List<String>,
        val price: PriceDTO?,
        val detailedTaxes: List<DetailedTaxDTO>
    ) : DomainMappeable<RedemptionFareResponseModel.OfferItemModel> {
        override fun toDomain(): RedemptionFareResponseModel.OfferItemModel {
            return RedemptionFareResponseModel.OfferItemModel(
                offerItemId = offerItemId.orEmpty(),
                passengerIds = passengerIds.toList(),
                price = price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                detailedTaxes = detailedTaxes.map { it.toDomain() }
            )
        }
    }
}
