/*
 * Draws a fuller error state as a centered column of three optional parts, in fixed top-to-bottom
 * order: an icon, an enlarged title, and a description framed between two separator lines. Each
 * part appears only when its field on ErrorContentModel is non-null, so a model with all three
 * fields null renders an empty column. Unlike ErrorBlock, this composable passes the caller's
 * modifier straight to the column without adding any accessibility modifier.
 */
package com.quanorex.android.common.core_ui.components.errorstate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.bodyMedium
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.fontSizeL
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
fun ErrorContent(
    modifier: Modifier = Modifier,
    uiModel: ErrorContentModel
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative (null contentDescription), sized dimenXLarge and spaced
        // spacingRegular from the top.
        uiModel.icon?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = spacingRegular)
                    .size(dimenXLarge)
            )
        }

        // fillMaxWidth comes before the horizontal padding, so the title spans the full width and
        // its text is then inset by spacingLarge on each side. Its style is bodyMedium with the
        // font size replaced by fontSizeL.
        uiModel.title?.let {
            Text(
                text = it.asComposableString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingRegular)
                    .padding(horizontal = spacingLarge),
                textAlign = TextAlign.Center,
                style = bodyMedium.copy(fontSize = fontSizeL),
            )
        }
        // The description is drawn as a band: an upper separator, the text, and a lower separator.
        // Both separators depend on the description, so a null description also removes both
        // lines.
        uiModel.description?.let {
            LineSeparator(modifier = Modifier.padding(top = spacingRegular))
            // uppercase() uses Kotlin's locale-invariant rules, not the device locale. The
            // background is applied before the padding, so the white fill covers the padded area
            // as well as the text.
            Text(
                text = it.asComposableString().uppercase(),
                modifier = Modifier
                    .background(ibColorWhite)
                    .padding(horizontal = spacingLarge, vertical = spacingXLarge)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = labelSmall,
            )
            // The closing separator has no padding, so it sits directly against the bottom of the
            // white band.
            LineSeparator()
        }
    }
}

@FontScalePreviews
@Composable
private fun ErrorContentPrev() {
    // Preview entry wrapped in the light theme.
    IberiaTheme(darkTheme = false) {
    }
}
