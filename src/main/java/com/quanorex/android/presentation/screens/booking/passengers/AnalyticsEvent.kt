/*
 * Models analytics events as a sealed interface whose data-class cases each carry the flight,
 * fare, order or user values for one reported moment, so a `when` over them can be checked for
 * exhaustiveness.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.common.core_ui.model.UiOnHoldOption
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.entities.user.UserRole

sealed interface AnalyticsEvent {
    /**
     * Fare model and redemption option are nullable, so this event can be built without either.
     */
    data class SendAnalyticsOnInit(
        val flightInfoList: List<FlightInfo>,
        val redemptionOptionSelected: RedemptionFareResponseModel.RedemptionOptionModel?,
        val isUserLogged: Boolean,
        val fareModel: FareModel?,
        val holderTraveling: Boolean
    ): AnalyticsEvent

    /**
     * Unlike the init event, this one requires a non-null fare model.
     */
    data class OnUserLogged(
        val fareModel: FareModel,
        val redemptionOptionSelected: RedemptionFareResponseModel.RedemptionOptionModel?
    ) : AnalyticsEvent

    /**
     * User and role are nullable, so an order can be reported without either.
     */
    data class OnOrderResponse(
        val orderModel: OrderModel,
        val user: User?,
        val ibRole: UserRole?,
        val iDoTravelSelected: Boolean
    ) : AnalyticsEvent

    data class SendAnalyticsOnOnHoldClicked(
        val option: UiOnHoldOption
    ) : AnalyticsEvent
}
