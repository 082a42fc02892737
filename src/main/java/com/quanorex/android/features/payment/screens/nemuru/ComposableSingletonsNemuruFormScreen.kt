package com.quanorex.android.features.payment.screens.nemuru

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Empty content for the form screen's CustomBottomSheet.
internal val emptyBottomSheetContent: @Composable ColumnScope.() -> Unit = {
}
