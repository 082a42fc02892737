package com.quanorex.android.presentation.components.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.fontSizeL
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingMinimum

/**
 * Empty input, or input made only of spaces, leaves no initials, so the text is empty. Repeated spaces
 * produce empty words, which are skipped. Letter case is kept, so "Don Nadie" gives "DN".
 */
@Composable
fun CircleNameInitials(modifier: Modifier = Modifier, completeName: String) {
    // First letter of each word, at most two of them
    val initials = completeName.split(" ").mapNotNull { it.firstOrNull()?.toString() }
        .joinToString("").take(2)

    // Clip comes before background so the white fill stays inside the circle instead of filling
    // the square bounds.
    Box(
        modifier = modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(ibColorWhite)
            .border(spacingMinimum, ibColorGrey200, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = initials,
            style = headlineMedium.copy(color = ibColorPrimaryRed500, fontSize = fontSizeL)
        )
    }
}

@Preview
@Composable
fun CircleNameInitialsPrev() {
    IberiaTheme {
        CircleNameInitials(modifier = Modifier, "Don Nadie")
    }
}
