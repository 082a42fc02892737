/*
 * Groups the top-bar airports, a redemption fare response and the user into one value for a
 * screen.
 */
package com.quanorex.android.presentation.screens.booking.models

import com.quanorex.android.domain.common.entities.booking.TopBarFlightAirports
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.common.entities.user.User

/**
 * Every field is nullable with no default, so callers must pass each one, even if it is null.
 */
data class FeeAviosAndMoneyScreenModel(
	val topBarFlightAirports: TopBarFlightAirports?,
	val fareResponse: RedemptionFareResponseModel?,
	val userInfo: User?
)
