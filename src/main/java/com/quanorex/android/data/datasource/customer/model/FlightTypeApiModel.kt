/*
 * API-side flight types, whose constant names match FlightTypeDataModel one for one.
 */
package com.quanorex.android.data.datasource.customer.model

enum class FlightTypeApiModel {
    SHUTTLE,
    REGULAR,
    UNKNOWN
}
