/*
 * Builds a form row with caller content on the left, a Material switch on the right and a
 * separator line underneath. The first overload does the layout and draws a red border around the
 * switch when isValid is false. The other two overloads fill the content slot: one with plain
 * text, and one with an annotated string whose tapped annotation is reported through onURLClick.
 * The switch is controlled, so the caller must feed the new value from onValueChange back into
 * isChecked or it will not move.
 */
package com.quanorex.android.presentation.components.forms.formswitch

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.formHintStyle
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.utils.helpers.presentation.toAnnotatedString

/**
 * Content runs in a RowScope so it can use weight. The text overloads give it weight 1f, so it
 * takes the width left after the spacer and switch and pushes the switch to the end.
 */
@Composable
fun FormSwitch(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    onValueChange: (isChecked: Boolean) -> Unit,
    innerPadding: Dp = spacingLarge,
    isValid: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular, vertical = spacingSemiRegular),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
            Spacer(modifier = Modifier.width(spacingMedium))
            // An invalid value gets a 1dp red border. A valid one gets a transparent zero-width
            // border, which shows nothing.
            Switch(
                checked = isChecked,
                onCheckedChange = onValueChange,
                modifier = Modifier
                    .padding(vertical = innerPadding)
                    .border(
                        border = if (!isValid) BorderStroke(width = 1.dp, color = ibColorPrimaryRed500)
                        else BorderStroke(width = 0.dp, color = Color.Transparent)
                    )
            )
        }
        // Each row is followed by its own separator in the same column, so stacked switches come
        // out divided.
        LineSeparator()
    }
}


@Composable
fun FormSwitch(
    modifier: Modifier = Modifier,
    text: String,
    isChecked: Boolean,
    innerPadding: Dp = spacingLarge,
    onValueChange: (isChecked: Boolean) -> Unit,
    isValid: Boolean = true
) {
    // The modifier is passed by position as the first parameter. The label's weight keeps long
    // text wrapping inside the row instead of squeezing the switch.
    FormSwitch(
        modifier,
        isChecked = isChecked,
        onValueChange = onValueChange,
        innerPadding = innerPadding,
        isValid = isValid
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = formHintStyle
        )
    }
}

@Composable
fun FormSwitch(
    text: AnnotatedString,
    isChecked: Boolean,
    innerPadding: Dp = spacingLarge,
    onURLClick: (String) -> Unit = {},
    onValueChange: (isChecked: Boolean) -> Unit,
    isValid: Boolean = true
) {
    // This overload has no modifier parameter, so the column always gets the default Modifier.
    FormSwitch(
        isChecked = isChecked,
        onValueChange = onValueChange,
        innerPadding = innerPadding,
        isValid = isValid
    ) {

        ClickableText(
            text = text,
            modifier = Modifier.weight(1f),
            onClick = remember<(Int) -> Unit>(text, onURLClick) {
                {
                    // With start and end both at the tapped character offset, this gets the
                    // annotations covering that character, of any tag, and keeps the first one's
                    // item. For example, if a link spans offsets 10 to 25, a tap at 12 yields its
                    // item, while a tap at 3 yields null.
                    val url = text.getStringAnnotations(it, it)
                        .firstOrNull()?.item
                    // Taps outside any annotation do nothing. Tapping the text never toggles the
                    // switch; only the switch itself calls onValueChange.
                    if (url != null) {
                        onURLClick(url)
                    }
                }
            }
        )
    }
}

@Composable
@Preview
fun FormSwitchPreview() {
    // Legacy mode parses the HTML into styled text with two links, which the last row shows after
    // toAnnotatedString.
    val htmlText = HtmlCompat.fromHtml(
        "He <b>leído</b> y acepto los <a target=\\\"_blank\\\" href=\\\"http://www.airline.example/web/program.do?quadrigam=CONDIC&quickaccess=true&market=ES&language=es\\\">términos y condiciones generales de la compra y la política de cancelación</a>, así como las <a target=\\\"_blank\\\" href=\\\"http://www.airline.example/web/program.do?quadrigam=CONBIL&quickaccess=true&market=ES&language=es\\\">condiciones de contrato</a>.",
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )

    IberiaTheme {
        Column(modifier = Modifier.fillMaxWidth()) {
            FormSwitch(
                text = "Test",
                isChecked = true,
                onValueChange = { }
            )
            // With innerPadding at 0.dp the switch loses its vertical padding, so this row is
            // shorter than its neighbours.
            FormSwitch(
                text = "Test",
                isChecked = false,
                innerPadding = 0.dp,
                onValueChange = { }
            )
            FormSwitch(
                text = "Test",
                isChecked = true,
                onValueChange = { }
            )
            // The empty onURLClick means link taps do nothing in the preview.
            FormSwitch(
                text = htmlText.toAnnotatedString(),
                isChecked = false,
                onValueChange = { },
                onURLClick = { }
            )
        }
    }
}
