/*
 * Keeps one composable lambda, built once and reused, that fills a RowScope with a localized
 * label.
 */
package com.quanorex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanorex.android.R

internal object `ComposableSingletons$SplashActivityKt` {
    // Content of the "update app" text button.
    internal val `lambda$414788955`: @Composable() RowScope.() -> Unit = @Composable {
        // stringResource resolves against the current configuration, so locale changes update the
        // label.
        Text(
            stringResource(R.string.button_update_app)
        )
    }
}
