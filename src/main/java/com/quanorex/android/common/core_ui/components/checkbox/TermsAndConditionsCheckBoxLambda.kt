/*
 * Holds a composable lambda that renders TermsAndConditionsCheckBox twice in a plain column,
 * unchecked then checked, both with the same message and an empty change callback.
 */
package com.quanorex.android.common.core_ui.components.checkbox

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal val termsAndConditionsCheckBoxLambda: @Composable () -> Unit = {
    Column {
        // Raw HTML with an anchor tag, passed as msgWithLinks, so the link markup goes to the
        // checkbox as written.
        val message =
            "He leido y acepto los <a target=\"_blank\" href=\"http://www.airline.example/es/atencion-al-cliente/condiciones-de-transporte/?popup=true&width=500&height=800&attrs=scrollbars&market=ES&language=es\">términos y condiciones de transporte de Aerolinea Ejemplo</a>"
        TermsAndConditionsCheckBox(
            msgWithLinks = message,
            checked = false,
            showMissingCheck = false
        ) {
        }
        TermsAndConditionsCheckBox(
            msgWithLinks = message,
            checked = true,
            showMissingCheck = false
        ) {
        }
    }
}
