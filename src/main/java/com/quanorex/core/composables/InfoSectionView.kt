/*
 * Lays out an icon and a label in one vertically centered row. The two-argument SectionInfoView
 * does the layout. The no-argument overload and Preview each wrap it in MaterialTheme and pass the
 * trips string with a painter from a material icon, Info and Menu respectively.
 */
package com.quanorex.core.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.R

@Composable
fun SectionInfoView() {
    MaterialTheme {
        // stringResource and rememberVectorPainter are composable calls, so the inputs are
        // resolved during composition and the painter is kept across recompositions.
        SectionInfoView(text = stringResource(id = R.string.trips), icon = rememberVectorPainter(image = Icons.Filled.Info))
    }
}

/**
 * The icon, then the text in labelStyle, on one row.
 */
@Composable
fun SectionInfoView(text: String, icon: Painter) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription leaves the icon unannounced by accessibility services; the
        // text carries the meaning.
        Icon(painter = icon, contentDescription = null)
        Text(text = text, style = labelStyle, modifier = Modifier.padding(start = 8.dp))
    }
}

@Composable
@Preview
fun Preview() {
    MaterialTheme {
        SectionInfoView(text = stringResource(id = R.string.trips), icon = rememberVectorPainter(image = Icons.Filled.Menu))
    }
}
