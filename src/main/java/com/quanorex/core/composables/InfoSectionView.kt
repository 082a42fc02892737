package com.quanorex.core.composables

import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.R

/**
 * Calls the text/icon overload with the trips string and the Info icon, wrapped in MaterialTheme.
 */
@Composable
fun SectionInfoView() {
    MaterialTheme {
        SectionInfoView(text = stringResource(id = R.string.trips), icon = rememberVectorPainter(image = Icons.Filled.Info))
    }
}

/**
 * Uses the Menu icon rather than Info, so it differs from the no-argument overload above.
 */
@Composable
@Preview
fun Preview() {
    MaterialTheme {
        SectionInfoView(text = stringResource(id = R.string.trips), icon = rememberVectorPainter(image = Icons.Filled.Menu))
    }
}
