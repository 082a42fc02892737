/*
 * Draws the empty state for the vouchers list as a run of children inside a caller's Column. It
 * shows an illustration, a title and a grey description, then a red pill divider. Below that come
 * a question icon, a centred heading and a tappable line that reports back through
 * onShowOnboardingClick. Being a ColumnScope extension, it adds no container of its own, so it
 * must be called from inside a Column, as the preview does.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.features.user.R

/**
 * Takes only the onboarding callback, and every text and image comes from resources, so this block
 * shows no voucher data.
 */
@Composable
fun ColumnScope.EmptyVoucherContent(
    onShowOnboardingClick: () -> Unit
) {

    // Full width with Center alignment keeps the illustration centred whatever its intrinsic size,
    // and the null contentDescription keeps it out of accessibility reading.
    Image(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = spacingLarge),
        painter = painterResource(id = R.drawable.img_user_person_with_carry_walking),
        contentDescription = null,
        alignment = Alignment.Center
    )
    // Neither the title nor the description sets a horizontal alignment, so both follow the parent
    // Column's alignment, unlike the centred heading further down.
    Text(
        text = stringResource(id = R.string.label_title_your_bonuses),
        style = headlineMedium
    )
    Text(
        modifier = Modifier.padding(top = spacingRegular),
        text = stringResource(id = R.string.label_plans_empty_description),
        style = labelSmall.copy(color = ibColorGrey600)
    )

    // Small red pill used as a separator
    Box(
        modifier = Modifier
            .padding(vertical = spacingLarge)
            .align(Alignment.CenterHorizontally)
            .clip(CircleShape)
            .width(dimenXLarge)
            .height(dimenSmall)
            .background(ibColorPrimaryRed500)
    )

    // The null contentDescription makes the icon decorative, and the heading below carries the
    // meaning.
    Icon(
        painter = painterResource(id = R.drawable.ic_question),
        contentDescription = null,
        tint = ibColorPrimaryRed500
    )
    // fillMaxWidth is needed for TextAlign.Center to have any visible effect, since text is
    // centred only within its own width.
    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResource(id = R.string.label_more_about_bonuses),
        textAlign = TextAlign.Center,
        style = headlineMedium
    )
    // Only this line reacts to taps, forwarding them to onShowOnboardingClick. Because padding is
    // applied before the click modifier, the top spacing sits outside the tappable area.
    Text(
        modifier = Modifier
            .padding(top = spacingMedium)
            .noRippleClickable(onShowOnboardingClick),
        text = stringResource(id = R.string.label_we_tell_you),
        style = bodySemibold
    )
}

/**
 * Renders the preview at several font scales. The Column supplies the ColumnScope receiver the
 * content needs, and the empty lambda makes the link do nothing.
 */
@FontScalePreviews
@Composable
private fun EmptyVoucherContentPrev() {
    IberiaTheme {
        Column {
            EmptyVoucherContent(onShowOnboardingClick = {})
        }
    }
}
