package com.quanorex.android.data.dto.ancillaries

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.CountryDTO
import com.quanorex.android.data.dto.shared.CurrencyDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.entities.common.Country
import java.time.LocalDateTime

/**
 * Root of the response. Inside this class, AncillarySliceDTO means the slice type declared near
 * the end, which has no passengers. It does not mean the richer slice nested inside AncillaryDTO,
 * so top-level slices never carry passengers.
 */
data class AncillariesDTO(
    val currencies: List<CurrencyDTO>?,
    val slices: List<AncillarySliceDTO>?,
    val ancillaries: List<AncillaryDTO>?
) : DomainMappeable<AncillariesModel> {

    /**
     * Each of the three lists is mapped element by element, and a null list becomes an empty list,
     * so the domain model never holds null here. Example: a response with two currencies and
     * "ancillaries": null maps to two currency models, no slices and no ancillaries.
     */
    override fun toDomain(): AncillariesModel {
        return AncillariesModel(
            currencies = currencies?.map { it.toDomain() }.orEmpty(),
            slices = slices?.map { it.toDomain() }.orEmpty(),
            ancillaries = ancillaries?.map { it.toDomain() }.orEmpty()
        )
    }

    data class AncillaryDTO(
        val status: AncillaryStatusDTO,
        val type: String?,
        val currency: String?,
        val priceFrom: Double?,
        val segments: List<AncillarySegmentDTO>?,
        val provider: String?,
        val issueCountry: String?,
        val externalUrl: String?,
        val flexibilityAncillaries: List<FlexibilityAncillaryItemDTO>?,
        val offers: List<InsuranceOfferDTO>?,
        val countriesAllowed: List<CountryAllowedDTO>?,
        val thirdPartyCompanies: List<Any>?,
        val pickUp: VehicleRentalActionInfoDTO?,
        val dropOff: VehicleRentalActionInfoDTO?,
        val waitingList: Any?,
        val specialMeals: List<SpecialMealsMenuAncillaryTypeDTO>?,
        val providers: List<VehicleRentalProviderDTO>?,
        val reasonForIssuance: ReasonForInsuranceDTO?,
        val slices: List<AncillarySliceDTO>?
    ) {

        /**
         * Chooses the domain subtype by an exact, case-sensitive match on type. Each branch
         * returns from inside let, so the final return is reached only when type is null or
         * matches no branch. Example: "SEAT" gives a SeatModel, while "seat" or a null type falls
         * through to the generic AncillaryModel. status has a non-null type, so every branch maps
         * it directly with no fallback.
         */
        @Suppress("NestedBlockDepth")
        fun toDomain(): AncillariesModel.AncillaryModel {
            // In the generic fallback a null type or currency becomes an empty string. Every named
            // branch below passes currency through unchanged, so their models can hold a null
            // currency.
            type?.let {
                when (it) {
                    "BAGGAGE" -> {
                        // Baggage data is held per slice rather than per segment. A missing
                        // priceFrom becomes 0.0 here, unlike PRIORITY_BOARDING and
                        // FLEXIBILITY_ON_DEMAND, which keep it nullable.
                        return AncillariesModel.AncillaryModel.BaggageModel(
                            type = it,
                            currency = currency,
                            status = status.toDomain(),
                            slices = slices?.toDomain().orEmpty(),
                            priceFrom = priceFrom ?: 0.0
                        )
                    }

                    "SEAT" -> {
                        // Seats carry per-segment data. A missing reasonForIssuance is replaced by
                        // a reason with empty code and subcode. That is the same value
                        // ReasonForInsuranceDTO produces when both of its fields are null.
                        return AncillariesModel.AncillaryModel.SeatModel(
                            type = it,
                            currency = currency,
                            status = status.toDomain(),
                            segments = segments?.toDomain().orEmpty(),
                            reasonForIssuance = reasonForIssuance?.toDomain()
                                ?: AncillariesModel.ReasonForInsuranceModel("", "")
                        )
                    }

                    "BOB" -> {
                        // Only externalUrl is copied beyond the common fields, and it may stay
                        // null. No prices, slices or segments are mapped for this type.
                        return AncillariesModel.AncillaryModel.BobModel(
                            type = it,
                            currency = currency,
                            status = status.toDomain(),
                            externalUrl = externalUrl
                        )
                    }
                    "SPECIAL_MEALS" -> {
                        // Both the segment list and the menu list default to empty when absent, so
                        // a special-meals model always has non-null lists.
                        return AncillariesModel.AncillaryModel.SpecialMealsModel(
                            type = it,
                            currency = currency,
                            status = status.toDomain(),
                            segments = segments?.toDomain().orEmpty(),
                            specialMeals = specialMeals?.toDomain().orEmpty()
                        )
                    }
                    "PRIORITY_BOARDING" -> {
                        // priceFrom is passed through as is, so the model may hold null instead of
                        // 0.0. Callers must treat a missing price separately from a zero price.
                        return AncillariesModel.AncillaryModel.PriorityBoardingModel(
                            type = it,
                            currency = currency,
                            status = status.toDomain(),
                            priceFrom = priceFrom,
                            segments = segments?.toDomain().orEmpty()
                        )
                    }
                    "INSURANCE" -> {
                        // Provider and issue country default to empty strings, and offers and
                        // allowed countries default to empty lists. An insurance ancillary with no
                        // offers therefore still maps.
                        return AncillariesModel.AncillaryModel.InsuranceModel(
                            type = it,
                            currency = currency,
                            status = status.toDomain(),
                            provider = provider.orEmpty(),
                            issueCountry = issueCountry.orEmpty(),
                            offers = offers?.toDomain().orEmpty(),
                            countriesAllowed = countriesAllowed?.toDomain().orEmpty()
                        )
                    }
                    "UPGRADING" -> {
                        // Produces the waiting-list model from the common type, currency and
                        // status only.
                        return AncillariesModel.AncillaryModel.UpgradingWaitingListModel(
                            type = it,
                            currency = currency,
                            status = status.toDomain()
                        )
                    }
                    "FLEXIBILITY_ON_DEMAND" -> {
                        // priceFrom stays nullable, as for priority boarding. Each flexibility
                        // item maps its own status and passenger prices through
                        // FlexibilityAncillaryItemDTO.
                        return AncillariesModel.AncillaryModel.FlexibilityModel(
                            type = it,
                            currency = currency,
                            status = status.toDomain(),
                            priceFrom = priceFrom,
                            flexibilityAncillaries = flexibilityAncillaries?.toDomain().orEmpty()
                        )
                    }
                    "SPECIAL_EQUIPMENT" -> {
                        // Same shape and defaults as BAGGAGE: per-slice data, with priceFrom set
                        // to 0.0 when missing.
                        return AncillariesModel.AncillaryModel.SpecialEquipmentModel(
                            type = it,
                            currency = currency,
                            status = status.toDomain(),
                            slices = slices?.toDomain().orEmpty(),
                            priceFrom = priceFrom ?: 0.0
                        )
                    }
                    "VEHICLE_RENTAL" -> {
                        // When pickUp or dropOff is absent, a placeholder with empty location code
                        // and description is built, stamped with LocalDateTime.now() at mapping
                        // time. Each placeholder calls now() separately. The two times can
                        // therefore differ slightly, and they change every time the same DTO is
                        // mapped.
                        return AncillariesModel.AncillaryModel.VehicleRentalModel(
                            type = it,
                            currency = currency,
                            status = status.toDomain(),
                            providers = providers?.toDomain().orEmpty(),
                            pickUp = pickUp?.toDomain()
                                ?: AncillariesModel.VehicleRentalActionInfoModel(
                                    AncillariesModel.VehicleRentalLocationModel(
                                        "",
                                        ""
                                    ), LocalDateTime.now()
                                ),
                            dropOff = dropOff?.toDomain()
                                ?: AncillariesModel.VehicleRentalActionInfoModel(
                                    AncillariesModel.VehicleRentalLocationModel(
                                        "",
                                        ""
                                    ), LocalDateTime.now()
                                )
                        )
                    }
                }
            }
            // Unknown or missing type: generic model
            return AncillariesModel.AncillaryModel(
                type ?: "",
                status = status.toDomain(),
                currency = currency ?: ""
            )
        }

        /**
         * A flexibility sub-option. total defaults to 0.0, but percentage stays nullable, so a
         * missing percentage can be told apart from zero. A missing status becomes a status with
         * empty code and reason.
         */
        data class FlexibilityAncillaryItemDTO(
            val subtype: String?,
            val description: String?,
            val status: AncillaryStatusDTO?,
            val total: Double?,
            val percentage: Double?,
            val passengerPrices: List<AncillaryPassengerPriceDTO>?
        ) : DomainMappeable<AncillariesModel.FlexibilityAncillaryItemModel> {

            override fun toDomain(): AncillariesModel.FlexibilityAncillaryItemModel {
                return AncillariesModel.FlexibilityAncillaryItemModel(
                    subtype.orEmpty(),
                    description.orEmpty(),
                    status?.toDomain() ?: AncillariesModel.AncillaryStatusModel("", ""),
                    total ?: 0.0,
                    percentage,
                    passengerPrices?.toDomain().orEmpty()
                )
            }
        }

        /**
         * An insurance offer. code, name and the terms URI default to empty strings, and premium
         * defaults to 0.0. consent and compliance stay null when absent, so the domain model must
         * allow both to be null.
         */
        data class InsuranceOfferDTO(
            val code: String?,
            val name: String?,
            val premium: Double?,
            val termsAndConditionsDocumentURI: String?,
            val coverages: List<CoverageDTO>?,
            val addOns: List<AddOnDTO>?,
            val consent: String?,
            val compliance: ComplianceDTO?
        ) : DomainMappeable<AncillariesModel.InsuranceOfferModel> {

            override fun toDomain(): AncillariesModel.InsuranceOfferModel {
                return AncillariesModel.InsuranceOfferModel(
                    code.orEmpty(),
                    name.orEmpty(),
                    premium ?: 0.0,
                    termsAndConditionsDocumentURI.orEmpty(),
                    coverages?.toDomain().orEmpty(),
                    addOns?.toDomain().orEmpty(),
                    consent,
                    compliance?.toDomain()
                )
            }
        }

        /**
         * A coverage entry whose title and description default to empty. Both insurance offers and
         * add-ons use it.
         */
        data class CoverageDTO(
            val title: String?,
            val description: String?
        ) : DomainMappeable<AncillariesModel.CoverageModel> {

            override fun toDomain(): AncillariesModel.CoverageModel {
                return AncillariesModel.CoverageModel(
                    title.orEmpty(),
                    description.orEmpty()
                )
            }
        }

        data class AddOnDTO(
            val code: String? = "",
            val name: String? = "",
            val coverages: List<CoverageDTO>? = null
        ) : DomainMappeable<AncillariesModel.AddOnModel> {

            override fun toDomain(): AncillariesModel.AddOnModel {
                return AncillariesModel.AddOnModel(
                    code.orEmpty(),
                    name.orEmpty(),
                    coverages?.toDomain()
                )
            }
        }

        /**
         * Both texts end up as empty strings whether the field was omitted or was null.
         */
        data class ComplianceDTO(
            val premiumSplitProvision: String? = "",
            val informativeMessage: String? = ""
        ) : DomainMappeable<AncillariesModel.ComplianceModel> {

            override fun toDomain(): AncillariesModel.ComplianceModel {
                return AncillariesModel.ComplianceModel(
                    premiumSplitProvision.orEmpty(),
                    informativeMessage.orEmpty()
                )
            }
        }

        data class CountryAllowedDTO(
            val country: CountryDTO?,
            val passengerRequiredFields: List<PassengerRequiredFieldDTO>?
        ) : DomainMappeable<AncillariesModel.CountryAllowedModel> {

            override fun toDomain(): AncillariesModel.CountryAllowedModel {
                return AncillariesModel.CountryAllowedModel(
                    country?.toDomain()?.let { Country(it.code, it.description, it.isoCode) } ?: Country(""),
                    passengerRequiredFields?.toDomain().orEmpty()
                )
            }

            /**
             * The fields required for one passenger type. A missing requiredForAll becomes false,
             * and missing groups become an empty list.
             */
            data class PassengerRequiredFieldDTO(
                val passengerType: String?,
                val requiredForAll: Boolean?,
                val requiredFieldsGroups: List<RequiredFieldsDTO>?
            ) : DomainMappeable<AncillariesModel.CountryAllowedModel.PassengerRequiredFieldModel> {

                override fun toDomain(): AncillariesModel.CountryAllowedModel.PassengerRequiredFieldModel {
                    return AncillariesModel.CountryAllowedModel.PassengerRequiredFieldModel(
                        passengerType.orEmpty(),
                        requiredForAll ?: false,
                        requiredFieldsGroups?.toDomain().orEmpty()
                    )
                }

                /**
                 * One group of required fields. A missing list becomes an empty group rather than
                 * null.
                 */
                data class RequiredFieldsDTO(
                    val requiredFields: List<RequiredFieldDTO>?
                ) : DomainMappeable<AncillariesModel.CountryAllowedModel.PassengerRequiredFieldModel.RequiredFieldsModel> {

                    override fun toDomain(): AncillariesModel.CountryAllowedModel.PassengerRequiredFieldModel.RequiredFieldsModel {
                        return AncillariesModel.CountryAllowedModel.PassengerRequiredFieldModel.RequiredFieldsModel(
                            requiredFields?.toDomain().orEmpty()
                        )
                    }
                }

                /**
                 * The field name defaults to empty, but pattern stays nullable, so a field with no
                 * pattern can be told apart from one with an empty pattern.
                 */
                data class RequiredFieldDTO(
                    val requiredField: String?,
                    val pattern: String?
                ) : DomainMappeable<AncillariesModel.CountryAllowedModel.PassengerRequiredFieldModel.RequiredFieldsModel.RequiredFieldModel> {

                    override fun toDomain(): AncillariesModel.CountryAllowedModel.PassengerRequiredFieldModel.RequiredFieldsModel.RequiredFieldModel {
                        return AncillariesModel.CountryAllowedModel.PassengerRequiredFieldModel.RequiredFieldsModel.RequiredFieldModel(
                            requiredField.orEmpty(),
                            pattern
                        )
                    }
                }
            }
        }

        /**
         * Used both for SEAT's reasonForIssuance and for baggage pieces' reasonForInsurance. Both
         * code and subcode default to empty strings.
         */
        data class ReasonForInsuranceDTO(
            val code: String?,
            val subcode: String?
        ) : DomainMappeable<AncillariesModel.ReasonForInsuranceModel> {

            override fun toDomain(): AncillariesModel.ReasonForInsuranceModel {
                return AncillariesModel.ReasonForInsuranceModel(
                    code.orEmpty(),
                    subcode.orEmpty()
                )
            }
        }

        /**
         * dateTime is non-nullable, so only the location gets a fallback, with empty code and
         * description.
         */
        data class VehicleRentalActionInfoDTO(
            val location: VehicleRentalLocationDTO?,
            val dateTime: LocalDateTime
        ) : DomainMappeable<AncillariesModel.VehicleRentalActionInfoModel> {

            override fun toDomain(): AncillariesModel.VehicleRentalActionInfoModel {
                return AncillariesModel.VehicleRentalActionInfoModel(
                    location?.toDomain() ?: AncillariesModel.VehicleRentalLocationModel("", ""),
                    dateTime
                )
            }
        }

        /**
         * A rental provider and its offers. The provider name defaults to empty and availability
         * to an empty list.
         */
        data class VehicleRentalProviderDTO(
            val provider: String?,
            val availability: List<VehicleRentalAvailabilityDTO>?
        ) : DomainMappeable<AncillariesModel.VehicleRentalProviderModel> {

            override fun toDomain(): AncillariesModel.VehicleRentalProviderModel {
                return AncillariesModel.VehicleRentalProviderModel(
                    provider.orEmpty(),
                    availability?.toDomain().orEmpty()
                )
            }
        }

        /**
         * Each fallback equals what the matching DTO maps to when all its fields are null. A
         * VehicleRentalDTO of nulls gives false, two empty strings, 0 doors and three more empty
         * strings. A VehicleRentalTaxedRateDTO of nulls gives a 0.0/0.0 rate with tax and total
         * 0.0. Keep these fallbacks in step with those mappers if their defaults change.
         */
        data class VehicleRentalAvailabilityDTO(
            val model: VehicleRentalDTO?,
            val taxedRate: VehicleRentalTaxedRateDTO?
        ) : DomainMappeable<AncillariesModel.VehicleRentalAvailabilityModel> {

            override fun toDomain(): AncillariesModel.VehicleRentalAvailabilityModel {
                return AncillariesModel.VehicleRentalAvailabilityModel(
                    model?.toDomain()
                        ?: AncillariesModel.VehicleRentalAvailabilityModel.VehicleRentalModel(
                            false,
                            "",
                            "",
                            0,
                            "",
                            "",
                            ""
                        ),
                    taxedRate?.toDomain()
                        ?: AncillariesModel.VehicleRentalAvailabilityModel.VehicleRentalTaxedRateModel(
                            AncillariesModel.VehicleRentalAvailabilityModel.RateModel(0.0, 0.0),
                            0.0,
                            0.0
                        )
                )
            }
        }

        /**
         * A pick-up or drop-off location whose code and description default to empty strings.
         */
        data class VehicleRentalLocationDTO(
            val code: String?,
            val description: String?
        ) : DomainMappeable<AncillariesModel.VehicleRentalLocationModel> {

            override fun toDomain(): AncillariesModel.VehicleRentalLocationModel {
                return AncillariesModel.VehicleRentalLocationModel(
                    code.orEmpty(),
                    description.orEmpty()
                )
            }

        }

        /**
         * Missing air conditioning becomes false and a missing door count becomes 0. Every missing
         * string becomes empty.
         */
        data class VehicleRentalDTO(
            val airConditioner: Boolean?,
            val code: String?,
            val description: String?,
            val doorCount: Int?,
            val pictureURI: String?,
            val reservationUrl: String?,
            val transmissionType: String?
        ) : DomainMappeable<AncillariesModel.VehicleRentalAvailabilityModel.VehicleRentalModel> {

            override fun toDomain(): AncillariesModel.VehicleRentalAvailabilityModel.VehicleRentalModel {
                return AncillariesModel.VehicleRentalAvailabilityModel.VehicleRentalModel(
                    airConditioner ?: false,
                    code.orEmpty(),
                    description.orEmpty(),
                    doorCount ?: 0,
                    pictureURI.orEmpty(),
                    reservationUrl.orEmpty(),
                    transmissionType.orEmpty()
                )
            }
        }

        /**
         * A missing rate becomes a 0.0 daily and 0.0 total rate, and a missing tax or total
         * becomes 0.0.
         */
        data class VehicleRentalTaxedRateDTO(
            val rate: RateDTO?,
            val tax: Double?,
            val total: Double?
        ) : DomainMappeable<AncillariesModel.VehicleRentalAvailabilityModel.VehicleRentalTaxedRateModel> {

            override fun toDomain(): AncillariesModel.VehicleRentalAvailabilityModel.VehicleRentalTaxedRateModel {
                return AncillariesModel.VehicleRentalAvailabilityModel.VehicleRentalTaxedRateModel(
                    rate?.toDomain() ?: AncillariesModel.VehicleRentalAvailabilityModel.RateModel(0.0, 0.0),
                    tax ?: 0.0,
                    total ?: 0.0
                )
            }

        }

        /**
         * The daily and total amounts each default to 0.0 on their own, so a rate with only daily
         * set maps to that daily value and a 0.0 total.
         */
        data class RateDTO(
            val daily: Double?,
            val total: Double?
        ) : DomainMappeable<AncillariesModel.VehicleRentalAvailabilityModel.RateModel>{

            override fun toDomain(): AncillariesModel.VehicleRentalAvailabilityModel.RateModel {
                return AncillariesModel.VehicleRentalAvailabilityModel.RateModel(
                    daily ?: 0.0,
                    total ?: 0.0
                )
            }
        }

        /**
         * One special-meal menu entry. Its code, name and description all default to empty
         * strings.
         */
        data class SpecialMealsMenuAncillaryTypeDTO(
            val code: String?,
            val name: String?,
            val description: String?
        ) : DomainMappeable<AncillariesModel.SpecialMealsMenuAncillaryTypeModel> {

            override fun toDomain(): AncillariesModel.SpecialMealsMenuAncillaryTypeModel {
                return AncillariesModel.SpecialMealsMenuAncillaryTypeModel(
                    code.orEmpty(),
                    name.orEmpty(),
                    description.orEmpty()
                )
            }

        }

        /**
         * Slice inside one ancillary. Unlike the top-level slice, passengers is mapped without
         * orEmpty, so a null list stays null. segmentIds is passed through unchanged and may also
         * be null.
         */
        data class AncillarySliceDTO(
            val id: String?,
            val passengers: List<AncillarySlicePassengerDTO>?,
            val segmentIds: List<String>?
        ) : DomainMappeable<AncillariesModel.AncillarySliceModel> {

            override fun toDomain(): AncillariesModel.AncillarySliceModel {
                return AncillariesModel.AncillarySliceModel(
                    id = id.orEmpty(),
                    passengers = passengers?.toDomain(),
                    segmentIds = segmentIds
                )
            }
        }

        /**
         * A passenger within a baggage or equipment slice. A missing id becomes empty, and each
         * piece entry maps through AncillaryBaggagePieceDTO, with an empty list when none are
         * sent.
         */
        data class AncillarySlicePassengerDTO(
            val id: String?,
            val maxAdditionalPieces: Int?,
            val pieces: List<AncillaryBaggagePieceDTO>?
        ) : DomainMappeable<AncillariesModel.AncillarySlicePassengerModel> {

            override fun toDomain(): AncillariesModel.AncillarySlicePassengerModel {
                // maxAdditionalPieces is passed on unchanged, including null. Unlike the other
                // counts, it is not defaulted to 0.
                return AncillariesModel.AncillarySlicePassengerModel(
                    id = id.orEmpty(),
                    maxAdditionalPieces = maxAdditionalPieces,
                    pieces = pieces?.toDomain().orEmpty()
                )
            }
        }

        /**
         * One baggage piece entry. The franchise, purchased and maxAdditionalSubtypePieces counts
         * default to 0. extraPieces and reasonForInsurance stay null when absent. status is
         * non-nullable and is mapped directly.
         */
        data class AncillaryBaggagePieceDTO(
            val description: String?,
            val extraPieces: BaggageAncillaryExtraPieceInfoDTO?,
            val franchisePieces: Int?,
            val purchasedPieces: Int?,
            val maxAdditionalSubtypePieces: Int?,
            val availablePriceRanges: List<BaggageAncillaryPriceRangeDTO>?,
            val subtype: String?,
            val status: AncillaryStatusDTO,
            val reasonForInsurance: ReasonForInsuranceDTO?
        ) : DomainMappeable<AncillariesModel.AncillaryBaggagePieceModel> {

            override fun toDomain(): AncillariesModel.AncillaryBaggagePieceModel {
                return AncillariesModel.AncillaryBaggagePieceModel(
                    description = description.orEmpty(),
                    extraPieces = extraPieces?.toDomain(),
                    franchisePieces = franchisePieces ?: 0,
                    purchasedPieces = purchasedPieces ?: 0,
                    maxAdditionalSubtypePieces = maxAdditionalSubtypePieces ?: 0,
                    availablePriceRanges = availablePriceRanges?.toDomain().orEmpty(),
                    subtype = subtype.orEmpty(),
                    status = status.toDomain(),
                    reasonForInsurance = reasonForInsurance?.toDomain()
                )
            }

            /**
             * Missing amounts become 0.0 and missing bounds become 0. A range sent with neither
             * bound therefore maps to from 0 and to 0.
             */
            data class BaggageAncillaryPriceRangeDTO(
                val airportAmount: Double?,
                val amount: Double?,
                val from: Int?,
                val to: Int?
            ) : DomainMappeable<AncillariesModel.AncillaryBaggagePieceModel.BaggageAncillaryPriceRangeModel> {

                override fun toDomain(): AncillariesModel.AncillaryBaggagePieceModel.BaggageAncillaryPriceRangeModel {
                    return AncillariesModel.AncillaryBaggagePieceModel.BaggageAncillaryPriceRangeModel(
                        airportAmount ?: 0.0,
                        amount ?: 0.0,
                        from ?: 0,
                        to ?: 0
                    )
                }
            }

            /**
             * Extra-piece info. Missing units become 0 and a missing reason list becomes empty.
             */
            data class BaggageAncillaryExtraPieceInfoDTO(
                val units: Int?,
                val reason: List<String>?
            ) : DomainMappeable<AncillariesModel.AncillaryBaggagePieceModel.BaggageAncillaryExtraPieceInfoModel> {

                override fun toDomain(): AncillariesModel.AncillaryBaggagePieceModel.BaggageAncillaryExtraPieceInfoModel {
                    return AncillariesModel.AncillaryBaggagePieceModel.BaggageAncillaryExtraPieceInfoModel(
                        units ?: 0,
                        reason.orEmpty()
                    )
                }
            }
        }
    }

    /**
     * Declared on the root but used by both FlexibilityAncillaryItemDTO and AncillarySegmentDTO. A
     * missing amount becomes 0.0, and a missing status becomes a status with empty code and
     * reason.
     */
    data class AncillaryPassengerPriceDTO(
        val id: String?,
        val amount: Double?,
        val status: AncillaryStatusDTO?
    ) : DomainMappeable<AncillariesModel.AncillaryPassengerPriceModel> {

        override fun toDomain(): AncillariesModel.AncillaryPassengerPriceModel {
            return AncillariesModel.AncillaryPassengerPriceModel(
                id.orEmpty(),
                amount ?: 0.0,
                status?.toDomain() ?: AncillariesModel.AncillaryStatusModel("", "")
            )
        }
    }

    /**
     * Top-level slice. The mapped passengers are always null, while segmentIds is never null:
     * orEmpty turns null into an empty list, and toList yields a List either way.
     */
    data class AncillarySliceDTO(
        val id: String?,
        val segmentIds: List<String>?
    ) : DomainMappeable<AncillariesModel.AncillarySliceModel> {

        override fun toDomain(): AncillariesModel.AncillarySliceModel {
            return AncillariesModel.AncillarySliceModel(
                id = id.orEmpty(),
                passengers = null,
                segmentIds = segmentIds.orEmpty().toList()
            )
        }
    }

    data class AncillarySegmentDTO(
        val segmentId: String?,
        val status: AncillaryStatusDTO?,
        val passengerPrices: List<AncillaryPassengerPriceDTO>?,
        val passengers: List<AncillarySeatPassengerDTO>?,
        val pricesProvider: String?
    ) : DomainMappeable<AncillariesModel.AncillarySegmentModel> {

        /**
         * Unlike most mappers here, the two lists use map without orEmpty, so a null
         * passengerPrices or passengers list stays null. pricesProvider is also passed through
         * nullable. Only segmentId and status get defaults.
         */
        override fun toDomain(): AncillariesModel.AncillarySegmentModel {
            return AncillariesModel.AncillarySegmentModel(
                segmentId.orEmpty(),
                status?.toDomain() ?: AncillariesModel.AncillaryStatusModel("", ""),
                passengerPrices?.map { it.toDomain() },
                passengers?.map { it.toDomain() },
                pricesProvider
            )
        }

        /**
         * A plain class, not a data class, so two instances with the same id and price are equal
         * only by reference. A missing priceFrom maps to 0.0.
         */
        class AncillarySeatPassengerDTO(
            val id: String?,
            val priceFrom: Double?
        ) : DomainMappeable<AncillariesModel.AncillarySegmentModel.AncillarySeatPassengerModel> {

            override fun toDomain(): AncillariesModel.AncillarySegmentModel.AncillarySeatPassengerModel {
                return AncillariesModel.AncillarySegmentModel.AncillarySeatPassengerModel(
                    id.orEmpty(),
                    priceFrom ?: 0.0
                )
            }
        }
    }

    data class AncillaryStatusDTO(
        val code: String?,
        val reason: String?
    ) : DomainMappeable<AncillariesModel.AncillaryStatusModel> {

        /**
         * Both code and reason default to empty strings. Mapping a status whose fields are both
         * null therefore gives the same AncillaryStatusModel("", "") that other mappers use when
         * the status itself is missing.
         */
        override fun toDomain(): AncillariesModel.AncillaryStatusModel =
            AncillariesModel.AncillaryStatusModel(
                code = code.orEmpty(),
                reason = reason.orEmpty()
            )
    }

}
