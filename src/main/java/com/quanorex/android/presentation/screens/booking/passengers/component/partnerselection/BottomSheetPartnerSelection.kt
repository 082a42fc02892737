/*
 * Shows a bottom sheet that lists partner discounts as radio rows and reports the chosen partner's
 * identifier, or null when the user skips. A pill-shaped bar, an icon, a title and a body text sit
 * above the rows. The selection is kept as an index into `partners` in remembered state. The
 * choose button turns that index back into a partner when tapped, while the
 * continue-without-discount button ignores it.
 */
package com.quanorex.android.presentation.screens.booking.passengers.component.partnerselection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.NoRipplePlainButton
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.selectables.RadioButtonItem
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.domain.common.entities.user.PartnerDomainModel

/**
 * Both buttons report only through `onSelected`; tapping a row only changes the local selection
 * and does not call back.
 */
@Composable
fun BottomSheetPartnerSelection(
    modifier: Modifier = Modifier,
    partners: List<PartnerDomainModel>?,
    onSelected: (partnerIdentifier: String?) -> Unit,
) {
    // Holds the index of the tapped row, or null while nothing has been tapped, in which case the
    // choose button does nothing.
    var selectedOption by remember {
        mutableStateOf<Int?>(null)
    }

    Column(
        modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(horizontal = spacingRegular)
            .padding(top = spacingMedium, bottom = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Draws a rounded 48 by 4 dp grey bar, centred at the top of the sheet.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clip(CircleShape)
                .width(48.dp)
                .height(4.dp)
                .background(Color.LightGray)
        )

        // Decorative image: a null content description keeps it out of accessibility reading.
        Image(
            painterResource(R.drawable.ic_discount),
            modifier = Modifier
                .padding(top = spacingLarge)
                .size(dimenXLarge),
            contentDescription = null
        )

        Text(
            text = stringResource(R.string.label_modal_selector_discounts_title),
            modifier = Modifier.padding(top = spacingMedium),
            style = headlineMedium
        )

        Text(
            text = stringResource(R.string.label_modal_selector_discounts_body),
            textAlign = TextAlign.Center,
            style = bodySmall,
            modifier = Modifier
                .padding(top = spacingMedium, bottom = spacingRegular)
                .fillMaxWidth()
        )

        LineSeparator()

        // A null list and an empty list both render no rows.
        partners?.let {
            // Only the row whose position equals `selectedOption` shows as selected, so at most
            // one row is active at a time.
            it.forEachIndexed { index, partnerDomainModel ->
                RadioButtonItem(
                    value = partnerDomainModel.product?.description ?: "",
                    subTitle = stringResource(R.string.label_discount_percentage).replace("{{percentage}}", partnerDomainModel.product?.percentDiscount?.toString() ?: ""),
                    icon = when {
                        // The cases are checked in order, so a partner for which several
                        // predicates return true gets the first matching icon. A partner matching
                        // none falls back to the generic logo.
                        partnerDomainModel.dumboApplied() -> R.drawable.ic_partner_santander_vertical
                        partnerDomainModel.iberiaCardsApplied() -> R.drawable.ic_partner_iberia_cards_vertical
                        partnerDomainModel.universityApplied() -> R.drawable.ic_partner_university_vertical
                        else -> R.drawable.ic_iberia_logo
                    },
                    selected = (selectedOption != null) && selectedOption == index,
                    onSelected = { selectedOption = index }
                )
            }
        }

        // Enabled only for a non-null, non-empty list. When enabled with no row tapped, a click
        // still does nothing, because `selectedOption` is null.
        ColoredButton(
            text = stringResource(R.string.label_choose_discount),
            enabled = partners?.isNotEmpty() == true,
            modifier = Modifier.padding(
                top = spacingSemiLarge,
                bottom = spacingRegular
            ),
            onClick = {
                selectedOption?.let {
                    // The non-null assertion relies on `selectedOption` being set only from a row
                    // tap, and rows exist only when `partners` is non-null. Example: tapping the
                    // third row stores 2, so this sends `partners[2].identifier`.
                    onSelected(partners!![it].identifier)
                }
            }
        )

        // Always sends null, whatever row has been tapped.
        NoRipplePlainButton(
            text = stringResource(R.string.label_continue_without_discount),
            style = labelLarge.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier.padding(vertical = spacingSemiRegular),
            onClick = { onSelected(null) }
        )
    }
}

/**
 * The preview uses an empty list, so it shows the header with no rows and a disabled choose
 * button.
 */
@Preview
@Composable
fun PreviewBottomSheetPartnerSelection() {
    IberiaTheme {
        BottomSheetPartnerSelection(partners = listOf(), onSelected = {})
    }
}
