package com.quanorex.android.domain.common.entities.ancillaries

/**
 * One typed field value sent for a passenger in an ancillary request, e.g. "INSURED_FIRSTNAME".
 */
data class AncillaryFieldValue(
        val type: String,
        val value: String
)
