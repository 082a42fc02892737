/*
 * Holds three composable lambdas. Two run as lazy list items: a centered grey informational header
 * and a grey full-width spacer. The third takes no arguments and draws ApisFormContent with a
 * default state.
 */
package com.quanorex.android.presentation.screens.shared.apis

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.fontSizeS
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular

internal object ApisFormContentComposableSingletons {
    var lambda_1: @Composable LazyItemScope.() -> Unit = 
        @Composable {
            // The background comes before both paddings, so the grey fill also covers the top and
            // side padding, not just the text.
            Text(
                modifier = Modifier
                    .background(ibColorGrey100)
                    .padding(top = spacingMedium)
                    .padding(horizontal = spacingRegular),
                text = stringResource(id = R.string.label_header_apis_info_text),
                color = ibColorGrey600,
                fontSize = fontSizeS,
                textAlign = TextAlign.Center
            )
        }

    var lambda_2: @Composable LazyItemScope.() -> Unit = 
        @Composable {
            // Shares the header's ibColorGrey100 fill and spans the item's full width at a fixed
            // dimenRegular height.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimenRegular)
                    .background(ibColorGrey100)
            )
        }

    var lambda_3: @Composable () -> Unit = 
        @Composable {
            // The state is a freshly default-constructed ApisViewModel.State, and onAction
            // discards every action, so the form renders without a view model or event handling.
            ApisFormContent(
                modifier = Modifier,
                uiState = ApisViewModel.State(),
                onAction = {  }
            )
        }

}
