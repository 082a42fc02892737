package com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock

/**
 * Closing note of the flight info sheet: all times shown are local times.
 */
@Composable
fun JourneyDisclaimer(modifier: Modifier = Modifier) {
    InfoBlock(
        modifier = modifier.fillMaxWidth(),
        text = stringResource(id = R.string.label_local_tima),
    )
}
