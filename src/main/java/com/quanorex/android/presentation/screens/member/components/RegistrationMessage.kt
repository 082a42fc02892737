/*
 * Shows a centered heading with a subtitle below it, stacked from the top of a column; the preview
 * renders it inside IberiaTheme with sample copy.
 */
package com.quanorex.android.presentation.screens.member.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.dimenSemiMedium
import com.quanorex.android.presentation.theme.dimenXLarge
import com.quanorex.android.presentation.theme.headlineBigBold

@Composable
fun RegistrationMessage(modifier: Modifier = Modifier, title: String, subTitle: String) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Because fillMaxWidth makes the Text span the whole column, the column's
        // CenterHorizontally cannot center its lines, so TextAlign.Center does that inside the
        // padded width.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimenXLarge),
            style = headlineBigBold.copy(textAlign = TextAlign.Center),
        )
        // Uses the same horizontal inset as the title, and the added vertical padding spaces it
        // below the title and above whatever follows.
        Text(
            text = subTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimenXLarge, vertical = dimenSemiMedium),
            style = bodySmall.copy(textAlign = TextAlign.Center),
        )
    }
}

@Preview
@Composable
fun RegisterMessagePreview() {
    IberiaTheme {
        RegistrationMessage(
            title = "Unete a nuestro programa Premium",
            subTitle = "Conoce las ventajas que tenemos para ti al viajar con nosotros"
        )
    }
}
