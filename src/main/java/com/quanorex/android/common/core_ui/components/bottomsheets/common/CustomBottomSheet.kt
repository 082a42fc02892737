/*
 * Builds a bottom-sheet body from a CustomBottomSheetModel. An icon, an optional title and any
 * number of centred description lines come first, followed by a stack of full-width primary
 * buttons, one per action. Each button's content colour is chosen from its background colour, and
 * a preview at the end shows the layout with two description styles and both special-cased
 * backgrounds.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.core_ui.components.button.CustomPrimaryButton
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodyMedium
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * The composable keeps no state of its own, so everything it draws comes from the model. The
 * caller's modifier applies only to the outer column, which is padded by spacingRegular on every
 * side.
 */
@Composable
fun CustomBottomSheet(
    modifier: Modifier = Modifier,
    model: CustomBottomSheetModel
) {
    // The outer column stays start-aligned, so centring happens only inside the content column
    // below.
    Column(
        modifier = modifier.padding(spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon, title and descriptions share this column so that the accessibilityBlock
        // modifier covers them together, apart from the buttons.
        Column(
            modifier = Modifier
                .accessibilityBlock(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The null contentDescription means the icon is not announced. Because padding comes
            // after size, the bottom spacing sits inside the dimenXLarge bounds, so the drawn icon
            // is shorter than that size.
            Image(
                painter = painterResource(id = model.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(dimenXLarge)
                    .padding(bottom = spacingMedium)
            )
            // A null title draws nothing and reserves no space. A present title gets spacingXLarge
            // below it, a larger gap than the descriptions use.
            model.title?.let {
                Text(
                    text = it.text.asComposableString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacingXLarge),
                    textAlign = TextAlign.Center,
                    style = it.style
                )
            }
            // Descriptions are drawn in list order, each with its own style, so one sheet can mix
            // text sizes. An empty list draws nothing.
            model.descriptions.forEach {
                Text(
                    text = it.text.asComposableString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacingRegular),
                    textAlign = TextAlign.Center,
                    style = it.style
                )
            }
        }
        // The top padding separates the buttons from the centred content. The buttons then fill
        // the width, so the start alignment makes no visible difference.
        Column(
            modifier = Modifier.padding(top = spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Buttons are stacked top to bottom in list order, and each action's onAction is
            // passed straight to onClick. Every button, including the last, gets bottom padding.
            model.actions.forEach { action ->
                CustomPrimaryButton(
                    model = action.model,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacingRegular),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = action.bkgColor,
                        // Content colour contrasts with the action's background colour
                        contentColor = when (action.bkgColor) {
                            // The match uses Color equality, so only these exact theme values get
                            // red or white content. A red background gets white text and a white
                            // background gets red text, while any other colour, even a near match,
                            // falls through to ibColorGrey800.
                            ibColorPrimaryRed500 -> ibColorWhite
                            ibColorWhite -> ibColorPrimaryRed500
                            else -> ibColorGrey800
                        }
                    ),
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = dimenTiny
                    ),
                    shape = RoundedCornerShape(dimenSmall),
                    onClick = action.onAction
                )
            }
        }
    }
}

/**
 * The preview is rendered at each font scale that FontScalePreviews defines, inside IberiaTheme.
 * Its two actions exercise the red-background and white-background branches of the content colour
 * choice.
 */
@FontScalePreviews
@Composable
private fun CustomBottomSheetPrev() {
    IberiaTheme {
        CustomBottomSheet(
            model = CustomBottomSheetModel(
                icon = R.drawable.ic_info,
                title = CustomBottomSheetModel.TextItem(
                    UiText.DynamicString("Title"),
                    style = headlineMedium
                ),
                descriptions = listOf(
                    CustomBottomSheetModel.TextItem(
                        UiText.DynamicString("Desc 1"),
                        style = bodyMedium
                    ),
                    CustomBottomSheetModel.TextItem(
                        UiText.DynamicString("Desc 2"),
                        style = bodySmall
                    )
                ),
                actions = listOf(
                    CustomBottomSheetModel.ActionItem(
                        model = PrimaryButtonUiModel(UiText.DynamicString("B1")),
                        bkgColor = ibColorPrimaryRed500,
                        onAction = {}
                    ),
                    CustomBottomSheetModel.ActionItem(
                        model = PrimaryButtonUiModel(UiText.DynamicString("B2")),
                        bkgColor = ibColorWhite,
                        onAction = {}
                    ),
                )
            )
        )
    }
}
