/*
 * Lists nine flight status codes; their declaration order fixes each constant's ordinal.
 */
package com.quanorex.android.data.datasource.customer.model

enum class FlightStatusCodeDataModel {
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
