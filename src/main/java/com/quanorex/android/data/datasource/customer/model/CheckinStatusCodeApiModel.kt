/*
 * Check-in status codes, with the same four names in the same order as CheckinStatusCodeDataModel.
 */
package com.quanorex.android.data.datasource.customer.model

enum class CheckinStatusCodeApiModel {
    CHECKED,
    CHECKABLE,
    UNCHECKABLE,
    UNKNOWN
}
