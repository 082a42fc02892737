package com.quanorex.android.presentation.components.stopover

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.dimen2XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.titleMedium

/**
 * Draws a dashed separator above a tappable block holding a decorative image and a centred title
 * with a trailing arrow. The caller's modifier styles only the outer column, and onClick fires
 * only from the inner block, so taps on the separator are ignored.
 */
@Composable
fun StopOverSliceComponent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The separator is inset by spacingSemiLarge on each side, independent of the inner
        // block's own horizontal padding.
        DashLineSeparator(
            modifier = Modifier.padding(horizontal = spacingSemiLarge),
            color = ibColorGrey500,
        )
        val topPadding = spacingRegular
        val horizontalPadding = spacingMedium
        // Padding comes before noRippleClickable in the chain, so the padded margin sits outside
        // the tappable area and does not invoke onClick.
        Column(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .padding(top = topPadding)
                .noRippleClickable { onClick.invoke() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // A null contentDescription marks the image as decorative for accessibility services,
            // and its height is pinned to dimen2XLarge.
            Image(
                painter = painterResource(R.drawable.ic_stopover_madrid),
                contentDescription = null,
                modifier = Modifier.height(dimen2XLarge)
            )
            val topMargin = spacingMedium
            // fillMaxWidth with Arrangement.Center keeps the title and arrow centred together as
            // one pair across the whole width.
            Row(
                modifier = Modifier
                    .padding(top = topMargin)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // copy keeps every other titleMedium attribute and overrides only the colour.
                Text(
                    text = stringResource(R.string.label_stopover_madrid_plan),
                    style = titleMedium.copy(color = ibColorGrey800)
                )
                // Start padding separates the arrow from the title by spacingSmall.
                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.padding(start = spacingSmall)
                )
            }
        }
    }
}

@Preview
@Composable
private fun StopOverSliceComponentPrev() {
    IberiaTheme {
        // The trailing lambda supplies a no-op onClick, and modifier keeps its default.
        StopOverSliceComponent {}
    }
}
