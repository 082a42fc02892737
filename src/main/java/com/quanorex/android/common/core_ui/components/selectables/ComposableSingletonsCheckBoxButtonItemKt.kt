/*
 * Defines one composable lambda that stacks four CheckBoxButtonItem variants with the same label
 * in a Column, and the first and fourth items read and flip one shared remembered boolean.
 */
package com.quanorex.android.common.core_ui.components.selectables

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.UiText

@Suppress("ktlint:standard:property-naming")
object `ComposableSingletons$CheckBoxButtonItemKt` {
    /**
     * Because the boolean is remembered, it persists across recompositions, so one tap updates the
     * first and fourth items together.
     */
    internal val `lambda$-392481684`: @Composable (() -> Unit) = {
        val isSelected = remember { mutableStateOf(false) }
        Column {
            // selected is the negation of the state, so this item starts selected (state false)
            // and flips on each tap.
            CheckBoxButtonItem(
                value = "Turista Confort",
                onSelected = { isSelected.value = !isSelected.value },
                enabled = true,
                selected = !isSelected.value,
            )
            CheckBoxButtonItem(
                value = "Turista Confort",
                onSelected = {},
                enabled = true,
                selected = false,
            )
            // Only this item combines subTitle, onTextClick, a price and an icon, and its
            // callbacks do nothing.
            CheckBoxButtonItem(
                value = "Turista Confort",
                subTitle = "Saber más",
                onTextClick = {},
                priceToUpgrade = UiText.DynamicString("25€"),
                icon = R.drawable.ic_upgrade,
                onSelected = { },
                enabled = true,
                selected = false,
            )
            // This item is disabled but bound to the same state, so it shows selected exactly when
            // the first item does not.
            CheckBoxButtonItem(
                value = "Turista Confort",
                subTitle = "Consigue un 50%",
                onSelected = { isSelected.value = !isSelected.value },
                selected = isSelected.value,
                icon = R.drawable.ic_upgrade,
                enabled = false,
            )
        }
    }
}
