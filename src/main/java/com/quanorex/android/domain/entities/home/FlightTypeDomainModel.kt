/*
 * Classifies a flight as SHUTTLE, REGULAR or UNKNOWN.
 */
package com.quanorex.android.domain.entities.home

enum class FlightTypeDomainModel {
    SHUTTLE,
    REGULAR,
    UNKNOWN
}
