/*
 * Places an element directly under the email reference and spans it across the parent with regular
 * side margins.
 */
package com.quanorex.android.presentation.screens.voucher.otp

import com.quanorex.android.common.core_ui.theme.spacingRegular

internal class TopToEmailBottom(
    private val email: androidx.constraintlayout.compose.ConstrainedLayoutReference
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {

    override fun invoke(
        constrainScope: androidx.constraintlayout.compose.ConstrainScope
    ) = constrainScope.run {
        // No margin is given here, so the element's top sits flush against the email reference's
        // bottom edge.
        top.linkTo(email.bottom)
        start.linkTo(parent.start, spacingRegular)
        end.linkTo(parent.end, spacingRegular)
    }
}
