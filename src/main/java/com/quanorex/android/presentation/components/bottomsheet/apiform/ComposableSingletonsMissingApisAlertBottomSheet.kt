/*
 * Holds one shared composable lambda for a cancel button label that shows the localized cancel
 * string centered. Its RowScope receiver lets it go where a button expects row content.
 */
package com.quanorex.android.presentation.components.bottomsheet.apiform

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsMissingApisAlertBottomSheet {
    @JvmField
    val textButtonCancel: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(R.string.button_cancel),
                textAlign = TextAlign.Center,
            )
        }
}
