package com.quanorex.android.domain.entities.ancillaries

/**
 * Base ancillaries request model.
 *
 * @property type The type of the ancillary the request is destined to.
 */
interface AncillaryRequest {
    /**
     * Kept as a plain String rather than AncillaryType, so values outside the enum still fit;
     * DeleteAncillariesModel compares it to an enum name.
     */
    val type: String
}
