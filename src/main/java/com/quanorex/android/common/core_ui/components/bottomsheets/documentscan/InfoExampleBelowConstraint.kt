package com.quanorex.android.common.core_ui.components.bottomsheets.documentscan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.quanorex.android.common.core_ui.theme.spacingRegular

/**
 * Class to specify the drawing position of a layout below the [infoExample].
 */
internal class InfoExampleBelowConstraint(private val infoExample: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Invokes the constraints for the layout below the infoExample.
     *
     * @param [constrainScope] A [ConstrainScope] object where LayoutIds can be accessed and used to specify the constraints of the layout scope.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        // spacingRegular separates this layout from infoExample. Width stays unset, so the paired
        // start and end links centre the layout horizontally at its own width.
        constrainScope.top.linkTo(infoExample.bottom, spacingRegular)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
