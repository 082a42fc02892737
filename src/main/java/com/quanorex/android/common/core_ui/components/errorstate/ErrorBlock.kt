/*
 * Draws a compact, centered error block: a small fixed-size icon at the top and, only when the
 * model has a description, centered grey small text beneath it. The caller's modifier is extended
 * with accessibilityBlock and applied to the enclosing column, so anything the caller passes
 * affects the whole block. The description is converted with asComposableString before it is
 * shown.
 */
package com.quanorex.android.common.core_ui.components.errorstate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
fun ErrorBlock(
    modifier: Modifier = Modifier,
    model: ErrorModel
) {
    Column(
        modifier = modifier.accessibilityBlock(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The icon is always drawn, so model.icon must be a drawable resource id that
        // painterResource can load. A null contentDescription marks the icon as decorative.
        Image(
            painter = painterResource(id = model.icon),
            contentDescription = null,
            modifier = Modifier
                .padding(top = spacingLarge)
                .size(16.dp)

        )

        // When the description is null, no text is emitted and the block ends at the icon, which
        // has only top padding and no spacing below it.
        model.description?.let {
            // The two padding calls stack: the text gets spacingSemiMedium above it, spacingLarge
            // below it and spacingRegular on each side.
            Text(
                text = it.asComposableString(),
                modifier = Modifier
                    .padding(
                        top = spacingSemiMedium,
                        bottom = spacingLarge,
                    )
                    .padding(
                        horizontal = spacingRegular,
                    ),
                textAlign = TextAlign.Center,
                style = bodySmall.copy(color = ibColorGrey700)
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun ErrorBlockPrev() {
    // Preview entry wrapped in the light theme and run across the font-scale preview set.
    IberiaTheme(darkTheme = false) {

    }
}
