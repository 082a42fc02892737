/*
 * Holds the ancillary offers for a booking as one tree of immutable, Java-serializable models:
 * currencies, journey slices and a list of ancillaries. AncillaryModel is an open base class, and
 * each subclass adds the fields for one kind of product. The kind is read from the string `type`,
 * compared with the companion constants, and not from the Kotlin subclass. Availability at every
 * level comes from an AncillaryStatusModel whose `code` is compared with "AVAILABLE". Every type
 * declared here implements Serializable, because Java serialization needs each object reachable
 * from the root to be serializable.
 */
package com.quanorex.android.domain.entities.ancillaries

import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.entities.common.Currency
import java.io.Serializable
import java.time.LocalDateTime

/**
 * Root of the tree. Being a data class, equality compares the three lists element by element.
 */
data class AncillariesModel(
    val currencies: List<Currency>,
    val slices: List<AncillarySliceModel>,
    val ancillaries: List<AncillaryModel>
): Serializable {

    /**
     * Open class rather than data class, so equals and hashCode are inherited from Object and
     * compare identity. None of the subclasses override them, so two objects with the same fields
     * are not equal.
     */
    open class AncillaryModel(
        val type: String,
        val status: AncillaryStatusModel,
        val currency: String?
    ): Serializable {
        /**
         * Baggage is offered per slice. Each slice's passengers carry the piece details, and
         * priceFrom is a required starting price.
         */
        open class BaggageModel(
            type: String,
        status: AncillaryStatusModel,
        currency: String?,
        val slices: List<AncillarySliceModel>,
        val priceFrom: Double,
    ): AncillaryModel(type, status, currency), Serializable
        /**
         * reasonForIssuance reuses the code/subcode pair type that baggage pieces use for their
         * reason.
         */
        open class SeatModel(
            type: String,
        status: AncillaryStatusModel,
        currency: String?,
        val segments: List<AncillarySegmentModel>,
        val reasonForIssuance: ReasonForInsuranceModel,
    ): AncillaryModel(type, status, currency), Serializable
        open class InsuranceModel(
            type: String,
        status: AncillaryStatusModel,
        currency: String?,
        val provider: String,
        val issueCountry: String,
        val offers: List<InsuranceOfferModel>,
        val countriesAllowed: List<CountryAllowedModel>
    ): AncillaryModel(type, status, currency), Serializable
        /**
         * Adds no fields. Type and status are all it carries.
         */
        open class UpgradingWaitingListModel(
            type: String,
            status: AncillaryStatusModel,
            currency: String?
        ): AncillaryModel(type, status, currency), Serializable
        open class SpecialMealsModel(
            type: String,
        status: AncillaryStatusModel,
        currency: String?,
        val segments: List<AncillarySegmentModel>,
        val specialMeals: List<SpecialMealsMenuAncillaryTypeModel>
    ): AncillaryModel(type, status, currency), Serializable
        /**
         * Unlike baggage and special equipment, priceFrom is nullable here, and prices are grouped
         * by segment instead of slice.
         */
        open class PriorityBoardingModel(
            type: String,
        status: AncillaryStatusModel,
        currency: String?,
        val priceFrom: Double?,
        val segments: List<AncillarySegmentModel>,
    ): AncillaryModel(type, status, currency), Serializable
        open class SpecialEquipmentModel(
            type: String,
        status: AncillaryStatusModel,
        currency: String?,
        val slices: List<AncillarySliceModel>,
        val priceFrom: Double,
    ): AncillaryModel(type, status, currency), Serializable
        open class BobModel(
            type: String,
        status: AncillaryStatusModel,
        currency: String?,
        val externalUrl: String?,
    ): AncillaryModel(type, status, currency), Serializable
        open class FlexibilityModel(
            type: String,
        status: AncillaryStatusModel,
        currency: String?,
        val priceFrom: Double?,
        val flexibilityAncillaries: List<FlexibilityAncillaryItemModel>
    ): AncillaryModel(type, status, currency), Serializable

        /**
         * Elements are typed Any, so serializing the tree throws NotSerializableException if any
         * element at runtime is not Serializable.
         */
        open class ThirdPartyModel(
            type: String,
        status: AncillaryStatusModel,
        currency: String?,
        val thirdPartyCompanies: List<Any>,
    ): AncillaryModel(type, status, currency), Serializable

        open class WineClubModel(
            type: String,
        status: AncillaryStatusModel,
        currency: String?,
        val externalUrl: String?,
    ): AncillaryModel(type, status, currency), Serializable

        /**
         * Within AncillaryModel this name refers to this subclass, not to the car model nested in
         * VehicleRentalAvailabilityModel. pickUp and dropOff each pair a location with a
         * date-time.
         */
        open class VehicleRentalModel(
            type: String,
        status: AncillaryStatusModel,
        currency: String?,
        val providers: List<VehicleRentalProviderModel>,
        val pickUp: VehicleRentalActionInfoModel,
        val dropOff: VehicleRentalActionInfoModel,
        ): AncillaryModel(type, status, currency), Serializable

        /**
         * Each is-method is an exact, case-sensitive string comparison on type. A type of "seat"
         * makes isSeat() false, and the result does not depend on which subclass was built.
         */
        fun isSeat(): Boolean {
            return type == SEAT
        }

        fun isBaggage(): Boolean {
            return type == BAGGAGE
        }

        fun isInsurance(): Boolean {
            return type == INSURANCE
        }

        fun isUpgrading(): Boolean {
            return type == UPGRADING
        }

        fun isSpecialMeals(): Boolean {
            return type == SPECIAL_MEALS
        }

        fun isPriorityBording(): Boolean {
            return type == PRIORITY_BOARDING
        }

        fun isSpecialEquipment(): Boolean {
            return type == SPECIAL_EQUIPMENT
        }

        fun isBob(): Boolean {
            return type == BOB
        }

        fun isRental(): Boolean {
            return type == VEHICLE_RENTAL
        }

        /**
         * These are the only values the is-methods match. A type outside this set makes every
         * is-method return false.
         */
        companion object {
            const val SEAT = "SEAT"
            const val BAGGAGE = "BAGGAGE"
            const val INSURANCE = "INSURANCE"
            const val UPGRADING = "UPGRADING"
            const val SPECIAL_MEALS = "SPECIAL_MEALS"
            const val PRIORITY_BOARDING = "PRIORITY_BOARDING"
            const val SPECIAL_EQUIPMENT = "SPECIAL_EQUIPMENT"
            const val BOB = "BOB"
            const val FLEXIBILITY_ON_DEMAND = "FLEXIBILITY_ON_DEMAND"
            const val PREORDER = "PREORDER"
            const val VEHICLE_RENTAL = "VEHICLE_RENTAL"
        }

        /**
         * Delegates to the status, so an ancillary whose status code is PURCHASED or NOT_AVAILABLE
         * reports false.
         */
        fun isAvailable(): Boolean {
            return status.isAvailable()
        }
    }

    /**
     * code is checked against the companion constants; reason is free text that no method here
     * reads.
     */
    data class AncillaryStatusModel(
        val code: String,
        val reason: String
    ): Serializable {

        companion object {
            const val AVAILABLE = "AVAILABLE"
            const val PURCHASED = "PURCHASED"
            const val NOT_AVAILABLE = "NOT_AVAILABLE"
        }

        fun isAvailable(): Boolean {
            // String.equals is case-sensitive and exact. "AVAILABLE" gives true, while
            // "available", "PURCHASED" and "NOT_AVAILABLE" all give false.
            return code.equals(AVAILABLE)
        }
    }

    /**
     * passengers and segmentIds may be null, which is kept distinct from an empty list.
     */
    data class AncillarySliceModel(
        val id: String,
        val passengers: List<AncillarySlicePassengerModel>?,
        val segmentIds: List<String>?
    ): Serializable

    /**
     * maxAdditionalPieces is nullable, while pieces is always a list, possibly empty.
     */
    data class AncillarySlicePassengerModel(
        val id: String,
        val maxAdditionalPieces: Int?,
        val pieces: List<AncillaryBaggagePieceModel>
    ): Serializable

    /**
     * One baggage subtype for one passenger. The counts split into franchise (included), purchased
     * and maximum additional pieces, and the price ranges give the cost by piece count.
     */
    data class AncillaryBaggagePieceModel(
        val description: String,
        val extraPieces: BaggageAncillaryExtraPieceInfoModel?,
        val franchisePieces: Int,
        val purchasedPieces: Int,
        val maxAdditionalSubtypePieces: Int,
        val availablePriceRanges: List<BaggageAncillaryPriceRangeModel>,
        val subtype: String,
        val status: AncillaryStatusModel,
        val reasonForInsurance: ReasonForInsuranceModel?

    ): Serializable {

        /**
         * A price band over a piece count from `from` to `to`, with a separate airportAmount
         * beside amount. Nothing here checks that from does not exceed to.
         */
        data class BaggageAncillaryPriceRangeModel(
            val airportAmount: Double,
            val amount: Double,
            val from: Int,
            val to: Int
        ): Serializable
        data class BaggageAncillaryExtraPieceInfoModel(
            val units: Int,
            val reason: List<String>,
        ): Serializable
    }

    /**
     * status, prices, passengers and pricesProvider are all nullable, so a segment may carry only
     * its id.
     */
    data class AncillarySegmentModel(
        val segmentId: String,
        val status: AncillaryStatusModel?,
        val passengerPrices: List<AncillaryPassengerPriceModel>?,
        val passengers: List<AncillarySeatPassengerModel>?,
        val pricesProvider: String?
    ): Serializable {

        /**
         * A plain class, not a data class, so two instances with the same id and price are not
         * equal.
         */
        class AncillarySeatPassengerModel(
            val id: String,
            val priceFrom: Double
        ): Serializable
    }

    data class AncillaryPassengerPriceModel(
        val id: String,
        val amount: Double,
        val status: AncillaryStatusModel
    ): Serializable

    data class ReasonForInsuranceModel(
        val code: String,
        val subcode: String
    ): Serializable

    /**
     * consent and compliance are optional. Coverages and add-ons are always present as lists.
     */
    data class InsuranceOfferModel(
        val code: String,
        val name: String,
        val premium: Double,
        val termsAndConditionsDocumentURI: String,
        val coverages: List<CoverageModel>,
        val addOns: List<AddOnModel>,
        val consent:String?,
        val compliance:ComplianceModel?
    ): Serializable

    data class CoverageModel(val title: String, val description: String): Serializable
    /**
     * Because every parameter has a default, Kotlin also emits a no-argument constructor. That
     * constructor gives empty strings and null coverages.
     */
    data class AddOnModel(val code: String = "", val name: String = "", val coverages: List<CoverageModel>? = null): Serializable
    data class SpecialMealsMenuAncillaryTypeModel(
        val code: String,
        val name: String,
        val description: String
    ): Serializable

    // FLEXIBILITY
    data class FlexibilityAncillaryItemModel(
        val subtype: String,
        val description: String,
        val status: AncillaryStatusModel,
        val total: Double,
        val percentage: Double?,
        val passengerPrices: List<AncillaryPassengerPriceModel>
    ):Serializable

    /**
     * One car offered by a provider: the vehicle description paired with its rate and tax.
     */
    data class VehicleRentalAvailabilityModel(
        val model: VehicleRentalModel,
        val taxedRate: VehicleRentalTaxedRateModel
    ):Serializable{
        /**
         * Shadows AncillaryModel.VehicleRentalModel by name. Outside this class the two must be
         * told apart by their qualified names.
         */
        data class VehicleRentalModel(
            val airConditioner: Boolean,
            val code: String,
            val description: String,
            val doorCount: Int,
            val pictureURI: String,
            val reservationUrl: String,
            val transmissionType: String,
        ):Serializable
        /**
         * total is stored as given. Nothing here checks it against rate.total plus tax.
         */
        data class VehicleRentalTaxedRateModel(
            val rate: RateModel,
            val tax: Double,
            val total: Double
        ):Serializable
        data class RateModel(
            val daily:Double,
            val total:Double
        ):Serializable
    }

    data class VehicleRentalLocationModel(
        val code: String,
        val description: String
    ):Serializable

    /**
     * LocalDateTime holds no time zone or offset, so the pick-up or drop-off time is local to
     * wherever it was produced.
     */
    data class VehicleRentalActionInfoModel(
        val location: VehicleRentalLocationModel,
        val dateTime: LocalDateTime,
    ):Serializable

    data class VehicleRentalProviderModel(
        val provider: String,
        val availability: List<VehicleRentalAvailabilityModel>,
    ):Serializable

    /**
     * Both fields default to empty strings, so a missing value is read as an empty message rather
     * than null.
     */
    data class ComplianceModel (
        val premiumSplitProvision: String = "",
        val informativeMessage: String = ""
    ): Serializable

    /**
     * For a country where the insurance may be issued, lists by passenger type which passenger
     * fields are required.
     */
    data class CountryAllowedModel(
        val country: Country,
        val passengerRequiredFields: List<PassengerRequiredFieldModel>,
    ):Serializable{
        /**
         * requiredFieldsGroups nests lists: each group holds its own list of fields.
         * requiredForAll is a flag carried with the passenger type.
         */
        data class PassengerRequiredFieldModel(
            val passengerType: String,
            val requiredForAll: Boolean,
            val requiredFieldsGroups: List<RequiredFieldsModel>,
            ):Serializable {
            data class RequiredFieldsModel(
                val requiredFields: List<RequiredFieldModel>,
            ):Serializable {
                /**
                 * pattern is an optional string. Nothing in this tree applies it to any value.
                 */
                data class RequiredFieldModel(
                    val requiredField: String,
                    val pattern: String?,
                ):Serializable
            }
        }
    }
}
