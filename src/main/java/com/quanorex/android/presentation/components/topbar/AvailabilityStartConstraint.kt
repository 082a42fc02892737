/*
 * Constraint block that pins a composable to its parent's start edge and centres it vertically.
 */
package com.quanorex.android.presentation.components.topbar

import androidx.constraintlayout.compose.ConstrainScope

internal object AvailabilityStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            centerVerticallyTo(parent)
        }
    }
}
