/*
 * Shows a countdown string in a fixed 100dp square, with a timer icon stacked above the text. The
 * background colour is the only part that reacts to the value: grey once the counter reads
 * "00:00", red otherwise. A font-scale preview renders the finished state inside the app theme.
 */
package com.quanorex.android.presentation.components.vouchers

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.iberiaTextFamily
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun CounterBoxComponent(
    modifier: Modifier = Modifier,
    counter: String,
) {
    // Plain string equality decides the colour, so only the exact text "00:00" turns grey; "0:00"
    // or "00:00:00" stay red.
    val bkColor = if (counter == "00:00") ibColorGrey500 else ibColorPrimaryRed500

    // The caller's modifier comes first and the fixed width, height and background are added after
    // it.
    Box(
        modifier = modifier
            .width(100.dp)
            .height(100.dp)
            .background(bkColor),
        contentAlignment = Alignment.Center,
    ) {
        // The column fills the box width so the icon and the text centre horizontally. Top
        // arrangement keeps the icon directly above the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_timer),
                contentDescription = "ic_timer",
                modifier = Modifier.size(22.dp),
            )
            // The 8dp top padding is the only gap between the icon and the counter text.
            Text(
                text = counter,
                modifier = Modifier.padding(top = 8.dp),
                fontFamily = iberiaTextFamily,
                fontSize = 28.sp,
                color = ibColorWhite,
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun CounterBoxComponentPreview() {
    IberiaTheme {
        // Passing "00:00" means the preview shows only the grey state.
        CounterBoxComponent(counter = "00:00")
    }
}
