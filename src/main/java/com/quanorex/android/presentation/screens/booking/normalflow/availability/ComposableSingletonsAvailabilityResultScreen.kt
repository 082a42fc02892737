/*
 * Holds two fixed button-label lambdas for a RowScope content slot, each rendering one localized
 * string as Text.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.availability

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R

internal object ComposableSingletonsAvailabilityResultScreen {
    /**
     * As a val of an object, every read returns the same lambda instance rather than building a
     * new one.
     */
    internal val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.button_cancel),
        )
    }

    internal val acceptButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.button_accept),
        )
    }
}
