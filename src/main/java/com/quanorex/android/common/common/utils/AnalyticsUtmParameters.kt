package com.quanorex.android.common.common.utils

import java.io.Serializable

/**
 * Carries UTM source, medium and campaign as a Serializable value, with UTM_PARAMETERS as its key
 * name.
 */
data class AnalyticsUtmParameters(
    val source: String,
    val medium: String,
    val campaign: String,
) : Serializable {

    companion object {
        const val UTM_PARAMETERS = "UTM_PARAMETERS"
    }
}
