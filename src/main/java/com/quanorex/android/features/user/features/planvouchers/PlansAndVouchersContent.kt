/*
 * Draws the plans-and-vouchers screen as a centred column: a full-width illustration, then two
 * selector rows for plans and vouchers, each framed by separator lines. Row values come from the
 * view model's state, and each row's click goes upward as an action through onAction, so the
 * composable keeps no state of its own.
 */
package com.quanorex.android.features.user.features.planvouchers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.R
import com.quanorex.android.features.user.components.buttons.ClassicInfoSelectorButton

@Composable
internal fun PlansAndVouchersContent(
    modifier: Modifier = Modifier,
    uiState: PlansAndVouchersViewModel.State,
    onAction: (PlansAndVouchersAction) -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services skip this image.
        Image(
            painter = painterResource(id = R.drawable.img_user_person_with_carry_walking),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spacingLarge),
        )
        LineSeparator()
        // The plans row shows partnersLabel from the state, not a plans-named field; tapping it
        // sends OnPlansClicked.
        ClassicInfoSelectorButton(
            modifier = Modifier.background(ibColorWhite),
            label = UiText.StringResource(R.string.label_plans),
            values = uiState.partnersLabel,
            onClick = {
                onAction(PlansAndVouchersAction.OnPlansClicked)
            },
        )
        LineSeparator()
        // Vertical padding on an empty Spacer gives a gap of twice spacingMedium between the two
        // framed rows.
        Spacer(modifier = Modifier.padding(vertical = spacingMedium))
        LineSeparator()
        ClassicInfoSelectorButton(
            modifier = Modifier.background(ibColorWhite),
            label = UiText.StringResource(R.string.label_bonuses),
            values = uiState.voucherLabel,
            onClick = {
                onAction(PlansAndVouchersAction.OnVouchersClicked)
            },
        )
        LineSeparator()
    }
}

@Composable
@FontScalePreviews
private fun Preview() {
    IberiaTheme {
        // Renders with a default-constructed State and an action callback that ignores every
        // action.
        PlansAndVouchersContent(
            uiState = PlansAndVouchersViewModel.State(),
            onAction = {},
        )
    }
}
