/*
 * Renders a meal options screen offering two entries, special meals and preorder.
 * MealOptionsScreen wraps its content in the app theme and a Scaffold whose flat grey top bar
 * sends back presses to onBackPressed. The body stacks a clickable special meals card above an
 * AncillaryItem for preorder, and each reports a tap through onOptionPressed with its own
 * AncillaryType, leaving navigation to the caller. The special meals subtitle depends on the
 * shared MealsSharedState flag, so it shows whatever that object holds when the card is composed.
 */
package com.quanorex.android.presentation.components.ancillaries

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.domain.entities.ancillaries.AncillaryType
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.ancillaries.helper.MealsSharedState
import com.quanorex.android.presentation.components.misc.VSpacer
import com.quanorex.android.presentation.components.text.LinkWithArrowText
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.headlineBig
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.labelMedium
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.titleMedium

/**
 * Stateless apart from the MealsSharedState read. Callers supply both callbacks and decide what
 * each AncillaryType tap leads to.
 */
@Composable
fun MealOptionsScreen(
    onBackPressed: () -> Unit,
    onOptionPressed: (AncillaryType) -> Unit
) {
    IberiaTheme {
        // The top bar and the body background share the same grey, so the bar and content read as
        // one surface.
        Scaffold(
            topBar = {
                CustomTopBar(
                    onBackPressed = onBackPressed,
                    title = stringResource(R.string.label_gastromic_proposal),
                    style = CustomTopBarStyle.FlatGray
                )
            },
            backgroundColor = ibColorGrey100
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ibColorGrey100)
                    .padding(paddingValues)
                    .padding(spacingRegular),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RectangleShape,
                    elevation = 2.dp
                ) {
                    // Modifiers apply outer to inner. Because clickable comes after padding, only
                    // the area inside the padding reacts to taps, while the white background still
                    // fills the whole card.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(ibColorWhite)
                            .padding(spacingRegular)
                            .clickable { onOptionPressed(AncillaryType.SPECIAL_MEALS) },
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Image(painterResource(R.drawable.anc_special_meal_img), "")
                        Text(
                            text = stringResource(id = R.string.label_menu_a_bordo),
                            modifier = Modifier.padding(top = spacingMedium),
                            style = headlineBig
                        )
                        Text(
                            text = stringResource(R.string.label_menu_a_bordo_description),
                            modifier = Modifier.padding(vertical = spacingMedium),
                            textAlign = TextAlign.Center,
                            style = labelMedium
                        )
                        // Selects the subtitle string at composition time: when
                        // specialMealSelected is true the chosen text is shown, otherwise the long
                        // explanatory text. The grey background with inner padding sets it apart
                        // as a band inside the white card.
                        Text(
                            text = stringResource(
                                id = if (MealsSharedState.specialMealSelected) R.string.subtitle_special_meals_chosen
                                else R.string.subtitle_special_meals_long
                            ),
                            modifier = Modifier
                                .background(ibColorGrey100)
                                .padding(spacingMedium),
                            textAlign = TextAlign.Center,
                            style = titleMedium
                        )
                        VSpacer(spacingMedium)

                        // Only text is passed here. The link sits inside the clickable column, and
                        // no handler of its own is given in this call.
                        LinkWithArrowText(
                            text = stringResource(R.string.button_view_edit_menu)
                        )
                    }
                }
                // The same medium spacing used inside the card separates the card from the
                // preorder item.
                VSpacer(spacingMedium)
                // The item's id is the enum constant's name, and showTick is fixed to false, so no
                // tick is shown for preorder on this screen. Its onClick forwards
                // AncillaryType.PREORDER through the same callback the special meals card uses.
                AncillaryItem(
                    img = R.drawable.anc_preorder_img,
                    title = stringResource(R.string.label_title_preorder),
                    accessText = stringResource(R.string.label_button_preorder_purchased),
                    promoInfo = stringResource(R.string.label_description_preorder),
                    id = AncillaryType.PREORDER.name,
                    showTick = false,
                    onClick = { onOptionPressed(AncillaryType.PREORDER) }
                )
            }
        }
    }
}

@Preview
@Composable
private fun MenuProposalPreview() {
    // Both callbacks are no-ops, so the preview shows layout only. The subtitle follows the
    // current MealsSharedState flag.
    MealOptionsScreen(onBackPressed = {}, onOptionPressed = {})
}
