/*
 * Holds two button label composables, localized cancel and accept texts, as shared RowScope
 * lambdas.
 */
package com.quanorex.android.features.booking.features.booking.summary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R

object `ComposableSingletons$SummaryItineraryScreenKt` {

    /**
     * Reads R.string.button_cancel during composition, so the label follows the current locale.
     */
    internal val `lambda$_1929224023`: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.button_cancel)
        Text(text = text)
    }

    /**
     * Same shape as the cancel label, using R.string.button_accept.
     */
    internal val `lambda$623937874`: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.button_accept)
        Text(text = text)
    }
}
