/*
 * Shows a flight's terminal and gate as a white strip under a dashed separator. Labels sit at the
 * left and their values at the right. GateInfoSegment reads only the terminal and gate fields of
 * GateSegmentModel, resolves each to text, then uppercases it. A preview renders the segment with
 * sample values.
 */
package com.quanorex.android.presentation.components.flight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Uppercasing happens after the text is resolved, so the model's letter case never shows; a value
 * "4t" is displayed as "4T".
 */
@Composable
fun GateInfoSegment(gateSegmentModel: GateSegmentModel) {
    Column(
        modifier = Modifier
            .background(ibColorWhite)
    ) {
        // The separator gets the same horizontal inset as the row below, so its ends line up with
        // the text.
        DashLineSeparator(modifier = Modifier.padding(horizontal = spacingLarge), color = ibColorGrey200)
        // SpaceBetween with fillMaxWidth pushes the label column to the start edge and the value
        // column to the end edge.
        Row(modifier = Modifier
            .padding(horizontal = spacingLarge, vertical = spacingSemiLarge)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            // Each label is paired with its value only by position in the two columns: terminal
            // first, then gate. Reordering one column without the other mismatches them.
            Column {
                // The colon is appended after uppercasing, so a label "Terminal" becomes
                // "TERMINAL:".
                Text(text = stringResource(id = R.string.label_terminal).uppercase() + ":",
                    textAlign = TextAlign.Start, style = bodySmall)
                Text(text = stringResource(id = R.string.label_gate).uppercase() + ":",
                    textAlign = TextAlign.Start, style = bodySmall)
            }
            Column {
                // The column is as wide as its widest value, so End alignment right-aligns the
                // shorter value against the longer one.
                Text(
                    text = gateSegmentModel.terminal.asComposableString().uppercase(),
                    textAlign = TextAlign.End, style = bodySmall
                )
                Text(
                    text = gateSegmentModel.gate.asComposableString().uppercase(),
                    textAlign = TextAlign.End, style = bodySmall
                )
            }
        }
    }
}

@Preview(showSystemUi = false, showBackground = true)
@Composable
private fun GateSegmentInfoContentPreview() {
    val gateSegmentModel = GateSegmentModel(
        terminal = "4T".asUiText(),
        gate = "90D".asUiText())
    // The Box centers the segment in the preview canvas.
    Box(
        modifier = Modifier, contentAlignment =
        Alignment.Center
    ) {
        GateInfoSegment(gateSegmentModel)
    }
}
