/*
 * Names the status codes a flight can have, with UNKNOWN among them.
 */
package com.quanorex.android.domain.common.entities.home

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
