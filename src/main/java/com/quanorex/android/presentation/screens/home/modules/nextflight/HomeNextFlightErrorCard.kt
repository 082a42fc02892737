/*
 * Draws the home screen's next-flight error state. homeNextFlightErrorCardLambda is a ColumnScope
 * extension, so it can run in any column-based slot. It stacks a gap, a red info icon and a
 * centered grey message in a padded inner Column. HomeNextFlightErrorCard builds a full-width Card
 * with every corner of the medium shape set to zero.
 */
package com.quanorex.android.presentation.screens.home.modules.nextflight

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacing4XLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenRegular
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme

/**
 * The inner Column adds its own spacingMedium horizontal and spacingSemiRegular vertical inset on
 * top of whatever the calling container applies.
 */
internal val homeNextFlightErrorCardLambda: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = spacingMedium, vertical = spacingSemiRegular),
    ) {
        // A zero-size Spacer with only top padding leaves a vertical gap of dimenLarge above the
        // icon.
        Spacer(modifier = Modifier.padding(top = dimenLarge))
        // contentDescription is null, so accessibility services treat the icon as decorative. The
        // tint recolors the drawable red.
        Image(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier
                .size(dimenRegular)
                .align(Alignment.CenterHorizontally),
            colorFilter = ColorFilter.tint(ibColorPrimaryRed500)
        )
        // fillMaxWidth comes before the paddings, so the text spans the column first. The
        // spacing4XLarge side inset then narrows the area the centered text wraps in.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = spacingMedium,
                    bottom = spacingLarge,
                ).padding(horizontal = spacing4XLarge),
            text = stringResource(R.string.label_home_flightInfo_error_400),
            textAlign = TextAlign.Center,
            style = bodySmall.copy(color = ibColorGrey700),
        )
    }
}

/**
 * The caller's modifier comes first and fillMaxWidth is appended after it, so the caller's padding
 * or size constraints are applied before the width is filled.
 */
@Composable
fun HomeNextFlightErrorCard(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.fillMaxWidth(),
        // Medium shape with all corners squared off
        shape = MaterialTheme.shapes.medium.copy(CornerSize(0))
    ) {
    }
}
