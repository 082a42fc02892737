/*
 * Preview composables for the frequent-companions screen and its arrow icon. The two screen
 * previews differ only in the State passed in, and both pass a no-op onAction, so taps in a
 * preview change nothing.
 */
package com.quanorex.android.features.user.features.frequentcompanions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.domain.user.companions.entities.AssociateType
import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel
import com.quanorex.android.domain.user.companions.entities.Gender
import com.quanorex.android.domain.user.companions.entities.Relationships

// Preview content used by MyFrequentCompanionsContent
internal object ComposableSingletonsMyFrequentCompanionsContent {
    /**
     * Uses the State constructor's defaults unchanged, so this preview shows whatever the default
     * state renders.
     */
    val emptyScreenPreview: @Composable () -> Unit = {
        MyFrequentCompanionsContent(
            modifier = Modifier.fillMaxSize(),
            uiState = MyFrequentCompanionsViewModel.State(),
            onAction = {}
        )
    }

    /**
     * The companion is built from positional arguments with an empty first string and three nulls.
     * If FrequentCompanionModel's parameters are reordered and their types still line up, this
     * preview silently shows different fields.
     */
    val companionsScreenPreview: @Composable () -> Unit = {
        MyFrequentCompanionsContent(
            modifier = Modifier.fillMaxSize(),
            uiState = MyFrequentCompanionsViewModel.State(
                frequentCompanions = listOf(
                    FrequentCompanionModel(
                        "",
                        AssociateType.TRAVEL_COMPANION,
                        Gender.NONE,
                        "Cosme",
                        "Fulanito",
                        "Traverso",
                        null,
                        Relationships.OTHERS,
                        null,
                        null
                    )
                )
            ),
            onAction = {}
        )
    }

    /**
     * A null contentDescription marks the image as decorative for accessibility services; its size
     * comes from the shared dimenSemiLarge theme value.
     */
    val arrowIconPreview: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(dimenSemiLarge)
        )
    }
}
