/*
 * Shows a calendar month title as one centered, uppercased line made from the month and year
 * strings, inside a full-width row with small horizontal padding, plus a themed preview.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleSmallBold

@Composable
fun MonthHeader(modifier: Modifier = Modifier, month: String, year: String) {
    // The Start arrangement has no visible effect because the row's only child fills the full
    // width.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacingSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Kotlin's uppercase() does not depend on the locale, so "Agosto" and "2021" become
        // "AGOSTO 2021"; filling the width lets TextAlign.Center center it in the row.
        Text(
            text = "$month $year".uppercase(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = titleSmallBold.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}

@Preview
@Composable
private fun MonthHeaderPrev() {
    IberiaTheme {
        MonthHeader(month = "Agosto", year = "2021")
    }
}
