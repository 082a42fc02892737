/*
 * Lists the kinds of flight. With @Serializable, kotlinx encodes each constant by its name.
 */
package com.quanorex.android.domain.common.entities.home

import kotlinx.serialization.Serializable

@Serializable
enum class FlightTypeDomainModel {
    SHUTTLE,
    REGULAR,
    UNKNOWN
}
