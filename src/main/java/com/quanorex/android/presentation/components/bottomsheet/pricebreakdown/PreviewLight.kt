package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview annotation used on the price breakdown previews, shown in light mode.
 */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
annotation class PreviewLight
