/*
 * Shows a one-line link: the text in bodySemibold, then a medium gap, then an icon at dimenRegular
 * height, all centred vertically in a Row.
 */
package com.quanorex.android.presentation.components.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium

/**
 * The caller's modifier applies only to the Row, not to the text or the icon. The icon defaults to
 * the right arrow but accepts any drawable id.
 */
@Composable
fun LinkWithArrowText(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int = R.drawable.ic_arrow_right,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = bodySemibold
        )
        Spacer(modifier = Modifier.width(spacingMedium))
        // The null contentDescription makes accessibility services skip the icon, so the text
        // alone carries the meaning.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.height(dimenRegular)
        )
    }
}

/**
 * This runs only in the IDE preview. The white background keeps the text visible there.
 */
@Preview
@Composable
private fun Preview() {
    LinkWithArrowText(
        modifier = Modifier.background(ibColorWhite),
        text = "Accede a la info",
        icon = R.drawable.ic_arrow_right
    )
}
