package com.quanorex.android.presentation.components.topbar

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the filter slot to the parent's end edge, vertically centred.
 */
internal data object FilterIconConstraint : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.end.linkTo(c.parent.end)
        c.centerVerticallyTo(other = c.parent)
    }
}
