/*
 * Renders the body of a bottom sheet that describes a cabin fare, built from one optional
 * CabinInfo. It shows a drag-handle bar, a tinted info icon, a headline naming the fare, a
 * separator and a scrollable list of the fare's conditions. Every element reads the same info
 * parameter. When info is null, the icon and title fall back to grey 800, the title shows only the
 * label, and the conditions list is left out.
 */
package com.quanorex.android.presentation.components.bottomsheet.fareinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.components.text.ItemIconTitleDesc
import com.quanorex.android.presentation.components.upselling.CabinInfo
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenXLarge
import com.quanorex.android.presentation.theme.headlineBig
import com.quanorex.android.presentation.theme.ibColorGrey800
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.labelLarge
import com.quanorex.android.presentation.theme.spacing2XLarge
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.spacingXLarge

/**
 * Component that shows information about a cabin fare selected
 */
@Composable
fun BottomSheetExtraFareInfo(
    modifier: Modifier = Modifier,
    info: CabinInfo?
) {
    // The caller's modifier is applied first, then the full width and the background. The
    // background comes before both paddings, so the white fills the padded area too.
    Column(
        modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(horizontal = spacingRegular)
            .padding(top = spacingMedium, bottom = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // small bar
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clip(CircleShape)
                .width(48.dp)
                .height(4.dp)
                .background(Color.LightGray)
        )

        // The icon is tinted with the fare colour, or grey 800 when info is null. A null
        // contentDescription marks it as decorative for accessibility services.
        Image(
            modifier = Modifier
                .padding(top = spacingLarge)
                .size(dimenXLarge),
            painter = painterResource(id = R.drawable.ic_info),
            colorFilter = ColorFilter.tint(info?.color ?: ibColorGrey800),
            contentDescription = null
        )

        // The label and the fare name are joined by a space. When info or its name is null, the
        // text ends with a trailing space after the label.
        Text(
            modifier = Modifier
                .padding(top = spacingMedium, bottom = spacingRegular),
            text = "${stringResource(R.string.label_cabin_fare)} ${info?.name ?: ""}",
            style = headlineBig.copy(
                color = if (info?.color != ibColorPrimaryRed500) {
                    // This branch also runs when info is null, because a null colour differs from
                    // red 500. The elvis operator then yields grey 800.
                    info?.color ?: ibColorGrey800
                } else {
                    // A fare whose colour is red 500 gets a red icon but a grey title, keeping the
                    // headline out of the primary red.
                    ibColorGrey800
                }
            )
        )
        // The separator is always drawn, even when no conditions follow it.
        LineSeparator()
        // When conditions is null, no list is composed. Inside this block info is non-null, so
        // info.color is read directly.
        info?.conditions?.let { items ->
            LazyColumn(modifier = Modifier
                .padding(horizontal = spacing2XLarge)
                .padding(top = spacingXLarge)
            ) {
                // Each condition becomes one ItemIconTitleDesc row. Its title uses the fare colour
                // unchanged, so unlike the headline a red fare keeps red titles here.
                items(items) { condition ->
                    ItemIconTitleDesc(
                        Modifier.padding(bottom = spacingSmall),
                        drawableId = condition.icon,
                        title = condition.title.asComposableString(),
                        description = condition.description.asComposableString(),
                        titleStyle = labelLarge.copy(color = info.color, fontWeight = FontWeight.Medium)
                    )
                }
            }
        }

    }
}

@Preview
@Composable
fun PrevBottomSheetExtraFareInfo() {
    IberiaTheme {
    }
}
