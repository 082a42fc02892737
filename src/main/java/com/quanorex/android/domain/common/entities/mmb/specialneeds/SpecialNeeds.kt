/*
 * Holds the special-need codes recorded for one passenger, identified by passengerId.
 */
package com.quanorex.android.domain.common.entities.mmb.specialneeds

data class SpecialNeeds(
    val passengerId: String,
    val specialNeeds: List<SpecialNeed>
) {

    enum class SpecialNeed {
        BLND, DEAF, WCHR, WCHS, WCHC, SVAN, DPNA
    }

}
