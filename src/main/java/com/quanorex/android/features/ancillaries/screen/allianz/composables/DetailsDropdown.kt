/*
 * Draws a collapsible details section: a divider, a full-width clickable header with an uppercased
 * label, a red arrow and a logo image, and then the caller's content, shown only while expanded.
 * The caller owns the expanded flag and should flip it in onClick. The only state kept here is the
 * arrow's animated rotation, which follows that flag.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimen6XLarge
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun DetailsDropdown(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Animates toward 180 degrees when expanded and 0 when collapsed, so a toggle turns the arrow
    // from down to up gradually rather than jumping.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "arrowRotation",
    )
    Column(modifier = modifier) {
        HorizontalDivider(
            color = ibColorGrey200
        )
        // The click target is the whole padded row, so tapping the label, arrow or logo all call
        // onClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onClick
                )
                .padding(
                    vertical = spacingSemiRegular
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacingMedium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.label_insurance_detail).uppercase(),
                    color = ibColorGrey700,
                    style = titleMedium
                )
                // The rotation is applied in graphicsLayer, so only the drawn icon turns while its
                // layout size and position stay fixed.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.graphicsLayer { rotationZ = rotation },
                    tint = ibColorPrimaryRed500
                )
            }
            Image(
                painter = painterResource(R.drawable.img_anc_allianz_logo),
                contentDescription = null,
                modifier = Modifier.width(dimen6XLarge)
            )
        }
        // Content is composed only while expanded, so collapsing removes it from composition and
        // drops any state it remembers; it appears and disappears without a size animation.
        if (expanded) {
            content()
        }
    }
}

@FontScalePreviews
@Composable
private fun DetailsDropdownPreview() {
    IberiaTheme {
        // The first composition starts the animation at its target, so the preview shows the arrow
        // already turned to 180 degrees.
        DetailsDropdown(expanded = true, onClick = {}) {}
    }
}
