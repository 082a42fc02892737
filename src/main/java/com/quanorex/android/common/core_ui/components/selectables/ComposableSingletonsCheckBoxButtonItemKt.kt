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
     * remember keeps one flag across recompositions, and the first and last items both flip it.
     */
    internal val `lambda$-392481684`: @Composable (() -> Unit) = {
        val isSelected = remember { mutableStateOf(false) }
        Column {
            // Reads the shared flag inverted, so while the state is still false this item starts
            // out shown as selected, and it always displays the opposite of the last item.
            CheckBoxButtonItem(
                title = "Turista Confort",
                onClick = { isSelected.value = !isSelected.value },
                isEnabled = true,
                isSelected = !isSelected.value,
            )
            CheckBoxButtonItem(
                title = "Turista Confort",
                onClick = {},
                isEnabled = true,
                isSelected = false,
            )
            CheckBoxButtonItem(
                title = "Turista Confort",
                subtitle = "Saber más",
                onClickSubtitle = {},
                price = UiText.DynamicString("25€"),
                icon = R.drawable.ic_upgrade,
                onClick = { },
                isEnabled = true,
                isSelected = false,
            )
            CheckBoxButtonItem(
                title = "Turista Confort",
                description = "Consigue un 50%",
                onClick = { isSelected.value = !isSelected.value },
                isSelected = isSelected.value,
                icon = R.drawable.ic_upgrade,
                isEnabled = false,
            )
        }
    }
}
