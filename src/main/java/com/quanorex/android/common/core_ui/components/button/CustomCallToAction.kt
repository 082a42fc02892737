/*
 * Renders a tappable call-to-action row from a CallToActionUiModel, with a preview. The row has an
 * optional leading icon, a one-line label that fills the remaining width and an optional trailing
 * icon, with a separator line below. The model supplies the background colour, the horizontal
 * padding, the icons as drawable resource ids and the label as UiText. The whole column is a
 * single click target without ripple, and it is wrapped by accessibilityBlock.
 */
package com.quanorex.android.common.core_ui.components.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

@Composable
fun CustomCallToAction(
    modifier: Modifier = Modifier,
    uiModel: CallToActionUiModel,
    onClick: () -> Unit
) {
    // The click modifiers come before background and padding, so taps anywhere on the padded
    // column count, separator included. Padding comes after background, so the colour reaches the
    // edges while the content is inset.
    Column(
        modifier = modifier
            .accessibilityBlock()
            .noRippleClickable(onClick)
            .background(uiModel.backgroundColor)
            .padding(horizontal = uiModel.horizontalInnerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Vertical spacingSemiLarge padding sets the row's height around its content. The
        // separator sits below this padding.
        Row(
            modifier = Modifier
                .padding(
                    vertical = spacingSemiLarge
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // When leadingIcon is null, no image and no end spacing are drawn, so the label starts
            // at the padding edge. Both icons have a null contentDescription, so the label is the
            // only text described.
            uiModel.leadingIcon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = spacingSemiRegular)
                )
            }

            // weight(1f) gives the label the width left after the icons, which pushes the trailing
            // icon to the row's end. Longer labels are cut to one line with an ellipsis.
            Text(
                text = uiModel.label.asAnnotatedString(),
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            uiModel.trailingIcon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null
                )
            }

        }
        // The separator is inside the column, so it shares the horizontal inset and the click
        // area.
        LineSeparator()
    }
}

@FontScalePreviews
@Composable
private fun CustomCallToActionPrev(){
    IberiaTheme {
        // Only label is passed, and every other field uses the model's defaults.
        CustomCallToAction(
            uiModel = CallToActionUiModel(label = UiText.DynamicString("Call to action")),
            onClick = {}
        )
    }
}
