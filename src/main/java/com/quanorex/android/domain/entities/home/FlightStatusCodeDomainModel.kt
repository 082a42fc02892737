/*
 * Lists nine flight status codes, from ACTIVE and SCHEDULED to LANDED, CANCELED and UNKNOWN.
 */
package com.quanorex.android.domain.entities.home

enum class FlightStatusCodeDomainModel {
    ACTIVE,
    CANCELED,
    DIVERTED,
    DATA_SOURCE_NEEDED,
    LANDED,
    NOT_OPERATIONAL,
    REDIRECTED,
    SCHEDULED,
    UNKNOWN
}
