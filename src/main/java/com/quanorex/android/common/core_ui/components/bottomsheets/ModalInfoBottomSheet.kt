/*
 * Renders the body of an informational bottom sheet as a centered column: an icon, a title, a
 * subtitle, a bulleted list of conditions and an accept button. All of this content comes from one
 * ModalInfoUiModel. The single color parameter tints the icon, the title and the bullets, so one
 * value keeps them consistent. Tapping the button only invokes onDismiss, and the column holds no
 * open or closed state of its own.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.bottomsheets.model.ModalInfoUiModel
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.list.BulletList
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacing3XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * ModalInfoBottomSheet is a composable for presenting modal bottom sheet in the app
 *
 * The icon to be shown is taken from the model, which keeps this component generic
 *
 * @param modifier  Modifier to customize this composable
 * @param modalInfoUiModel model to control data to be shown in components
 *  */
@Composable
fun ModalInfoBottomSheet(
    modifier: Modifier = Modifier,
    modalInfoUiModel: ModalInfoUiModel,
    color: Color = ibColorPrimaryRed500,
    onDismiss: () -> Unit
) {

    // Clipping comes before background so the white fill takes the rounded shape. With two
    // positional arguments, RoundedCornerShape rounds only topStart and topEnd, leaving the bottom
    // corners square. Padding applied after background insets the children without shrinking the
    // white area. The top padding is none, so the icon starts at the top edge.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(spacingRegular, spacingRegular))
            .background(ibColorWhite)
            .padding(
                top = spacingNone,
                bottom = spacing3XLarge
            )
            .padding(horizontal = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A null contentDescription marks the icon as decorative for accessibility services.
        // modalInfoUiModel.icon must be a resource that painterResource can load.
        Icon(
            modifier = Modifier.padding(
                top = spacingNone,
                bottom = spacingMedium
            ).size(dimenXLarge),
            painter = painterResource(modalInfoUiModel.icon),
            contentDescription = null,
            tint = color
        )
        // copy keeps every other headlineBig attribute and overrides only the color, so the title
        // follows the tint.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingRegular),
            text = modalInfoUiModel.title.asComposableString(),
            textAlign = TextAlign.Center,
            style = headlineBig.copy(color = color)
        )
        // The subtitle uses labelMedium without a color override, so it is never tinted.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingRegular),
            text = modalInfoUiModel.subTitle.asComposableString(),
            textAlign = TextAlign.Center,
            style = labelMedium
        )
        // The extra start padding indents the list relative to the centered texts above it. The
        // bullets share the tint used by the icon and the title.
        BulletList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacingRegular, top = spacingSmall),
            list = modalInfoUiModel.conditions,
            bulletColor = color,
            bulletAlignment = Alignment.Top
        )

        // The label comes from a fixed string resource rather than the model, so every instance
        // shows the same text. The click forwards straight to onDismiss.
        ColoredButton(
            text = stringResource(R.string.button_accept),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingRegular),
            onClick = { onDismiss() }
        )
    }
}

/**
 * This preview entry point is private, so only IDE preview tooling reaches it.
 */
@Preview
@Composable
private fun UpgradingCabinInfoBottomSheetPreview() {
    IberiaTheme {
    }
}
