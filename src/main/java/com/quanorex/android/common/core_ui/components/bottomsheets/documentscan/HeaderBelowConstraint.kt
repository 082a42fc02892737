package com.quanorex.android.common.core_ui.components.bottomsheets.documentscan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.quanorex.android.common.core_ui.theme.spacingRegular

/**
 * Class to specify the drawing position of a layout below the [header].
 */
internal class HeaderBelowConstraint(private val header: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Invokes the constraints for the layout below the header.
     *
     * @param [constrainScope] A [ConstrainScope] object where LayoutIds can be accessed and used to specify the constraints of the layout scope.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        // The spacingRegular margin keeps a gap below the header. Width is left unset, so the
        // start and end links centre the layout at its own width.
        constrainScope.top.linkTo(header.bottom, spacingRegular)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
