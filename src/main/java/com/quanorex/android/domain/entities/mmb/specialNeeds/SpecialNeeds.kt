/*
 * Holds the special-need codes for one passenger, keyed by the passenger id.
 */
package com.quanorex.android.domain.entities.mmb.specialNeeds

data class SpecialNeeds(
    val passengerId: String,
    val specialNeeds: List<SpecialNeed>
) {

    enum class SpecialNeed {
        BLND,
        DEAF,
        WCHR,
        WCHS,
        WCHC,
        SVAN,
        DPNA
    }
}
