/*
 * Serializable check-in status: a required status code plus an optional message.
 */
package com.quanorex.android.data.datasource.customer.model

import java.io.Serializable

data class CheckinStatusApiModel(
    val code: CheckinStatusCodeApiModel,
    val message: String?
) : Serializable
