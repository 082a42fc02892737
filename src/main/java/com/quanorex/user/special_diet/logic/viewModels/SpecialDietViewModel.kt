/*
 * Holds the one diet option to draw, or null when the stored code matches no option.
 */
package com.quanorex.user.special_diet.logic.viewModels

import com.quanorex.user.special_diet.ui.SpecialDietActivity

data class SpecialDietViewModel(
    val specialDietPreference: SpecialDietActivity.DIETPREF?,
)
