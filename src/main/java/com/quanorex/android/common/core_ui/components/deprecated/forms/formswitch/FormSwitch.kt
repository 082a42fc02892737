/*
 * Renders a form row that pairs caller-supplied content with a Material 3 switch and draws a
 * separator line underneath. The first overload does the layout and switch styling, and the
 * AnnotatedString and String overloads delegate to it with a content lambda. That lambda receives
 * a Modifier prepared inside the row. No checked state is kept here: the caller passes isChecked
 * and must update it from onValueChange for the switch to change. A preview composable builds
 * sample content from HTML markup and stacks three variants.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.formswitch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat

import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.formHintStyle
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.utils.toAnnotatedString

/**
 * The content lambda gets a Modifier carrying weight(1f) and vertical innerPadding. Content that
 * applies it fills the width left over after the switch, which keeps the switch at the end of the
 * row. Content that ignores it loses that sizing.
 */
@Deprecated("Movido a Core-UI - Forms")
@Composable
fun FormSwitch(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    onValueChange: (Boolean) -> Unit,
    innerPadding: Dp = spacingLarge,
    isValid: Boolean = true,
    content: @Composable RowScope.(Modifier) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row spans the full width and keeps spacingMedium between the content and the switch.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spacingSemiRegular, horizontal = spacingRegular),
            horizontalArrangement = Arrangement.spacedBy(spacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight is only available inside RowScope, so the modifier is built here and handed
            // to the content rather than built by the caller.
            content(
                Modifier
                    .weight(1f)
                    .padding(vertical = innerPadding)
            )
            // scale(0.8F) shrinks only how the switch is drawn, so its measured layout size in the
            // row stays unscaled.
            Switch(
                checked = isChecked,
                onCheckedChange = onValueChange,
                modifier = Modifier
                    .scale(0.8F),
                thumbContent = {},
                colors = SwitchDefaults.colors()
                    .copy(
                        checkedThumbColor = ibColorWhite,
                        checkedTrackColor = ibColorPrimaryRed500,
                        checkedBorderColor = ibColorPrimaryRed500,
                        checkedIconColor = ibColorPrimaryRed500,
                        uncheckedThumbColor = ibColorGrey500,
                        uncheckedTrackColor = ibColorGrey100,
                        uncheckedBorderColor = if (isValid) ibColorGrey500 else ibColorPrimaryRed500,
                        uncheckedIconColor = Color.Transparent
                    )
            )
        }
        LineSeparator()
    }
}

/**
 * Tapping the text never toggles the switch. Only the switch itself calls onValueChange, while
 * text taps go to onURLClick.
 */
@Deprecated("Movido a Core-UI - Forms")
@Composable
fun FormSwitch(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    isChecked: Boolean,
    innerPadding: Dp = spacingLarge,
    onURLClick: (String) -> Unit = {},
    onValueChange: (Boolean) -> Unit,
    isValid: Boolean = true
) {
    FormSwitch(
        modifier = modifier,
        isChecked = isChecked,
        onValueChange = onValueChange,
        innerPadding = innerPadding,
        isValid = isValid
    ) { modifier ->
        ClickableText(
            text = text,
            onClick = { offset ->
                // Forward the first annotation found at the tapped offset, if any
                val annotations = text.getStringAnnotations(offset, offset).firstOrNull()?.item
                if (annotations != null) {
                    onURLClick(annotations)
                }
            },
            modifier = modifier
        )
    }
}

/**
 * Shows non-interactive text in formHintStyle as the row content.
 */
@Deprecated("Movido a Core-UI - Forms")
@Composable
fun FormSwitch(
    modifier: Modifier = Modifier,
    text: String,
    isChecked: Boolean,
    innerPadding: Dp = spacingLarge,
    onValueChange: (Boolean) -> Unit,
    isValid: Boolean = true
) {
    FormSwitch(
        modifier = modifier,
        isChecked = isChecked,
        onValueChange = onValueChange,
        innerPadding = innerPadding,
        isValid = isValid,
    ) { modifier ->
        Text(
            text = text,
            style = formHintStyle,
            modifier = modifier
        )
    }
}

/**
 * Shows the default padding, zero innerPadding, and an invalid unchecked switch with rich text,
 * stacked and centred vertically inside IberiaTheme.
 */
@Composable
fun FormSwitchPreview() {
    // Sample markup with one bold span and two anchors, kept as one concatenated string.
    val text = "He <b>leído</b> y acepto los <a target=\\\"_blank\\\" " +
            "href=\\\"http://staging.example/web/program.do?quadrigam=CONDIC&quickaccess=true&market=ES&language=es\\\">" +
            "términos y condiciones generales de la compra y la política de cancelación" +
            "</a>, " +
            "así como las" +
            " <a target=\\\"_blank\\\" " +
            "href=\\\"http://staging.example/web/program.do?quadrigam=CONBIL&quickaccess=true&market=ES&language=es\\\">" +
            "condiciones de contrato" +
            "</a>."
    // HtmlCompat.fromHtml with flags 0 produces a Spanned, which toAnnotatedString turns into the
    // AnnotatedString the third variant needs.
    val htmlText = HtmlCompat.fromHtml(text, 0).toAnnotatedString()

    IberiaTheme {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {
            FormSwitch(
                text = "Test",
                isChecked = true,
                onValueChange = {}
            )

            // With innerPadding 0.dp, the row's height comes from the switch and the row's own
            // vertical padding, not from padding around the text.
            FormSwitch(
                text = "Test",
                isChecked = false,
                innerPadding = 0.dp,
                onValueChange = {}
            )

            // isValid false with isChecked false is the one combination that shows the red
            // unchecked border.
            FormSwitch(
                text = htmlText,
                isChecked = false,
                onURLClick = {},
                onValueChange = {},
                isValid = false
            )
        }
    }
}
