/*
 * Renders an account-info section: centered description text, a dashed separator, an optional link
 * title, and a plain button. All content comes from an AccountInfoBodyModel, and the composable
 * keeps no state of its own. Tapping the button hands the model's url back through onClick, so the
 * caller decides how to resolve and open it.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.core_ui.components.button.PlainButton
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * The caller's modifier is applied only to the outer column, before its padding. Inner children
 * use fresh modifiers.
 */
@Composable
fun AccountInfoBody(
    modifier: Modifier = Modifier,
    model: AccountInfoBodyModel,
    onClick: (UiText) -> Unit,
) {
    // spacedBy puts one spacingLarge gap between adjacent children. When urlTitle is null, the
    // button sits a single gap below the separator, not two.
    Column(
        modifier = modifier.padding(spacingMedium),
        verticalArrangement = Arrangement.spacedBy(spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = model.description.asAnnotatedString(),
            style = bodySmall,
            textAlign = TextAlign.Center
        )

        DashLineSeparator(
            modifier = Modifier.padding(horizontal = spacingRegular),
            color = ibColorGrey600
        )

        // A null urlTitle emits no Text at all, so it adds no empty slot or extra spacing.
        model.urlTitle?.let {
            Text(
                text = it.asAnnotatedString(),
                textAlign = TextAlign.Center,
            )
        }

        // onClick receives model.url still as UiText, unresolved. The lambda reads it from the
        // model captured for that composition.
        PlainButton(
            modifier = Modifier,
            text = model.urlLabel.asComposableString(),
            onClick = { onClick(model.url) },
            style = labelLarge.copy(fontSize = fontSizeM)
        )
    }
}

@FontScalePreviews
@Composable
private fun AccountInfoBodyPrev() {
    IberiaTheme {
    }
}
