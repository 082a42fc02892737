/*
 * Shows a loading state for the trip list: a circles indicator with a localised caption, held in
 * the upper part of the column by weighted spacers.
 */
package com.quanorex.android.presentation.screens.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.loading.CirclesIndicator
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.dimen3XLarge
import com.quanorex.android.presentation.theme.fontSizeS
import com.quanorex.android.presentation.theme.spacingSmall

@Composable
fun TripListLoading(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 1f and 3f weights split the leftover height 1:3 above and below the content. For
        // example, 400 dp of spare height puts 100 dp above and 300 dp below.
        Spacer(modifier = Modifier.weight(1f))
        CirclesIndicator(circleSize = dimen3XLarge)
        // The style is bodySmall with only its font size replaced by fontSizeS.
        Text(
            text = stringResource(R.string.label_loading_bookings),
            modifier = Modifier.fillMaxWidth().padding(top = spacingSmall),
            style = bodySmall.copy(fontSize = fontSizeS),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.weight(3f))
    }
}

@DarkLightPreview
@Composable
fun TripListLoadingPrev() {
    IberiaTheme { TripListLoading() }
}
