/*
 * Shows the trip list's empty state: a placeholder illustration above a centred title and
 * description, both passed in by the caller as plain strings. A preview renders it inside the app
 * theme with sample text.
 */
package com.quanorex.android.presentation.screens.trips

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingSmall

/**
 * The caller's modifier goes only to the outer Column, so size and placement come from outside.
 * The two texts build their own Modifier chains and ignore it.
 */
@Composable
fun TripEmptyList(
    modifier: Modifier = Modifier,
    emptyListTitle: String,
    emptyListDescription: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is decorative. With contentDescription null, accessibility services skip it
        // and the title text carries the meaning.
        Image(painter = painterResource(id = R.drawable.art_trips_placeholder), contentDescription = null)
        // fillMaxWidth makes wrapped lines centre across the whole column, not just within the
        // text's own width. The top padding separates the title from the image.
        Text(
            text = emptyListTitle,
            modifier = Modifier.fillMaxWidth().padding(top = spacingMedium),
            style = headlineMedium,
            textAlign = TextAlign.Center
        )
        // A smaller top gap than the title keeps the description visually tied to it.
        Text(
            text = emptyListDescription,
            modifier = Modifier.fillMaxWidth().padding(top = spacingSmall),
            style = bodySmall,
            textAlign = TextAlign.Center
        )
    }
}

@DarkLightPreview
@Composable
fun TripEmptyListPrev() {
    IberiaTheme {
        TripEmptyList(
            emptyListTitle = "Looks like you haven't made any bookings yet",
            emptyListDescription = "Click on the button below to explore your first trip."
        )
    }
}
