/*
 * Builds the bonuses screen: a scaffold with a flat white top bar above two tappable cards, one
 * opening the voucher check form and one the voucher merge form. VouchersScreen supplies each
 * card's icon, texts and click action. SectionCard only lays them out, so another option means
 * another SectionCard call. Both clicks navigate through the view model's navigator, which takes
 * the composition's context cast to an Activity.
 */
package com.quanorex.android.presentation.screens.voucher

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle
import com.quanorex.android.presentation.theme.bodySemibold
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.dimenSemiLarge
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiLarge

/**
 * The model defaults to a Hilt-provided instance, so callers usually pass only onBackPressed,
 * though another VoucherViewModel can be given.
 */
@Composable
fun VouchersScreen(
    model: VoucherViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
) {
    // Read during composition but used only inside the click lambdas; both casts to Activity
    // require the screen to be hosted directly in an Activity context, otherwise a click throws
    // ClassCastException.
    val context = LocalContext.current
    // The content padding from Scaffold keeps the column below the top bar; without it the first
    // card would be drawn under the bar.
    Scaffold(
        topBar = {
            CustomTopBar(
                title = stringResource(id = R.string.label_title_your_bonuses),
                style = CustomTopBarStyle.FlatWhite,
                onBackPressed = onBackPressed
            )
        }
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues)) {
            // Uses spacingLarge above this card to clear the top bar, while the second card uses
            // spacingRegular as the gap between cards.
            SectionCard(
                modifier = Modifier
                    .padding(top = spacingLarge)
                    .padding(horizontal = spacingRegular),
                icon = R.drawable.ic_search,
                title = R.string.label_consult_bonuses,
                description = R.string.label_voucher_search,
                button = R.string.button_check_voucher,
                onClick = { model.navigator.navigateToVoucherCheckForm(context as Activity) }
            )
            SectionCard(
                modifier = Modifier
                    .padding(top = spacingRegular)
                    .padding(horizontal = spacingRegular),
                icon = R.drawable.ic_voucher_merge,
                title = R.string.title_voucher_merge,
                description = R.string.label_voucher_merge,
                button = R.string.button_voucher_merge,
                onClick = { model.navigator.navigateToVoucherMergeForm(context as Activity) }
            )
        }
    }
}

/**
 * Takes resource ids rather than resolved values and resolves them itself. The whole card is the
 * click target, so the button-like row at the bottom has no handler of its own.
 */
@Composable
private fun SectionCard(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes description: Int,
    @StringRes button: Int,
    onClick: () -> Unit
) {
    // fillMaxWidth with wrapContentHeight makes the card span the width left by the caller's
    // horizontal padding and grow with the length of its texts.
    Card(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        backgroundColor = ibColorGrey100,
        border = BorderStroke(1.dp, ibColorGrey200)
    ) {
        Column {
            // Top gap before the icon, the same size as the icon itself.
            Spacer(Modifier.size(dimenRegular))
            // The content description is null, so the icon is decorative and the title text
            // carries the meaning for accessibility.
            Icon(
                painterResource(icon),
                null,
                Modifier
                    .size(dimenRegular)
                    .align(Alignment.CenterHorizontally),
                ibColorPrimaryRed500
            )
            // The top padding separates the title from the icon. Centered text inside a full-width
            // box keeps wrapped lines centered too.
            Text(
                text = stringResource(id = title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingMedium)
                    .padding(horizontal = spacingRegular),
                textAlign = TextAlign.Center,
                style = headlineMedium
            )
            Text(
                text = stringResource(id = description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacingRegular),
                textAlign = TextAlign.Center,
                style = bodySmall
            )
            // The padding is applied before centering, so the padded box is centered. The
            // start-only spacingLarge shifts the label and arrow right of true center by half of
            // spacingLarge. The bottom padding ends the card.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(
                        start = spacingLarge,
                        top = spacingMedium,
                        bottom = spacingSemiLarge
                    )
                    .align(Alignment.CenterHorizontally),
            ) {
                Text(text = stringResource(id = button), style = bodySemibold)
                Spacer(Modifier.width(spacingMedium))
                // Only the height is fixed, so the width follows the drawable. Clipping to
                // CircleShape before background makes the white fill circular behind the red
                // arrow.
                Icon(
                    painterResource(R.drawable.ic_arrow_right),
                    null,
                    Modifier
                        .height(dimenSemiLarge)
                        .clip(CircleShape)
                        .background(ibColorWhite),
                    ibColorPrimaryRed500
                )
            }
        }
    }
}
