/*
 * Shows a two-line sign-in error heading: a centered title in the large headline style tinted
 * grey, then a centered smaller subtitle below it, with a themed preview.
 */
package com.quanorex.android.features.user.features.signin.components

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

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular

@Composable
fun LoginErrorHeader(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String
) {
    // The caller's modifier sizes and places the column; Alignment.Start has no visible effect
    // because each child fills the width and centers its own text.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = headlineBig.copy(color = ibColorGrey800)
        )
        // The top padding is the only gap between title and subtitle, and the subtitle keeps
        // bodySmall's own colour, unlike the title.
        Text(
            text = subTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingSemiRegular),
            textAlign = TextAlign.Center,
            style = bodySmall
        )
    }
}

@Preview(showSystemUi = false, showBackground = false)
@Composable
private fun PrevLoginErrorHeader() {
    // IberiaTheme wraps the preview so theme values resolve as in the app.
    IberiaTheme {
        LoginErrorHeader(title = "Inicia sesión en la app", subTitle = "Y podrás consultar el estado de tu vuelo, recibir alertas y controlar el estado de tus vuelos.")
    }
}
