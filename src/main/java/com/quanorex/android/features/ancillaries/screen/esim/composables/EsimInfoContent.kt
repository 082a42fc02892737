/*
 * Renders the eSIM information screen as a full-size padded column: a centered block of header
 * image, red headline, logo and grey description fills all spare height, and a tappable
 * walkthrough label sits beneath it. The only interaction is that label, which sends
 * EsimAction.OnWalkthroughClicked through the caller's onAction callback, and no state is held
 * here. A font-scale preview draws the content inside the app theme with a callback that does
 * nothing.
 */
package com.quanorex.android.features.ancillaries.screen.esim.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.theme.dimen2XLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.imgMaxWidthSize
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.features.ancillaries.screen.esim.EsimAction

/**
 * The caller's modifier starts the outer column's chain, so anything it adds is applied before
 * this column's own fill and padding.
 */
@Composable
internal fun EsimInfoContent(
    modifier: Modifier = Modifier,
    onAction: (EsimAction) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = spacingLarge, vertical = spacingXLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 1f weight gives this inner column all height left after the label is measured, so
        // the centered arrangement places the block in that space and pushes the label to the
        // bottom edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.img_anc_esim_header),
                null,
                Modifier.size(imgMaxWidthSize)
            )
            Spacer(modifier = Modifier.height(spacingXLarge))
            Text(
                text = stringResource(R.string.subtitle_esim_page),
                textAlign = TextAlign.Center,
                style = headlineBig.copy(color = ibColorPrimaryRed500)
            )
            Spacer(modifier = Modifier.height(spacingSmall))
            Image(
                painter = painterResource(R.drawable.ic_anc_esim_holafly_logo),
                contentDescription = stringResource(R.string.title_esim_page),
                modifier = Modifier.height(dimen2XLarge)
            )
            Spacer(modifier = Modifier.height(spacingRegular))
            Text(
                text = stringResource(R.string.description_esim_page),
                color = ibColorGrey600,
                style = bodySmallCentered
            )
        }
        // Because clickable comes before padding, the tap target includes the spacingRegular
        // padding around the text.
        Text(
            modifier = Modifier
                .clickable { onAction(EsimAction.OnWalkthroughClicked) }
                .padding(spacingRegular),
            text = stringResource(R.string.label_esim_walkthrough_entry),
            color = ibColorGrey800,
            style = bodySemibold
        )
    }
}

@FontScalePreviews
@Composable
private fun EsimInfoContentPreview() {
    IberiaTheme {
        // The trailing lambda binds to onAction, the last parameter, so modifier keeps its
        // default.
        EsimInfoContent {}
    }
}
