/*
 * Holds display data for one fare condition row; icon and name color are Android resource ids.
 */
package com.quanorex.booking.upselling.logic.viewModels

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

class FareConditionViewModel(
    val conditionId: String,
    val conditionText: String,
    @DrawableRes val conditionIcon: Int,
    val extraText: String,
    @ColorRes val nameColor: Int
)
