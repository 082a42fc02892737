/*
 * Holds the insurance screen's consent flag, per-entry expansion flags and dirty flag.
 */
package com.quanorex.common.ancillaries.insurance.logic

data class InsurancePresenterState(
        var consentChecked : Boolean = false,
        var expandedConditions: List<Boolean> = mutableListOf(),
        var isDirty: Boolean = false,
)
