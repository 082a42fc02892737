/*
 * Holds shared composable lambdas that lay out three ClassicActionRowCard examples in a full-size
 * column, with one, two and three ActionButtonModel entries. Each entry pairs a drawable with a
 * string resource wrapped in UiText.StringResource, so the text comes from resources rather than
 * literal strings. The column spaces the cards with Arrangement.SpaceAround and aligns them to the
 * start edge.
 */
package com.quanorex.android.features.user.components.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Because this is an object, its lambda is created once and the same instance is returned on every
 * read.
 */
internal object ClassicActionRowCardSingletons {
    val actionRowCardSamples: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start,
        ) {
            // Single-action case, where the actions list has one element.
            ClassicActionRowCard(
                actions = listOf(
                    ActionButtonModel(
                        icon = R.drawable.ic_info,
                        text = UiText.StringResource(R.string.button_check_in),
                    )
                ),
            )
            // Two actions, each with its own icon and string resource.
            ClassicActionRowCard(
                actions = listOf(
                    ActionButtonModel(
                        icon = R.drawable.ic_info,
                        text = UiText.StringResource(R.string.button_accept),
                    ),
                    ActionButtonModel(
                        icon = R.drawable.ic_avios,
                        text = UiText.StringResource(R.string.button_cancel),
                    )
                ),
            )
            // Three actions; the ic_info drawable here is the same one used in the earlier cards.
            ClassicActionRowCard(
                actions = listOf(
                    ActionButtonModel(
                        icon = R.drawable.ic_info,
                        text = UiText.StringResource(R.string.button_accept),
                    ),
                    ActionButtonModel(
                        icon = R.drawable.ic_voucher_merge,
                        text = UiText.StringResource(R.string.title_voucher_merge),
                    ),
                    ActionButtonModel(
                        icon = R.drawable.ic_search,
                        text = UiText.StringResource(R.string.title_bonuses_merge),
                    )
                ),
            )
        }
    }
}
