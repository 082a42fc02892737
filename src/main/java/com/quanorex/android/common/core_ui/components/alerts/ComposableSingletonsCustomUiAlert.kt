/*
 * Holds composable lambdas kept as top-level values, which render CustomUiAlertBody with a
 * UiAlertModel built from its defaults in three ways: alone, with a button row, and with a message
 * that contains HTML anchor markup. The button row reuses okButtonContent and koButtonContent as
 * TextButton content. Every click handler here is an empty lambda.
 */
package com.quanorex.android.common.core_ui.components.alerts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * No third argument is passed, so the body falls back on its own default for that parameter.
 */
internal val alertPreview: @Composable () -> Unit = {
    CustomUiAlertBody(UiAlertModel(), {})
}

internal val okButtonContent: @Composable RowScope.() -> Unit = {
    Text("OK")
}

internal val koButtonContent: @Composable RowScope.() -> Unit = {
    Text("KO")
}

// Two equally weighted text buttons split by a vertical separator
internal val alertButtonsContent: @Composable RowScope.() -> Unit = {
    TextButton(onClick = {}, modifier = Modifier.weight(1f), content = okButtonContent)
    VerticalLine()
    TextButton(onClick = {}, modifier = Modifier.weight(1f), content = koButtonContent)
}

internal val alertWithButtonsPreview: @Composable () -> Unit = {
    CustomUiAlertBody(UiAlertModel(), {}, alertButtonsContent)
}

/**
 * Only the message is overridden: the anchor markup goes to asUiText as raw text, so whether a
 * link shows depends on how the body renders that text.
 */
internal val alertWithLinkPreview: @Composable () -> Unit = {
    CustomUiAlertBody(
        UiAlertModel(
            message = "He leido y acepto los <a target=\"_blank\" href=\"http://www.vueling.com/es/atencion-al-cliente/condiciones-de-transporte/?popup=true&width=500&height=800&attrs=scrollbars&market=ES&language=es\">t\u00e9rminos y condiciones de transporte de Vueling</a>".asUiText()
        ),
        {}
    )
}
