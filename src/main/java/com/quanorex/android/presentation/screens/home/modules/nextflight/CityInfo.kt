/*
 * Shows a city as two uppercased lines, its code in a large headline and its name in grey below.
 */
package com.quanorex.android.presentation.screens.home.modules.nextflight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.titleMedium
import java.util.Locale

/**
 * A city's code above its name, both uppercased and aligned by textAlign; used for the origin and
 * arrival of the future-flight card.
 */
@Composable
internal fun CityInfo(
    modifier: Modifier = Modifier,
    code: String,
    name: String,
    textAlign: TextAlign = TextAlign.Start
) {
    // Both texts fill the width, so textAlign, not horizontalAlignment, decides where their
    // letters sit; End puts code and name against the right edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = code.uppercase(Locale.ROOT),
            modifier = Modifier.fillMaxWidth(),
            textAlign = textAlign,
            style = headlineBig
        )
        Text(
            text = name.uppercase(Locale.ROOT),
            modifier = Modifier.fillMaxWidth(),
            textAlign = textAlign,
            style = titleMedium.copy(color = ibColorGrey500)
        )
    }
}
