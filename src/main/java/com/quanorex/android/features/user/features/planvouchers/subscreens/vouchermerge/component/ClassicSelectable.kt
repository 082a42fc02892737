/*
 * Renders one selectable entry for the voucher merge screen as a white full-width card between two
 * separators, with a column of optional texts on the left and a checkbox on the right. Selection
 * state is not kept here: the checkbox mirrors uiModel.selected, and both a tap on the card and a
 * checkbox change call the same onSelect, so the caller decides what a tap means and supplies the
 * updated model. A preview shows the card with every text filled.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.checkbox.IberiaCheckBox
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.labelMediumBlack
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
fun ClassicSelectable(
    modifier: Modifier = Modifier,
    uiModel: ClassicSelectableUiModel,
    onSelect: () -> Unit
) {
    // The click modifier sits on the outer column, so a tap anywhere on the card, separators and
    // padding included, calls onSelect.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = ibColorWhite)
            .noRippleClickable(onSelect),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        LineSeparator()

        // SpaceBetween keeps the text column at the start and the checkbox at the end, whatever
        // the text length, with both centred vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each text is drawn only when its field is non-null. A missing field leaves no
                // gap, and the order stays title, subtitle, description, supporting text.
                uiModel.title?.let {
                    Text(
                        text = it.asComposableString(),
                        style = bodySmall
                    )
                }
                uiModel.subtitle?.let {
                    Text(
                        text = it.asComposableString(),
                        style = labelMediumBlack
                    )
                }
                uiModel.description?.let {
                    Text(
                        text = it.asComposableString(),
                        style = labelMedium
                    )
                }
                uiModel.supportingText?.let {
                    Text(
                        text = it.asComposableString(),
                        style = bodySemibold
                    )
                }
            }
            // There is no local checked state, so the box changes only when the caller passes a
            // model with a different selected value.
            IberiaCheckBox(
                checked = uiModel.selected,
                onCheckedChange =  remember(onSelect) {
                    {
                        // remember keyed on onSelect keeps one lambda until a new onSelect
                        // arrives. Any non-null value, true or false, calls onSelect, so checking
                        // and unchecking both trigger it. A null value does nothing.
                        value ->
                        value?.run { onSelect() }
                    }
                }
            )
        }

        LineSeparator()

    }
}


@Composable
@FontScalePreviews
private fun ClassicSelectablePrev() {
    IberiaTheme {
        // Every optional text is set here, so the preview shows the tallest layout at each font
        // scale the annotation covers.
        ClassicSelectable(uiModel = ClassicSelectableUiModel(
            id = 1,
            title = UiText.DynamicString("Billete Iberia Plus Blandito Dept Camara Hormigon"),
            subtitle = UiText.DynamicString("IB9JNB"),
            description = UiText.DynamicString("Airport 148 - luggage storage - 202hh"),
            supportingText = UiText.DynamicString("Seleccionado")
        ), onSelect = {})
    }
}
