/*
 * Holds one composable lambda that renders the three top snackbar composables in a single column,
 * top-aligned and start-aligned: a discount message with two entries, a success message and an
 * error message. Each one is preceded by an empty Spacer, so the variants sit apart from each
 * other and from the top edge.
 */
package com.quanorex.android.presentation.components.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.presentation.theme.spacingLarge

@Suppress("ClassNaming")
internal object ComposableSingletonsCustomTopSnackBarKt {
    // Sample content showing each top snackbar variant stacked in a column.
    internal val lambda1: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Spacer has no size of its own, so vertical padding gives it a height of twice
            // spacingLarge, covering both top and bottom.
            Spacer(modifier = Modifier.padding(vertical = spacingLarge))

            // The discount variant takes a list of strings, unlike the other two variants, which
            // each take one message.
            TopSpecialDiscountMsg(
                discountsToShow = listOf(
                    "Discount 1",
                    "Discount 2",
                ),
            )

            Spacer(modifier = Modifier.padding(vertical = spacingLarge))

            TopSuccessInformationMsg(
                messageToShow = "TU FACTURA HA SIDO reenviada CORRECTAMENTE",
            )

            Spacer(modifier = Modifier.padding(vertical = spacingLarge))

            TopErrorInformationMsg(
                messageToShow = "Lo sentimos: no hemos podido enviar tu solicitud de facturas. Por favor, vuelve a intentarlo.",
            )
        }
    }
}
