/*
 * Shows a titled, horizontally scrolling reels section built on the shared ListOfReels component.
 * A local visibility flag starts true so the list can load, and the list's finish-loading result
 * decides whether the header and row stay shown. The callbacks are passed through by position, not
 * by name: onMuiteReelsModule becomes onUserAction and onReelsTapToUnmute becomes onLikeToggle.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.storifyme.ListOfReels
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingXLarge

@Composable
fun HomeReels(
    modifier: Modifier = Modifier,
    customerId: String,
    lang: String,
    onMuiteReelsModule: (String, String) -> Unit,
    onReelsTapToUnmute: (Boolean, String) -> Unit,
    onReelsClick: (String) -> Unit
) {

    // Must start true, or ListOfReels would never be composed and could never report; remember
    // keeps the value across recompositions only while this composable stays in composition.
    val isVisible = remember { mutableStateOf(true) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The reels list reports its own visibility; header and row are hidden with it
        if (isVisible.value) {
            // String.uppercase() is locale-invariant, so the header is capitalised the same way
            // whatever the app language.
            Text(
                text = stringResource(id = R.string.label_reels_home_header).uppercase(),
                style = labelSmall.copy(color = ibColorWhite),
                modifier = Modifier.padding(
                    start = spacingXLarge,
                    bottom = spacingMedium
                )
            )


            // The row holds just two items, a leading spacer and the whole reels list, so the list
            // scrolls as a single item together with the inset.
            LazyRow(
                content = {
                    item {
                        // Leading inset equal to the header's start padding, so the first reel
                        // lines up with the header text.
                        Spacer(modifier = Modifier.width(spacingXLarge))
                    }
                    item {
                        // The fixed 285.dp height bounds the list inside the row, and the Boolean
                        // from onFinishLoading is written straight into the section's visibility
                        // flag.
                        ListOfReels(
                            modifier = Modifier.height(285.dp),
                            customerId = customerId,
                            lang = lang,
                            showLikesOnly = false,
                            showAsGrid = false,
                            onFinishLoading = { isVisible.value = it },
                            onUserAction = onMuiteReelsModule,
                            onLikeToggle = onReelsTapToUnmute,
                            onReelClicked = onReelsClick
                        )
                    }
                }
            )
        }
    }
}
