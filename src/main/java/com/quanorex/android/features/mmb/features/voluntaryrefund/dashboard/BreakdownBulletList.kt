/*
 * Renders an uppercase title followed by one row per BulletItem. Each row has a circle marker, a
 * bold concept line and an optional smaller detail line. The isRefundable flag only changes the
 * marker colour, and it applies to every row alike. The preview draws two sample items on a grey
 * background: one has a detail and one has an empty detail, so both row shapes are shown.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.shapes.CircleShape
import com.quanorex.android.common.core_ui.theme.dimenSemiMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
fun BreakdownBulletList(
    title: UiText,
    list: List<BulletItem>,
    isRefundable: Boolean = true,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // String.uppercase() uses locale-invariant rules, so the title's casing does not depend on
        // the device language.
        Text(
            text = title.asComposableString().uppercase(),
            modifier = Modifier.padding(bottom = spacingMedium),
            style = labelMedium
        )
        // An empty list renders only the title and its bottom padding.
        list.forEach { item ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacingMedium),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The marker is red when isRefundable is true, which is the default, and grey
                // otherwise. Its vertical spacingSmall padding, together with the row's Top
                // alignment, lines the marker up with the first text line.
                CircleShape(
                    modifier = Modifier.padding(horizontal = spacingMedium, vertical = spacingSmall),
                    size = dimenSemiMedium,
                    color = if (isRefundable) ibColorPrimaryRed500 else ibColorGrey200
                )
                Column {
                    Text(
                        text = item.concept.asComposableString(),
                        modifier = Modifier.fillMaxWidth(),
                        style = titleSmallBold
                    )
                    // An empty detail, which is BulletItem's default, skips the second Text, so
                    // the row shows only the concept.
                    if (item.detail.asComposableString().isNotEmpty()) {
                        Text(
                            text = item.detail.asComposableString(),
                            modifier = Modifier.fillMaxWidth(),
                            style = labelSmall
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun BulletListPreview() {
    Column(modifier = Modifier.background(ibColorGrey100)) {
        val bulletList = listOf(
            BulletItem(
                concept = UiText.DynamicString("prueba"),
                detail = UiText.DynamicString("Vuelos")
            ),
            BulletItem(
                concept = UiText.DynamicString("Vuelos"),
                detail = UiText.DynamicString("")
            ),
        )
        // isRefundable is left out here, so the preview shows the red marker colour.
        BreakdownBulletList(
            title = UiText.DynamicString("Que se incluye"),
            list = bulletList
        )
    }
}
