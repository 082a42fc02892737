/*
 * Draws the white card content of a bottom sheet that presents an upgrade to a named cabin: an
 * upgrade icon, a centred headline with the cabin name inserted into a string resource, and a
 * bulleted list of conditions. A single color parameter tints the icon, the headline text and the
 * bullets, so callers recolour the whole sheet in one place. The preview renders it inside the app
 * theme with sample text.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.checkin.upgrading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.list.BulletList
import com.quanorex.android.common.core_ui.components.text.IberiaText
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacing3XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * Stateless: the caller passes the cabin name and conditions as UiText, and the color defaults to
 * the primary red. The icon and headline are drawn whatever the conditions list holds.
 */
@Composable
fun UpgradingCabinInfoBottomSheet(
    modifier: Modifier = Modifier,
    cabinName: UiText,
    conditions: List<UiText>,
    color: Color = ibColorPrimaryRed500,
) {
    // The caller's modifier comes first in the chain. clip runs before background so the white
    // fill takes the rounded top corners; swapping them would paint square corners. The padding
    // that follows sits inside the background: none on top, 3XLarge at the bottom and
    // spacingRegular on each side.
    Column(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = spacingRegular,
                    topEnd = spacingRegular
                )
            )
            .background(ibColorWhite)
            .padding(top = spacingNone, bottom = spacing3XLarge)
            .padding(horizontal = spacingRegular),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative, so contentDescription is null and screen readers skip it.
        Icon(
            painter = painterResource(R.drawable.ic_upgrade),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = spacingMedium, top = spacingNone)
                .size(dimenXLarge),
            tint = color
        )
        // cabinName is resolved to a string first, then passed as the value for the {{class}}
        // token in label_upgrade_to_class. The headline style's colour is replaced by color.
        IberiaText(
            text = UiText.StringReplaceResource(
                R.string.label_upgrade_to_class, listOf(
                UiText.StringReplaceResource.ItemToReplace("{{class}}", cabinName.asComposableString())
            )).asComposableString(),
            style = headlineBig.copy(color = color),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingRegular)
        )
        // The start padding adds to the column's horizontal padding, so the bullets sit further in
        // than the headline.
        BulletList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacingRegular,
                    top = spacingSmall
                ),
            list = conditions,
            bulletColor = color,
        )
    }

}

@Preview
@Composable
private fun UpgradingCabinInfoBottomSheetPreview() {
    IberiaTheme {
        // Uses the default modifier and the default red color.
        UpgradingCabinInfoBottomSheet(
            cabinName = UiText.DynamicString("Busines"),
            conditions = listOf(
                UiText.DynamicString("Mostrado exclusivo de Business"),
                UiText.DynamicString("Embarque y control de seguridad prioritarios"),
                UiText.DynamicString("Asiento contiguo libre y mayor espacio"),
                UiText.DynamicString("Menú recien hecho y bodega D.O.")
            )
        )
    }
}
