package com.quanorex.android.features.user.features.paymentcards

import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.user.features.paymentcards.components.UiCardModel

// Sample list content with two cards, used for previews
internal val userCardListContentSample: @Composable () -> Unit = {
    UserCardListContent(
        uiState = UserCardListViewModel.State(
            cardList = listOf(
                UiCardModel(
                    "", "PEPE".asUiText(), "CA", "********1234567".asUiText(),
                    "Pepe Perez".asUiText(), "03/30".asUiText(), false
                ),
                UiCardModel(
                    "", "PEPE".asUiText(), "CA", "********1234567".asUiText(),
                    "Pepe Perez".asUiText(), "03/30".asUiText(), true
                )
            )
        ),
        onAction = {}
    )
}
