/*
 * Defines button labels as composable lambdas with a RowScope receiver, matching the content slot
 * of Material 3 buttons. Each label draws a Text from a string in the shared common R class.
 */
package com.quanorex.android.features.ancillaries.screen.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R

internal val keepExtrasButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.button_keep_extras))
}

internal val exitButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.button_exit))
}

internal val noButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.button_no))
}

/**
 * Draws the same button_accept string as acceptButtonLabelAlt below.
 */
internal val acceptButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.button_accept))
}

/**
 * Shows the same text as acceptButtonLabel.
 */
internal val acceptButtonLabelAlt: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.button_accept))
}
