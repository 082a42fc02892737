/*
 * Constraint block that links a composable to both parent edges, which centres it horizontally and
 * also vertically in the parent.
 */
package com.quanorex.android.presentation.components.topbar

import androidx.constraintlayout.compose.ConstrainScope

internal object AvailabilityStartEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            centerVerticallyTo(parent)
        }
    }
}
