/*
 * Draws an installment-information bottom sheet whose text and body layout are chosen by a country
 * code. A single composable stacks a drag handle, a tinted icon, a title, a header, a
 * country-specific body and an accept button in one centred column. The country code is matched
 * three separate times: once for the title, once for the header and once for the body, so adding a
 * country means changing all three `when` blocks. The sheet keeps no state of its own and hands
 * the button tap straight to the caller through `onAccept`.
 */
package com.quanorex.android.presentation.components.bottomsheet.installment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.presentation.components.text.TextListItem

/**
 * Matching on `countryCode` is exact and case-sensitive, so "br" or "BRA" matches no branch. For
 * such codes the title and header use the fallback resource and the body block draws nothing.
 * Dismissing the sheet is left to the caller, since this function only reports the tap. The
 * caller's modifier comes first in the chain, so its constraints apply before the fill, background
 * and padding added here.
 */
@Composable
fun BottomSheetInstallmentInfo(
    modifier: Modifier = Modifier,
    countryCode: String,
    onAccept: () -> Unit
) {
    // The two padding calls add up to `spacingRegular` on both sides, `spacingMedium` on top and
    // `spacingRegular` at the bottom. All of this padding sits inside the white area, because
    // `background` comes before `padding` in the chain.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(horizontal = spacingRegular)
            .padding(top = spacingMedium, bottom = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Draws a 48 by 4 dp grab handle. `clip` comes before the size and the background, so the
        // light grey fill is cut to `CircleShape`, which on a bar this wide gives rounded ends.
        Box(
            Modifier
                .align(Alignment.CenterHorizontally)
                .clip(CircleShape)
                .width(48.dp)
                .height(4.dp)
                .background(Color.LightGray)
        )
        // The icon is decorative, so `contentDescription` is null and accessibility services skip
        // it. The tint recolours the drawable whatever colours it has itself.
        Image(
            painter = painterResource(id = R.drawable.ic_money),
            contentDescription = null,
            modifier = Modifier
                .padding(top = spacingLarge)
                .size(dimenXLarge),
            colorFilter = ColorFilter.tint(ibColorPrimaryRed500)
        )
        // Each of BR, CL, CO, MX and PE has its own title resource. Any other code falls back to
        // one shared resource.
        Text(
            text = stringResource(
                when (countryCode) {
                     "BR" -> R.string.label_instalments_BR_modal_title
                     "CL" -> R.string.label_instalments_CL_modal_title
                     "CO" -> R.string.label_instalments_CO_modal_title
                     "MX" -> R.string.label_instalments_MX_modal_title
                     "PE" -> R.string.label_instalments_PE_modal_title
                    else -> R.string.label_instalments_latam_header
                }),
            modifier = Modifier
                .padding(top = spacingMedium, bottom = spacingRegular),
            style = headlineBig.copy(color = Color.Black)
        )

        // The header resource is chosen the same way as the title, with the same fallback
        // resource. Because the text fills the width, it is laid out from the start edge and wraps
        // across the full width instead of being centred by the column.
        Text(
            text = stringResource(
                when (countryCode) {
                    "BR" -> R.string.label_instalments_BR_modal_header
                    "CL" -> R.string.label_instalments_CL_modal_header
                    "CO" -> R.string.label_instalments_CO_modal_header
                    "MX" -> R.string.label_instalments_MX_modal_header
                    "PE" -> R.string.label_instalments_PE_modal_header
                    else -> R.string.label_instalments_latam_header
                }),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingMedium),
            style = bodySmall)

        // The body differs per country. BR, CO and PE show four numbered items, MX shows five, CL
        // shows one paragraph, and any other code shows nothing, which leaves the button directly
        // under the header. No `else` branch is needed because this `when` is used as a statement,
        // not as a value.
        when (countryCode) {
            "BR" -> {
                // Every list item in these branches gets the same vertical padding, top alignment
                // and `bodySmall` style. Only the literal marker text in the content lambda
                // changes from one item to the next.
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall,
                ) {
                    // The BR markers contain an extra escaped character that the CO, MX and PE
                    // markers lack, so the same digit may render differently between countries.
                    Text(text = "1\uFE0F⃣")
                }
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall
                ) {
                    Text(text = "2\uFE0F⃣")
                }
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall,
                ) {
                    Text(text = "3\uFE0F⃣")
                }
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall
                ) {
                    Text(text = "4\uFE0F⃣")
                }
            }
            "CL" -> {
                // CL is the only country whose body comes from a string resource, so it is
                // localised. The markers in the other branches are literal strings that do not go
                // through resources.
                Text(
                    text = stringResource(R.string.label_instalments_CL_modal_body),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = spacingSmall),
                    style = bodySmall
                )
            }
            "CO" -> {
                // The CO list has the same four-item structure as BR, but it uses the shorter
                // marker strings.
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall,
                ) {
                    Text(text = "1⃣")
                }
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall
                ) {
                    Text(text = "2⃣")
                }
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall,
                ) {
                    Text(text = "3⃣")
                }
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall
                ) {
                    Text(text = "4⃣")
                }
            }
            "MX" -> {
                // MX is the only branch with five items, so its sheet is the tallest.
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall,
                ) {
                    Text(text = "1⃣")
                }
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall
                ) {
                    Text(text = "2⃣")
                }
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall,
                ) {
                    Text(text = "3⃣")
                }
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall
                ) {
                    Text(text = "4⃣")
                }
                // This fifth item appears only for MX.
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall
                ) {
                    Text(text = "5⃣")
                }
            }
            "PE" -> {
                // The PE branch is identical to the CO branch, item for item.
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall,
                ) {
                    Text(text = "1⃣")
                }
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall
                ) {
                    Text(text = "2⃣")
                }
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall,
                ) {
                    Text(text = "3⃣")
                }
                TextListItem(
                    Modifier.padding(vertical = spacingSmall),
                    verticalAlignment = Alignment.Top,
                    style = bodySmall
                ) {
                    Text(text = "4⃣")
                }
            }
        }

        // The button's click handler is the caller's `onAccept`, passed through unchanged, so any
        // dismiss or navigation logic lives with the caller.
        ColoredButton(
            modifier = Modifier.padding(top = spacingSemiLarge, bottom = spacingRegular),
            text = stringResource(R.string.button_accept),
            onClick = onAccept
        )
    }
}

/**
 * Previews the BR branch inside the app theme, so theme colours and text styles resolve as they do
 * at runtime. `onAccept` is a no-op here.
 */
@Preview
@Composable
fun PrevBottomSheetBottomSheetInstallmentInfo() {
    IberiaTheme {
        BottomSheetInstallmentInfo(countryCode = "BR", onAccept = {})
    }
}

/**
 * A second preview, for the CO branch. Within this file, CL, MX, PE and the fallback path have no
 * preview.
 */
@Preview
@Composable
fun PrevBottomSheetBottomSheetInstallmentInfo2() {
    IberiaTheme {
        BottomSheetInstallmentInfo(countryCode = "CO", onAccept = {})
    }
}
