/*
 * Renders the more screen as one scrolling column built from MoreViewModel.State. The column holds
 * an optional header card, then the action cards in rows, then a fixed 20 dp gap, then a centred
 * version and build label. The label is read from the package manager through the current Context.
 * The composable keeps no state of its own, so what it shows changes only when a new uiState is
 * passed in.
 */
package com.quanorex.android.presentation.screens.more

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.core_ui.components.button.ActionCardItem
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.presentation.screens.more.component.HeaderCardItem

@Composable
fun MoreContent(modifier: Modifier = Modifier, uiState: MoreViewModel.State) {
    val context = LocalContext.current

    LazyColumn(
        modifier = modifier
            .background(color = ibColorGrey100)
            .padding(vertical = spacingMedium, horizontal = spacingRegular)
    ) {
        item {
            // The lazy item is always emitted; when headerItem is null it simply composes nothing.
            uiState.headerItem?.let {
                HeaderCardItem(uiModel = it)
            }
        }

        item {
            // Action cards are laid out two per row
            uiState.listOfItems.chunked(2).map {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacingRegular)
                        .height(IntrinsicSize.Max),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spacingMedium)
                ) {
                    it.firstOrNull()?.let {
                        ActionCardItem(modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(), uiModel = it)
                    }

                    // An odd-length list leaves the last chunk without a second element. The lone
                    // first card is then the only weighted child, so it takes the full row width.
                    it.getOrNull(1)?.let {
                        ActionCardItem(modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(), uiModel = it)
                    }
                }
            }
        }

        item {
            Spacer(modifier = Modifier.height(20.dp))
        }

        item {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo?.let {
                // For example, versionName "2.3" and versionCode 45 give "2.3 · Build: 45".
                val versionInfo = it.versionName + " · Build: " + it.versionCode
                Text(
                    text = versionInfo,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacingMedium),
                    textAlign = TextAlign.Center,
                    style = labelSmall.copy(color = ibColorGrey500)
                )
            }
        }
    }
}

@Composable
@FontScalePreviews
private fun Preview() {
    IberiaTheme {
        MoreContent(uiState = MoreViewModel.State())
    }
}
