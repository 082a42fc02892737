/*
 * Draws one row of a hazardous-items list: a fixed-size icon on the left and, beside it, a column
 * with an uppercased title and an optional description, plus a preview that fills the row with
 * sample content.
 */
package com.quanorex.android.presentation.components.dengerousitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.ibColorGrey800
import com.quanorex.android.presentation.theme.labelMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.dimenSemiLarge
import com.quanorex.android.presentation.theme.titleMedium

/**
 * drawableId must be a drawable resource id because painterResource loads it directly, and title
 * and description are shown as given apart from the title's case change.
 */
@Composable
fun DangerousItem(drawableId: Int, title: String, description: String) {
    Row(
        modifier = Modifier.padding(spacingRegular),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // A null contentDescription makes accessibility services skip the icon, so the title text
        // alone carries the row's meaning.
        Image(
            painter = painterResource(id = drawableId),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = spacingRegular)
                .size(dimenSemiLarge)
        )
        Column(
            modifier = Modifier.padding(start = spacingSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uppercasing with Locale.current follows the device language's case rules, so under a
            // Turkish locale "i" becomes the dotted capital "İ".
            Text(
                text = title.toUpperCase(Locale.current),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacingSmall),
                color = ibColorGrey800,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                style = titleMedium
            )
            // An empty description omits the second Text entirely, so no blank gap appears under
            // the title; a description of only spaces is not empty and still renders.
            if(description.isNotEmpty()) {
                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = labelMedium
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewDangerousItem() {
    // The sample pairs a short title with a long description so the preview shows how the
    // description wraps under the title.
    DangerousItem(
        R.drawable.ic_baggage,
        "Este es el titulo",
        "Liquids and fluids of more than 100 ml. Perfumes, creams, makeup, liquids, food, deodorants, medication and aerosols"
    )
}
