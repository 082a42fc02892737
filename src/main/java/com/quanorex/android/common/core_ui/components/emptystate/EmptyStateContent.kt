/*
 * Renders an EmptyStateModel as a top-aligned, horizontally centred column: an image, then a
 * title, then a description, then an optional tappable label. Each text comes from a UiText
 * through asAnnotatedString. The model alone decides the image size and whether the label row
 * appears; the caller's modifier applies only to the outer column.
 */
package com.quanorex.android.common.core_ui.components.emptystate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

@Composable
fun EmptyStateContent(
    modifier: Modifier = Modifier,
    model: EmptyStateModel
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(model.img),
            contentDescription = null,
            modifier = if (model.imgSize != null) {
                Modifier.size(model.imgSize)
            } else {
                Modifier
            }
        )


        // fillMaxWidth lets TextAlign.Center centre the text across the column width; the colour
        // is forced to black over headlineMedium's own colour.
        Text(
            text = model.title.asAnnotatedString(),
            modifier = Modifier
                .padding(top = spacingRegular)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = headlineMedium.copy(color = Color.Black)
        )

        // The description sits spacingMedium below the title and uses bodySmall unchanged.
        Text(
            text = model.description.asAnnotatedString(),
            modifier = Modifier
                .padding(top = spacingMedium)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = bodySmall
        )

        // The row is rendered only when clickableLabel is non-null, and a tap calls its onClick.
        model.clickableLabel?.let { clickableLabel ->
            Text(
                text = clickableLabel.label.asAnnotatedString(),
                modifier = Modifier
                    .padding(top = spacingRegular)
                    .fillMaxWidth()
                    .noRippleClickable { clickableLabel.onClick() },
                textAlign = TextAlign.Center,
                style = bodySemibold
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun EmptyStateComponentPrev() {
    IberiaTheme {

    }
}
