/*
 * Renders a bottom sheet where the user picks how many Avios to spend on a discount and returns
 * the chosen option's id through onAccept. The top part shows the balance taken from totalAvios. A
 * white card shows the selected option's Avios and price, the first and last options' Avios as
 * range labels, a slider over the option values, and a continue button. One remembered state holds
 * the selection: it starts as the first option, the slider callback writes it, and the labels and
 * button read it.
 */
package com.quanorex.android.features.payment.screens.addAvios

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.IntUtils
import com.quanorex.android.common.core_ui.components.button.CustomPrimaryButton
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.core_ui.components.forms.slider.IberiaSlider
import com.quanorex.android.common.core_ui.components.forms.slider.SliderModel
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey400
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.features.payment.common.model.AviosOption
import com.quanorex.android.features.payment.common.model.DiscountUiModel

import java.util.UUID

/**
 * Takes every value it shows from uiState except the selection, which it keeps itself. An empty
 * aviosOptions list still renders: the Avios figure reads "0", the range labels format 0, and the
 * button passes an empty id.
 */
@Composable
fun AddAviosBottomSheet(uiState: DiscountUiModel.AviosDiscountUIState, onAccept: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorGrey100)
            .padding(spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The colon is appended before uppercase() runs, so the label text and the colon are
        // uppercased together in the device's default locale.
        Text(
            text = (stringResource(R.string.label_current_balance) + ":").uppercase(),
            style = bodySmall
        )

        Text(
            text = IntUtils.toFormattedInt(uiState.totalAvios),
            modifier = Modifier.padding(top = spacingMedium),
            style = headlineBig
        )
        Text(
            text = stringResource(R.string.label_accumulated_avios),
            style = headlineMedium
        )

        DashLineSeparator(
            modifier = Modifier.padding(top = spacingRegular, bottom = spacingRegular),
            color = ibColorGrey400
        )

        // A null contentDescription marks the icon as decorative. Padding placed after size is
        // taken out of the 24dp box, so the drawn icon is shorter than 24dp by spacingSmall.
        Image(
            painter = painterResource(id = R.drawable.ic_avios),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(bottom = spacingSmall)
        )

        Text(
            text = stringResource(R.string.label_avios_discount).uppercase(),
            style = labelLarge
        )
        Text(
            text = stringResource(R.string.label_cashAndAvios_description),
            modifier = Modifier.padding(vertical = spacingRegular),
            textAlign = TextAlign.Center,
            style = bodySmall
        )

        // remember has no key, so the initial value is read only on the first composition. A later
        // uiState with different options leaves the selection as it was until the slider sets a
        // new one.
        val aviosOptionSelected = remember { mutableStateOf(uiState.aviosOptions.firstOrNull()) }
        Column(
            modifier = Modifier
                .background(ibColorWhite)
                .padding(spacingRegular),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // IntrinsicSize.Max sets the row's height to the taller column's intrinsic height,
            // which gives the divider between the two columns a bounded height to span.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .padding(vertical = spacingRegular)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = spacingRegular),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.label_avios).uppercase(),
                        style = bodySmall
                    )

                    // Falls back to the literal "0" only when the options list was empty at first
                    // composition.
                    Text(
                        text = aviosOptionSelected.value?.let { IntUtils.toFormattedInt(it.avios) } ?: "0",
                        textAlign = TextAlign.Center,
                        style = headlineMedium
                    )
                }

                VerticalLine()
                // The two start paddings add up, so this column is inset by spacingRegular plus
                // spacingMedium, while the left column uses only spacingRegular.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = spacingRegular)
                        .padding(start = spacingMedium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.label_discount).uppercase(),
                        style = bodySmall
                    )

                    // The minus sign is always shown. With no selection, only the elvis fallback
                    // follows it.
                    Text(
                        text = "- " + (aviosOptionSelected.value?.price?.asComposableString() ?: ""),
                        textAlign = TextAlign.Center,
                        style = headlineMedium
                    )
                }
            }
            // Separates the selected-value summary from the slider's range labels.
            LineSeparator(color = ibColorGrey200)

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = spacing2XLarge, vertical = spacingMedium),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Shows the lower end of the range from the first option, whatever is selected. An
                // empty list shows 0.
                Text(
                    text = "${IntUtils.toFormattedInt(uiState.aviosOptions.firstOrNull()?.avios ?: 0)} ${stringResource(R.string.label_avios)}",
                    style = bodySmall
                )
                // Shows the upper end of the range from the last option, so these labels agree
                // with the slider's min and max.
                Text(
                    text = "${IntUtils.toFormattedInt(uiState.aviosOptions.lastOrNull()?.avios ?: 0)} ${stringResource(R.string.label_avios)}",
                    textAlign = TextAlign.End,
                    style = bodySmall
                )
            }

            // The bounds come from the ends of the list: the first option gives min and the last
            // gives max, matching the ascending order of the options. Every option
            // value is passed as a step point. An empty list gives 0 for min, max and default.
            val sliderModel = SliderModel(
                UiText.Empty,
                UiText.Empty,
                minValue = uiState.aviosOptions.firstOrNull()?.avios?.toFloat() ?: 0f,
                maxValue = uiState.aviosOptions.lastOrNull()?.avios?.toFloat() ?: 0f,
                value = aviosOptionSelected.value?.avios?.toFloat() ?: 0f,
                discreteValues = uiState.aviosOptions.map { it.avios.toFloat() }
            )

            // The slider reports floats. Each value is truncated with toInt() before it is
            // compared with the integer avios of each option. For example, with the preview
            // options 250, 350, 500 and 700, a reported 500f selects the 500 option. A reported
            // 349.9f becomes 349, matches nothing, and leaves the selection unchanged. If two
            // options share an avios value, firstOrNull always picks the earlier one.
            IberiaSlider(
                modifier = Modifier,
                sliderModel = sliderModel,
                onValueChange = {
                    // Keeps the current selection when no option matches the slider value
                    aviosOptionSelected.value =
                        uiState
                            .aviosOptions
                            .firstOrNull { option -> option.avios == it.toInt() } ?: aviosOptionSelected.value
                },
                false
            )

            // The button passes only the selected option's id, not its avios or price. The caller
            // must look the option up by id in its own list.
            CustomPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(dimenSmall),
                model = PrimaryButtonUiModel(UiText.StringResource(R.string.button_continue)),
                onClick = {
                    onAccept(aviosOptionSelected.value?.id ?: "")
                }
            )
        }
    }
}

/**
 * Preview data uses four ascending options and a balance of 130000. Each id comes from
 * UUID.randomUUID(), so the ids change every time the preview is built and can't be compared
 * across runs.
 */
@Preview
@Composable
private fun AddAviosDiscountContentPrev() {
    // The preview wraps the sheet in IberiaTheme so the theme's colours and text styles apply. The
    // trailing empty lambda is the onAccept callback, so the continue button does nothing in the
    // preview.
    IberiaTheme {
        AddAviosBottomSheet(
            DiscountUiModel.AviosDiscountUIState(
                aviosOptions = listOf(
                    AviosOption(
                        id = UUID.randomUUID().toString(),
                        avios = 250,
                        price = UiText.Empty
                    ),
                    AviosOption(
                        id = UUID.randomUUID().toString(),
                        avios = 350,
                        price = UiText.Empty
                    ),
                    AviosOption(
                        id = UUID.randomUUID().toString(),
                        avios = 500,
                        price = UiText.Empty
                    ),
                    AviosOption(
                        id = UUID.randomUUID().toString(),
                        avios = 700,
                        price = UiText.Empty
                    )
                ),
                totalAvios = 130000
            )
        ) {}
    }
}
