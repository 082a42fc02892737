/*
 * Bundles the optional booking inputs for a passenger screen and derives read-only views from the
 * fare model and fare request. The fields in the class body are evaluated once when the
 * constructor runs, so copy() recomputes them, but they are left out of equals, hashCode and
 * toString. A missing source gives an empty list or empty string, except for onHoldOptions,
 * redemptionSelectedOffer and arrivalDateForBirthDate, which stay null.
 */
package com.quanorex.android.domain.common.entities.booking.passengers

import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.booking.TopBarFlightAirports
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.common.Warning
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.common.entities.order.OrderRequest
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.user.DiscountsDataModel
import com.quanorex.android.domain.common.entities.user.User
import java.io.Serializable
import java.time.LocalDate

data class BkiPassengerScreenModel(
    val topBarFlightAirports: TopBarFlightAirports? = null,
    val userInfo: User? = null,
    val fareRequest: FareRequest? = null,
    val associates: AssociatesModel? = null,
    val fareModel: FareModel? = null,
    val passengersSecurityInfo: List<PassengerSecurityData>? = null,
    val countries: List<Country>? = null,
    val phoneCodes: List<PhoneCode>? = null,
    val frequentFlyerCompanies: List<FrequentFlyerModel>? = null,
    val discountModel: DiscountsDataModel? = null,
    val points: PointsEarnedForBooking? = null,
) : Serializable {

    val warnings: List<Warning> = fareModel?.warnings ?: listOf()

    /**
     * This is empty when there is no fare request or offer id, and the redemption lookup then
     * matches only an option whose id is also empty.
     */
    val selectedOfferId: String = fareRequest?.offerId ?: ""

    // Only the options of the offer at index 0 are searched for the selected one
    val redemptionSelectedOffer: RedemptionFareResponseModel.RedemptionOptionModel? =
        (fareModel as? FareModel.RedemptionFare)
            ?.redemptionFare?.offers?.getOrNull(0)
            ?.redemptionOptions?.firstOrNull { it.optionId == selectedOfferId }

    /**
     * Reuses the fare request's offer id as the option id for redemption fares, and is null for
     * any other fare type.
     */
    val redemptionOptionId: String? get() = if (fareModel is FareModel.RedemptionFare) {
        selectedOfferId
    } else {
        null
    }

    /**
     * Uses the same type test as redemptionOptionId, and both getters check fareModel again on
     * each access, while the other derived fields are fixed at construction.
     */
    val isRedemption: Boolean get() = fareModel is FareModel.RedemptionFare

    val flightInfo: List<FlightInfo> = fareModel?.flightInfo ?: listOf()
    val passengers: List<PassengerType> = fareModel?.passenger ?: listOf()
    val orderOfferItemRequests: List<OrderRequest.OrderOfferItemRequest> = fareModel?.orderOfferItemRequests ?: listOf()
    /**
     * This stays nullable, unlike the lists around it, so a missing value is not confused with an
     * empty list.
     */
    val onHoldOptions: List<OnHoldOptionModel>? = fareModel?.onHoldOption
    val discountsApplied: List<FareResponseModel.DiscountModel> = fareModel?.discountsApplied ?: listOf()
    val responseId: String = fareModel?.responseId ?: ""
    val arrivalDateForBirthDate: LocalDate? = fareModel?.arrivalDateForBirthDate
}
