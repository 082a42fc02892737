/*
 * Places an element below the subtitle reference and spans it across the parent, using
 * spacingRegular for the top gap and both side margins.
 */
package com.quanorex.android.presentation.screens.voucher.otp

import com.quanorex.android.common.core_ui.theme.spacingRegular

internal class TopToSubtitleBottom(
    private val subtitle: androidx.constraintlayout.compose.ConstrainedLayoutReference
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(
        constrainScope: androidx.constraintlayout.compose.ConstrainScope
    ) = constrainScope.run {
        top.linkTo(subtitle.bottom, spacingRegular)
        start.linkTo(parent.start, spacingRegular)
        end.linkTo(parent.end, spacingRegular)
    }
}
