/*
 * Semantics callback that exposes the measurer as the layout's design info provider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanorex.android.presentation.screens.bookingdestinations

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

private class DesignInfoProviderSetter(
    private val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The cast throws ClassCastException when the given measurer is not a DesignInfoProvider.
        receiver.designInfoProvider = measurer as DesignInfoProvider
    }
}
