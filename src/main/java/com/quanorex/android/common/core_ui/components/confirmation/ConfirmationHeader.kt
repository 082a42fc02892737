/*
 * Draws a centred confirmation header from a ConfirmModel: a 32 dp icon above a centred headline
 * title. The sealed model supplies both the drawable resource and the title text, so this
 * composable only branches on Success versus Error to pick the icon tint. A null model leaves the
 * padded column empty.
 */
package com.quanorex.android.common.core_ui.components.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.components.confirmation.model.ConfirmModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Renders an header, is usually used in confirmation screens
 * It can either gets:
 * - A success icon
 * or:
 * - an error Icon
 *
 * @param modifier Compose modifier
 * @param model the model which gets different resources based on the different models type sent
 */
@Composable
fun ConfirmationHeader(modifier: Modifier = Modifier, model: ConfirmModel?) {
    // The horizontal padding and the caller's modifier apply even when the model is null, so an
    // empty header still takes up its padded slot.
    Column(
        modifier = modifier.padding(horizontal = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null model renders no icon and no title, with no placeholder.
        model?.let {
            // The when needs no else branch because ConfirmModel is sealed with only Error and
            // Success, so adding a subclass makes this fail to compile until it gets a tint. A
            // null contentDescription marks the icon as decorative, leaving the title to carry the
            // meaning.
            Image(
                modifier = Modifier.size(32.dp),
                painter = painterResource(id = it.icon),
                contentScale = ContentScale.FillWidth,
                colorFilter = when (it) {
                    is ConfirmModel.Error -> ColorFilter.tint(ibColorGrey800)
                    is ConfirmModel.Success -> ColorFilter.tint(ibColorSecondaryGreen)
                },
                contentDescription = null
            )

            // The centred text alignment keeps a title that wraps onto several lines centred under
            // the icon.
            Text(
                modifier = Modifier.padding(top = spacingMedium),
                text = it.title.asComposableString(),
                style = headlineBig.copy(color = ibColorGrey800),
                textAlign = TextAlign.Center,
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun ConfirmSuccessPrev() {
    IberiaTheme {
        // Previews only the Success variant, using a plain string turned into UiText.
        ConfirmationHeader(
            model = ConfirmModel.Success(
                "PriorityBoarding payment has been successful".asUiText()
            )
        )
    }
}
