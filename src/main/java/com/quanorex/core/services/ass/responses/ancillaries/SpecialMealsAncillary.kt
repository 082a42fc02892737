/*
 * Models a special-meals ancillary with per-segment entries and an optional meal menu, passing
 * currency, status and type to Ancillary.
 */
package com.quanorex.core.services.ass.responses.ancillaries

open class SpecialMealsAncillary(
    currency: String?,
    status: AncillaryStatus,
    type: String,
    val segments: List<SpecialMealsSegmentsAncillaryType> = emptyList(),
    val specialMeals: List<SpecialMealsMenuAncillaryType>?
) : Ancillary(currency, status, type) {

    /**
     * Recomputed on every read, keeping only segments whose status reports isAvailable().
     */
    val availableSegments: List<SpecialMealsSegmentsAncillaryType> get() = segments.filter { it.status.isAvailable() }
}
