package com.quanorex.android.features.payment.screens.creditCard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.features.payment.screens.creditCard.model.ProfileCardUiState
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ProfileCardsList(
    profileCards: List<ProfileCardUiState> = listOf(),
    onFormChange: (formItem: FormInputModel, profileCardId: String) -> Unit,
    onProfileCardSelected: (cardId: String) -> Unit
) {
    // One state drives both the pager and the indicator, so the dots follow the page being shown.
    val pagerState = rememberPagerState()
    val currentProfileCards by rememberUpdatedState(profileCards)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorGrey100)
            .padding(spacingRegular),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Reports the card shown on the current page whenever the page or the card on it changes
        LaunchedEffect(pagerState) {
            // The flow emits the starting card when collection begins, so the first card is
            // reported as selected without any swipe, or as soon as the cards arrive. getOrNull
            // skips the report while the list is empty or the page is past its end.
            snapshotFlow { currentProfileCards.getOrNull(pagerState.currentPage)?.id }.distinctUntilChanged()
                .collect { id -> id?.let { onProfileCardSelected(it) } }
        }
        HorizontalPager(
            count = profileCards.size,
            state = pagerState,
            modifier = Modifier.fillMaxWidth()
        ) { profileCardIndex ->
            val profileCard = profileCards[profileCardIndex]
            // Each form edit is passed on with the id of the card it came from, so the caller can
            // tell the cards' forms apart.
            ProfileCreditCardView(
                cardInfo = profileCard,
                onFormChange = { onFormChange(it, profileCard.id) },
            )
        }
        Spacer(modifier = Modifier.height(spacingMedium))
        HorizontalPagerIndicator(
            pagerState = pagerState,
            activeColor = ibColorPrimaryRed500,
            inactiveColor = ibColorGrey200
        )
    }
}
