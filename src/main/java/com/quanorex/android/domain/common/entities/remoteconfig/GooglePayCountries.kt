/*
 * Wraps a list of market strings in a single data value.
 */
package com.quanorex.android.domain.common.entities.remoteconfig

data class GooglePayCountries(val markets: List<String>)
