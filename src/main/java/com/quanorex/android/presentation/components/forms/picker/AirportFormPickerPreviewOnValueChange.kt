/*
 * Another City callback that ignores its argument and does nothing when invoked.
 */
package com.quanorex.android.presentation.components.forms.picker

import com.quanorex.android.domain.entities.location.City

private object AirportFormPickerPreviewOnValueChange : (City) -> Unit {
    override fun invoke(city: City) {}
}
