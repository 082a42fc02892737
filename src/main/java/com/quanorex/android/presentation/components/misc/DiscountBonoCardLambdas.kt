/*
 * Holds one composable lambda that stacks three DiscountBonoCard variants in a padded, top-aligned
 * column, with spacers before, between and after them.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.presentation.theme.spacing4XLarge
import com.quanorex.android.presentation.theme.spacingLarge

object ComposableSingletonsDiscountBonoCardKt {
    internal val lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(spacingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A Spacer with no size of its own gets its extent only from this padding, which is
            // spacing4XLarge on every side, so it takes twice that in both width and height.
            Spacer(modifier = Modifier.padding(spacing4XLarge))

            // Both discounts are null here, covering the case with no discount; the empty trailing
            // lambda does nothing if the card calls it.
            DiscountBonoCard(
                residentDiscount = null,
                largeFamilyDiscount = null,
            ) {
            }

            Spacer(modifier = Modifier.padding(spacing4XLarge))

            // Only the resident discount is set here.
            DiscountBonoCard(residentDiscount = "Residente de Canarias", largeFamilyDiscount = null) {
            }

            Spacer(modifier = Modifier.padding(spacing4XLarge))

            // Both discounts are set here.
            DiscountBonoCard(
                residentDiscount = "Residente de Canarias",
                largeFamilyDiscount = "Familia numerosa general",
            ) {
            }

            Spacer(modifier = Modifier.padding(spacing4XLarge))
        }
    }
}
