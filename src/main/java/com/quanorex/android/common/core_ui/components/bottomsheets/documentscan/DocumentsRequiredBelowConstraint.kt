package com.quanorex.android.common.core_ui.components.bottomsheets.documentscan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.quanorex.android.common.core_ui.theme.spacingRegular

/**
 * Class to specify the drawing position of a layout below the [documentsRequired] layout.
 */
internal class DocumentsRequiredBelowConstraint(private val documentsRequired: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Invokes the constraints for the layout below the [documentsRequired].
     *
     * @param [constrainScope] A [ConstrainScope] object where LayoutIds can be accessed and used to specify the constraints of the layout scope.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        // Top sits spacingRegular below the documentsRequired bottom edge. Width is not set, so
        // the start and end links centre the layout rather than filling the width.
        constrainScope.top.linkTo(documentsRequired.bottom, spacingRegular)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
