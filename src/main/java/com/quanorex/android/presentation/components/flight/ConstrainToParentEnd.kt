package com.quanorex.android.presentation.components.flight

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Only top and end are linked, so the width comes from the content.
 */
internal object ConstrainToParentEnd : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
