/*
 * Add request carrying its type and subtype as plain strings.
 */
package com.quanorex.android.domain.common.entities.ancillaries

data class FlexibilityAddAncillaryTypeRequest(
    override val type: String,
    val subtype: String
) : AddAncillaryRequest
