/*
 * Shows a loading state for the trip list: a circles indicator with a centered caption beneath it,
 * placed vertically by two weighted spacers that share out the column's free height.
 */
package com.quanorex.android.presentation.screens.mytrips.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.loading.CirclesIndicator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimen3XLarge
import com.quanorex.android.common.core_ui.theme.fontSizeS
import com.quanorex.android.common.core_ui.theme.spacingSmall

@Composable
fun TripListLoading(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weights 1 and 3 split the leftover height 1:3, so with 400dp free the indicator and
        // caption start 100dp from the top and leave 300dp below; this needs the caller's modifier
        // to give the column a bounded height.
        Spacer(modifier = Modifier.weight(weight = 1F))
        CirclesIndicator(size = dimen3XLarge)
        // Filling the width and centering the text keeps a caption that wraps onto several lines
        // centered under the indicator.
        Text(
            text = stringResource(R.string.label_loading_bookings),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingSmall),
            textAlign = TextAlign.Center,
            style = bodySmall.copy(fontSize = fontSizeS),
        )
        Spacer(modifier = Modifier.weight(weight = 3F))
    }
}

@Composable
fun TripListLoadingPrev() {
    // Renders the loading view with its default modifier inside IberiaTheme.
    IberiaTheme {
        TripListLoading()
    }
}
