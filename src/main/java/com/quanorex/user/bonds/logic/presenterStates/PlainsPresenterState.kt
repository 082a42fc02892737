/*
 * Mutable presenter state that holds a list of Plain values, empty by default.
 */
package com.quanorex.user.bonds.logic.presenterStates

import com.quanorex.user.bonds.domain.Plain

data class PlainsPresenterState(
        var plains: List<Plain> = listOf()
)
