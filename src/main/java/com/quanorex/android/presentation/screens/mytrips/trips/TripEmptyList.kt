/*
 * Shows a centred placeholder for an empty trips list: an illustration above a caller-supplied
 * title and description. The preview wraps it in the app theme with sample text, full size and top
 * padding. The caller's modifier goes only to the outer column, while each text sets its own width
 * and spacing.
 */
package com.quanorex.android.presentation.screens.mytrips.trips

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall

/**
 * Preview only: the fixed sample strings and the theme wrapper stand in for what a real screen
 * would pass.
 */
@Preview
@Composable
fun TripEmptyListPrev() {
    IberiaTheme {
        TripEmptyList(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = spacingXLarge
                ),
            emptyListTitle = "¿Qué te apetece hacer?",
            emptyListDescription = "Escoge tu asiento, selecciona tus extras, consulta el estado de tu vuelo y carga tu tartejta de embarque"
        )
    }
}

@Composable
fun TripEmptyList(
    modifier: Modifier = Modifier,
    emptyListTitle: String,
    emptyListDescription: String
) {
    // Horizontal centring places the image in the middle, but the texts fill the width, so
    // TextAlign is what centres their lines.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services skip the illustration, leaving
        // the title to carry the meaning.
        Image(
            painter = painterResource(R.drawable.art_trips_placeholder),
            contentDescription = null
        )
        Text(
            text = emptyListTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = spacingMedium
                ),
            textAlign = TextAlign.Center,
            style = headlineMedium
        )
        // Uses a smaller top gap than the title, so the description sits closer to it than the
        // title sits to the image.
        Text(
            text = emptyListDescription,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = spacingSmall,
                ),
            textAlign = TextAlign.Center,
            style = bodySmall
        )
    }
}
