package com.quanorex.android.domain.entities.ancillaries

/**
 * Adds flexibility: the ancillary type and the flexibility subtype picked on screen.
 */
data class FlexibilityAncillaryTypeRequest(
    override val type: String,
    val subtype: String
) : AncillaryRequest
