/*
 * Renders a fare-information bottom sheet from a FareInfoModel: an optional drag handle, a tinted
 * info icon, a title, a separator and a scrolling list of conditions. The model's single color
 * drives the icon tint, the title colour and each condition row, and grey is used where a fallback
 * applies. The showDragHandle flag hides the handle and also removes the top spacing above the
 * column and the icon, so the content starts flush at the top.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.fareinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.line.TopBottomSheetLine
import com.quanorex.android.common.core_ui.components.text.ItemIconTitleDesc
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asAnnotatedString
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
fun BottomSheetExtraFareInfo(
    modifier: Modifier = Modifier,
    uiModel: FareInfoModel,
    showDragHandle: Boolean = true
) {
    // Padding is applied before background, so the white background covers only the inner content
    // area and not the padded margin around it; with the drag handle hidden the top padding drops
    // to spacingNone.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacingRegular)
            .padding(
                top = if (showDragHandle) { spacingMedium } else { spacingNone }, bottom = spacingRegular
            )
            .background(ibColorWhite),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showDragHandle) TopBottomSheetLine()
        // The icon is decorative (null contentDescription) and is tinted with the model colour, or
        // grey when that colour is null; unlike the title, primary red is kept here.
        Image(
            modifier = Modifier
                .padding(top = if (showDragHandle) spacingLarge else spacingNone)
                .size(dimenXLarge),
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            colorFilter = ColorFilter.tint(uiModel.color ?: ibColorGrey800)
        )

        // The title falls back to grey when no colour is set or the colour is the primary red
        val titleColor = if(uiModel.color != null && uiModel.color != ibColorPrimaryRed500){
            uiModel.color
        }else {
            ibColorGrey800
        }
        Text(
            modifier = Modifier.padding(top = spacingMedium, bottom = spacingRegular),
            text = uiModel.cabinInfoTitle.asAnnotatedString(),
            style = headlineBig.copy(color = titleColor)
        )

        LineSeparator()
        // Each entry of uiModel.conditions becomes one row with its icon, title and description;
        // an empty list leaves the area below the separator blank.
        LazyColumn(modifier = Modifier
            .padding(horizontal = spacing2XLarge)
            .padding(top = spacingXLarge)) {
            // The row colour is passed through unchanged, so a null model colour or primary red
            // reaches ItemIconTitleDesc as is, without the grey fallback used for the title.
            items(uiModel.conditions) { item ->
                ItemIconTitleDesc(
                    modifier = Modifier.padding(bottom = spacingSmall),
                    drawableId = item.icon,
                    title = item.title.asComposableString(),
                    description = item.description.asComposableString(),
                    color = uiModel.color
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
fun PrevBottomSheetExtraFareInfo() {
    IberiaTheme {
        // The preview builds the model from FareInfoModel's default constructor values and shows
        // the drag handle by default.
        BottomSheetExtraFareInfo(uiModel = FareInfoModel())
    }
}
