package com.quanorex.android.common.core_ui.components.text

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Shows a preview twice, once in the light theme and once in the dark one.
 */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewMultiTheme

/**
 * Plain text wrapped as UiText for previews.
 */
fun getMockUiText(text: String): UiText = UiText.DynamicString(text)
