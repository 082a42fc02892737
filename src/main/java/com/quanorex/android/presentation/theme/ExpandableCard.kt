/*
 * Keeps the open flag in remembered state, so a later change to expandItem is ignored; after the
 * first composition only taps change it.
 */
package com.quanorex.android.presentation.theme

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * A card that shows or hides its content when tapped. expandItem sets whether it starts open.
 */
@Composable
fun ExpandableCard(
    modifier: Modifier = Modifier,
    expandItem: Boolean = false,
    content: @Composable () -> Unit
) {
    var expanded by remember { mutableStateOf(expandItem) }
    // The whole card width is the tap target, and each tap flips the flag.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { expanded = !expanded }
    ) {
        // When closed the card keeps no content, padding included, because the padded column sits
        // inside AnimatedVisibility.
        AnimatedVisibility(visible = expanded) {
            Column(modifier = Modifier.padding(mSpacing.doubleSpacing)) {
                content()
            }
        }
    }
}
