/*
 * Defines Compose preview content for the footer components as lambda values in nested objects.
 * Each price preview builds a PriceFooterModel with fixed values and no-op callbacks. The scaffold
 * preview puts the basic price footer in the bottom bar over an empty body. Object properties
 * initialize in declaration order, so the scaffold preview must come after the values it reads.
 */
package com.quanorex.android.common.core_ui.components.footer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.utils.asUiText

internal object ComposableSingletons {
    object PriceFooterKt {
        /**
         * Arrow is shown and both click callbacks are given.
         */
        internal val priceFooterPreview: @Composable() () -> Unit = @Composable {
            PriceFooter(onArrowClick = {}, onButtonClick = {},
                model = PriceFooterModel(
                    hideArrow = false,
                    price = "130€".asUiText(),
                    text = null,
                    enabled = true
                ))
        }
        /**
         * `it` is the Scaffold's inner padding, so the empty column stays clear of the bottom bar.
         */
        internal val scaffoldContent: @Composable() (PaddingValues) -> Unit = @Composable { it ->
            Column(
                modifier = Modifier.padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start, content = {})
        }
        /**
         * Both referenced values are declared above, so they are already set when this property
         * initializes.
         */
        internal val priceFooterScaffoldPreview: @Composable() () -> Unit = @Composable {
            Scaffold(
                bottomBar = priceFooterPreview,
                content = scaffoldContent
            )
        }
        /**
         * Arrow is hidden, so only the button callback is given.
         */
        internal val priceFooterHiddenArrowPreview: @Composable() () -> Unit = @Composable {
            PriceFooter(
                onButtonClick = {},
                model = PriceFooterModel(
                    hideArrow = true,
                    price = "130€".asUiText(),
                    text = null,
                    enabled = true
                )
            )
        }
        /**
         * Same as the hidden-arrow preview but with a longer combined price string, to check how
         * the footer lays out longer text.
         */
        internal val priceFooterAviosPreview: @Composable() () -> Unit = @Composable {
            PriceFooter(
                onButtonClick = {},
                model = PriceFooterModel(
                    hideArrow = true,
                    price = "18,250 Avios + € 29.04".asUiText(),
                    text = null,
                    enabled = true
                )
            )
        }
    }
    object WalkThroughFooterKt {
        internal val walkThroughFooterPreview: @Composable() () -> Unit = @Composable {
            // Three steps, with step 2 selected, and no-op back and next handlers.
            WalkThroughFooter(numSteps = 3, numStepSelected = 2, onClickBack = {}, onClickNext = {})
        }
    }
}
