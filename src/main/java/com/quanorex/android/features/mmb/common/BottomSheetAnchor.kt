/*
 * Draws a small, filled, rounded grey bar with no content, taking its height, width, corner radius
 * and colour from shared theme values.
 */
package com.quanorex.android.features.mmb.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.theme.dimen3XLarge
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.ibColorGrey200

@Composable
fun BottomSheetAnchor(modifier: Modifier) {
    // The caller's modifier starts the chain, so whatever it sets, such as padding or alignment,
    // applies before the fixed height, width and background here.
    Box(
        modifier = modifier
            .height(dimenSmall)
            .width(dimen3XLarge)
            .background(
                color = ibColorGrey200,
                shape = RoundedCornerShape(dimenTiny)
            )
    )
}
