/*
 * Renders the body of the payment card screen from a UserCardListViewModel.State, showing either
 * an empty-state illustration or a scrolling list of cards. Each card entry shows its alias in
 * uppercase, a tick if it is the default card, a trailing arrow and a PaymentCardBlock. Tapping an
 * entry sends UserCardListAction.OnCardClicked with that card's id through onAction. The
 * composable holds no state of its own, so it redraws only from the uiState the caller passes in.
 */
package com.quanorex.android.features.user.features.paymentcards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateContent
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateModel
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.features.user.features.paymentcards.components.PaymentCardBlock

@Composable
internal fun UserCardListContent(
    modifier: Modifier = Modifier,
    uiState: UserCardListViewModel.State,
    onAction: (UserCardListAction) -> Unit,
) {
    // The medium vertical padding goes on the caller's modifier, so both the empty state and the
    // list sit inside it.
    Column(
        modifier = modifier.padding(vertical = spacingMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when {
            // Only an empty cardList shows the empty state, and a list with a single card already
            // takes the LazyColumn branch.
            uiState.cardList.isEmpty() -> {
                EmptyStateContent(
                    modifier = Modifier.padding(horizontal = spacingMedium),
                    model = EmptyStateModel(
                        R.drawable.img_user_person_with_carry_walking,
                        null,
                        UiText.StringResource(R.string.label_add_your_credit_card),
                        UiText.StringResource(R.string.label_add_credit_card_info),
                    ),
                )
            }
            else -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                ) {
                    // Each element of cardList becomes one entry, and `it` is that card model,
                    // used for the click id, the alias, the default tick and the PaymentCardBlock.
                    items(
                        items = uiState.cardList,
                    ) {
                        Column(
                            modifier = Modifier
                                .noRippleClickable {
                                    onAction(UserCardListAction.OnCardClicked(it.id))
                                }
                                .background(color = ibColorWhite)
                                .fillMaxWidth()
                                .padding(top = spacingLarge)
                                .padding(horizontal = spacing2XLarge),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(spacingMedium),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The alias is a UiText resolved during composition and then
                                // uppercased, so an alias of "My card" is shown as "MY CARD".
                                Text(
                                    text = it.alias.asComposableString().uppercase(),
                                    style = labelMedium,
                                )
                                // The tick sits between the alias and the arrow, and the spacedBy
                                // gap applies only to children that are present.
                                if (it.isDefault) {
                                    Image(
                                        painter = painterResource(R.drawable.ic_tick_green),
                                        contentDescription = null,
                                    )
                                }
                                // A weight of 1f gives this image all the width left in the row,
                                // and CenterEnd puts the arrow at the right edge whatever the
                                // alias length or tick.
                                Image(
                                    modifier = Modifier.weight(
                                        weight = 1f,
                                    ),
                                    painter = painterResource(id = R.drawable.ic_arrow_right_no_padding),
                                    contentDescription = null,
                                    alignment = Alignment.CenterEnd,
                                )
                            }
                            PaymentCardBlock(
                                modifier = Modifier.padding(top = spacingMedium),
                                uiCardModel = it,
                            )
                        }
                        // The separator is outside the clickable Column, so tapping it does not
                        // select the card, and its bottom padding spaces it from the next entry.
                        LineSeparator(modifier = Modifier.padding(bottom = spacingMedium))
                    }
                }
            }
        }
    }
}

/**
 * The preview wraps an empty body in the theme, so it renders none of this screen's content.
 */
@FontScalePreviews
@Composable
private fun Preview() = IberiaTheme {

}
