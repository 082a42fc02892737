/*
 * Keeps two composables showing the localized cancel and accept button labels, held as object vals
 * so each lambda is built once.
 */
package com.quanorex.android.presentation.screens.more

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R

/**
 * The RowScope receivers let these lambdas fill Material 3 button content slots.
 */
internal object `ComposableSingletons$MoreScreenKt` {
    internal val `lambda$54838894`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.button_cancel)
        )
    }

    internal val `lambda$-707008617`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.button_accept)
        )
    }
}
