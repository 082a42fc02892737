package com.quanorex.android.common.core_ui.components.bottomsheets.documentscan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Class to specify the drawing position of a layout below the [buttonsSeparator].
 */
internal class ButtonsSeparatorBelowConstraint(private val buttonsSeparator: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Invokes the constraints for the layout below the buttonsSeparator, without margin.
     *
     * @param [constrainScope] A [ConstrainScope] object where LayoutIds can be accessed and used to specify the constraints of the layout scope.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        // No margin is given here, unlike the other below constraints, so this layout sits
        // directly against the separator's bottom edge.
        constrainScope.top.linkTo(buttonsSeparator.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
