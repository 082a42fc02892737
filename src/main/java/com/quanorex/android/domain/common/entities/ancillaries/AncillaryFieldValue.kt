package com.quanorex.android.domain.common.entities.ancillaries

/**
 * One typed value of a passenger's additional insurance info, for example
 * ("INSURED_FIRSTNAME", name). Written from its callers.
 */
data class AncillaryFieldValue(
    val type: String,
    val value: String
)
