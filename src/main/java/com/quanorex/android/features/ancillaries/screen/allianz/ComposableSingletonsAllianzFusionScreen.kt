/*
 * Provides two composable lambdas: a RowScope label that shows the localized accept string, and a
 * SelectorBottomSheet that lists five country name-to-code pairs under a fixed title.
 */
package com.quanorex.android.features.ancillaries.screen.allianz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.selectors.SelectorBottomSheet

object ComposableSingletonsAllianzFusionScreen {
    val lambda185049134: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.button_accept)) }
    /**
     * The selectedItemId "FR" equals the code in the Francia pair, so that entry opens
     * preselected, and onItemSelected ignores every choice.
     */
    val lambda1009251801: @Composable () -> Unit = {
        // Sample countries shown in the residence selector
        val sampleList = listOf(
            "España" to "ES",
            "Portugal" to "PT",
            "Francia" to "FR",
            "Italia" to "IT",
            "Alemania" to "DE"
        )
        SelectorBottomSheet("País de residencia", sampleList, selectedItemId = "FR", onItemSelected = {})
    }
}
