/*
 * Shows a fixed informational sheet about upgrading: a decorative image, a localized title, four
 * localized bullet points and an accept button. The sheet keeps no state and reads no data beyond
 * string and drawable resources. Its only interaction is the button, which hands control back to
 * the caller through onButtonClick, so closing the sheet or acting on acceptance is up to the
 * caller.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.list.BulletList
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacing4XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.accessibilityHide
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
fun UpgradingGeneralInfoBottomSheet(
    onButtonClick: () -> Unit
) {
    // The vertical padding comes before the background, so it stays outside the white area, while
    // the horizontal padding comes after it and sits inside. SpaceBetween only separates the
    // content group from the button when the column is given more height than they need.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = spacingRegular)
            .background(ibColorWhite)
            .padding(horizontal = spacingRegular),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is hidden from accessibility services and has no content description, so
            // screen readers skip it and start at the title.
            Image(
                modifier = Modifier.accessibilityHide(),
                painter = painterResource(id = R.drawable.ic_anc_modal_upgrading),
                contentDescription = null
            )
            Text(
                modifier = Modifier.padding(spacingRegular),
                text = stringResource(R.string.label_upgrading_screen_title),
                style = headlineBig
            )
            // The bullets appear in list order, each read from resources during composition and
            // wrapped with asUiText to fit BulletList's list type.
            BulletList(
                modifier = Modifier.padding(horizontal = spacingSemiLarge),
                list = listOf(
                    stringResource(R.string.label_upgrading_know_more_bullet1).asUiText(),
                    stringResource(R.string.label_upgrading_know_more_bullet2).asUiText(),
                    stringResource(R.string.label_upgrading_know_more_bullet3).asUiText(),
                    stringResource(R.string.label_upgrading_know_more_bullet4).asUiText()
                ),
                spacing = spacingMedium
            )
        }
        // Every tap calls the caller's callback once, and the top padding keeps the button away
        // from the last bullet.
        ColoredButton(
            modifier = Modifier.padding(top = spacing4XLarge, bottom = spacingRegular),
            text = stringResource(R.string.button_accept),
            onClick = { onButtonClick() }
        )
    }
}

@FontScalePreviews
@Composable
private fun ModalPreview() =
    IberiaTheme {
        // The callback does nothing, so the button has no effect in the preview.
        UpgradingGeneralInfoBottomSheet(
            onButtonClick = {}
        )
    }
