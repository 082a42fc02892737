/*
 * Carries a check-in's answer to an upgrade; offer may be null.
 */
package com.quanorex.android.domain.common.entities.passengeracceptance

import com.quanorex.android.domain.common.entities.common.CheckinId

data class UpgradingRequestModel(val checkinId: CheckinId, val accepted: Boolean, val offer:String?)
