/*
 * Carries a market and currency, plus an optional geolocation that defaults to null when the
 * caller leaves it out.
 */
package com.quanorex.android.user_data.dto

import com.quanorex.android.data.core.dto.shared.common.GeolocationDTO

data class RecommendedDestinationsRequestDTO(
    val market: String,
    val currency: String,
    val geoposition: GeolocationDTO? = null
)
