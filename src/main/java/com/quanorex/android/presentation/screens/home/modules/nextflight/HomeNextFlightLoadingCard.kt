package com.quanorex.android.presentation.screens.home.modules.nextflight

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.loading.CirclesIndicator
import com.quanorex.android.common.core_ui.theme.spacing7XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingMinimum
import com.quanorex.android.common.core_ui.theme.titleMedium

/**
 * Same ColumnScope slot shape as homeNextFlightErrorCardLambda, so either one can fill the same
 * slot.
 */
internal val homeNextFlightLoadingCardLambda: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = spacingMedium, vertical = spacing7XLarge),
    ) {
        // align comes from the inner Column's scope and centres the indicator above the text.
        CirclesIndicator(
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        // fillMaxWidth comes before the padding, so the centred text wraps spacingMedium inside
        // each edge.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingMinimum)
                .padding(horizontal = spacingMedium),
            text = stringResource(R.string.label_loading_home_flight_info),
            textAlign = TextAlign.Center,
            style = titleMedium,
        )
    }
}
