package com.quanorex.android.common.core_ui.components.bottomsheets.documentscan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * A class that represents a constraint modifier for a layout at the top of the parent that fills the parent's width.
 */
internal object FillParentWidthConstraint : (ConstrainScope) -> Unit {
    /**
     * Invokes the constraints for a layout filling the parent's width.
     *
     * @param [constrainScope] A [ConstrainScope] object where LayoutIds can be accessed and used to specify the constraints of the layout scope.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // fillToConstraints stretches the layout between its start and end links; without it the
        // layout keeps its own width and is only centred between them.
        constrainScope.width = Dimension.fillToConstraints
    }
}
