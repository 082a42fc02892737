/*
 * Renders the priority boarding information screen: a top-aligned column with an icon, a headline
 * and a five-item bullet list, plus an accept button pinned to the bottom of the same full-size
 * box. The caller's onAcceptClick is the screen's only interaction, and the screen keeps no state
 * of its own.
 */
package com.quanorex.android.features.ancillaries.screen.priority

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.list.BulletList
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
fun AncillaryPriorityBoardingKnowMore(modifier: Modifier = Modifier, onAcceptClick: () -> Unit) {
    // The Box fills the available space so that the content column and the button column can each
    // be aligned on their own, one to the top and one to the bottom, placed over the same area
    // rather than stacked.
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(
                    horizontal = spacingRegular,
                    vertical = spacingRegular
                )
        ) {
            // A null contentDescription leaves the icon out of accessibility announcements; the
            // headline below carries the meaning.
            Image(
                painter = painterResource(id = R.drawable.ic_boarding_priority),
                contentDescription = null,
                modifier = Modifier
                    .size(dimenXLarge)
            )
            // Only the colour of headlineBig is overridden by copy, so its size and weight stay
            // those of the theme style.
            Text(
                text = stringResource(id = R.string.label_button_priority),
                modifier = Modifier.padding(vertical = spacingMedium),
                style = headlineBig.copy(
                    color = ibColorGrey800
                ),
            )

            // The five entries are passed as UiText string resource references rather than
            // resolved strings, and BulletList is asked to align each bullet to the top of its
            // item.
            BulletList(
                list = listOf(
                    UiText.StringResource(R.string.label_priority_modal_info_text1),
                    UiText.StringResource(R.string.label_priority_modal_info_text2),
                    UiText.StringResource(R.string.label_priority_modal_info_text3),
                    UiText.StringResource(R.string.label_priority_modal_info_text4),
                    UiText.StringResource(R.string.label_priority_modal_info_text5)
                ),
                bulletAlignment = Alignment.Top
            )
        }
        // Aligned to BottomCenter inside the Box and padded on all sides, so the button sits at
        // the bottom edge whatever the height of the content above.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(spacingRegular)
        ) {
            // The click is forwarded unchanged to the caller's onAcceptClick.
            ColoredButton(
                text = stringResource(id = R.string.button_accept),
                onClick = onAcceptClick
            )
        }
    }
}

/**
 * The preview wraps the screen in IberiaTheme so the theme values it reads resolve, and passes a
 * click handler that does nothing.
 */
@FontScalePreviews
@Composable
private fun PriorityBoardingKnowMorePrev() {
    IberiaTheme {
        AncillaryPriorityBoardingKnowMore(onAcceptClick = {})
    }
}
