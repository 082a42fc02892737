/*
 * Draws a centered header for an account info screen: a red-tinted, fixed-size icon above one line
 * of text, spaced by the theme's medium spacing. The caller gives a drawable resource id and a
 * UiText, which is turned into an annotated string when composed. The optional modifier applies
 * only to the outer column. A font-scale preview shows the header inside the app theme.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodyMedium
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.iconMinSize
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

/**
 * The icon parameter must be a drawable resource id. Because modifier comes first with a default,
 * callers pass icon and title by name.
 */
@Composable
fun AccountInfoHeader(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: UiText,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(iconMinSize),
            tint = ibColorPrimaryRed500
        )
        Text(
            text = title.asAnnotatedString(),
            style = bodyMedium
        )
    }
}

@FontScalePreviews
@Composable
private fun AccountInfoHeaderPrev() {
    IberiaTheme {
        AccountInfoHeader(
            icon = com.quanorex.android.common.common.R.drawable.ic_user_logged,
            title = UiText.StringResource(com.quanorex.android.common.common.R.string.label_personal_data_protection)
        )
    }
}
