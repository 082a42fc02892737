/*
 * Requests a new measure pass. Flipping the boolean always changes the state, from false to true
 * and back, which the measure policy reads, and setting knownDirty marks the constraint set as
 * needing re-evaluation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanorex.android.presentation.screens.home

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlin.jvm.internal.Lambda

internal class `HomeViewKt$HomeView$lambda$9$2$0$$inlined$ConstraintLayout$3`(
    val remeasureRequesterState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val requesterState = remeasureRequesterState
        requesterState.value = requesterState.value.not()
        constraintSet.knownDirty = true
        return
    }
}
