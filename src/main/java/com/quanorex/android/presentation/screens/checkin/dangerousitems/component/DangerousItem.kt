/*
 * Draws one list entry: an icon on the left and, beside it, a column holding an upper-cased title
 * and an optional description. The caller supplies the drawable resource and both strings, and the
 * layout keeps no state of its own. The preview function calls it once with sample data so the
 * layout can be checked in the IDE.
 */
package com.quanorex.android.presentation.screens.checkin.dangerousitems.component

import androidx.annotation.DrawableRes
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

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleMedium

/**
 * The image gets a null content description, so accessibility services treat it as decorative and
 * only the text is announced.
 */
@Composable
fun DangerousItem(
    @DrawableRes drawableId: Int,
    title: String,
    description: String
) {
    Row(
        modifier = Modifier.padding(
            spacingRegular
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This horizontal padding stacks with the Row's own padding, so the icon starts two
        // spacingRegular steps from the row's leading edge.
        Image(painter = painterResource(id = drawableId),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = spacingRegular)
                .size(dimenSemiLarge))
        Column(
            modifier = Modifier.padding(start = spacingSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Upper-casing uses the current device locale, so the result follows that locale's
            // casing rules. The explicit Normal weight overrides whatever weight titleMedium
            // carries.
            Text(text = title.toUpperCase(Locale.current),
                modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingSmall),
                color = ibColorGrey800, fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                style = titleMedium)
            // An empty description skips the second Text entirely, so no blank line is left,
            // although the title's bottom padding remains.
            if(description.isNotEmpty()){
                Text(text = description,
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Start, style = labelMedium)
            }
        }
    }
}

/**
 * This preview is for the IDE only and uses a long sample description to show how the text wraps.
 */
@Preview
@Composable
fun PreviewDangerousItem() {
    DangerousItem(
        R.drawable.ic_baggage,
        "Este es el titulo",
        description = "Liquids and fluids of more than 100 ml. Perfumes, creams, makeup, liquids, food, deodorants, medication and aerosols"
    )
}
