package com.quanorex.android.common.core_ui.components.bottomsheets.documentscan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.quanorex.android.common.core_ui.theme.spacingRegular

/**
 * Class to specify the drawing position of a layout below the [subtitleDescription].
 */
internal class SubtitleBelowConstraint(private val subtitleDescription: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Invokes the constraints for the layout below the subtitleDescription.
     *
     * @param [constrainScope] A [ConstrainScope] object where LayoutIds can be accessed and used to specify the constraints of the layout scope.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(subtitleDescription.bottom, spacingRegular)
        // With no width set here, linking both start and end to the parent centres the layout
        // horizontally instead of stretching it to the parent's width.
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
