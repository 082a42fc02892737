/*
 * Routes an event from the recommended destinations view model to a navigation callback. A
 * GotoPassengers event is unpacked field by field into the eleven-argument onGoToPassengers
 * lambda. A NavigateToResults event does nothing here. No state is kept between calls.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.booking.TopBarFlightAirports
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.user.DiscountsDataModel
import com.quanorex.android.domain.common.entities.user.User

/**
 * This is declared suspend even though its body only makes a plain callback call, so callers must
 * invoke it from a coroutine. The caller supplies the actual navigation through onGoToPassengers.
 */
internal suspend fun handleRecommendedDestinationEvent(
    event: RecommendedDestinationViewModel.Event,
    onGoToPassengers: (
        topBarFlightAirports: TopBarFlightAirports,
        userInfo: User?,
        passengersSecurityInfo: List<PassengerSecurityData>,
        countries: List<Country>,
        phoneCodes: List<PhoneCode>,
        frequentFlyerCompanies: List<FrequentFlyerModel>,
        associates: AssociatesModel?,
        fareResponse: FareResponseModel,
        fareRequest: FareRequest,
        discountModel: DiscountsDataModel?,
        pointsForBooking: PointsEarnedForBooking?
    ) -> Unit
) {
    // The event's runtime type picks the branch, and only the GotoPassengers branch has any
    // effect.
    when (event) {
        is RecommendedDestinationViewModel.Event.NavigateToResults -> {
        }
        is RecommendedDestinationViewModel.Event.GotoPassengers -> {
            // Arguments are passed by position, so their order must match the lambda's parameter
            // list. The event's pointsEarnForBooking property feeds the pointsForBooking
            // parameter. userInfo, associates, discountModel and pointsForBooking may be null.
            onGoToPassengers(
                event.topBarFlightAirports,
                event.userInfo,
                event.passengersSecurityInfo,
                event.countries,
                event.phoneCodes,
                event.frequentFlyerCompanies,
                event.associates,
                event.fareResponse,
                event.fareRequest,
                event.discountModel,
                event.pointsEarnForBooking
            )
        }
    }
}
