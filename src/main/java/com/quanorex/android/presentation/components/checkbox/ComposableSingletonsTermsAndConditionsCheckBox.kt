/*
 * Keeps one composable lambda in an object that shows TermsAndConditionsCheckBox twice, first
 * unchecked and then checked. Both use the same HTML message with a link. They are stacked at the
 * top-start of a column that only wraps its content.
 */
package com.quanorex.android.presentation.components.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object `ComposableSingletons$TermsAndConditionsCheckBoxKt` {
    /**
     * The cast to (Composer, Int) -> Unit is unchecked, so the compiler warning is suppressed
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 667272226,
        tracked = false,
    ) @Composable {
        // A bare Modifier is used instead of fillMaxSize, so the column takes only the height its
        // two rows need.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // msgWithLinks carries raw HTML, and its anchor tag marks the linked words. Both calls
            // pass the same text, so the checked flag is the only thing that differs between them.
            TermsAndConditionsCheckBox(
                checked = false,
                msgWithLinks = "He leido y acepto los <a target=\"_blank\" href=\"http://www.vueling.com/es/atencion-al-cliente/condiciones-de-transporte/?popup=true&width=500&height=800&attrs=scrollbars&market=ES&language=es\">términos y condiciones de transporte de Vueling</a>",
                showMissingCheck = false,
                onCheckedChange = {},
            )
            // showMissingCheck stays false in both calls, so this layout never shows the
            // missing-check warning.
            TermsAndConditionsCheckBox(
                checked = true,
                msgWithLinks = "He leido y acepto los <a target=\"_blank\" href=\"http://www.vueling.com/es/atencion-al-cliente/condiciones-de-transporte/?popup=true&width=500&height=800&attrs=scrollbars&market=ES&language=es\">términos y condiciones de transporte de Vueling</a>",
                showMissingCheck = false,
                onCheckedChange = {},
            )
        }
    } as (Composer, Int) -> Unit
}
