/*
 * Draws a centered, tappable row of bold white label text followed by a small round white badge
 * that holds a right-arrow icon tinted with the theme's primary color. The preview at the end
 * renders it inside the app theme with a fixed string.
 */
package com.quanorex.android.features.user.features.signin.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
fun NavigationText(
    modifier: Modifier = Modifier,
    text: UiText,
    onContinueAsGuestClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .noRippleClickable {
                onContinueAsGuestClick()
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            style = labelLarge.copy(
                color = ibColorWhite,
                fontWeight = FontWeight.Bold
            ),
            text = text.asComposableString()
        )
        // Padding comes before the clip, so the gap after the text stays transparent. The 50dp
        // corner radius is clamped to half the side, which turns any badge up to 100dp wide into a
        // circle. The background is drawn after the clip, so it takes that round shape.
        Box(
            modifier = Modifier
                .padding(start = spacingSmall)
                .clip(RoundedCornerShape(50.dp))
                .size(dimenRegular)
                .background(ibColorWhite),
            contentAlignment = Alignment.Center,
        ) {
            // A null content description treats the arrow as decorative, so the label text carries
            // the meaning for accessibility. Its width matches the badge size so the icon fills
            // the circle.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.width(dimenRegular),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

@FontScalePreviews
@Composable
fun NavigationTextPrev() {
    IberiaTheme {
        // A dynamic string and a no-op callback are enough to render the row without real
        // resources or navigation.
        NavigationText(text = UiText.DynamicString("test"), onContinueAsGuestClick = {})
    }
}
