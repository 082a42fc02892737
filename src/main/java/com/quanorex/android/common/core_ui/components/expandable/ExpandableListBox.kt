/*
 * Draws a clickable header row with a title and a rotated arrow icon, and shows optional content
 * below it only while expanded. Expansion and arrow rotation live in remembered Compose state. A
 * click on the header flips the expanded flag and then sets the matching rotation, so both change
 * in one handler and trigger recomposition. A preview renders one box that starts expanded.
 */
package com.quanorex.android.common.core_ui.components.expandable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * Because the state uses remember without keys, initExpanded is read only on first composition;
 * later changes from the caller do not reset the box.
 */
@Composable
fun ExpandableListBox(
    modifier: Modifier = Modifier,
    initExpanded: Boolean = false,
    description: UiText,
    listContent: @Composable (() -> Unit)? = null,
) {
    var expanded by remember { mutableStateOf(initExpanded) }
    // Starts from initExpanded, then set only in the click handler below, where it alternates between 90 and 270.
    var rotation by remember { mutableFloatStateOf(if (initExpanded) 270f else 90f) }
    Column(modifier = modifier) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = spacingSmall)
            .clickable {
                // The flag is flipped first, so the rotation chosen next matches the new state.
                expanded = !expanded
                // Arrow points down when expanded, right when collapsed
                if (expanded) rotation = 270f else rotation = 90f
            },
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all width left after the icon, keeping the arrow at the
            // row's end.
            Text(
                modifier = Modifier.weight(1f),
                style = headlineMedium,
                text = description.asComposableString()
            )
            // A null contentDescription marks the arrow as decorative for accessibility services.
            Image(
                modifier = Modifier.rotate(rotation),
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null
            )
        }
        // With a null listContent the header still toggles and rotates, but nothing appears below
        // it.
        if (expanded && listContent != null) listContent.invoke()
    }
}

@FontScalePreviews
@Composable
private fun ExpandablePreview() = Column {
    // Starting expanded shows the list content without a click.
    ExpandableListBox(
        initExpanded = true,
        description = UiText.DynamicString("Turista"),
        listContent = {
            Text(text = "Turista")
        }
    )
}
