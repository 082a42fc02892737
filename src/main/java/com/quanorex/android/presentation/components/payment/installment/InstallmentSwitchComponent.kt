/*
 * Draws a white installment row between separators: a money icon, an uppercase title, a tappable
 * "know more" text and a switch. The composable keeps no state of its own. The caller passes the
 * switch position and two card flags, and gets events back through callbacks. The switch only
 * moves when the caller feeds a new isChecked back in after onSwitchChanged. The pair
 * creditCardAllowed and isCreditCardFilled picks one of three looks, and the three previews at the
 * end cover each of them.
 */
package com.quanorex.android.presentation.components.payment.installment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import java.util.Locale

/**
 * modifier is applied only to the outer Column. The inner rows build fresh Modifiers, so padding
 * or size set by the caller wraps the whole block, separators included.
 */
@Composable
fun InstallmentSwitchComponent(
    modifier: Modifier = Modifier,
    creditCardAllowed: Boolean,
    isCreditCardFilled: Boolean,
    isChecked: Boolean,
    onKnowMoreClick: () -> Unit,
    onShowAlert: () -> Unit,
    onSwitchChanged: (Boolean) -> Unit
) {

    Column(
        modifier = modifier.background(
            color = ibColorWhite
        )
    ) {

        LineSeparator()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The icon is grey only when a card is filled in but not allowed. With no card
                // filled, it stays red even if creditCardAllowed is false, as in the first
                // preview.
                Image(
                    painter = painterResource(id = R.drawable.ic_money),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimenRegular),
                    colorFilter =
                    if(!creditCardAllowed && isCreditCardFilled)
                        ColorFilter.tint(color = ibColorGrey500)
                    else
                        ColorFilter.tint(color = ibColorPrimaryRed500)
                )

                Column(
                    modifier = Modifier.padding(start = spacingMedium),
                ) {

                    // Locale.ROOT makes the uppercasing independent of the device locale, so a
                    // Turkish locale, for example, cannot turn "i" into a dotted capital.
                    Text(
                        text = stringResource(id = R.string.label_instalments_latam_pay).uppercase(Locale.ROOT),
                        modifier = Modifier.padding(end = spacingMedium),
                        style = titleSmallBold.copy(
                            fontWeight = FontWeight.Medium
                        )
                    )

                    // Tapping this text only calls onKnowMoreClick. It never changes the switch or
                    // triggers the alert.
                    Text(
                        text = stringResource(id = R.string.label_know_more),
                        modifier = Modifier
                            .padding(end = spacingMedium)
                            .noRippleClickable {
                                onKnowMoreClick()
                            },
                        style = titleMedium.copy(
                            color = ibColorGrey800
                        )
                    )
                }
            }

            // Since checked comes straight from isChecked, the switch shows whatever the caller
            // last passed. The value in onCheckedChange is just the requested new position.
            Switch(
                checked = isChecked,
                // Without a filled card the alert is shown; the switch only changes for an allowed card
                onCheckedChange = { checked ->
                    if(isCreditCardFilled) {

                        // A filled card that is not allowed falls through with no callback at all.
                        // The tap is dropped and the switch stays at isChecked.
                        if (creditCardAllowed)
                            onSwitchChanged(checked)
                    }
                    else
                        onShowAlert()
                },
                modifier = Modifier
            )

        }

        LineSeparator()

        // This is the same condition as the grey icon tint. The info block and a second separator
        // are added only in that case, which makes the component taller.
        if(!creditCardAllowed && isCreditCardFilled) {
            InfoBlock(
                text = stringResource(id = R.string.label_instalments_latam_card_info)
            )

            LineSeparator()
        }
    }
}

/**
 * Preview with no card filled and card not allowed. The icon is red and no info block shows, and a
 * switch tap would go to onShowAlert.
 */
@Preview("InstallmentComponentPrev")
@Composable
fun InstallmentSwitchComponentPrev() {
    IberiaTheme {
        InstallmentSwitchComponent(
            creditCardAllowed = false,
            isCreditCardFilled = false,
            isChecked = false,
            onKnowMoreClick = {},
            onShowAlert = {},
            onSwitchChanged = {}
        )
    }
}

/**
 * Preview with a filled card that is not allowed. It shows the grey icon and the info block under
 * the row.
 */
@Preview("InstallmentComponentPrev")
@Composable
fun InstallmentSwitchComponentPrev2() {
    IberiaTheme {
        InstallmentSwitchComponent(
            creditCardAllowed = false,
            isCreditCardFilled = true,
            isChecked = false,
            onKnowMoreClick = {},
            onShowAlert = {},
            onSwitchChanged = {}
        )
    }
}

/**
 * Preview with a filled, allowed card. The icon is red, no info block shows, and switch taps reach
 * onSwitchChanged.
 */
@Preview("InstallmentComponentPrev")
@Composable
fun InstallmentSwitchComponentPrev3() {
    IberiaTheme {
        InstallmentSwitchComponent(
            creditCardAllowed = true,
            isCreditCardFilled = true,
            isChecked = false,
            onKnowMoreClick = {},
            onShowAlert = {},
            onSwitchChanged = {}
        )
    }
}
