/*
 * Holds a set of ancillary offers as plain Serializable data classes, together with the small
 * lookups and checks that run on them. AncillariesModel carries three lists: currencies, slices
 * and ancillaries. The ancillaries list mixes subclasses of AncillaryModel, and each subclass is
 * identified only by its `type` field. Typed getters scan that list for the first element of a
 * given type and cast it to the matching subclass. Availability is decided throughout by comparing
 * an AncillaryStatusModel code string with AVAILABLE. The nested models only hold data, apart from
 * a few price and bid-status helpers.
 */
package com.quanorex.android.domain.common.entities.ancillaries

import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Currency
import java.io.Serializable
import java.time.LocalDateTime

data class AncillariesModel (
    val currencies: List<Currency>,
    val slices: List<AncillarySliceModel>,
    val ancillaries: List<AncillaryModel>
    ): Serializable {

    /**
     * Returns the first currency in list order, or null when `currencies` is empty; any later
     * currencies are ignored.
     */
    fun getCurrency() = this.currencies.firstOrNull()
    /**
     * Each typed getter recomputes on every read: it returns the first ancillary whose type
     * matches, or null if none does. The `as X?` cast passes null through, but it throws
     * ClassCastException if an element with that type was built as a different AncillaryModel
     * subclass.
     */
    val ancillaryBaggage get() = this.ancillaries.firstOrNull { it.isBaggage() } as AncillaryModel.BaggageModel?
    val ancillarySpecialBaggage get() = this.ancillaries.firstOrNull { it.isSpecialEquipment() } as AncillaryModel.SpecialEquipmentModel?
    val ancillarySeat get() = this.ancillaries.firstOrNull { it.isSeat() } as AncillaryModel.SeatModel?
    val ancillaryPriorityBoarding get() = this.ancillaries.firstOrNull { it.isPriorityBording() } as AncillaryModel.PriorityBoardingModel?
    val menuOnBoardModel get() = this.ancillaries.firstOrNull { it.isSpecialMeals() } as AncillaryModel.MenuOnBoardModel?
    val upgradingBidModel get() = this.ancillaries.firstOrNull { it.type == AncillaryType.UPGRADING_BID } as AncillaryModel.UpgradingBidModel?
    val flexibilityModel get() = this.ancillaries.firstOrNull { it.type == AncillaryType.FLEXIBILITY_ON_DEMAND } as AncillaryModel.FlexibilityModel?
    fun isAnyAvailable() = this.ancillaries.any {
        // Returns true as soon as one ancillary of the eight listed types has status code
        // AVAILABLE. Other types never count, whatever their status, and an empty list gives
        // false. For example, [ESIM AVAILABLE, SEAT NOT_AVAILABLE] gives false, while adding
        // BAGGAGE AVAILABLE makes it true.
        when (it.type) {
            AncillaryType.BAGGAGE,
            AncillaryType.SPECIAL_EQUIPMENT,
            AncillaryType.PRIORITY_BOARDING,
            AncillaryType.SPECIAL_MEALS,
            AncillaryType.SEAT,
            AncillaryType.PREORDER,
            AncillaryType.FLEXIBILITY_ON_DEMAND,
            AncillaryType.UPGRADING_BID -> {
                it.isAvailable()
            }

            else -> {
                false
            }
        }
    }
    /**
     * The same first-match-and-cast rule applies here. The result is null when no ALLIANZ_FUSION
     * or ESIM entry exists.
     */
    val ancillaryAllianzFusion get() = this.ancillaries.firstOrNull { it.isAllianzFusion() } as AncillaryModel.AllianzFusionModel?
    val ancillaryEsim get() = this.ancillaries.firstOrNull { it.isEsim() } as AncillaryModel.EsimModel?

    data class AncillarySliceModel(
        val id: String,
        val passengers: List<AncillarySlicePassengerModel>?,
        val segmentIds: List<String>?
    ): Serializable
    /**
     * `maxAdditionalPieces` may be null, unlike the non-null per-piece
     * `maxAdditionalSubtypePieces` in AncillaryBaggagePieceModel.
     */
    data class AncillarySlicePassengerModel(
        val id: String,
        val maxAdditionalPieces: Int?,
        val pieces: List<AncillaryBaggagePieceModel>
    ): Serializable
    /**
     * Splits one passenger's baggage by subtype into franchise, purchased and extra counts. It
     * also holds price ranges and a status of its own, separate from the parent ancillary's
     * status.
     */
    data class AncillaryBaggagePieceModel(
        val description: String,
        val extraPieces: BaggageAncillaryExtraPieceInfoModel?,
        val franchisePieces: Int,
        val purchasedPieces: Int,
        val maxAdditionalSubtypePieces: Int,
        val availablePriceRanges: List<BaggageAncillaryPriceRangeModel>,
        val subtype: BaggageType,
        val status: AncillaryStatusModel,
        val reasonForInsurance: ReasonForInsuranceModel?
    ): Serializable {
        data class BaggageAncillaryExtraPieceInfoModel(
            val units: Int,
            val reason: List<String>
        ): Serializable
        /**
         * One price band spanning the whole-number bounds `from` to `to`, with separate online
         * `amount` and `airportAmount`; nothing in this file selects a band.
         */
        data class BaggageAncillaryPriceRangeModel(
            val airportAmount: Double,
            val amount: Double,
            val from: Int,
            val to: Int
        ): Serializable
    }

    /**
     * Base type for every ancillary entry. The `isX` predicates test only the `type` field, never
     * the runtime subclass, so a predicate and the subclass can disagree.
     */
    open class AncillaryModel(
        val type: AncillaryType,
        val status: AncillaryStatusModel,
        val currency: String?
    ): Serializable {
        fun isSeat() = type == AncillaryType.SEAT
        fun isBaggage() = type == AncillaryType.BAGGAGE
        fun isAllianzFusion() = type == AncillaryType.ALLIANZ_FUSION
        fun isUpgrading() = type == AncillaryType.UPGRADING
        fun isSpecialMeals() = type == AncillaryType.SPECIAL_MEALS
        fun isPriorityBording() = type == AncillaryType.PRIORITY_BOARDING
        fun isSpecialEquipment() = type == AncillaryType.SPECIAL_EQUIPMENT
        fun isFlexibility() = type == AncillaryType.FLEXIBILITY_ON_DEMAND
        fun isBob() = type == AncillaryType.BOB
        fun isRental() = type == AncillaryType.VEHICLE_RENTAL
        fun isPreOrder() = type == AncillaryType.PREORDER
        fun isEsim() = type == AncillaryType.ESIM
        /**
         * Delegates to the status code, so an ancillary is available only when `status.code` is
         * exactly "AVAILABLE".
         */
        fun isAvailable() = this.status.isAvailable()

        /**
         * FlexibilityModel, PreOrderModel, VehicleRentalModel, UpgradingWaitingListModel and
         * BobModel are declared open, while the subclasses below them are final.
         */
        open class FlexibilityModel(
            type: AncillaryType,
            status: AncillaryStatusModel,
            currency: String?,
            val priceFrom: Double?,
            val flexibilityAncillaries: List<FlexibilityAncillaryItemModel>
        ): AncillaryModel(type, status, currency), Serializable

        open class PreOrderModel(
            type: AncillaryType,
            status: AncillaryStatusModel,
            currency: String?,
            val externalUrl: String?
        ): AncillaryModel(type, status, currency), Serializable

        open class VehicleRentalModel(
            type: AncillaryType,
            status: AncillaryStatusModel,
            currency: String?
        ): AncillaryModel(type, status, currency), Serializable
        open class UpgradingWaitingListModel(
            type: AncillaryType,
            status: AncillaryStatusModel,
            currency: String?
        ): AncillaryModel(type, status, currency), Serializable
        open class BobModel(
            type: AncillaryType,
            status: AncillaryStatusModel,
            currency: String?,
            val externalUrl: String?
        ): AncillaryModel(type, status, currency), Serializable

        /**
         * Adds eSIM details: a tier, optional text and link, and a list of code strings.
         */
        class EsimModel(
            type: AncillaryType,
            status: AncillaryStatusModel,
            currency: String?,
            val tier: EsimTier,
            val description: String?,
            val link: String?,
            val codes: List<String>
        ): AncillaryModel(type, status, currency), Serializable {
            /**
             * Each tier carries a string `value`. No conversion between strings and tiers happens
             * in this file.
             */
            enum class EsimTier(val value: String) {
                BASIC("1"),
                MEDIUM("2"),
                HIGH("3"),
                UNKNOWN("0")
            }
        }

        class AllianzFusionModel(
            type: AncillaryType,
            status: AncillaryStatusModel,
            currency: String?,
            val products: List<AllianzProductModel>,
            val locations: List<AllianzLocationModel>,
            val countriesRequiredInfo: List<AllianzCountryRequiredInfoModel>
        ): AncillaryModel(type, status, currency), Serializable

        class BaggageModel(
            type: AncillaryType,
            status: AncillaryStatusModel,
            currency: String?,
            val slices: List<AncillarySliceModel>,
            val priceFrom: Double
        ): AncillaryModel(type, status, currency), Serializable

        class InsuranceModel(
            type: AncillaryType,
            status: AncillaryStatusModel,
            currency: String?,
            val provider: String,
            val issueCountry: String,
            val offers: List<InsuranceOfferModel>,
            val countriesAllowed: List<CountryAllowedModel>
        ): AncillaryModel(type, status, currency), Serializable {
            /**
             * Picks the offer with the smallest premium and returns that premium. For premiums
             * 12.5 and 9.0 it gives 9.0; with no offers it falls back to 0.0 rather than null.
             */
            fun getLowestPrice(): Double = this.offers.minByOrNull { it.premium }?.premium ?: 0.0
        }

        class MenuOnBoardModel(
            type: AncillaryType,
            status: AncillaryStatusModel,
            currency: String?,
            val segments: List<SpecialMealsSegmentModel>,
            val specialMeals: List<SpecialMealsMenuAncillaryTypeModel>
        ): AncillaryModel(type, status, currency), Serializable {
            /**
             * Recomputed on every read: keeps only the segments whose own status code is
             * AVAILABLE, in their original order.
             */
            val availableSegments get() = this.segments.filter { it.status.isAvailable() }
        }

        class PriorityBoardingModel(
            type: AncillaryType,
            status: AncillaryStatusModel,
            currency: String?,
            val priceFrom: Double?,
            val segments: List<PriorityBoardingSegmentModel>
        ): AncillaryModel(type, status, currency), Serializable

        class SeatModel(
            type: AncillaryType,
            status: AncillaryStatusModel,
            currency: String?,
            val segments: List<AncillarySegmentModel>
        ): AncillaryModel(type, status, currency), Serializable {
            // Cheapest seat price across all segments; segments without passengers count as 0.0
            val lowestPrices: Double get() {
                // First takes each segment's lowest passenger `priceFrom`, then the minimum of
                // those values. For example, segment A with passengers 30.0 and 25.0 and segment B
                // with null passengers gives [25.0, 0.0], so the result is 0.0. An empty passenger
                // list also gives 0.0, as does an empty segment list.
                return this.segments.map { segment ->
                    segment.passengers?.minByOrNull { passenger -> passenger.priceFrom }?.priceFrom ?: 0.0
                }.minByOrNull { it } ?: 0.0
            }
        }
        class SpecialEquipmentModel(
            type: AncillaryType,
            status: AncillaryStatusModel,
            currency: String?,
            val slices: List<AncillarySliceModel>,
            val priceFrom: Double
        ): AncillaryModel(type, status, currency), Serializable

        /**
         * Groups the cabin bids offered for one segment under its `segmentId`.
         */
        data class UpgradingBidItem(
            val segmentId: String,
            val cabins: List<UpgradingBidCabin>
        ): Serializable
        data class UpgradingBidCabin(
            val amountPax: Double,
            val cabinType: CabinType,
            val maximum: Double,
            val minimum: Double,
            val status: BidStatus
        ): Serializable {
            /**
             * A bid is finished only when GRANTED or REJECTED. CLOSED is neither finished nor in
             * progress under these two checks.
             */
            fun hasFinishBid() = this.status == BidStatus.REJECTED ||
                    this.status == BidStatus.GRANTED

            /**
             * Requires both an OPEN or BLOCKED status and a positive amount. An OPEN cabin with
             * `amountPax` 0.0 reports false.
             */
            fun bidInProgress() = (this.status == BidStatus.OPEN || this.status == BidStatus.BLOCKED) &&
                    this.amountPax > 0
            fun amountPaxForStatus(): Double {
                // A REJECTED bid always reports 0.0 whatever amount is stored; every other status,
                // CLOSED included, returns `amountPax` unchanged.
                return if (this.status == BidStatus.REJECTED) 0.0 else this.amountPax
            }
        }
        /**
         * Fixes `type` to UPGRADING_BID and, unlike the other subclasses, requires a non-null
         * currency. It also carries the contact and locator data for the bid.
         */
        class UpgradingBidModel(
            val bids: List<UpgradingBidItem>,
            currency: String,
            val email: String,
            val locator: String,
            val maxFraud: Double,
            val numPax: Int,
            val phone: String,
            status: AncillaryStatusModel,
        ):
            AncillaryModel(
                type = AncillaryType.UPGRADING_BID,
                status = status,
                currency = currency
            )
        /**
         * Bid states read by the UpgradingBidCabin helpers. CLOSED is not tested by any of them.
         */
        enum class BidStatus {
            OPEN,
            CLOSED,
            BLOCKED,
            GRANTED,
            REJECTED
        }
        enum class CabinType {
            BUSINESS,
            PREMIUM
        }
    }

    /**
     * Price for one passenger id, paired with its own status.
     */
    data class AncillaryPassengerPriceModel(
        val id: String,
        val amount: Double,
        val status: AncillaryStatusModel,
    ): Serializable
    /**
     * `status`, `passengerPrices` and `passengers` may all be null. SeatModel.lowestPrices reads
     * only `passengers`, treating null as a 0.0 price.
     */
    data class AncillarySegmentModel(
        val segmentId: String,
        val status: AncillaryStatusModel?,
        val passengerPrices: List<AncillaryPassengerPriceModel>?,
        val passengers: List<AncillarySeatPassengerModel>?,
        val pricesProvider: String?
    ): Serializable {
        class AncillarySeatPassengerModel(
            val id: String,
            val priceFrom: Double
        ): Serializable
    }
    /**
     * Pairs a country with its per-passenger-type required fields. Each field group is a list of
     * RequiredFieldModel carrying an optional `pattern` string.
     */
    data class CountryAllowedModel(
        val country: Country,
        val passengerRequiredFields: List<PassengerRequiredFieldModel>
    ): Serializable {
        data class PassengerRequiredFieldModel(
            val passengerType: String,
            val requiredForAll: Boolean,
            val requiredFieldsGroups: List<RequiredFieldsModel>,
        ): Serializable {
            data class RequiredFieldModel(
                val requiredField: String,
                val pattern: String?
            ): Serializable
            data class RequiredFieldsModel(
                val requiredFields: List<RequiredFieldModel>
            ): Serializable
        }
    }
    /**
     * Both texts default to empty strings, so a missing value reads as "" rather than null.
     */
    data class ComplianceModel(
        val premiumSplitProvision: String = "",
        val informativeMessage: String = "",
    ): Serializable
    data class CoverageModel(
        val title: String,
        val description: String
    ): Serializable

    data class FlexibilityAncillaryItemModel(
        val subtype: FlexibilitySubtype,
        val description: String,
        val status: AncillaryStatusModel,
        val total: Double,
        val percentage: Double?
    ): Serializable {
        /**
         * UNKNOWN lets a subtype outside the other three be represented.
         */
        enum class FlexibilitySubtype {
            FLIGHT_CHANGE,
            VOUCHER_REFUND,
            FLEXIBILITY_PACK,
            UNKNOWN
        }
    }

    /**
     * All fields have defaults, so an AddOnModel can be built with no arguments and a null
     * `coverages`.
     */
    data class AddOnModel(
        val code: String = "",
        val name: String = "",
        val coverages: List<CoverageModel>? = null
    ): Serializable
    /**
     * Code and reason default to empty strings, so a default instance is never available.
     */
    data class AncillaryStatusModel(
        val code: String = "",
        val reason: String = ""
    ): Serializable {
        /**
         * Plain case-sensitive string equality: "available" or an empty code counts as not
         * available. PURCHASED and NOT_AVAILABLE are defined here but are not compared anywhere in
         * this file.
         */
        fun isAvailable() = this.code == AVAILABLE

        companion object {
            const val AVAILABLE = "AVAILABLE"
            const val PURCHASED = "PURCHASED"
            const val NOT_AVAILABLE = "NOT_AVAILABLE"
        }
    }
    /**
     * `premium` is the value InsuranceModel.getLowestPrice minimises; `consent` and `compliance`
     * may be null.
     */
    data class InsuranceOfferModel(
        val code: String,
        val name: String,
        val premium: Double,
        val termsAndConditionsDocumentURI: String,
        val coverages: List<CoverageModel>,
        val addOns: List<AddOnModel>,
        val consent: String?,
        val compliance: ComplianceModel?
    ): Serializable

    /**
     * Nearly every Allianz field is nullable, so readers must handle null prices, codes and names.
     */
    data class AllianzProductModel(
        val externalCode: String?,
        val individualPrices: List<AllianzIndividualPriceModel>,
        val productCode: String?,
        val productName: String?,
        val productSpecificMessages: List<AllianzProductSpecificMessageModel>,
        val totalPrice: Double?
    ): Serializable
    data class AllianzProductSpecificMessageModel(
        val type: String?,
        val text: String?,
        val uri: String?
    ): Serializable
    data class AllianzIndividualPriceModel(
        val price: Double?,
        val passengerId: String?
    ): Serializable
    /**
     * `outputJSON` may be null; when present it holds the list of MobileAppOfferModel entries.
     */
    data class AllianzLocationModel(
        val outputJSON: AllianzOutputJsonModel?
    ): Serializable
    data class AllianzOutputJsonModel(
        val mobileAppOffers: List<MobileAppOfferModel>
    ): Serializable
    data class MobileAppOfferModel(
        val messageTag: String?,
        val compiledMessage: String?,
        val externalCode: String?
    ): Serializable
    /**
     * Groups country codes under an optional group name, each with per-passenger-type field
     * groups. Unlike CountryAllowedModel, `requiredForAll` here is set per field.
     */
    data class AllianzCountryRequiredInfoModel(
        val countriesGroup: String?,
        val countries: List<String>,
        val passengerTypeRequiredFields: List<AllianzPassengerTypeRequiredFieldModel>
    ): Serializable
    data class AllianzPassengerTypeRequiredFieldModel(
        val passengerType: String?,
        val requiredFieldsGroups: List<AllianzRequiredFieldsGroupModel>
    ): Serializable
    data class AllianzRequiredFieldsGroupModel(
        val requiredFields: List<AllianzRequiredFieldModel>
    ): Serializable
    data class AllianzRequiredFieldModel(
        val requiredField: String?,
        val requiredForAll: Boolean?,
        val pattern: String?
    ): Serializable


    data class VehicleRentalProviderModel(
        val provider: String,
        val availability: List<VehicleRentalAvailabilityModel>
    ): Serializable
    /**
     * Inside this class `VehicleRentalModel` refers to the nested car data class below, not to
     * AncillaryModel.VehicleRentalModel; code elsewhere must qualify the name it wants.
     */
    data class VehicleRentalAvailabilityModel(
        val model: VehicleRentalModel,
        val taxedRate: VehicleRentalTaxedRateModel
    ): Serializable {
        data class VehicleRentalModel(
            val airConditioner: Boolean,
            val code: String,
            val description: String,
            val doorCount: Int,
            val pictureURI: String,
            val reservationUrl: String,
            val transmissionType: String
        ): Serializable

        /**
         * Splits the price into a base RateModel (daily and total) plus `tax` and an overall
         * `total`. No arithmetic ties these values together in this file.
         */
        data class VehicleRentalTaxedRateModel(
            val rate: RateModel,
            val tax: Double,
            val total: Double
        ): Serializable

        data class RateModel(
            val daily: Double,
            val total: Double
        ): Serializable
    }

    /**
     * `dateTime` is a java.time.LocalDateTime, which is Serializable, so the model stays
     * serializable; it carries no time zone.
     */
    data class VehicleRentalActionInfoModel(
        val location: VehicleRentalLocationModel,
        val dateTime: LocalDateTime
    ): Serializable
    data class VehicleRentalLocationModel(
        val code: String,
        val description: String
    ): Serializable

    /**
     * `status` is what MenuOnBoardModel.availableSegments filters on. Prices per passenger sit in
     * `segmentPassengers`, while `passengers` holds bare id strings.
     */
    data class SpecialMealsSegmentModel(
        val status: AncillaryStatusModel,
        val id: String,
        val passengers: List<String>,
        val specialMeals: List<SpecialMealsMenuAncillaryTypeModel>,
        val segmentPassengers: List<SpecialMealsSegmentPassengerModel>
    ): Serializable {
        data class SpecialMealsSegmentPassengerModel(
            val passengerId: String,
            val priceFrom: Double
        ): Serializable
    }

    data class SpecialMealsMenuAncillaryTypeModel(
        val code: String,
        val name: String,
        val description: String
    ): Serializable
    /**
     * Per-segment priority boarding offer. Each passenger has an amount and a status of its own,
     * apart from the segment status.
     */
    data class PriorityBoardingSegmentModel(
        val id: String,
        val status: AncillaryStatusModel,
        val passengers: List<PriorityBoardingPassengerModel>
    ): Serializable {
        data class PriorityBoardingPassengerModel(
            val id: String,
            val amount: Double,
            val status: AncillaryStatusModel
        ): Serializable
    }
    /**
     * Optional code and subcode pair attached to a baggage piece through `reasonForInsurance`.
     */
    data class ReasonForInsuranceModel(
        val code: String,
        val subcode: String
    ): Serializable

}
