/*
 * City record serializable by both kotlinx.serialization and Java serialization. Only code and
 * description are required; absent fields default to null or false.
 */
package com.quanorex.android.domain.common.entities.location

import com.quanorex.android.domain.common.entities.common.Coordinate
import com.quanorex.android.domain.common.entities.common.Country
import kotlinx.serialization.Serializable

@Serializable
data class City(
    val code: String,
    val country: Country? = null,
    val description: String,
    val countryCode: String? = null,
    val coordinate: Coordinate? = null,
    val isRecommended: Boolean = false
) : java.io.Serializable
