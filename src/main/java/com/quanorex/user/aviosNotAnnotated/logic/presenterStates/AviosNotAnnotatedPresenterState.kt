package com.quanorex.user.aviosNotAnnotated.logic.presenterStates

import com.quanorex.user.aviosNotAnnotated.domain.AviosNotAnnotated

/**
 * A fresh state starts empty with both counters at zero; the presenter replaces it on each reload.
 */
data class AviosNotAnnotatedPresenterState(
        var aviosNotAnnotated: List<AviosNotAnnotated> = emptyList(),
        var sentAviosNotAnnotated: Int = 0,
        var acceptedAviosNotAnnotated: Int = 0
)
