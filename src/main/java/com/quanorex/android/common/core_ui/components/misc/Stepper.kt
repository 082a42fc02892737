package com.quanorex.android.common.core_ui.components.misc

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * Stepper.
 *
 * @param modifier [Modifier]
 * @param value selected value
 * @param canAdd whether to enable/disable add action, default true
 * @param minAmount minimum amount to decrement to
 * @param onAddClick add action listener
 * @param onRemoveClick decrement action listener
 * */
@Composable
fun Stepper(
    modifier: Modifier = Modifier,
    value: Int = 0,
    canAdd: Boolean = true,
    minAmount: Int = 0,
    onAddClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    // The stepper keeps no count of its own. The caller must update value in onAddClick and
    // onRemoveClick, or the shown number never changes.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The minus icon looks enabled only while value is strictly above minAmount. For example,
        // value 1 with minAmount 0 shows it enabled, and value 0 shows the disabled icon.
        Image(
            painter =
                painterResource(
                    if (value > minAmount) {
                        R.drawable.ic_stepper_minus
                    } else {
                        R.drawable.ic_stepper_minus_disabled
                    },
                ),
            contentDescription = null,
            modifier = Modifier.clickable(enabled = value > minAmount) { onRemoveClick() },
        )

        Text(
            text = value.toString(),
            style = headlineMedium,
        )

        // The plus icon's look depends only on canAdd, never on value. It stays clickable when
        // canAdd is false, so the caller can explain the limit (the baggage screen shows the
        // special-equipment alert on MaxAmountBySlice).
        Image(
            painter =
                painterResource(
                    if (canAdd) {
                        R.drawable.ic_stepper_plus
                    } else {
                        R.drawable.ic_stepper_plus_disabled
                    },
                ),
            contentDescription = null,
            modifier = Modifier.clickable { onAddClick() },
        )
    }
}

@FontScalePreviews
@Composable
private fun StepperPreview() {
    IberiaTheme {
        // With the defaults value 0 and minAmount 0, the preview shows minus disabled and plus
        // enabled.
        Stepper(onAddClick = {}, onRemoveClick = {})
    }
}
