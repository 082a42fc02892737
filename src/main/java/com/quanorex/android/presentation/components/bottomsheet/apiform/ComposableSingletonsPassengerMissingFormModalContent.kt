/*
 * Holds one shared composable lambda for a back button label that shows the localized back string
 * centered. Its RowScope receiver lets it fill a button's content slot.
 */
package com.quanorex.android.presentation.components.bottomsheet.apiform

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsPassengerMissingFormModalContent {
    @JvmField
    val textButtonBack: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(R.string.button_biometric_tac_back),
                textAlign = TextAlign.Center,
            )
        }
}
