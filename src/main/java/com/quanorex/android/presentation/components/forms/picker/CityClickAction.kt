package com.quanorex.android.presentation.components.forms.picker

import com.quanorex.android.domain.entities.location.City

/**
 * Extracted [onValueChange] lambda that sends the given [city].
 */
internal class CityClickAction(private val onValueChange: (City) -> Unit, private val city: City) :
    () -> Unit {

    /**
     * Every call passes the same captured city, with no caching or guarding.
     */
    override fun invoke() {
        onValueChange(city)
    }
}
