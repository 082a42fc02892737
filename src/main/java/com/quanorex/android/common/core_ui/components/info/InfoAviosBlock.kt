/*
 * Shows a one-row info banner: the avios icon followed by caller-supplied text in the secondary
 * green colour at extra-small size. The row sits on the theme background colour. The caller's
 * modifier is applied first, so outer sizing and placement stay with the caller. The preview feeds
 * it a string resource under the font-scale preview set.
 */
package com.quanorex.android.common.core_ui.components.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.fontSizeXS
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.accessibilityBlock

@Composable
fun InfoAviosBlock(
    modifier: Modifier = Modifier,
    text: String
) {
    // Background comes before padding in the chain, so the padded area is filled with the
    // background colour too. accessibilityBlock is applied to the Row, so it spans both the icon
    // and the text.
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(spacingSemiLarge)
            .accessibilityBlock(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so the text is the only part that carries meaning.
        // The extra vertical alignment repeats what the Row already sets.
        Image(
            painter = painterResource(id = com.quanorex.android.common.common.R.drawable.ic_avios),
            modifier = Modifier
                .padding(
                    start = spacingSmall,
                    end = spacingSmall
                )
                .align(Alignment.CenterVertically),
            contentDescription = null
        )

        // weight(1f) gives the text all width left after the icon. Long text therefore wraps
        // inside that space instead of pushing the icon out, and SpaceBetween has no spare width
        // to spread.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = spacingRegular),
            text = text,
            color = ibColorSecondaryGreen,
            fontSize = fontSizeXS
        )
    }
}

@FontScalePreviews
@Composable
private fun InfoAviosBlockPreview() {
    IberiaTheme {
        // The text comes from a resource so the preview shows real wording at each font scale.
        InfoAviosBlock(
            text = stringResource(R.string.label_sbe_anonymousUser_ancillaries)
        )
    }
}
