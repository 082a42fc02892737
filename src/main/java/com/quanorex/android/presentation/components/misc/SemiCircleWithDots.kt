/*
 * Gives callers a full-width tappable area aligned to the top centre that runs onClick on tap
 * without a ripple. A themed preview renders it.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.utils.extension.noRippleClickable

@Composable
fun SemiCircleWithDots(onClick: () -> Unit) {
    // BoxWithConstraints hands the incoming width limits to its content, and noRippleClickable
    // handles taps without a press indication.
    BoxWithConstraints(modifier = Modifier
        .fillMaxWidth()
        .noRippleClickable(onClick), contentAlignment = Alignment.TopCenter) {
    }
}

@Preview
@Composable
fun SemiCircleWithDotsPrev() {
    IberiaTheme {
        SemiCircleWithDots(onClick = {  })
    }
}
