package com.quanorex.android.presentation.screens.booking.passengers.component.largefamily

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.quanorex.android.domain.common.entities.common.Community

// Screen content behind the bottom sheet: a full-size red box
val paddedBoxContent: @Composable (PaddingValues) -> Unit =
    @Composable { Box(modifier = Modifier.fillMaxSize().background(Color.Red)) }

// Sheet content showing the number format info for a sample community
val bottomSheetScaffoldContent: @Composable ColumnScope.() -> Unit = {
    BottomSheetLargeFamilyFormatNumberInfo(
        CommunityNumberFormat(
            Community("", "ANDALUCÍA"),
            listOf("(AAAA)999-999-99999999-9", "(AAAA)999-999-99999999-9")
        )
    ) {}
}
