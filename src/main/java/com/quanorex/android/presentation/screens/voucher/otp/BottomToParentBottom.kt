/*
 * Pins an element to the parent's bottom edge and stretches it between both sides, using
 * spacingRegular as the margin on all three links.
 */
package com.quanorex.android.presentation.screens.voucher.otp

import com.quanorex.android.common.core_ui.theme.spacingRegular

internal object BottomToParentBottom : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(
        constrainScope: androidx.constraintlayout.compose.ConstrainScope
    ) = constrainScope.run {
        bottom.linkTo(parent.bottom, spacingRegular)
        start.linkTo(parent.start, spacingRegular)
        end.linkTo(parent.end, spacingRegular)
    }
}
