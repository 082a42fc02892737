/*
 * Four check-in status codes, named identically to CheckinStatusCodeApiModel's constants.
 */
package com.quanorex.android.data.datasource.customer.model

enum class CheckinStatusCodeDataModel {
    CHECKED,
    CHECKABLE,
    UNCHECKABLE,
    UNKNOWN
}
