/*
 * Wraps the list of market strings held in one remote configuration entry.
 */
package com.quanorex.android.domain.entities.remoteconfig

data class GooglePayCountries(
    val markets: List<String>
)
