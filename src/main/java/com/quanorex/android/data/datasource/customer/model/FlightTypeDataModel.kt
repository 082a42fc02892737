/*
 * Data-layer flight types, with the same three constant names as FlightTypeApiModel.
 */
package com.quanorex.android.data.datasource.customer.model

enum class FlightTypeDataModel {
    SHUTTLE,
    REGULAR,
    UNKNOWN
}
