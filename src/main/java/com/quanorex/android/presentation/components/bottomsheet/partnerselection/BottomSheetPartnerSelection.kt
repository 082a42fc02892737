/*
 * Renders a bottom-sheet panel where the user picks one partner discount from a list or declines
 * it. Each partner becomes a radio row. Tapping a row only records its index in local state.
 * Nothing is reported until the choose button is pressed, which sends that partner's identifier to
 * onSelected; the secondary button sends null instead. A preview draws the panel with an empty
 * list.
 */
package com.quanorex.android.presentation.components.bottomsheet.partnerselection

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.ColoredButton
import com.quanorex.android.presentation.components.button.NoRipplePlainButton
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.components.selectable.RadioButtonItem
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.dimenXLarge
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.labelLarge
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.domain.common.entities.user.PartnerDomainModel

@Composable
fun BottomSheetPartnerSelection(
    modifier: Modifier = Modifier,
    partners: List<PartnerDomainModel>?,
    onSelected: (partnerId: String?) -> Unit
) {
    // Holds the list index of the tapped row, or null until a row is tapped. Because it is
    // remembered, the choice persists across recompositions, and only one row at a time can
    // compare equal to it.
    val selectedPartner = remember { mutableStateOf<Int?>(null) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(horizontal = spacingRegular)
            .padding(
                top = spacingMedium,
                bottom = spacingRegular
            )
    ) {
        // Small rounded grey bar, 48 by 4 dp, drawn centred above the content as the sheet's
        // handle.
        Box(
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .clip(CircleShape)
                .width(48.dp)
                .height(4.dp)
                .background(color = Color.LightGray)
        )
        Image(
            modifier = Modifier
                .padding(top = spacingLarge)
                .size(dimenXLarge),
            painter = painterResource(id = R.drawable.ic_discount),
            contentDescription = null
        )
        Text(
            text = stringResource(id = R.string.label_modal_selector_discounts_title),
            style = headlineMedium,
            modifier = Modifier.padding(top = spacingMedium)
        )
        Text(
            text = stringResource(id = R.string.label_modal_selector_discounts_body),
            style = bodySmall,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(
                    top = spacingMedium,
                    bottom = spacingRegular
                )
                .fillMaxWidth()
        )
        LineSeparator()
        // A null list draws no rows. The subtitle replaces the "{{percentage}}" placeholder with
        // the partner's percentDiscount, so a value of 15 becomes "15". A partner without a
        // product gets an empty description and an empty percentage.
        partners?.forEachIndexed { index, partner: PartnerDomainModel ->
            RadioButtonItem(value = partner.product?.description.orEmpty(),
                subTitle = stringResource(id = R.string.label_discount_percentage)
                    .replace(
                        "{{percentage}}",
                        partner.product?.percentDiscount?.toString().orEmpty()
                    ),
                icon = when {
                    // The checks run in order and the first true one picks the icon, so a partner
                    // matching several checks gets the earliest one's icon. A partner matching
                    // none gets the default logo.
                    partner.dumboApplied() -> R.drawable.ic_partner_santander_vertical
                    partner.iberiaCardsApplied() -> R.drawable.ic_partner_iberia_cards_vertical
                    partner.universityApplied() -> R.drawable.ic_partner_university_vertical
                    else -> R.drawable.ic_iberia_logo
                },
                selected = selectedPartner.value == index,
                onSelected = { selectedPartner.value = index }
            )
        }
        // Enabled whenever the list has entries, even if no row is selected yet. In that case the
        // click does nothing, because the let block runs only for a non-null index.
        ColoredButton(modifier = Modifier.padding(
            top = spacingSemiLarge,
            bottom = spacingRegular
        ),
            text = stringResource(id = R.string.label_choose_discount),
            enabled = !partners.isNullOrEmpty(),
            onClick = {
                selectedPartner.value?.let {
                    // The stored index is mapped back to the partner at that position, and only
                    // its identifier leaves this composable. For example, tapping the third row
                    // stores 2 and reports partners[2].identifier.
                    onSelected(partners!![it].identifier)
                }
            }
        )
        // Reports null so the caller can tell "no discount" apart from a chosen identifier. Keying
        // remember on onSelected keeps the same click lambda across recompositions until a new
        // callback is passed.
        NoRipplePlainButton(modifier = Modifier.padding(vertical = spacingSemiRegular),
            text = stringResource(R.string.label_continue_without_discount),
            style = labelLarge.copy(fontWeight = FontWeight.Bold),
            onClick = remember(onSelected) { { onSelected(null) } }
        )
    }
}

/**
 * Preview with an empty list, so only the header, separator and buttons appear, and the choose
 * button is disabled.
 */
@Preview
@Composable
fun PreviewBottomSheetPartnerSelection() {
    IberiaTheme {
        BottomSheetPartnerSelection(
            partners = emptyList(),
            onSelected = {}
        )
    }
}
