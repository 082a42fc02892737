/*
 * Holds a ready-made SectionCard lambda for previews, set up with the voucher-merge icon, title,
 * description and button texts, and a click handler that does nothing.
 */
package com.quanorex.android.presentation.screens.more.subscreen.vouchers.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.spacingRegular

internal object ComposableSingletons {
    internal object SectionCardKt {
        /**
         * The lambda is stored as a val in an object, so every caller shares one instance. The two
         * padding calls add regular spacing above the card and on both sides.
         */
        internal val sectionCardPreview: @Composable () -> Unit = {
            SectionCard(
                modifier = Modifier
                    .padding(top = spacingRegular)
                    .padding(horizontal = spacingRegular),
                icon = R.drawable.ic_voucher_merge,
                title = R.string.title_voucher_merge,
                description = R.string.label_voucher_merge,
                button = R.string.button_voucher_merge,
                onClick = {},
            )
        }
    }
}
