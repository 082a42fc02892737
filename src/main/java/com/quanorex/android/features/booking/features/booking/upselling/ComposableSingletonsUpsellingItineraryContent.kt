/*
 * Holds two reusable composable lambdas for the upselling itinerary content. The first draws a
 * full-width info block with regular horizontal padding that shows the insurance price text. It is
 * typed as a LazyItemScope receiver so it can serve as a lazy list item. The second renders
 * UpsellingItineraryContent from a fixed sample state, with an onAction handler that ignores every
 * action.
 */
package com.quanorex.android.features.booking.features.booking.upselling

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

object ComposableSingletonsUpsellingItineraryContent {

    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        InfoBlock(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular),
            text = stringResource(R.string.label_insurances_price_info)
        )
    }

    /**
     * The State sets only headerTitle and headerSubtitle, so every other field keeps its default.
     * The subtitle is a UiText.AnnotatedString, so it can carry mixed styling.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        UpsellingItineraryContent(
            uiState = UpsellingItineraryViewModel.State(
                headerTitle = "vie, 23 ene".asUiText(),
                headerSubtitle = UiText.AnnotatedString(
                    buildAnnotatedString {
                        append("1h 25min")
                        // Only the " · " separator gets this span. It copies bodySmallMedium,
                        // switches it to the primary red at normal weight, and converts it to a
                        // SpanStyle. The text on either side keeps the surrounding text style.
                        withStyle(bodySmallMedium.copy(color = ibColorPrimaryRed500, fontWeight = FontWeight.Normal).toSpanStyle()) {
                            append(" · ")
                        }
                        append("Directo")
                    }
                )
            ), onAction = {}
        )
    }
}
