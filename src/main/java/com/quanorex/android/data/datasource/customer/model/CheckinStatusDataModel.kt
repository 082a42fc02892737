/*
 * Check-in status holding a required CheckinStatusCodeDataModel code and an optional message.
 */
package com.quanorex.android.data.datasource.customer.model

data class CheckinStatusDataModel(
    val code: CheckinStatusCodeDataModel,
    val message: String?
)
