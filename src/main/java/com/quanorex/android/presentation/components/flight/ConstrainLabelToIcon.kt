/*
 * Constraint block for the label: it pins the label to the parent's top and start and stops its
 * end at the given icon's start.
 */
package com.quanorex.android.presentation.components.flight

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainLabelToIcon(
    private val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(icon.start)
        // Wraps its content but may shrink to fit between the parent's start and the icon.
        scope.width = Dimension.preferredWrapContent
    }
}
