/*
 * Draws a 36 dp white circle with a thin grey border that shows up to two uppercase initials of a
 * full name in red. The circle is one accessibility node that announces the whole name. The
 * initials text is hidden from accessibility so the name is not read twice. A preview renders a
 * sample name inside the app theme.
 */
package com.quanorex.android.common.core_ui.components.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.fontSizeL
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMinimum
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.accessibilityDescription
import com.quanorex.android.common.core_ui.utils.accessibilityHide
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * Splitting on single spaces yields empty pieces for repeated spaces, and mapNotNull drops them
 * because they have no first character. So "ann  marie lee" gives "AM", and an empty name gives an
 * empty string.
 */
@Composable
fun CircleNameInitials(modifier: Modifier = Modifier, completeName: String) {
    // The clip comes before the background so that the white fill is cut to the circle, and the
    // border uses the same CircleShape to match it.
    Box(
        modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(ibColorWhite)
            .border(spacingMinimum, ibColorGrey200, CircleShape)
            .accessibilityBlock()
            .accessibilityDescription(completeName),
        contentAlignment = Alignment.Center
    ) {
        // Initials of the first two words of the name
        Text(
            completeName.uppercase()
                .split(' ')
                .mapNotNull { name -> name.firstOrNull()?.toString() }
                .fold("") { acc, char -> acc + char }
                .take(2),
            Modifier.accessibilityHide(),
            style = headlineMedium.copy(color = ibColorPrimaryRed500, fontSize = fontSizeL)
        )
    }
}

@FontScalePreviews
@Composable
fun CircleNameInitialsPrev() {
    IberiaTheme {
        CircleNameInitials(completeName = "John Doe")
    }
}
