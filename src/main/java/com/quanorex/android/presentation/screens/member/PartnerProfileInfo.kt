/*
 * Renders a list of partners as a grid of clickable cards, two to a row. PartnersProfileInfo walks
 * the list by even indexes and gives each row up to two PartnerProfileInfo cards of equal weight.
 * Each card shows the partner's icon, its name, and a line made of a tier label and a rounded
 * discount. Clicking a card passes that partner back to the caller's callback unchanged.
 */
package com.quanorex.android.presentation.screens.member

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.domain.common.entities.user.PartnerProductTierDomainModel
import com.quanorex.android.presentation.screens.member.model.PartnerProfileInfoUiModel

@Composable
fun PartnersProfileInfo(
    partners: List<PartnerProfileInfoUiModel>,
    onPartnerClicked: (PartnerProfileInfoUiModel) -> Unit
) {
    // The outer column holds one Row for each pair of partners, so a list of n partners gives (n +
    // 1) / 2 rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacingSmall, bottom = spacingSemiRegular)
    ) {
        // Two partners per row
        for (i in 0 until partners.size step 2) {
            // The index i takes the values 0, 2, 4 and so on. With 5 partners, the rows hold
            // indexes 0–1, 2–3 and then 4 alone.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingMedium)
                    .padding(horizontal = spacingRegular)
            ) {
                // Here i is always below partners.size, so this first slot is filled in every row.
                partners.getOrNull(i)?.let {
                    PartnerProfileInfo(
                        modifier = Modifier.weight(1f),
                        partner = it,
                        onClicked = onPartnerClicked
                    )
                }

                // On the last row of an odd-sized list this lookup returns null. The single
                // remaining card, with weight 1f, then takes the whole row width.
                partners.getOrNull(i + 1)?.let {
                    // The start padding comes after weight, so it makes the gap between the two
                    // cards inside the second card's share of the row.
                    PartnerProfileInfo(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = spacingMedium),
                        partner = it,
                        onClicked = onPartnerClicked
                    )
                }
            }
        }
    }
}

/**
 * When onClicked is null, the card still reacts to taps but does nothing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PartnerProfileInfo(
    modifier: Modifier = Modifier,
    partner: PartnerProfileInfoUiModel,
    onClicked: ((PartnerProfileInfoUiModel) -> Unit)? = null
) {
    // This clickable Card overload is marked experimental in Material, which is why the function
    // opts in.
    Card(
        onClick = { onClicked?.invoke(partner) },
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Spacer(Modifier.size(spacingRegular))
            // The content description is null, so accessibility services skip the icon and read
            // the name text below it.
            Image(
                painter = painterResource(partner.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(dimenRegular)
                    .align(Alignment.CenterHorizontally)
            )
            Text(
                text = partner.name,
                textAlign = TextAlign.Center,
                style = headlineMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingSmall)
                    .padding(horizontal = spacingSemiLarge)
            )
            Text(
                text = buildString {
                    // The label is resolved from string resources for the three known tiers. Any
                    // other tier gives an empty label, so the text then starts with " -".
                    append(
                        when (partner.tier) {
                            PartnerProductTierDomainModel.BASIC -> {
                                stringResource(R.string.label_tier_santanderone_basic)
                            }

                            PartnerProductTierDomainModel.PREMIUM -> {
                                stringResource(R.string.label_tier_santanderone_premium)
                            }

                            PartnerProductTierDomainModel.ELITE -> {
                                stringResource(R.string.label_tier_santanderone_elite)
                            }
                            else -> ""
                        }
                    )
                    // The "%.0f" format rounds the discount to a whole number with half-up
                    // rounding. For example, a PREMIUM partner with a discount of 12.5 shows the
                    // premium label followed by " -13%".
                    append(" -${String.format("%.0f", partner.discount)}%")
                },
                textAlign = TextAlign.Center,
                style = labelLarge.copy(color = ibColorGrey700),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingSmall, bottom = spacingSemiLarge)
                    .padding(horizontal = spacingSemiLarge)
            )
        }
    }
}

/**
 * With an empty list the loop never runs, so only the padded column is drawn.
 */
@Composable
fun PartnersProfileInfoPreview() {
    // The theme wrapper supplies the theme values that the grid uses.
    IberiaTheme {
        PartnersProfileInfo(
            partners = emptyList(),
            onPartnerClicked = {}
        )
    }
}
