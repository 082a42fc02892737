package com.quanorex.android.presentation.components.forms.picker

import com.quanorex.android.domain.entities.location.City

/**
 * Extracted [onValueChange] lambda that sends the given [city].
 */
internal class CityRowClickAction(private val onValueChange: (City) -> Unit, private val city: City) :
    () -> Unit {

    /**
     * Sends the city captured at construction, not one read at click.
     */
    override fun invoke() {
        onValueChange(city)
    }
}
