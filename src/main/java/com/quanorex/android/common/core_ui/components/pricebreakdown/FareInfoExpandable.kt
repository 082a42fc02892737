/*
 * Builds a collapsible fare section in which the model's fare text is handed to ExpandableListBox
 * as its description, and the content block turns each entry of the model's conditions list into a
 * row with an icon beside a title and a description. Callers can change the rows' start indent,
 * horizontal arrangement and the two text styles, while modifier and initExpanded pass through
 * unchanged to ExpandableListBox. A preview renders two sample conditions, starting expanded, at
 * the font scales covered by FontScalePreviews.
 */
package com.quanorex.android.common.core_ui.components.pricebreakdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.components.expandable.ExpandableListBox
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Only startPaddingContent, horizontalArrangementContent and the two text styles affect the
 * condition rows; the remaining parameters configure ExpandableListBox itself.
 */
@Composable
fun FareInfoExpandable(
    modifier: Modifier = Modifier,
    initExpanded: Boolean = false,
    uiModel: FareInfoExpandableModel,
    startPaddingContent: Dp = spacingRegular,
    horizontalArrangementContent: Arrangement.Horizontal = Arrangement.Start,
    textStyleContent: TextStyle = bodySemibold,
    descriptionStyleContent: TextStyle = bodySmall
) {

    ExpandableListBox(
        modifier = modifier,
        initExpanded = initExpanded,
        description = uiModel.fare
    ) {
        // Rows follow the list order, and an empty list produces no rows in the content block.
        // Every row, including the first, gets top padding of spacingRegular.
        uiModel.conditionsList.forEach { info ->
            Row(
                modifier = Modifier.padding(top = spacingRegular),
                horizontalArrangement = horizontalArrangementContent,
                verticalAlignment = Alignment.Top,
            ) {
                // The icon gets its own padded column, so startPaddingContent indents it and
                // spacingMedium keeps a gap between the icon and the text.
                Column(
                    modifier = Modifier
                        .padding(
                            start = startPaddingContent,
                            end = spacingMedium
                        ),
                ) {
                    // A null contentDescription marks the icon as decorative for accessibility, so
                    // screen readers rely on the title and description text.
                    Image(
                        painter = painterResource(id = info.icon),
                        contentDescription = null,
                        modifier = Modifier.size(dimenRegular)
                    )
                }
                // With Alignment.Top on the row, the title lines up with the top of the icon, and
                // the description stacks below it.
                Column {
                    Text(
                        text = info.title.asComposableString(),
                        style = textStyleContent,
                    )
                    Text(
                        text = info.description.asComposableString(),
                        style = descriptionStyleContent,
                    )
                }
            }
        }
    }

}

@FontScalePreviews
@Composable
private fun BreakdownPreview() {
    // The light grey background makes the component's edges visible in the preview.
    Column(modifier = Modifier.background(color = Color.LightGray)) {
        // initExpanded is set to true so the preview starts in the expanded state with both
        // condition rows visible.
        FareInfoExpandable(modifier = Modifier, uiModel = FareInfoExpandableModel(
            fare = UiText.DynamicString("Fare"),
            conditionsList = listOf(
                CabinConditionInfo(
                    icon = R.drawable.ic_seat,
                    title = "Text ".asUiText(),
                    description = "more text".asUiText()
                ),
                CabinConditionInfo(
                    icon = R.drawable.ic_refund,
                    title = "Text ".asUiText(),
                    description = "moreText".asUiText()
                )
            )
        ), initExpanded = true)
    }
}
