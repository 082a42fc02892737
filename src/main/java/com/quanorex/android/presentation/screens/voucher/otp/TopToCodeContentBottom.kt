/*
 * Places an element below the code content reference and spans it across the parent with regular
 * side margins.
 */
package com.quanorex.android.presentation.screens.voucher.otp

import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular

internal class TopToCodeContentBottom(
    private val codeContent: androidx.constraintlayout.compose.ConstrainedLayoutReference
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(
        constrainScope: androidx.constraintlayout.compose.ConstrainScope
    ) = constrainScope.run {
        // The vertical gap uses spacingMedium rather than spacingRegular, so it can differ from
        // the side margins.
        top.linkTo(codeContent.bottom, spacingMedium)
        start.linkTo(parent.start, spacingRegular)
        end.linkTo(parent.end, spacingRegular)
    }
}
