/*
 * Renders the body of a bottom sheet that explains an upgrade bid fare: a title, an uppercase
 * header, a dashed separator, a bulleted list of conditions and an accept button. The cabin type
 * in the passed UpgradingFareInfo chooses both the title's color and its text. The conditions list
 * goes straight to BulletList. The button only forwards clicks to onButtonClick, so closing the
 * sheet is left to the caller. The preview stacks three instances to compare short and long
 * business lists with a premium list.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.list.BulletList
import com.quanorex.android.common.core_ui.theme.ibColorGrey400
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryFucsia
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryPurple
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacing4XLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel.CabinType.BUSINESS
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel.CabinType.PREMIUM
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.UpgradingFareInfo

/**
 * Holds no state of its own. Everything shown comes from the model and from string resources, so
 * the same model always renders the same content.
 */
@Composable
fun UpgradingFareInfoBottomSheet(
    model: UpgradingFareInfo,
    onButtonClick: () -> Unit
) {
    // SpaceBetween keeps the content block at the top and the button at the bottom when the sheet
    // is given extra height. Vertical padding is zero, so vertical spacing comes only from the
    // children's own paddings.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ibColorWhite)
            .padding(horizontal = spacingRegular, vertical = 0.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The check is a plain two-way split. BUSINESS gets the fucsia color, and any other
            // cabin type, PREMIUM included, gets purple.
            val style = headlineBig.copy(
                color = if (model.cabinType == BUSINESS) {
                    ibColorSecondaryFucsia
                } else {
                    ibColorSecondaryPurple
                }
            )
            // This follows the same split as the color above. A cabin type other than BUSINESS or
            // PREMIUM would fall into the else branch and show the premium title in purple.
            Text(
                text = when (model.cabinType) {
                    BUSINESS ->
                        stringResource(R.string.label_upgrading_know_more_business_title)

                    else -> stringResource(R.string.label_upgrading_know_more_premium_title)
                },
                modifier = Modifier.padding(all = spacingRegular),
                style = style
            )
            // Kotlin's uppercase() uses locale-invariant rules, so the resource can stay in normal
            // case. The top padding and the horizontal padding are chained as two separate
            // modifiers.
            Text(
                text = stringResource(R.string.label_upgrading_know_more_header).uppercase(),
                modifier = Modifier
                    .padding(top = spacingLarge)
                    .padding(horizontal = spacingRegular),
                style = labelMedium
            )
            DashLineSeparator(
                modifier = Modifier.padding(vertical = spacingRegular),
                color = ibColorGrey400
            )
            // Conditions appear in the order of the model's list, with spacingMedium between
            // items. The text of each item is prepared by the caller, as the preview does with
            // asUiText.
            BulletList(
                modifier = Modifier.padding(horizontal = spacingSemiLarge),
                list = model.conditionsList,
                spacing = spacingMedium
            )
        }

        // The label is the accept string for every cabin type. The large top padding separates the
        // button from the last bullet.
        ColoredButton(
            modifier = Modifier.padding(top = spacing4XLarge, bottom = spacingLarge),
            text = stringResource(id = R.string.button_accept),
            onClick = onButtonClick
        )
    }
}

@FontScalePreviews
@Composable
private fun ModalPreview() {

    // The lists are built inside the composable because stringResource can only be called during
    // composition. Each string is wrapped with asUiText to match what UpgradingFareInfo takes for
    // conditionsList.
    val modelBusinessList = listOf(
        stringResource(R.string.label_upgrading_know_more_business_long_bullet1).asUiText(),
        stringResource(R.string.label_upgrading_know_more_business_long_bullet2).asUiText(),
        stringResource(R.string.label_upgrading_know_more_business_long_bullet3).asUiText(),
        stringResource(R.string.label_upgrading_know_more_business_long_bullet4).asUiText()
    )
    val modelBusinessShortList = listOf(
        stringResource(R.string.label_upgrading_know_more_business_short_bullet1).asUiText(),
        stringResource(R.string.label_upgrading_know_more_business_short_bullet2).asUiText(),
        stringResource(R.string.label_upgrading_know_more_business_short_bullet3).asUiText(),
        stringResource(R.string.label_upgrading_know_more_business_short_bullet4).asUiText()
    )
    val modelPremiumBidsList = listOf(
        stringResource(R.string.label_upgrading_know_more_premium_bullet1).asUiText(),
        stringResource(R.string.label_upgrading_know_more_premium_bullet2).asUiText(),
        stringResource(R.string.label_upgrading_know_more_premium_bullet3).asUiText(),
        stringResource(R.string.label_upgrading_know_more_premium_bullet4).asUiText()
    )
    // All three variants sit in one column, so the two business list lengths and the premium
    // colors and title can be checked against each other in a single preview.
    IberiaTheme {
        Column(
            modifier = Modifier
                .background(color = ibColorWhite),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            UpgradingFareInfoBottomSheet(
                model = UpgradingFareInfo(
                    cabinType = BUSINESS,
                    conditionsList = modelBusinessShortList
                ),
                onButtonClick = {}
            )
            // Same cabin as the first instance but with the long bullet texts, which shows how
            // longer conditions wrap.
            UpgradingFareInfoBottomSheet(
                model = UpgradingFareInfo(
                    cabinType = BUSINESS,
                    conditionsList = modelBusinessList,
                ),
                onButtonClick = {}
            )
            UpgradingFareInfoBottomSheet(
                model = UpgradingFareInfo(
                    cabinType = PREMIUM,
                    conditionsList = modelPremiumBidsList,
                ),
                onButtonClick = {}
            )
        }
    }
}
