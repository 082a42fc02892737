/*
 * Builds the body of a bottom sheet that shows a locator tutorial. It lays out a white, full-width
 * column of four items from top to bottom: a rounded grey handle bar, a bold title read from a
 * string resource, a thin red separator and the TutorialLocator content. A preview function
 * renders it inside IberiaTheme.
 */
package com.quanorex.android.presentation.components.bottomsheet.searchbki

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.presentation.components.locator.TutorialLocator

/**
 * The caller's modifier comes first in the chain, so any size or offset it sets applies before the
 * full width, the background and the padding added here.
 */
@Composable
fun BottomSheetTutorialLocator(modifier: Modifier = Modifier) {
    // The background comes before the padding, so the white also fills the padded strip above the
    // handle and below the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(top = spacingMedium, bottom = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Drag handle
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clip(CircleShape)
                .width(48.dp)
                .height(4.dp)
                .background(Color.LightGray)
        )

        // The title fills the width and is aligned to the start, so it stays left-aligned even
        // though the column centres its children.
        Text(
            text = stringResource(id = R.string.locator_tutorial0),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular, vertical = spacingMedium),
            style = headlineBig.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Start
        )

        // The separator's horizontal padding matches the title's, so both line up on the same side
        // margins.
        LineSeparator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular),
            color = ibColorPrimaryRed500,
            height = dimenTiny
        )

        TutorialLocator()
    }
}

@Preview
@Composable
fun PrevBottomSheetTutorialLocator() {
    // The preview is wrapped in IberiaTheme so the sheet renders inside the app theme.
    IberiaTheme {
        BottomSheetTutorialLocator()
    }
}
