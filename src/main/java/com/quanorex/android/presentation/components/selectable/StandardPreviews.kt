package com.quanorex.android.presentation.components.selectable

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview annotation used on the selectable components' previews.
 */
@Preview
annotation class StandardPreviews
