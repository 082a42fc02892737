/*
 * Renders the dangerous-items step of check-in as a scrolling list: a fixed run of informational
 * entries, then a warning block and an accept button that appear only when the caller asks for
 * them. DangerousItemsContent holds no state of its own. The flag and the continue callback come
 * from the caller, so showing or hiding the confirmation part happens only through recomposition
 * with a new flag value. ElectronicDevicesItem draws one informational entry, pairing a column of
 * device icons with a title and two description paragraphs.
 */
package com.quanorex.android.presentation.screens.checkin.dangerousitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.misc.VSpacer
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleMedium

/**
 * The caller's modifier goes only to the LazyColumn, so any size or padding the caller sets
 * applies to the whole scrolling area, not to single entries.
 */
@Composable
fun DangerousItemsContent(
    modifier: Modifier = Modifier,
    showBtnToContinue: Boolean,
    onContinue: () -> Unit
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Headline, separator, the two forbidden-item lists and the electronic devices block.
        item(content = ComposableSingletonsDangerousItemsContent.`lambda$252051302`)
        item(content = ComposableSingletonsDangerousItemsContent.`lambda$2057700495`)
        item(content = ComposableSingletonsDangerousItemsContent.`lambda$1572755246`)
        item(content = ComposableSingletonsDangerousItemsContent.`lambda$1087809997`)
        item(content = ComposableSingletonsDangerousItemsContent.`lambda$602864748`)
        item(content = ComposableSingletonsDangerousItemsContent.`lambda$117919499`)
        // This item is registered even when the flag is false. It then emits nothing and takes no
        // height, so the number of list entries is the same in both modes.
        item {
            if (showBtnToContinue) {
                InfoBlock(
                    Modifier
                        .padding(top = spacingMedium)
                        .fillMaxWidth(),
                    text = stringResource(R.string.label_fo_warning)
                )
            }
        }
        // onContinue is wired straight to the button, so it can fire only while showBtnToContinue
        // is true. When the flag is false, nothing on this screen can reach the callback.
        item {
            if (showBtnToContinue) {
                ColoredButton(
                    modifier = Modifier
                        .padding(spacingSemiLarge)
                        .fillMaxWidth(),
                    text = stringResource(R.string.button_accept_and_continue),
                    onClick = onContinue
                )
            }
        }
    }
}

@Composable
internal fun ElectronicDevicesItem() {
    Divider(color = ibColorGrey200)
    // background comes before padding in the chain, so the padded area is painted white as well.
    // Swapping the two would leave the padding unpainted.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(spacingSemiLarge),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(horizontal = spacingSemiLarge)
                .padding(top = spacingSmall)
        ) {
            // A null contentDescription marks each icon as decorative, so accessibility services
            // skip it and rely on the text column instead.
            Image(
                painter = painterResource(id = R.drawable.ic_di_laptop),
                contentDescription = null
            )

            VSpacer(height = spacingMedium)

            Image(
                painter = painterResource(id = R.drawable.ic_di_mobile_phone),
                contentDescription = null
            )

            VSpacer(height = spacingMedium)

            Image(
                painter = painterResource(id = R.drawable.ic_di_camera),
                contentDescription = null
            )
        }
        // This column has no weight, so it is measured after the icon column and receives the
        // width left in the row. fillMaxWidth on its texts fills only that remainder.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is uppercased with the current UI locale, so that locale's case rules
            // apply to the translated string.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacingSmall),
                text = stringResource(id = R.string.label_fo_pc).toUpperCase(Locale.current),
                style = titleMedium,
                fontWeight = FontWeight.Normal,
                color = ibColorGrey800,
                textAlign = TextAlign.Start
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacingSemiLarge),
                text = stringResource(id = R.string.label_fo_pc_desc),
                textAlign = TextAlign.Start,
                style = labelMedium
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.label_fo_pc_desc_2),
                textAlign = TextAlign.Start,
                style = labelMedium
            )
        }
    }
}
